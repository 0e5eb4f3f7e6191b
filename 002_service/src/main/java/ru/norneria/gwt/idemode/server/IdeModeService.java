/*
 * Edits XML form files under a home folder, guided by a tag library description. Each form call
 * reads the form from disk afresh, finds an element by an XPath expression, changes the DOM and
 * writes the whole document back, so later calls see earlier saved changes. Tag metadata is parsed
 * from tags.tld again on every call. Form and path failures surface as IdeModeException naming the
 * form or path. listFormProperties rewraps them as IllegalArgumentException, and tag library
 * failures become IllegalStateException.
 */
package ru.norneria.gwt.idemode.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import ru.norneria.gwt.idemode.client.service.EditTagMessage;
import ru.norneria.gwt.idemode.client.service.IIdeModeService;
import ru.norneria.gwt.idemode.client.service.IdeModeException;
import ru.norneria.gwt.idemode.client.service.TagAttributeInfoAdapter;
import ru.norneria.gwt.idemode.client.service.TagInfoAdapter;
import ru.norneria.gwt.idemode.client.service.TagValues;

/**
 * Tags come from HOME/tags.tld, forms from HOME/forms/FORM.xml; XPath names a form's element.
 */
public class IdeModeService extends RemoteServiceServlet implements IIdeModeService
{

  /**
   * For the servlet container; theHome is set later by init.
   */
  public IdeModeService()
  {}

  public IdeModeService(File aHome)
  {
    theHome = aHome;
  }

  public void init()
  {
    theHome = new File(getServletContext().getRealPath("/WEB-INF/idemode"));
  }

  public EditTagMessage getEditTagMessage(String aFormName, String aTagName)
      throws IdeModeException
  {
    // aTagName is an XPath, not a tag name. The tag info is looked up by the element's own name,
    // e.g. "/form/field[2]" gives "field".
    Element element = element(form(aFormName), aTagName);
    EditTagMessage message = new EditTagMessage();
    // getTagInfo returns null for a tag missing from tags.tld, and the message then carries null
    // info.
    message.setTagInfo(getTagInfo(element.getTagName()));
    TagValues values = new TagValues();
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      // Copies every attribute present on the element, including ones the library does not
      // declare.
      values.setValue(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
    }
    message.setValues(values);
    return message;
  }

  public void saveTag(String aFormName, String aTagName, TagValues aValues)
    throws IdeModeException
  {
    Document form = form(aFormName);
    Element element = element(form, aTagName);
    NamedNodeMap attributes = element.getAttributes();
    // The NamedNodeMap is live, so each removal at index 0 shrinks it and the loop ends when it is
    // empty. Afterwards the element holds exactly aValues, so a key left out of aValues is dropped
    // from the file.
    while (attributes.getLength() > 0)
    {
      element.removeAttribute(attributes.item(0).getNodeName());
    }
    setValues(element, aValues);
    write(aFormName, form);
  }

  public void deleteTag(String aFormName, String aTagName)
    throws IdeModeException
  {
    Document form = form(aFormName);
    Element element = element(form, aTagName);
    // The element's children are removed along with it.
    element.getParentNode().removeChild(element);
    write(aFormName, form);
  }

  public List listTags()
  {
    List names = new ArrayList();
    NodeList tags = tags();
    for (int i = 0; i < tags.getLength(); i++)
    {
      // text gives null for a tag without a name child, so the list can hold nulls.
      names.add(text(tags.item(i), "name"));
    }
    return names;
  }

  public TagInfoAdapter getTagInfo(String aTagName)
  {
    NodeList tags = tags();
    for (int i = 0; i < tags.getLength(); i++)
    {
      Node tag = tags.item(i);
      // The first tag with a matching name wins; null is returned when none matches.
      if (!aTagName.equals(text(tag, "name")))
        continue;
      TagInfoAdapter info = new TagInfoAdapter();
      info.setTagName(aTagName);
      info.setDescription(text(tag, "description"));
      // getElementsByTagName searches all descendants, not only direct children.
      NodeList attributes = ((Element) tag).getElementsByTagName("attribute");
      for (int j = 0; j < attributes.getLength(); j++)
      {
        Node node = attributes.item(j);
        TagAttributeInfoAdapter attribute = new TagAttributeInfoAdapter();
        attribute.setName(text(node, "name"));
        attribute.setTypeName(text(node, "type"));
        attribute.setInfo(text(node, "description"));
        // Only the exact text "true" marks an attribute required; a missing element or any other
        // text gives false.
        attribute.setRequired("true".equals(text(node, "required")));
        info.addAttribute(attribute);
      }
      return info;
    }
    return null;
  }

