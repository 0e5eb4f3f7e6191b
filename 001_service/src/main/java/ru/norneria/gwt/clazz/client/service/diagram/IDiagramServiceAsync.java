package ru.norneria.gwt.clazz.client.service.diagram;

import com.google.gwt.user.client.rpc.AsyncCallback;

/**
 * Asynchronous pair of IDiagramService; results arrive through the callback.
 */
public interface IDiagramServiceAsync
{
    void listDiagramNames(AsyncCallback aCallback);
    /**
     * aDiagramName is a name as listed, without the file suffix.
     */
    void load(String aDiagramName, AsyncCallback aCallback);
}
