/*
 * Serializable command contract: a name that selects its executor, plus self-validation.
 */
package ru.norneria.gwt.clazz.client.service.command;

import java.io.Serializable;

public interface ICommand extends Serializable
{
    public String getName();
    public ValidateResult validate();
}
