// Stand-in for the schema-typed XML object runtime: placeholder until the store branch lands.
package com.bea.xbean.store;

import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.IOException;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public final class Root
{
    public static XmlObject newInstance(SchemaTypeLoader stl, SchemaType type, XmlOptions options)
    {
        throw new UnsupportedOperationException();
    }

    public static XmlObject parse(SchemaTypeLoader stl, Object source, SchemaType type, XmlOptions options)
        throws XmlException, IOException
    {
        throw new UnsupportedOperationException();
    }

    public static XmlObject parse(SchemaTypeLoader stl, XMLInputStream source, SchemaType type, XmlOptions options)
        throws XmlException, XMLStreamException
    {
        throw new UnsupportedOperationException();
    }

    public static XMLInputStream newValidatingXMLInputStream(SchemaTypeLoader stl, XMLInputStream source, SchemaType type, XmlOptions options)
        throws XmlException, XMLStreamException
    {
        throw new UnsupportedOperationException();
    }
}
