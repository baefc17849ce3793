package org.miberel.schemas.wsdl.soap12;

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
 * A document containing one header(@http://schemas.miberel.org/wsdl/soap12/) element.
 */
public interface HeaderDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("headerc9e0doctype");

    /**
     * Gets the "header" element
     */
    org.miberel.schemas.wsdl.soap12.THeader getHeader();
    
    /**
     * Sets the "header" element
     */
    void setHeader(org.miberel.schemas.wsdl.soap12.THeader header);
    
    /**
     * Appends and returns a new empty "header" element
     */
    org.miberel.schemas.wsdl.soap12.THeader addNewHeader();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static HeaderDocument newInstance() {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().newInstance( HeaderDocument.type, null );
        }
        
        public static HeaderDocument newInstance(XmlOptions options) {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().newInstance( HeaderDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static HeaderDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, HeaderDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static HeaderDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, HeaderDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static HeaderDocument parse(File file) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( file, HeaderDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static HeaderDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( file, HeaderDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static HeaderDocument parse(URL u) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( u, HeaderDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static HeaderDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( u, HeaderDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static HeaderDocument parse(InputStream is) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( is, HeaderDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static HeaderDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( is, HeaderDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static HeaderDocument parse(Reader r) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( r, HeaderDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static HeaderDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( r, HeaderDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static HeaderDocument parse(Node node) throws XmlException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( node, HeaderDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static HeaderDocument parse(Node node, XmlOptions options) throws XmlException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( node, HeaderDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static HeaderDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( xis, HeaderDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static HeaderDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (HeaderDocument) XmlBeans.getContextTypeLoader().parse( xis, HeaderDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, HeaderDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, HeaderDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
