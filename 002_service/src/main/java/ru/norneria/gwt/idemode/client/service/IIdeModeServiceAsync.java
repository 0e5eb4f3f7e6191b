/*
 * GWT async counterpart of IIdeModeService. Each method takes the same arguments plus a trailing
 * AsyncCallback and returns at once; the result or the exception is handed to that callback's
 * onSuccess or onFailure. Method names and parameter lists must match the synchronous interface
 * one for one, or GWT cannot pair them.
 */
package ru.norneria.gwt.idemode.client.service;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface IIdeModeServiceAsync
{

  public void getEditTagMessage(String aFormName, String aTagName,
      AsyncCallback aCallback);

  public void saveTag(String aFormName, String aTagName, TagValues aValues,
      AsyncCallback aCallback);

  public void deleteTag(String aFormName, String aTagName,
      AsyncCallback aCallback);

  public void listTags(AsyncCallback aCallback);

  public void getTagInfo(String aTagName, AsyncCallback aCallback);

  public void insertTag(String aFormName, String aTagName, TagValues aValues,
      String aParentPath, String aPosition, AsyncCallback aCallback);

  public void listFormProperties(String aFormName, AsyncCallback aCallback);

}
