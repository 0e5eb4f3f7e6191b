/*
 * Empty type for the context handed to an executor's execute.
 */
package ru.norneria.gwt.clazz.client.service.command;

public interface IExecuteContext
{
}
