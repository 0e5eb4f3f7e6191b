/*
 * Command named setClassComment that carries comment text for the target class; the inherited
 * validate does not check the comment.
 */
package ru.norneria.gwt.clazz.client.service.command;

public class SetClassCommentCommand extends AbstractClassCommand
{

    public String getName()
    {
        return "setClassComment";
    }

    public String getComment()
    {
        return theComment;
    }

    public void setComment(String aComment)
    {
        theComment = aComment;
    }

    private String theComment;


}
