package ru.norneria.gwt.clazz.client.service.command;

/**
 * add keeps no state, so messages are not retained.
 */
public class ValidateResult
{
    public void add(String aMessage)
    {
    }
}
