package ru.norneria.gwt.clazz.client.service.command;

/**
 * Handles one kind of command, chosen by command name.
 */
public interface IExecutor
{
    /** Событие обрабатывается, связи устанавливаются */
    public Object execute(ICommand aCommand, IExecuteContext aContext);
}
