/*
 * Lists and reads class diagrams kept as text files in one folder. listDiagramNames strips the
 * suffix from each matching file name and sorts the results. load parses each line into a class
 * placement and collects them into a Diagram that carries the requested name. The folder comes
 * from the constructor in tests, or from init as the web app's WEB-INF/diagrams path.
 */
package ru.norneria.gwt.clazz.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import ru.norneria.gwt.clazz.client.service.diagram.Diagram;
import ru.norneria.gwt.clazz.client.service.diagram.DiagramClazz;
import ru.norneria.gwt.clazz.client.service.diagram.IDiagramService;

/**
 * Diagrams are files NAME.diagram in one folder, one class a line: "full.class.Name x y".
 */
public class DiagramService extends RemoteServiceServlet implements IDiagramService
{
    /**
     * Used by the servlet container; theFolder stays null until init runs.
     */
    public DiagramService()
    {
    }

    public DiagramService(File aFolder)
    {
        theFolder = aFolder;
    }

    public void init()
    {
        theFolder = new File(getServletContext().getRealPath("/WEB-INF/diagrams"));
    }

    public List listDiagramNames()
    {
        List names = new ArrayList();
        String[] files = theFolder.list();
        // File.list returns null when the folder is missing or unreadable; the null check then
        // gives an empty list.
        for (int i = 0; files != null && i < files.length; i++)
        {
            // E.g. "service.diagram" becomes "service"; files without the suffix are ignored.
            if (files[i].endsWith(SUFFIX))
                names.add(files[i].substring(0, files[i].length() - SUFFIX.length()));
        }
        Collections.sort(names);
        return names;
    }

    public Diagram load(String aDiagramName)
    {
        Diagram diagram = new Diagram();
        diagram.setName(aDiagramName);
        try
        {
            // Decodes as UTF-8 whatever the platform default encoding is.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(new File(theFolder, aDiagramName + SUFFIX)), "UTF-8"));
            try
            {
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                {
                    // Trimming first stops leading blanks from producing an empty first token.
                    // Lines with fewer than three tokens, such as blank lines, are skipped, and
                    // tokens past the third are ignored. E.g. "a.B 10 150" gives class a.B at x
                    // 10, y 150.
                    String[] parts = line.trim().split("\\s+");
                    if (parts.length < 3)
                        continue;
                    DiagramClazz clazz = new DiagramClazz();
                    clazz.setFullClassname(parts[0]);
                    // A non-numeric coordinate throws NumberFormatException, which is not an
                    // IOException and passes the catch below unwrapped.
                    clazz.setPositionX(Integer.parseInt(parts[1]));
                    clazz.setPositionY(Integer.parseInt(parts[2]));
                    diagram.getClazzes().add(clazz);
                }
            }
            finally
            {
                // Closing in finally releases the file even when a line fails to parse.
                reader.close();
            }
        }
        catch (IOException e)
        {
            // A missing file and a read error both end here, reported as an unknown diagram.
            throw new IllegalArgumentException("Нет диаграммы " + aDiagramName, e);
        }
        return diagram;
    }

    private static final String SUFFIX = ".diagram";
    private File theFolder;
}
