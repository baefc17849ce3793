/*
 * Declares the XmlBeans interface for the Body schema type, plus a static Factory for creating and
 * parsing instances of it. The static type field is looked up by handle from TypeSystemHolder's
 * compiled type system when the interface is initialized. Every Factory method hands that type,
 * with the caller's XmlOptions or null, to the XmlBeans context type loader and casts the result
 * to Body. The loader tied to the current thread therefore decides which compiled types are
 * visible.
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
 * base type for Body.
 */
public interface Body
    extends XmlObject {
  /**
   * Resolved once when the interface is initialized and shared by every Factory method below, so
   * new instances and parse results all carry this one schema type.
   */
  static final SchemaType type = ((SchemaType) TypeSystemHolder.typeSystem.resolveHandle("bodybe8dtype"));

  /**
   * Factory methods for Body instances
   */
  final class Factory {
    /**
     * Creates an empty Body from the context type loader. The overload below differs only in
     * passing the caller's options instead of null.
     */
    public static Body newInstance() {
      return (Body) XmlBeans.getContextTypeLoader().newInstance(Body.type, null);
    }

    public static Body newInstance(XmlOptions options) {
      return (Body) XmlBeans.getContextTypeLoader().newInstance(Body.type, options);
    }

    /**
     * Parses XML text as a Body. The string is the XML itself, not a file name or URL, and parse
     * errors surface as XmlException.
     */
    public static Body parse(java.lang.String xmlAsString)
        throws XmlException {
      return (Body) XmlBeans.getContextTypeLoader().parse(xmlAsString, Body.type, null);
    }

    public static Body parse(java.lang.String xmlAsString, XmlOptions options)
        throws XmlException {
      return (Body) XmlBeans.getContextTypeLoader().parse(xmlAsString, Body.type, options);
    }

    /**
     * The File and URL overloads read the content at that location, so they can also fail with
     * IOException.
     */
    public static Body parse(File file)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(file, Body.type, null);
    }

    public static Body parse(File file, XmlOptions options)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(file, Body.type, options);
    }

    public static Body parse(URL url)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(url, Body.type, null);
    }

    public static Body parse(URL url, XmlOptions options)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(url, Body.type, options);
    }

    /**
     * The stream and reader overloads read from the caller's source as given.
     */
    public static Body parse(InputStream inputStream)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(inputStream, Body.type, null);
    }

    public static Body parse(InputStream inputStream, XmlOptions options)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(inputStream, Body.type, options);
    }

    public static Body parse(Reader reader)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(reader, Body.type, null);
    }

    public static Body parse(Reader reader, XmlOptions options)
        throws XmlException, IOException {
      return (Body) XmlBeans.getContextTypeLoader().parse(reader, Body.type, options);
    }

    /**
     * Builds a Body from an existing DOM node instead of from text.
     */
    public static Body parse(Node node)
        throws XmlException {
      return (Body) XmlBeans.getContextTypeLoader().parse(node, Body.type, null);
    }

    public static Body parse(Node node, XmlOptions options)
        throws XmlException {
      return (Body) XmlBeans.getContextTypeLoader().parse(node, Body.type, options);
    }

    /**
     * Reads from a WebLogic XMLInputStream, so stream errors arrive as XMLStreamException
     * alongside XmlException.
     */
    public static Body parse(XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return (Body) XmlBeans.getContextTypeLoader().parse(xis, Body.type, null);
    }

    public static Body parse(XMLInputStream xis, XmlOptions options)
        throws XmlException, XMLStreamException {
      return (Body) XmlBeans.getContextTypeLoader().parse(xis, Body.type, options);
    }

    /**
     * Wraps the given stream so that the events read through it are checked against Body.type. It
     * returns a stream, not a parsed Body.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Body.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
        throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Body.type, options);
    }

    /**
     * Private, so the class serves only as a holder of static methods.
     */
    private Factory() {
    } // No instance of this class allowed
  }
}
