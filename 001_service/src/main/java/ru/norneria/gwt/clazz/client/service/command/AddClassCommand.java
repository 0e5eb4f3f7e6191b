/*
 * Command named addClass that carries only the target class name.
 */
package ru.norneria.gwt.clazz.client.service.command;

public class AddClassCommand extends AbstractClassCommand
{
    public String getName()
    {
        return "addClass";
    }
}
