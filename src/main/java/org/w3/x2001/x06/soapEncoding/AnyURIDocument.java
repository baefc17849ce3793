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
 * A document containing one anyURI(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface AnyURIDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("anyurieed8doctype");

    /**
     * Gets the "anyURI" element
     */
    org.w3.x2001.x06.soapEncoding.AnyURI getAnyURI();
    
    /**
     * Sets the "anyURI" element
     */
    void setAnyURI(org.w3.x2001.x06.soapEncoding.AnyURI anyURI);
    
    /**
     * Appends and returns a new empty "anyURI" element
     */
    org.w3.x2001.x06.soapEncoding.AnyURI addNewAnyURI();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static AnyURIDocument newInstance() {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().newInstance( AnyURIDocument.type, null );
        }
        
        public static AnyURIDocument newInstance(XmlOptions options) {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().newInstance( AnyURIDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AnyURIDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, AnyURIDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AnyURIDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, AnyURIDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static AnyURIDocument parse(File file) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( file, AnyURIDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static AnyURIDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( file, AnyURIDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static AnyURIDocument parse(URL u) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( u, AnyURIDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static AnyURIDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( u, AnyURIDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AnyURIDocument parse(InputStream is) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( is, AnyURIDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AnyURIDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( is, AnyURIDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AnyURIDocument parse(Reader r) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( r, AnyURIDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AnyURIDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( r, AnyURIDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AnyURIDocument parse(Node node) throws XmlException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( node, AnyURIDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AnyURIDocument parse(Node node, XmlOptions options) throws XmlException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( node, AnyURIDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AnyURIDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( xis, AnyURIDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AnyURIDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (AnyURIDocument) XmlBeans.getContextTypeLoader().parse( xis, AnyURIDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AnyURIDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AnyURIDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
