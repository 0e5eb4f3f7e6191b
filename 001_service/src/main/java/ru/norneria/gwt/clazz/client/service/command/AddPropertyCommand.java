/*
 * Command named addProperty that carries a property name and type for the target class.
 */
package ru.norneria.gwt.clazz.client.service.command;

public class AddPropertyCommand extends AbstractClassCommand
{
    public String getName()
    {
        return "addProperty";
    }

    public String getPropertyName()
    {
        return thePropertyName;
    }

    public void setPropertyName(String aName)
    {
        thePropertyName = aName;
    }

    public String getType()
    {
        return theType;
    }

    public void setType(String aType)
    {
        theType = aType;
    }

    /**
     * The inherited validate checks only the class name, so a null type or property name still
     * passes.
     */
    private String theType;
    private String thePropertyName;
}
