/*
 * Tests XppXmlStreamImpl wrapped by XmlStreamFactory.createXmlInputStream. It checks the full
 * event sequence of a document with each event's position, namespace lookup from start-element
 * events, decoding of byte input, nested substreams, and errors on malformed text. It also runs
 * the factory's main demo with standard output captured. open and drain are shared helpers; drain
 * renders each event through toString, one per line, after an optional prefix.
 */
package com.bea.xml.streamImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.Test;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class XmlStreamTest
{
    private static XMLInputStream open(String doc) throws Exception
    {
        return XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new StringReader(doc)));
    }

    private static String drain(XMLInputStream s, String prefix) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        // hasNext and next consume the stream to its end, so a drained stream cannot be read
        // again.
        while (s.hasNext())
            sb.append(prefix).append(s.next()).append('\n');
        return sb.toString();
    }

    private static String runDemo(String[] args) throws Exception
    {
        // System.out is swapped for a buffer and restored in finally even if main throws, so later
        // tests still print normally.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try
        {
            XmlStreamFactory.main(args);
        }
        finally
        {
            System.setOut(old);
        }
        // Carriage returns are removed so the expected \n-only text matches on any platform line
        // separator.
        return out.toString().replace("\r", "");
    }

    /** The demo, on its own document and on a file. */
    @Test
    public void demo() throws Exception
    {
        // With no arguments the demo parses its own document; the lines marked SUBStream come from
        // a substream over <c>.
        assertEquals("reader ...\nstream ...\n'StartDocument'\n'StartElement <a>'\n'StartElement <b>'\n"
                     + "SUBStream:'StartElement <c a1=\"a1v\" a2=\"a2v\">'\nSUBStream:'EndElement </c>'\n"
                     + "'EndElement </b>'\n'StartElement <x>'\n'EndElement </x>'\n'StartElement <y>'\n"
                     + "'CharacterData \"Some text\"'\n'EndElement </y>'\n'EndElement </a>'\n'EndDocument'\n",
                     runDemo(new String[0]));

        File f = File.createTempFile("demo", ".xml");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write("<r><s><t><v>1</v><w/></t></s></r>");
        w.close();
        // the inner substream starts inside <v>, so it covers the rest of <v> only
        assertEquals("reader ...\nstream ...\n'StartDocument'\n'StartElement <r>'\n'StartElement <s>'\n"
                     + "SUBStream:'StartElement <t>'\nSUBStream:'StartElement <v>'\nSUBStream:'CharacterData \"1\"'\n"
                     + "SUBStream  2:'EndElement </v>'\n"
                     + "SUBStream:'StartElement <w>'\nSUBStream:'EndElement </w>'\nSUBStream:'EndElement </t>'\n"
                     + "'EndElement </s>'\n'EndElement </r>'\n'EndDocument'\n",
                     runDemo(new String[] { f.getPath() }));
    }

    /** Every kind of event, in order, with its place in the text. */
    @Test
    public void eventsOfADocument() throws Exception
    {
        // The document mixes a declaration, a comment, default and prefixed namespaces, an entity
        // in an attribute, a character reference, a PI, CDATA, and a prefix rebound on a child.
        String doc = "<?xml version='1.0' encoding='UTF-8'?>\n<!--c-->\n"
            + "<p:r xmlns:p='urn:p' xmlns='urn:d' at='1 &amp; 2'>\n  text &lt;<?pi data?><![CDATA[<x>]]>"
            + "<p:e xmlns:p='urn:q'/></p:r>";
        XMLInputStream s = open(doc);
        StringBuffer sb = new StringBuffer();
        while (s.hasNext())
        {
            XMLEventImpl ev = (XMLEventImpl)s.next();
            sb.append(ev.getLineNumber()).append(':').append(ev.getColumnNumber()).append(':')
              .append(ev.getCharNumber()).append(' ').append(ev).append('\n');
        }
        // Prefix-mapping events report -1 for line, column and character. Text is split into
        // several CharacterData events around the reference. After p:e, a ChangePrefixMapping
        // restores p to urn:p. The end mappings come in reverse declaration order.
        assertEquals("1:0:0 StartDocument version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"\n"
                     + "2:0:39 Space (ignorable) \"\\n\"\n"
                     + "2:8:47 Comment <!--c-->\n"
                     + "3:0:48 Space (ignorable) \"\\n\"\n"
                     + "-1:-1:-1 StartPrefixMapping xmlns:p=\"urn:p\"\n"
                     + "-1:-1:-1 StartPrefixMapping xmlns=\"urn:d\"\n"
                     + "3:50:98 StartElement <p:r xmlns:p=\"urn:p\" xmlns=\"urn:d\" at=\"1 & 2\">\n"
                     + "4:7:106 CharacterData \"\\n  \"\n"
                     + "4:7:106 CharacterData \"text \"\n"
                     + "4:11:110 CharacterData \"<\"\n"
                     + "4:22:121 ProcessingInstruction <?pi data?>\n"
                     + "4:37:136 CharacterData \"<x>\"\n"
                     + "-1:-1:-1 StartPrefixMapping xmlns:p=\"urn:q\"\n"
                     + "4:59:158 StartElement <p:e xmlns:p=\"urn:q\">\n"
                     + "4:59:158 EndElement </p:e>\n"
                     + "-1:-1:-1 ChangePrefixMapping xmlns:p=\"urn:q\" -> \"urn:p\"\n"
                     + "4:65:164 EndElement </p:r>\n"
                     + "-1:-1:-1 EndPrefixMapping xmlns\n"
                     + "-1:-1:-1 EndPrefixMapping xmlns:p\n"
                     + "-1:-1:-1 EndDocument\n", sb.toString());
    }

    /** A start element knows the bindings of its enclosing elements (xsi:type values are read with them). */
    @Test
    public void namespaceScopeReachesEnclosingElements() throws Exception
    {
        XMLInputStream s = open("<a xmlns:p='urn:p' xmlns='urn:d'><b xmlns:q='urn:q'><c/></b><p:e xmlns:p='urn:x'/></a>");
        // skip stops before the next start element, so the following next returns it: a, then b,
        // then c.
        s.skip(XMLEvent.START_ELEMENT);
        s.next();
        s.skip(XMLEvent.START_ELEMENT);
        s.next();
        s.skip(XMLEvent.START_ELEMENT);
        XMLEventImpl c = (XMLEventImpl)s.next();
        // c answers p and the default prefix from <a>, q from <b>, and null for the unbound z.
        assertEquals("urn:p|urn:q|urn:d|null", c.getNamespaceUri("p") + "|" + c.getNamespaceUri("q") + "|"
                     + c.getNamespaceUri("") + "|" + c.getNamespaceUri("z"));
        s.skip(XMLEvent.START_ELEMENT);
        // p:e rebinds p to urn:x itself, while c still answers z with null after the stream has
        // moved past it.
        assertEquals("urn:x|null", ((XMLEventImpl)s.next()).getNamespaceUri("p") + "|" + c.getNamespaceUri("z"));
    }

    /** An input stream is decoded by its byte order mark or its declared encoding. */
    @Test
    public void inputStreamEncodings() throws Exception
    {
        // é is a single Latin-1 byte, so it decodes correctly only if the declared encoding is
        // honored.
        byte[] latin = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><a>\u00e9</a>".getBytes("ISO-8859-1");
        XMLInputStream s = XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new ByteArrayInputStream(latin)));
        assertEquals("StartDocument version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"yes\"\n"
                     + "StartElement <a>\nCharacterData \"\u00e9\"\nEndElement </a>\nEndDocument\n", drain(s, ""));

        // A UTF-16BE byte order mark with no declaration; the decoding must come from the mark,
        // and StartDocument then shows no version or encoding.
        byte[] utf16 = "\ufeff<a>\u20ac</a>".getBytes("UTF-16BE");
        s = XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new ByteArrayInputStream(utf16)));
        assertEquals("StartDocument\nStartElement <a>\nCharacterData \"\u20ac\"\nEndElement </a>\nEndDocument\n",
                     drain(s, ""));
    }

    /** A substream covers one element; closing it early lets the outer stream go on after that element. */
    @Test
    public void substreamsNestAndClose() throws Exception
    {
        XMLInputStream s = open("<a><b><c/>t<d/></b><e/></a>");
        // These two calls consume StartDocument and <a>, so the substream taken next begins at
        // <b>.
        s.next();
        s.next();
        XMLInputStream b = s.getSubStream();
        assertEquals("StartElement <b>", b.next().toString());
        // Taken right after <b>'s start, this substream covers only <c/>. peek does not consume,
        // so drain still sees the start event.
        XMLInputStream c = b.getSubStream();
        assertEquals("StartElement <c>", c.peek().toString());
        assertEquals("StartElement <c>\nEndElement </c>\n", drain(c, ""));
        // Taken on the text "t", this substream covers the rest of <b>. Closing it skips <d/> and
        // </b>, which leaves b with nothing further.
        XMLInputStream rest = b.getSubStream();
        assertEquals("CharacterData \"t\"", rest.next().toString());
        rest.close();
        assertTrue(!b.hasNext());
        // The outer stream resumes after </b>.
        assertEquals("StartElement <e>\nEndElement </e>\nEndElement </a>\nEndDocument\n", drain(s, ""));
    }

    /** Malformed text, or a malformed XML declaration, ends the stream in an XMLStreamException. */
    @Test
    public void malformedDocument() throws Exception
    {
        // The first document has a mismatched end tag, the second a misspelled version attribute.
        String[] docs = { "<a><b></a>", "<?xml versio='1.0'?><a/>" };
        for (int i = 0; i < docs.length; i++)
        {
            try
            {
                drain(open(docs[i]), "");
                // fail throws an AssertionError, which the catch below does not take.
                fail(docs[i]);
            }
            catch (XMLStreamException e)
            {
                // expected
            }
        }
    }
}
