package com.bea.xbean.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.streamImpl.XmlStreamFactory;
import com.bea.xml.streamImpl.XppXmlStreamImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/** Parsing from every source, saving with namespaces, and the validating event stream. */
public class StoreParseSaveTest
{
    static final String TEXT = "<a:r xmlns=\"urn:d\" xmlns:a=\"urn:a\" a:k=\"1 &amp; 2\"><c>x&lt;y</c><!--n--><?p d?>"
        + "<e xmlns=\"\"/></a:r>";

    private static XMLInputStream events(String text) throws Exception
    {
        return XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new StringReader(text)));
    }

    @Test
    public void parsesEverySourceAndSavesTheSameText() throws Exception
    {
        File f = File.createTempFile("store", ".xml");
        f.deleteOnExit();
        XmlObject.Factory.parse(TEXT).save(f);
        javax.xml.parsers.DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Object[] parsed = {
            XmlObject.Factory.parse(TEXT),
            XmlObject.Factory.parse(f),
            XmlObject.Factory.parse(f.toURI().toURL()),
            XmlObject.Factory.parse(new ByteArrayInputStream(TEXT.getBytes("UTF-8"))),
            XmlObject.Factory.parse(new StringReader(TEXT)),
            XmlObject.Factory.parse(dbf.newDocumentBuilder().parse(f)),
            XmlObject.Factory.parse(events(TEXT)),
        };
        for (int i = 0; i < parsed.length; i++)
            assertEquals("source " + i, TEXT, ((XmlObject)parsed[i]).xmlText());

        XmlObject o = XmlObject.Factory.parse(TEXT);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        o.save(bytes);
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + TEXT, bytes.toString("UTF-8"));
        StringWriter w = new StringWriter();
        o.save(w);
        assertEquals(TEXT, w.toString());
        // The events of a saved document load back to the same text.
        assertEquals(TEXT, XmlObject.Factory.parse(o.newXMLInputStream()).xmlText());
        assertEquals(TEXT, XmlObject.Factory.parse(o.newReader()).xmlText());
    }

    @Test
    public void partsOfADocumentCarryTheirNamespaces() throws Exception
    {
        XmlCursor c = XmlObject.Factory.parse(TEXT).newCursor();
        c.toFirstChild();
        c.toFirstChild();
        assertEquals("<c xmlns=\"urn:d\" xmlns:a=\"urn:a\">x&lt;y</c>", c.xmlText());
        XmlObject copy = c.getObject().copy();
        assertEquals("<xml-fragment xmlns=\"urn:d\" xmlns:a=\"urn:a\">x&lt;y</xml-fragment>", copy.xmlText());
        XmlOptions synthetic = new XmlOptions().setSaveSyntheticDocumentElement(new QName("urn:s", "xbean"));
        assertEquals("<ns1:xbean xmlns=\"urn:d\" xmlns:a=\"urn:a\" xmlns:ns1=\"urn:s\">x&lt;y</ns1:xbean>",
            c.getObject().xmlText(synthetic));
        // A name without a declared prefix gets one; pretty printing indents element content.
        XmlCursor n = XmlObject.Factory.newInstance().newCursor();
        n.toNextToken();
        n.beginElement(new QName("urn:q", "top"));
        n.beginElement("in");
        n.toParent();
        n.toParent();
        XmlOptions pretty = new XmlOptions();
        pretty.put(XmlOptions.SAVE_PRETTY_PRINT);
        assertEquals("<ns1:top xmlns:ns1=\"urn:q\">\n  <in/>\n</ns1:top>", n.xmlText(pretty));
    }

    @Test
    public void validatingStreamPassesValidEventsAndRefusesInvalidOnes() throws Exception
    {
        SchemaTypeLoader stl = StoreTypingTest.loader();
        XMLInputStream in = stl.newValidatingXMLInputStream(events(StoreTypingTest.DOC), null, null);
        List types = new ArrayList();
        while (in.hasNext())
            types.add(new Integer(((XMLEvent)in.next()).getType()));
        assertEquals(new Integer(XMLEvent.START_ELEMENT), types.get(types.indexOf(new Integer(XMLEvent.START_ELEMENT))));
        assertTrue(types.size() > 10);
        String[] invalid = {
            "<t:order xmlns:t='urn:t' id='a' state='half'><t:qty>1</t:qty><t:item/></t:order>",
            "<t:order xmlns:t='urn:t'><t:qty>1</t:qty><t:item/></t:order>",
            "<t:order xmlns:t='urn:t' id='a'><t:qty>one</t:qty><t:item/></t:order>" };
        SchemaType orderDoc = stl.findDocumentType(new QName(StoreTypingTest.NS, "order"));
        for (int i = 0; i < invalid.length; i++)
        {
            try
            {
                stl.newValidatingXMLInputStream(events(invalid[i]), orderDoc, null);
                fail(invalid[i]);
            }
            catch (XMLStreamException e)
            {
                assertNotNull(e.getMessage());
            }
        }
        assertSame(orderDoc, stl.parse(events(StoreTypingTest.DOC), null, null).schemaType());
    }
}
