/*
 * Base for commands aimed at one class, which is named by its full name.
 */
package ru.norneria.gwt.clazz.client.service.command;

public abstract class AbstractClassCommand extends AbstractCommand
{
    public String getClassFullname()
    {
        return theClassFullname;
    }

    public void setClassFullname(String aClassFullname)
    {
        theClassFullname = aClassFullname;
    }

    /**
     * Builds a fresh result on each call; only a null name adds a message, so an empty message
     * list means the command is valid.
     */
    public ValidateResult validate()
    {
        ValidateResult result = new ValidateResult();
        if (theClassFullname == null)
        {
            result.add("Нет полного имени класса");
        }
        return result;
    }

    private String theClassFullname;
}
