/*
 * Turns a class into a list of commands by reading it as a JavaBean. loadClass emits one add-class
 * command, then one class-comment command filled from the bean descriptor, then one add-property
 * command per property descriptor. loadClasses joins those lists for several names in the order
 * given. The servlet keeps no state between calls.
 */
package ru.norneria.gwt.clazz.server;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import ru.norneria.gwt.clazz.client.service.CommandsHolder;
import ru.norneria.gwt.clazz.client.service.ICommandService;
import ru.norneria.gwt.clazz.client.service.command.AddClassCommand;
import ru.norneria.gwt.clazz.client.service.command.AddPropertyCommand;
import ru.norneria.gwt.clazz.client.service.command.SetClassCommentCommand;

/**
 * Reads a class as a bean and answers it as commands: the class, its comment, its properties.
 */
public class CommandService extends RemoteServiceServlet implements ICommandService
{
    public CommandsHolder loadClass(String aClassFullname)
    {
        BeanInfo info;
        try
        {
            // Object.class as the stop class leaves out properties declared on Object, such as
            // getClass. Any failure to load or introspect the class, a missing class included, is
            // rethrown as IllegalArgumentException naming the class.
            info = Introspector.getBeanInfo(Class.forName(aClassFullname), Object.class);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Нет класса " + aClassFullname, e);
        }
        CommandsHolder holder = new CommandsHolder();
        AddClassCommand addClass = new AddClassCommand();
        addClass.setClassFullname(aClassFullname);
        holder.add(addClass);
        SetClassCommentCommand comment = new SetClassCommentCommand();
        comment.setClassFullname(aClassFullname);
        // ClazzServicesTest expects the simple class name here, e.g. "DiagramClazz", for a class
        // that sets no description of its own.
        comment.setComment(info.getBeanDescriptor().getShortDescription());
        holder.add(comment);
        // Commands follow the order Introspector returns. The tests rely on that order being by
        // property name.
        PropertyDescriptor[] properties = info.getPropertyDescriptors();
        for (int i = 0; i < properties.length; i++)
        {
            AddPropertyCommand property = new AddPropertyCommand();
            property.setClassFullname(aClassFullname);
            property.setPropertyName(properties[i].getName());
            // Class.getName gives primitives as "int" and other types fully qualified, e.g.
            // "java.lang.String".
            property.setType(properties[i].getPropertyType().getName());
            holder.add(property);
        }
        return holder;
    }

    public CommandsHolder loadClasses(String[] aClassFullnames)
    {
        CommandsHolder holder = new CommandsHolder();
        for (int i = 0; i < aClassFullnames.length; i++)
        {
            // A bad name stops the whole call with the exception from loadClass, so no partial
            // holder is returned.
            holder.add(loadClass(aClassFullnames[i]));
        }
        return holder;
    }
}
