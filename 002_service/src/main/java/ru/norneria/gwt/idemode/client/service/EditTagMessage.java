/*
 * Bundles a tag's description and its current attribute values into one serializable object, as
 * returned by the service's getEditTagMessage call. Both fields stay null until their setters run.
 */
package ru.norneria.gwt.idemode.client.service;

import java.io.Serializable;

public class EditTagMessage implements Serializable
{

  public EditTagMessage()
  {}

  public TagInfoAdapter getTagInfo()
  {
    return theTagInfo;
  }

  public void setTagInfo(TagInfoAdapter aTagInfo)
  {
    theTagInfo = aTagInfo;
  }

  public TagValues getValues()
  {
    return theValues;
  }

  public void setValues(TagValues aValues)
  {
    theValues = aValues;
  }

  private TagValues theValues;
  private TagInfoAdapter theTagInfo;

}
