package ru.norneria.gwt.clazz.client.service.diagram;

import java.util.List;

/**
 * Lists diagram names and loads a diagram by one of those names.
 */
public interface IDiagramService
{
    public List listDiagramNames();
    public Diagram load(String aDiagramName);
}
