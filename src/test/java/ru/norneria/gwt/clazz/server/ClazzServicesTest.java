/*
 * Calls the class and diagram servlets directly, outside a container. Real classes from the client
 * package serve as input, so the expected commands follow those classes' bean properties.
 */
package ru.norneria.gwt.clazz.server;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.norneria.gwt.clazz.client.service.CommandsHolder;
import ru.norneria.gwt.clazz.client.service.CommandsManagerTest;
import ru.norneria.gwt.clazz.client.service.command.AddPropertyCommand;
import ru.norneria.gwt.clazz.client.service.command.SetClassCommentCommand;
import ru.norneria.gwt.clazz.client.service.diagram.Diagram;
import ru.norneria.gwt.clazz.client.service.diagram.DiagramClazz;

public class ClazzServicesTest
{
    private static final String PACKAGE = "ru.norneria.gwt.clazz.client.service.";

    @Test
    public void loadClassGivesClassCommentAndProperties()
    {
        CommandsHolder holder = new CommandService().loadClass(PACKAGE + "diagram.DiagramClazz");
        List found = new ArrayList();
        for (int i = 0; i < holder.getCount(); i++)
        {
            found.add(holder.get(i).getName());
            if (holder.get(i) instanceof AddPropertyCommand)
            {
                AddPropertyCommand property = (AddPropertyCommand) holder.get(i);
                found.add(property.getPropertyName() + ":" + property.getType());
            }
        }
        // Expected: addClass, setClassComment, then one addProperty per property in name order,
        // each followed here by its "name:type".
        assertEquals(Arrays.asList("addClass", "setClassComment", "addProperty", "fullClassname:java.lang.String",
            "addProperty", "positionX:int", "addProperty", "positionY:int"), found);
        assertEquals("DiagramClazz", ((SetClassCommentCommand) holder.get(1)).getComment());
    }

    @Test(expected = IllegalArgumentException.class)
    public void loadClassRejectsUnknownClass()
    {
        new CommandService().loadClass("no.such.Clazz");
    }

    @Test
    public void loadClassesReachExecutorsInOrder()
    {
        List log = new ArrayList();
        List expected = new ArrayList();
        // Each of these classes is expected to give exactly two property commands, so four log
        // entries per class.
        String[] names = {PACKAGE + "command.AddClassCommand", PACKAGE + "diagram.Diagram"};
        // The holder from loadClasses goes through the recording manager, so the log order must
        // match the order commands were generated.
        CommandsManagerTest.manager(log).process(new CommandService().loadClasses(names));
        for (int i = 0; i < names.length; i++)
        {
            expected.addAll(Arrays.asList("addClass " + names[i], "setClassComment " + names[i],
                "addProperty " + names[i], "addProperty " + names[i]));
        }
        assertEquals(expected, log);
    }

    @Test
    public void shippedDiagramListsAndLoads()
    {
        // The path is relative to the working directory, so the test must run from the module
        // root.
        DiagramService service = new DiagramService(new File("src/main/webapp/WEB-INF/diagrams"));
        assertEquals(Arrays.asList("service"), service.listDiagramNames());
        Diagram diagram = service.load("service");
        assertEquals("service", diagram.getName());
        List found = new ArrayList();
        for (int i = 0; i < diagram.getClazzes().size(); i++)
        {
            DiagramClazz clazz = (DiagramClazz) diagram.getClazzes().get(i);
            found.add(clazz.getFullClassname() + " " + clazz.getPositionX() + " " + clazz.getPositionY());
            // Every class listed in the diagram must also load, or loadClass throws and the test
            // fails.
            new CommandService().loadClass(clazz.getFullClassname());
        }
        // The names and coordinates are those written in the shipped diagram file.
        assertEquals(Arrays.asList(PACKAGE + "diagram.Diagram 10 10", PACKAGE + "diagram.DiagramClazz 200 10",
            PACKAGE + "command.AddPropertyCommand 10 150"), found);
    }
}
