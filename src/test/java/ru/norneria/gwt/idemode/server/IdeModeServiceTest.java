/*
 * Runs IdeModeService against a temporary copy of the shipped tag library and login form, so edits
 * never touch the files under src/main/webapp. The Before method rebuilds that copy in a fresh
 * TemporaryFolder before each test.
 */
package ru.norneria.gwt.idemode.server;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.norneria.gwt.idemode.client.service.IdeModeException;
import ru.norneria.gwt.idemode.client.service.TagAttributeInfoAdapter;
import ru.norneria.gwt.idemode.client.service.TagInfoAdapter;
import ru.norneria.gwt.idemode.client.service.TagValues;

public class IdeModeServiceTest
{

  @Before
  public void copyHome() throws Exception
  {
    File shipped = new File("src/main/webapp/WEB-INF/idemode");
    theHome = theTemp.getRoot();
    // The forms folder must exist before Files.copy can write into it.
    new File(theHome, "forms").mkdir();
    Files.copy(new File(shipped, "tags.tld").toPath(), new File(theHome, "tags.tld").toPath());
    Files.copy(new File(shipped, "forms/login.xml").toPath(), new File(theHome, "forms/login.xml").toPath());
    theService = new IdeModeService(theHome);
  }

  @Test
  public void listsTagsAndDescribesField()
  {
    // Names come back in the order the tags appear in tags.tld.
    assertEquals(Arrays.asList("form", "field", "button"), theService.listTags());
    TagInfoAdapter info = theService.getTagInfo("field");
    assertEquals("Поле ввода", info.getDescription());
    String found = "";
    for (int i = 0; i < info.getAttributesCount(); i++)
    {
      TagAttributeInfoAdapter a = info.getAttribute(i);
      // Each attribute is rendered as "name type info required;".
      found += a.getName() + " " + a.getTypeName() + " " + a.getInfo() + " " + a.isRequired() + ";";
    }
    assertEquals("name java.lang.String Имя поля true;size int Длина false;", found);
    // Only the login form's root attributes are listed.
    assertEquals(Arrays.asList("name", "title"), theService.listFormProperties("login"));
  }

  @Test
  public void editsSavesInsertsAndDeletesTags() throws Exception
  {
    assertEquals("field", theService.getEditTagMessage("login", "/form/field[2]").getTagInfo().getTagName());
    TagValues values = theService.getEditTagMessage("login", "/form/field[2]").getValues();
    assertEquals("password 20", values.getValue("name") + " " + values.getValue("size"));
    // saveTag clears every attribute first, so removing size here drops it from the file.
    values.getValues().remove("size");
    values.setValue("name", "pin");
    theService.saveTag("login", "/form/field[2]", values);
    // Position "0" puts the new button before the first element child of form.
    theService.insertTag("login", "button", values, "/form", "0");
    // "9" exceeds the number of element children, so the field is appended at the end.
    theService.insertTag("login", "field", values, "/form", "9");
    // Removing the first field makes the field saved as "pin" become field[1].
    theService.deleteTag("login", "/form/field[1]");
    // A fresh instance reads everything back from disk, checking what was actually written.
    IdeModeService reread = new IdeModeService(theHome);
    // The map shows only name, confirming size was removed by the save.
    assertEquals("{name=pin}", reread.getEditTagMessage("login", "/form/field[1]").getValues().getValues().toString());
    assertEquals("pin", reread.getEditTagMessage("login", "/form/*[1][self::button]").getValues().getValue("name"));
    assertEquals("pin", reread.getEditTagMessage("login", "/form/*[4][self::field]").getValues().getValue("name"));
  }

  @Test
  public void unknownFormAndTagAreReported()
  {
    // The first message comes from the form lookup and the second from the XPath lookup.
    assertFails("Нет формы nope", "nope", "/form");
    assertFails("Нет тега /form/nothing", "login", "/form/nothing");
    try
    {
      // listFormProperties declares no checked exception, so the same message arrives inside
      // IllegalArgumentException.
      theService.listFormProperties("nope");
      throw new AssertionError();
    }
    catch (IllegalArgumentException e)
    {
      assertEquals("Нет формы nope", e.getMessage());
    }
  }

  private void assertFails(String aMessage, String aFormName, String aTagName)
  {
    try
    {
      theService.getEditTagMessage(aFormName, aTagName);
      throw new AssertionError();
    }
    catch (IdeModeException e)
    {
      assertEquals(aMessage, e.getMessage());
    }
  }

  /**
   * JUnit requires a Rule field to be public.
   */
  @Rule
  public TemporaryFolder theTemp = new TemporaryFolder();
  private File theHome;
  private IdeModeService theService;

}
