/*
 * Synchronous RPC contract that lists diagram names and loads one diagram by its name.
 */
package ru.norneria.gwt.clazz.client.service.diagram;

import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;

public interface IDiagramService extends RemoteService
{
    public List listDiagramNames();
    public Diagram load(String aDiagramName);
}
