/*
 * Describes one attribute of a tag: its name, type name, descriptive text and whether it is
 * required. TagInfoAdapter keeps these in a list.
 */
package ru.norneria.gwt.idemode.client.service;

import java.io.Serializable;

public class TagAttributeInfoAdapter implements Serializable
{

  public TagAttributeInfoAdapter()
  {}

  public String getTypeName()
  {
    return theTypeName;
  }

  public void setTypeName(String aTypeName)
  {
    theTypeName = aTypeName;
  }

  public String getName()
  {
    return theName;
  }

  public void setName(String aName)
  {
    theName = aName;
  }

  public String getInfo()
  {
    return theInfo;
  }

  public void setInfo(String aInfo)
  {
    theInfo = aInfo;
  }

  public boolean isRequired()
  {
    return theRequired;
  }

  public void setRequired(boolean aRequired)
  {
    theRequired = aRequired;
  }

  private String theTypeName;
  /**
   * Defaults to false, so an attribute counts as optional unless setRequired(true) is called.
   */
  private boolean theRequired;
  private String theInfo;
  private String theName;

}
