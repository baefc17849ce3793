package org.w3.x2001.x06.soapEncoding;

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
 * A document containing one long(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface LongDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("long4df2doctype");

    /**
     * Gets the "long" element
     */
    org.w3.x2001.x06.soapEncoding.Long getLong();
    
    /**
     * Sets the "long" element
     */
    void setLong(org.w3.x2001.x06.soapEncoding.Long value);
    
    /**
     * Appends and returns a new empty "long" element
     */
    org.w3.x2001.x06.soapEncoding.Long addNewLong();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static LongDocument newInstance() {
          return (LongDocument) XmlBeans.getContextTypeLoader().newInstance( LongDocument.type, null );
        }
        
        public static LongDocument newInstance(XmlOptions options) {
          return (LongDocument) XmlBeans.getContextTypeLoader().newInstance( LongDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static LongDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, LongDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static LongDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, LongDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static LongDocument parse(File file) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( file, LongDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static LongDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( file, LongDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static LongDocument parse(URL u) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( u, LongDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static LongDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( u, LongDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static LongDocument parse(InputStream is) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( is, LongDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static LongDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( is, LongDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static LongDocument parse(Reader r) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( r, LongDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static LongDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( r, LongDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static LongDocument parse(Node node) throws XmlException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( node, LongDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static LongDocument parse(Node node, XmlOptions options) throws XmlException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( node, LongDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static LongDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( xis, LongDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static LongDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (LongDocument) XmlBeans.getContextTypeLoader().parse( xis, LongDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LongDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LongDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
