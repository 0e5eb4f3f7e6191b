/*
 * Declares the synchronous side of a GWT RPC service for reading, saving, deleting and inserting
 * tags within named forms. Clients reach it through the matching async interface, and an
 * IdeModeException thrown here is delivered to the client's callback.
 */
package ru.norneria.gwt.idemode.client.service;

import com.google.gwt.user.client.rpc.RemoteService;

import java.util.List;

public interface IIdeModeService
    extends RemoteService
{

  public EditTagMessage getEditTagMessage(String aFormName, String aTagName)
      throws IdeModeException;

  public void saveTag(String aFormName, String aTagName, TagValues aValues)
    throws IdeModeException;

  public void deleteTag(String aFormName, String aTagName)
    throws IdeModeException;

  public List listTags();

  public TagInfoAdapter getTagInfo(String aTagName);

  /**
   * Unlike saveTag, a new tag also needs a parent path and a position, both passed as plain
   * strings.
   */
  public void insertTag(String aFormName, String aTagName, TagValues aValues,
      String aParentPath, String aPosition)
    throws IdeModeException;

  public List listFormProperties(String aFormName);

}
