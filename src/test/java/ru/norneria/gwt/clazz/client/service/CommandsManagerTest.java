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
    /** Registers a recording executor for the three command names. */
    public static CommandsManager manager(final List aLog)
    {
        CommandsManager manager = new CommandsManager();
        IExecutor executor = new IExecutor()
        {
            public Object execute(ICommand aCommand, IExecuteContext aContext)
            {
                aLog.add(aCommand.getName() + " " + ((AbstractClassCommand) aCommand).getClassFullname());
                return null;
            }
        };
        manager.register(new AddClassCommand(), executor);
        manager.register(new AddPropertyCommand(), executor);
        manager.register(new SetClassCommentCommand(), executor);
        return manager;
    }

    private static AbstractClassCommand command(AbstractClassCommand aCommand, String aClass)
    {
        aCommand.setClassFullname(aClass);
        return aCommand;
    }

    @Test
    public void processRunsHolderInOrderAndSkipsUnknown()
    {
        List log = new ArrayList();
        CommandsHolder holder = new CommandsHolder();
        holder.add(command(new AddClassCommand(), "A"));
        holder.add(new AbstractClassCommand()
        {
            public String getName()
            {
                return "unknown";
            }
        });
        holder.add(command(new SetClassCommentCommand(), "A"));
        holder.add(command(new AddPropertyCommand(), "A"));
        manager(log).process(holder);
        assertEquals(Arrays.asList("addClass A", "setClassComment A", "addProperty A"), log);
    }

    @Test
    public void registerReplacesExecutorOfSameName()
    {
        final List log = new ArrayList();
        CommandsManager manager = manager(new ArrayList());
        manager.register(new AddClassCommand(), new IExecutor()
        {
            public Object execute(ICommand aCommand, IExecuteContext aContext)
            {
                return log.add("second");
            }
        });
        manager.process(new AddClassCommand());
        assertEquals(Arrays.asList("second"), log);
    }

    @Test
    public void holderRejectsNullAndAppendsHolder()
    {
        CommandsHolder holder = new CommandsHolder();
        try
        {
            holder.add((ICommand) null);
            throw new AssertionError();
        }
        catch (IllegalArgumentException e)
        {
            assertEquals("Нет команды", e.getMessage());
        }
        CommandsHolder other = new CommandsHolder();
        ICommand first = new AddClassCommand();
        ICommand second = new AddPropertyCommand();
        other.add(first);
        other.add(second);
        holder.add(new SetClassCommentCommand());
        holder.add(other);
        assertEquals(3, holder.getCount());
        assertEquals(first, holder.get(1));
        assertEquals(second, holder.get(2));
    }

    @Test
    public void validateReportsMissingClassName()
    {
        assertEquals(Arrays.asList("Нет полного имени класса"), new AddClassCommand().validate().getMessages());
        assertEquals(0, command(new AddClassCommand(), "A").validate().getMessages().size());
    }
}
