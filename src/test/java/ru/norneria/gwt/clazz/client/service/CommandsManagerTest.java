/*
 * Tests CommandsManager dispatch and CommandsHolder collection using executors that record every
 * command they receive into a shared list. manager registers a recording executor for the three
 * class commands, and ClazzServicesTest reuses it. Cases cover processing order, skipping of
 * unregistered names, the last registration winning, null rejection, appending one holder to
 * another, and validation messages.
 */
package ru.norneria.gwt.clazz.client.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.norneria.gwt.clazz.client.service.command.AbstractClassCommand;
import ru.norneria.gwt.clazz.client.service.command.AddClassCommand;
import ru.norneria.gwt.clazz.client.service.command.AddPropertyCommand;
import ru.norneria.gwt.clazz.client.service.command.ICommand;
import ru.norneria.gwt.clazz.client.service.command.IExecuteContext;
import ru.norneria.gwt.clazz.client.service.command.IExecutor;
import ru.norneria.gwt.clazz.client.service.command.SetClassCommentCommand;

public class CommandsManagerTest
{
    /** Logs "name classFullname" of each command it executes. */
    private static IExecutor executor(final List aLog)
    {
        return new IExecutor()
        {
            public Object execute(ICommand aCommand, IExecuteContext aContext)
            {
                // The cast means only class commands may reach this executor. New commands have no
                // class name, which is why expected entries end in "null". The return value is the
                // boolean from List.add.
                return aLog.add(aCommand.getName() + " " + ((AbstractClassCommand) aCommand).getClassFullname());
            }
        };
    }

    /**
     * Public so other tests can drive the same manager with their own log.
     */
    public static CommandsManager manager(List aLog)
    {
        CommandsManager manager = new CommandsManager();
        manager.register(new AddClassCommand(), executor(aLog));
        manager.register(new AddPropertyCommand(), executor(aLog));
        manager.register(new SetClassCommentCommand(), executor(aLog));
        return manager;
    }

    @Test
    public void processRunsHolderInOrderAndSkipsUnknown()
    {
        List log = new ArrayList();
        CommandsHolder holder = new CommandsHolder();
        holder.add(new AddClassCommand());
        // An anonymous command whose name matches no registration; the expected log shows process
        // skips it and carries on.
        holder.add(new AbstractClassCommand()
        {
            public String getName()
            {
                return "unknown";
            }
        });
        holder.add(new SetClassCommentCommand());
        holder.add(new AddPropertyCommand());
        manager(log).process(holder);
        // The log follows holder order, not registration order: property was registered before
        // comment but logs after it.
        assertEquals(Arrays.asList("addClass null", "setClassComment null", "addProperty null"), log);
    }

    @Test
    public void registerKeepsLastExecutorOfName()
    {
        List first = new ArrayList();
        List second = new ArrayList();
        CommandsManager manager = manager(first);
        // A second registration under the same command name replaces the first, so only the second
        // list receives the entry.
        manager.register(new AddClassCommand(), executor(second));
        manager.process(new AddClassCommand());
        assertEquals(0, first.size());
        assertEquals(Arrays.asList("addClass null"), second);
    }

    @Test
    public void holderRejectsNullAndAppendsHolderInOrder()
    {
        CommandsHolder holder = new CommandsHolder();
        try
        {
            // The cast picks the ICommand overload of add rather than the CommandsHolder one.
            holder.add((ICommand) null);
            throw new AssertionError();
        }
        catch (IllegalArgumentException e)
        {
            assertEquals("Нет команды", e.getMessage());
        }
        CommandsHolder other = new CommandsHolder();
        other.add(new AddClassCommand());
        other.add(new AddPropertyCommand());
        holder.add(new SetClassCommentCommand());
        // A holder is appended command by command after the existing one, giving 3 entries rather
        // than 2.
        holder.add(other);
        assertEquals(3, holder.getCount());
        assertEquals(other.get(0), holder.get(1));
        assertEquals(other.get(1), holder.get(2));
    }

    @Test
    public void validateReportsMissingClassName()
    {
        AddClassCommand command = new AddClassCommand();
        // An unset class name yields this one message; any name, even "A", clears it.
        assertEquals(Arrays.asList("Нет полного имени класса"), command.validate().getMessages());
        command.setClassFullname("A");
        assertEquals(0, command.validate().getMessages().size());
    }
}
