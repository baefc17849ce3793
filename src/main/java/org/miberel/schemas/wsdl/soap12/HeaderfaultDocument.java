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
 * A document containing one headerfault(@http://schemas.miberel.org/wsdl/soap12/) element.
 */
public interface HeaderfaultDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("headerfault4b72doctype");

    /**
     * Gets the "headerfault" element
     */
    org.miberel.schemas.wsdl.soap12.THeaderFault getHeaderfault();
    
    /**
     * Sets the "headerfault" element
     */
    void setHeaderfault(org.miberel.schemas.wsdl.soap12.THeaderFault headerfault);
    
    /**
     * Appends and returns a new empty "headerfault" element
     */
    org.miberel.schemas.wsdl.soap12.THeaderFault addNewHeaderfault();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static HeaderfaultDocument newInstance() {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().newInstance( HeaderfaultDocument.type, null );
        }
        
        public static HeaderfaultDocument newInstance(XmlOptions options) {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().newInstance( HeaderfaultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static HeaderfaultDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, HeaderfaultDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static HeaderfaultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, HeaderfaultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static HeaderfaultDocument parse(File file) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( file, HeaderfaultDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static HeaderfaultDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( file, HeaderfaultDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static HeaderfaultDocument parse(URL u) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( u, HeaderfaultDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static HeaderfaultDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( u, HeaderfaultDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static HeaderfaultDocument parse(InputStream is) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( is, HeaderfaultDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static HeaderfaultDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( is, HeaderfaultDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static HeaderfaultDocument parse(Reader r) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( r, HeaderfaultDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static HeaderfaultDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( r, HeaderfaultDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static HeaderfaultDocument parse(Node node) throws XmlException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( node, HeaderfaultDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static HeaderfaultDocument parse(Node node, XmlOptions options) throws XmlException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( node, HeaderfaultDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static HeaderfaultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( xis, HeaderfaultDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static HeaderfaultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (HeaderfaultDocument) XmlBeans.getContextTypeLoader().parse( xis, HeaderfaultDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, HeaderfaultDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, HeaderfaultDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
