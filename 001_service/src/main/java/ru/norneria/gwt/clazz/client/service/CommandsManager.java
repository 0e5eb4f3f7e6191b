/*
 * Dispatches commands to executors looked up by the command's name. Executors are registered
 * first; process then finds the one for each command, alone or in a holder's order, and runs it
 * with a null context. When no executor matches, it logs a warning through GWT.log instead of
 * failing.
 */
package ru.norneria.gwt.clazz.client.service;

import com.google.gwt.core.client.GWT;

import java.util.HashMap;
import java.util.Map;

import ru.norneria.gwt.clazz.client.service.command.ICommand;
import ru.norneria.gwt.clazz.client.service.command.IExecutor;

public class CommandsManager
{
    private void warn(String aWarningMessage)
    {
        GWT.log("CommandManager: " + aWarningMessage, null);
    }
    public void trace(String aMessage)
    {
    }
    public void register(ICommand aCommand, IExecutor aExecutor)
    {
        // Both maps are keyed by getName(), so registering a second command with the same name
        // replaces the earlier entries.
        theCommands.put(aCommand.getName(), aCommand);
        theExecutors.put(aCommand.getName(), aExecutor);
    }

    public void process(ICommand aCommand)
    {
        trace("processing() " + aCommand + "...");
        trace ("  command = " + aCommand + " " + aCommand.getName());
        IExecutor executor = (IExecutor) theExecutors.get(aCommand.getName());
        if (executor == null)
        {
            warn("Нет зарегестрированной команды '" + aCommand.getName() + "' тип " + GWT.getTypeName(aCommand));
        }
        else
        {
            trace("  executor = " + executor);
            executor.execute(aCommand, null);
        }
    }

    public void process(CommandsHolder aHolder)
    {
        // A null entry is only logged with its index, and the loop goes on to the next command.
        for (int i=0; i<aHolder.getCount(); i++)
        {
            ICommand cmd = aHolder.get(i);
            if (cmd == null)
                warn("В " + i + " нет команды");
            else
                process(cmd);
        }
    }

    private final Map theCommands = new HashMap();
    private final Map theExecutors = new HashMap();
}
