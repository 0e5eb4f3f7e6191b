/*
 * Collects validation messages in order; getMessages returns the list itself, not a copy.
 */
package ru.norneria.gwt.clazz.client.service.command;

import java.util.ArrayList;
import java.util.List;

public class ValidateResult
{
    public void add(String aMessage)
    {
        theMessages.add(aMessage);
    }

    public List getMessages()
    {
        return theMessages;
    }

    private List theMessages = new ArrayList();
}
