/*
 * Builds XMLInputStream views over an XmlStreamSource through a StreamQueue, and includes a
 * console demo of nested substreams. createXmlInputStream registers the first substream before
 * linking the queue and the source to each other, and returns that substream.
 */
package com.bea.xml.streamImpl;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParserException;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public class XmlStreamFactory
{
    /**
     * Private, because only static members are used.
     */
    private XmlStreamFactory()
    {
    }

    public static XMLInputStream createXmlInputStream(XmlStreamSource source)
            throws XMLStreamException
    {
        StreamQueue sq = new StreamQueue();
        XMLInputStream st = sq.registerFirstSubstream();
        sq.setSource(source);
        source.setStreamQueue(sq);
        return st;
    }

    public static void main(String[] args) throws FileNotFoundException, XMLStreamException,
                                                  IOException, XmlPullParserException
    {
        Reader reader;
        // With no arguments the demo parses a built-in sample document; otherwise it reads the
        // file named by the first argument.
        if (args.length == 0)
        {
            String doc = "<a><b><c a1='a1v' a2='a2v' /></b><x/><y>Some text</y></a>";
            reader = new StringReader(doc);
        }
        else
        {
            reader = new FileReader(args[0]);
        }
        System.out.println("reader ...");
        XmlStreamSource source = new XppXmlStreamImpl(reader);
        XMLInputStream stream = createXmlInputStream(source);
        System.out.println("stream ...");
        int i = 0;
        // At most three events are printed from the top stream before a substream is taken from
        // it.
        while (stream.hasNext() && i < 3)
        {
            System.out.println("'" + stream.next() + "'");
            i++;
        }
        XMLInputStream ss = stream.getSubStream();
        i = 0;
        while (ss.hasNext() && i < 3)
        {
            System.out.println("SUBStream:'" + ss.next() + "'");
            i++;
        }
        // The inner substream is drained and closed first; then the outer substream and finally
        // the top stream print whatever events they still report.
        XMLInputStream ss2 = ss.getSubStream();
        while (ss2.hasNext())
        {
            System.out.println("SUBStream  2:'" + ss2.next() + "'");
        }
        ss2.close();
        while (ss.hasNext())
        {
            System.out.println("SUBStream:'" + ss.next() + "'");
        }
        while (stream.hasNext())
        {
            System.out.println("'" + stream.next() + "'");
        }
    }

}
