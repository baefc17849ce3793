// Stand-in for the schema-typed XML object runtime: reads and writes the store as WebLogic XML event streams.
package com.bea.xbean.store;

import com.bea.xml.XmlLineNumber;
import com.bea.xml.XmlOptions;

import java.util.List;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

final class StreamLoader
{
    private StreamLoader()
    {
    }

    static void load(Root.LoadContext ctx, XMLInputStream in, List events)
        throws XMLStreamException
    {
        throw new UnsupportedOperationException("XML event streams come with the stream stand-in");
    }

    static XMLInputStream replay(List events)
    {
        throw new UnsupportedOperationException("XML event streams come with the stream stand-in");
    }

    static XMLInputStream events(Splay s, XmlOptions options)
    {
        throw new UnsupportedOperationException("XML event streams come with the stream stand-in");
    }

    static XmlLineNumber lineNumber(Object event)
    {
        return null;
    }
}
