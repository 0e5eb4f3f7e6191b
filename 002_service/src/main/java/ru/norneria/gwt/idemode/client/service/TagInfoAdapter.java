/*
 * Describes a tag by name and description plus an ordered list of attribute descriptions. Callers
 * add attributes one at a time and read them back by index, from 0 to getAttributesCount() minus
 * one.
 */
package ru.norneria.gwt.idemode.client.service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagInfoAdapter implements Serializable
{

  public TagInfoAdapter()
  {}

  public String getTagName()
  {
    return theTagName;
  }

  public void setTagName(String aTagName)
  {
    theTagName = aTagName;
  }

  public String getDescription()
  {
    return theDescription;
  }

  public void setDescription(String aDescription)
  {
    theDescription = aDescription;
  }

  public int getAttributesCount()
  {
    return theAttributes.size();
  }

  public TagAttributeInfoAdapter getAttribute(int aIndex)
  {
    // The raw list needs a cast, and an index outside 0 to count minus one throws
    // IndexOutOfBoundsException.
    return (TagAttributeInfoAdapter) theAttributes.get(aIndex);
  }

  public void addAttribute(TagAttributeInfoAdapter aAttribute)
  {
    theAttributes.add(aAttribute);
  }

  private String theDescription;
  private String theTagName;
  /**
   * Created empty at construction, so the count starts at 0 and the list is never null. Duplicates
   * are kept in insertion order.
   */
  private List theAttributes = new ArrayList();

}
