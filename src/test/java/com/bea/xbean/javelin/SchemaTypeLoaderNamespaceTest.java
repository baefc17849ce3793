/*
 * Checks that a project's schema type loader resolves types, document types, elements and
 * attributes of the schema listed in the project's index file, plus built-in XML Schema types, and
 * serves the schema text back by its source name. Files added to a project, and intermediate
 * loaders added to or removed from the namespace, take effect only when startCompile runs next,
 * not at the moment they are added or removed.
 */
package com.bea.xbean.javelin;

import com.bea.xml.SchemaTypeLoader;

import ide.XmlIdeHost;

import java.io.InputStream;

import javax.xml.namespace.QName;

import org.junit.Test;

import static org.junit.Assert.*;

public class SchemaTypeLoaderNamespaceTest
{
    /**
     * Builds a name in the sample schema's namespace, the one every lookup in these tests uses.
     */
    static QName note(String local)
    {
        return new QName("urn:ide-sample", local);
    }

    @Test
    public void testFindsTheComponentsOfTheProjectsSchema() throws Exception
    {
        XmlIdeHost.Project project = new XmlIdeHost.Project();
        // made before the project has the schema: the next compile sees it
        SchemaTypeLoader stl = (SchemaTypeLoader) project.getNamespace(SchemaTypeLoaderNamespace.NAME);
        // Before any schema file exists the sample namespace is unknown.
        assertFalse(stl.isNamespaceDefined("urn:ide-sample"));
        project.addFile("/schema/note.xsd", XmlIdeHost.SAMPLE_XSD.getBytes("UTF-8"));
        // The index file lists the schema to compile; without it the added .xsd would not be
        // picked up by startCompile.
        project.addFile("/schema/index.txt", "xsd schema/note.xsd\n".getBytes("UTF-8"));
        ((SchemaTypeLoaderNamespace) stl).startCompile(null, 0, null);

        assertEquals(note("noteType"), stl.findTypeRef(note("noteType")).get().getName());
        assertEquals(note("note"), stl.findDocumentTypeRef(note("note")).get().getDocumentElementName());
        assertEquals(note("note"), stl.findElementRef(note("note")).get().getName());
        assertEquals(note("lang"), stl.findAttributeRef(note("lang")).get().getName());
        // Built-in XML Schema types resolve even though the project defines none of its own.
        assertNotNull(stl.findTypeRef(new QName("http://www.w3.org/2001/XMLSchema", "int")));
        // A name missing from the schema yields null rather than an exception.
        assertNull(stl.findElementRef(note("none")));

        String source = stl.findTypeRef(note("noteType")).get().getSourceName();
        InputStream in = stl.getSourceAsStream(source);
        // The buffer has one spare byte, so a single read returning exactly SAMPLE_XSD.length()
        // bytes shows the stream stopped at the schema's end instead of being cut short by the
        // buffer.
        byte[] bytes = new byte[XmlIdeHost.SAMPLE_XSD.length() + 1];
        assertEquals(XmlIdeHost.SAMPLE_XSD.length(), in.read(bytes));
        // An unknown source path gives null rather than an empty stream.
        assertNull(stl.getSourceAsStream("schema/none.xsd"));
    }

    @Test
    public void testIntermediateLoadersCountFromTheNextCompile() throws Exception
    {
        XmlIdeHost.Project withSchema = new XmlIdeHost.Project();
        withSchema.addFile("/schema/note.xsd", XmlIdeHost.SAMPLE_XSD.getBytes("UTF-8"));
        withSchema.addFile("/schema/index.txt", "xsd schema/note.xsd\n".getBytes("UTF-8"));
        SchemaTypeLoader inner = (SchemaTypeLoader) withSchema.getNamespace(SchemaTypeLoaderNamespace.NAME);
        // The outer namespace comes from a second, empty project, so any hit for the note element
        // must come through the intermediate loader.
        SchemaTypeLoaderNamespace ns = (SchemaTypeLoaderNamespace) new XmlIdeHost.Project().getNamespace(SchemaTypeLoaderNamespace.NAME);

        ns.addIntermediateTypeLoader(inner);
        // Adding the loader alone changes nothing; the element appears only after the compile on
        // the next line.
        assertNull(ns.findElementRef(note("note")));
        ns.startCompile(null, 0, null);
        assertNotNull(ns.findElementRef(note("note")));
        ns.removeIntermediateTypeLoader(inner);
        // Removal is likewise deferred: the element stays visible until startCompile runs again.
        assertNotNull(ns.findElementRef(note("note")));
        ns.startCompile(null, 0, null);
        assertNull(ns.findElementRef(note("note")));
    }
}
