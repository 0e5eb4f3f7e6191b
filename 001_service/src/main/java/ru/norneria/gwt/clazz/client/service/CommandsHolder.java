/*
 * Ordered, serializable list of commands that can be merged from another holder and read back by
 * index; adding a null command throws IllegalArgumentException.
 */
package ru.norneria.gwt.clazz.client.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.norneria.gwt.clazz.client.service.command.ICommand;

public class CommandsHolder implements Serializable
{
    public void add(CommandsHolder aHolder)
    {
        // Appends each command of aHolder in its order through the single-command add, so every
        // one still passes the null check.
        for (Iterator it = aHolder.theCommands.iterator(); it.hasNext();)
        {
            ICommand cmd = (ICommand) it.next();
            add(cmd);
        }
    }

    public void add(ICommand aCommand)
    {
        if (aCommand == null)
            throw new IllegalArgumentException("Нет команды");
        theCommands.add(aCommand);
    }

    public int getCount()
    {
        return theCommands.size();
    }

    public ICommand get(int aIndex)
    {
        return (ICommand) theCommands.get(aIndex);
    }

    private List theCommands = new ArrayList();

}
