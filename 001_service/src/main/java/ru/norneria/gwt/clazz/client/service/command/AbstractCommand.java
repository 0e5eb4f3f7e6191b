/*
 * Empty common base for command types; it adds nothing to the interface.
 */
package ru.norneria.gwt.clazz.client.service.command;

public abstract class AbstractCommand implements ICommand
{
}
