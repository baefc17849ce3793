// Stand-in for the schema-typed XML object runtime: a typed node of an XML store (document, element or attribute).
package com.bea.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;

import javax.xml.namespace.QName;

import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface XmlObject
{
    /** The anyType built-in; objects of it are typed by their content. */
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "anyType"));

    SchemaType schemaType();

    Object monitor();

    boolean validate();

    boolean validate(XmlOptions options);

    XmlObject[] selectPath(String path);

    XmlObject[] selectPath(String path, XmlOptions options);

    XmlObject[] execQuery(String query);

    XmlObject[] execQuery(String query, XmlOptions options);

    XmlObject changeType(SchemaType newType);

    XmlObject copy();

    XmlObject set(XmlObject srcObj);

    XmlCursor newCursor();

    XmlDocumentProperties documentProperties();

    XMLInputStream newXMLInputStream();

    XMLInputStream newXMLInputStream(XmlOptions options);

    Reader newReader();

    Reader newReader(XmlOptions options);

    String xmlText();

    String xmlText(XmlOptions options);

    void save(File file) throws IOException;

    void save(File file, XmlOptions options) throws IOException;

    void save(OutputStream os) throws IOException;

    void save(OutputStream os, XmlOptions options) throws IOException;

    void save(Writer w) throws IOException;

    void save(Writer w, XmlOptions options) throws IOException;

    public static final class Factory
    {
        private Factory() { }

        public static XmlObject newInstance()
        {
            return XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static XmlObject newInstance(XmlOptions options)
        {
            return XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        public static XmlObject parse(String s) throws XmlException
        {
            return XmlBeans.getContextTypeLoader().parse(s, type, null);
        }

        public static XmlObject parse(String s, XmlOptions options) throws XmlException
        {
            return XmlBeans.getContextTypeLoader().parse(s, type, options);
        }

        public static XmlObject parse(File f) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(f, type, null);
        }

        public static XmlObject parse(File f, XmlOptions options) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(f, type, options);
        }

        public static XmlObject parse(URL u) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static XmlObject parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static XmlObject parse(InputStream is) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static XmlObject parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static XmlObject parse(Reader r) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static XmlObject parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            return XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        public static XmlObject parse(Node node) throws XmlException
        {
            return XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static XmlObject parse(Node node, XmlOptions options) throws XmlException
        {
            return XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        public static XmlObject parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        public static XmlObject parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }
    }
}
