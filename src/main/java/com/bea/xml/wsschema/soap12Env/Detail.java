/*
 * Declares the XmlBeans interface for the detail schema type, with a static Factory that creates
 * or parses instances of it. The static type is resolved by handle from TypeSystemHolder's type
 * system. It is the only member besides Factory, so a Detail exposes just the generic XmlObject
 * operations. Every Factory method forwards that type and the caller's XmlOptions, or null, to the
 * XmlBeans context type loader and casts what it returns to Detail.
 */
package com.bea.xml.wsschema.soap12Env;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.w3c.dom.Node;

import schema.system.sXMLWS.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * base type for detail
 */
public interface Detail
    extends XmlObject {
  /**
   * Looked up once when the interface initializes. Every Factory method passes it to the loader,
   * so the results carry the detail type.
   */
  static final SchemaType type = ((SchemaType) TypeSystemHolder.typeSystem.resolveHandle("detail97dctype"));

  /**
   * Factory methods for Detail instances
   */
  final class Factory {
    /**
     * Gives a new empty Detail. It pairs with the options overload below, which is identical apart
     * from forwarding options instead of null.
     */
    public static Detail newInstance() {
      return (Detail) XmlBeans.getContextTypeLoader().newInstance(Detail.type, null);
    }

    public static Detail newInstance(XmlOptions options) {
      return (Detail) XmlBeans.getContextTypeLoader().newInstance(Detail.type, options);
    }

    /**
     * The string is the XML itself, and malformed input raises XmlException.
     */
    public static Detail parse(java.lang.String xmlAsString)
        throws XmlException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(xmlAsString, Detail.type, null);
    }

    public static Detail parse(java.lang.String xmlAsString, XmlOptions options)
        throws XmlException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(xmlAsString, Detail.type, options);
    }

    /**
     * Reads the file's contents, so I/O problems raise IOException as well as XmlException.
     */
    public static Detail parse(File file)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(file, Detail.type, null);
    }

    public static Detail parse(File file, XmlOptions options)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(file, Detail.type, options);
    }

    /**
     * Loads the XML from the URL and can fail in the same two ways as the file overloads.
     */
    public static Detail parse(URL url)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(url, Detail.type, null);
    }

    public static Detail parse(URL url, XmlOptions options)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(url, Detail.type, options);
    }

    /**
     * Parses from the caller's byte stream.
     */
    public static Detail parse(InputStream inputStream)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(inputStream, Detail.type, null);
    }

    public static Detail parse(InputStream inputStream, XmlOptions options)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(inputStream, Detail.type, options);
    }

    /**
     * Parses from the caller's character stream, whose text is already decoded.
     */
    public static Detail parse(Reader reader)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(reader, Detail.type, null);
    }

    public static Detail parse(Reader reader, XmlOptions options)
        throws XmlException, IOException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(reader, Detail.type, options);
    }

    /**
     * Builds a Detail from a DOM node without reparsing text.
     */
    public static Detail parse(Node node)
        throws XmlException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(node, Detail.type, null);
    }

    public static Detail parse(Node node, XmlOptions options)
        throws XmlException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(node, Detail.type, options);
    }

    /**
     * Consumes WebLogic XMLInputStream events, which can fail with XMLStreamException.
     */
    public static Detail parse(XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(xis, Detail.type, null);
    }

    public static Detail parse(XMLInputStream xis, XmlOptions options)
        throws XmlException, XMLStreamException {
      return (Detail) XmlBeans.getContextTypeLoader().parse(xis, Detail.type, options);
    }

    /**
     * Yields a stream that validates the events passing through it against Detail.type. No Detail
     * object is built.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Detail.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Detail.type, options);
    }

    /**
     * The private constructor keeps Factory a holder of static methods only.
     */
    private Factory() {
    } // No instance of this class allowed
  }
}
