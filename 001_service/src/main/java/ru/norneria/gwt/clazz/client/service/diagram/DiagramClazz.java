/*
 * Serializable diagram entry that places one class, given by its full name, at integer X and Y
 * coordinates.
 */
package ru.norneria.gwt.clazz.client.service.diagram;

import java.io.Serializable;

public class DiagramClazz implements Serializable
{
    /**
     * GWT RPC serialization needs a no-argument constructor; the name starts null and both
     * coordinates start at zero until they are set.
     */
    public DiagramClazz()
    {
    }

    public String getFullClassname()
    {
        return theFullClassname;
    }

    public void setFullClassname(String aFullClassname)
    {
        theFullClassname = aFullClassname;
    }

    public int getPositionX()
    {
        return thePositionX;
    }

    public void setPositionX(int aPositionX)
    {
        thePositionX = aPositionX;
    }

    public int getPositionY()
    {
        return thePositionY;
    }

    public void setPositionY(int aPositionY)
    {
        thePositionY = aPositionY;
    }

    private String theFullClassname;
    private int thePositionX;
    private int thePositionY;
}
