/*
 * Synchronous RPC contract that returns class-loading commands for one named class or for several.
 */
package ru.norneria.gwt.clazz.client.service;

import com.google.gwt.user.client.rpc.RemoteService;

public interface ICommandService extends RemoteService
{
    public CommandsHolder loadClass(String aClassFullname);
    public CommandsHolder loadClasses(String[] aClassFullnames);
}
