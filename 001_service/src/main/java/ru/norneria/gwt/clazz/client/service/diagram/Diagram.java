/*
 * Serializable named diagram that holds a list of class entries.
 */
package ru.norneria.gwt.clazz.client.service.diagram;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Diagram implements Serializable
{
    public Diagram()
    {
    }

    public String getName()
    {
        return theName;
    }

    public void setName(String aName)
    {
        theName = aName;
    }

    /**
     * Returns the internal list itself, so callers add or remove classes by changing it directly.
     */
    public List getClazzes()
    {
        return theClazzes;
    }

    private List theClazzes = new ArrayList();
    private String theName;
}