  public void insertTag(String aFormName, String aTagName, TagValues aValues,
      String aParentPath, String aPosition)
    throws IdeModeException
  {
    Document form = form(aFormName);
    Element parent = element(form, aParentPath);
    Element tag = form.createElement(aTagName);
    setValues(tag, aValues);
    // aPosition counts element children only. Text nodes are skipped without decrementing, and
    // each element passed uses up one count. E.g. "0" inserts before the first element and "1"
    // before the second. A count past the last element leaves before null, so insertBefore appends
    // at the end. A non-numeric value throws NumberFormatException.
    int position = Integer.parseInt(aPosition);
    Node before = parent.getFirstChild();
    while (before != null && (!(before instanceof Element) || position-- > 0))
    {
      before = before.getNextSibling();
    }
    parent.insertBefore(tag, before);
    write(aFormName, form);
  }

  public List listFormProperties(String aFormName)
  {
    NamedNodeMap attributes;
    try
    {
      // Only the root element's attribute names are listed.
      attributes = form(aFormName).getDocumentElement().getAttributes();
    }
    catch (IdeModeException e)
    {
      throw new IllegalArgumentException(e.getMessage(), e);
    }
    List names = new ArrayList();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      names.add(attributes.item(i).getNodeName());
    }
    return names;
  }

  private NodeList tags()
  {
    try
    {
      // Any failure, a missing file included, becomes IllegalStateException.
      return read(new File(theHome, "tags.tld")).getElementsByTagName("tag");
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Нет библиотеки тегов", e);
    }
  }

  private Document form(String aFormName) throws IdeModeException
  {
    try
    {
      return read(formFile(aFormName));
    }
    catch (Exception e)
    {
      throw new IdeModeException("Нет формы " + aFormName, e);
    }
  }

  private Element element(Document aForm, String aPath) throws IdeModeException
  {
    Object node;
    try
    {
      // With NODE as the result type, the first matching node in document order is returned, or
      // null when nothing matches.
      node = XPathFactory.newInstance().newXPath().evaluate(aPath, aForm, XPathConstants.NODE);
    }
    catch (Exception e)
    {
      throw new IdeModeException("Нет тега " + aPath, e);
    }
    // No match (null) and non-element matches such as attribute or text nodes are both reported as
    // a missing tag.
    if (!(node instanceof Element))
      throw new IdeModeException("Нет тега " + aPath, null);
    return (Element) node;
  }

  private void write(String aFormName, Document aForm) throws IdeModeException
  {
    try
    {
      // A transformer with no stylesheet copies the DOM unchanged, and the output replaces the
      // form file.
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(aForm),
          new StreamResult(formFile(aFormName)));
    }
    catch (Exception e)
    {
      throw new IdeModeException("Не записана форма " + aFormName, e);
    }
  }

  private File formFile(String aFormName)
  {
    return new File(theHome, "forms/" + aFormName + ".xml");
  }

  private static Document read(File aFile) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(aFile);
  }

  private static void setValues(Element aElement, TagValues aValues)
  {
    for (Iterator it = aValues.getValues().entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry = (Map.Entry) it.next();
      // Keys and values are cast to String, so a non-string entry throws ClassCastException.
      aElement.setAttribute((String) entry.getKey(), (String) entry.getValue());
    }
  }

  private static String text(Node aNode, String aName)
  {
    // Only direct children are searched. The first child with the name wins, its text is trimmed,
    // and null means none was found.
    for (Node child = aNode.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (aName.equals(child.getNodeName()))
        return child.getTextContent().trim();
    }
    return null;
  }

  private File theHome;

}
