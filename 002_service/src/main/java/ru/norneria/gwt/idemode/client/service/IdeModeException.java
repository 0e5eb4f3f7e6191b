/*
 * Checked exception that the service methods declare, serializable so it can travel to the client.
 */
package ru.norneria.gwt.idemode.client.service;

import java.io.Serializable;

public class IdeModeException extends Exception implements Serializable
{

  public IdeModeException()
  {}

  public IdeModeException(Exception aException)
  {
    super(aException);
  }

  public IdeModeException(String aMessage, Exception aException)
  {
    super(aException);
    theMessage = aMessage;
  }

  /**
   * The stored text replaces the inherited message. With the no-argument or cause-only constructor
   * this returns null until setMessage is called, even when a cause is present.
   */
  @Override
  public String getMessage()
  {
    return theMessage;
  }

  public void setMessage(String aMessage)
  {
    theMessage = aMessage;
  }

  private String theMessage;

}
