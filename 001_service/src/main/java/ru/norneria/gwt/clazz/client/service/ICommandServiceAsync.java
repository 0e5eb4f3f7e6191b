/*
 * Asynchronous pair of the command service; each result arrives through the given callback instead
 * of a return value.
 */
package ru.norneria.gwt.clazz.client.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface ICommandServiceAsync
{
    void loadClass(String aClassFullname, AsyncCallback aCallback);
    void loadClasses(String[] aClassFullnames, AsyncCallback aCallback);
}
