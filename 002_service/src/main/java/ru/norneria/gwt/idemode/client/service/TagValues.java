/*
 * Maps attribute names to string values for one tag, the form in which saveTag and insertTag send
 * values to the server.
 */
package ru.norneria.gwt.idemode.client.service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TagValues implements Serializable
{

  public TagValues()
  {}

  public String getValue(String aAttributeName)
  {
    return (String) theValues.get(aAttributeName);
  }

  public void setValue(String aAttributeName, String aValue)
  {
    // Setting a name again replaces its earlier value, and getValue returns null for a name never
    // set.
    theValues.put(aAttributeName, aValue);
  }

  /**
   * Returns the live map, so changes made through it show up in getValue.
   */
  public Map getValues()
  {
    return theValues;
  }

  private HashMap theValues = new HashMap();

}
