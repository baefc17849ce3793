package org.miberel.schemas.wsdl.http;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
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
 * An XML operationType(@http://schemas.miberel.org/wsdl/http/).
 *
 * This is a complex type.
 */
public interface OperationType extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("operationtype7416type");

    /**
     * Gets the "location" attribute
     */
    java.lang.String getLocation();
    
    /**
     * Gets (as xml) the "location" attribute
     */
    XmlAnyURI xgetLocation();
    
    /**
     * Sets the "location" attribute
     */
    void setLocation(java.lang.String location);
    
    /**
     * Sets (as xml) the "location" attribute
     */
    void xsetLocation(XmlAnyURI location);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static OperationType newInstance() {
          return (OperationType) XmlBeans.getContextTypeLoader().newInstance( OperationType.type, null );
        }
        
        public static OperationType newInstance(XmlOptions options) {
          return (OperationType) XmlBeans.getContextTypeLoader().newInstance( OperationType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static OperationType parse(java.lang.String xmlAsString) throws XmlException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( xmlAsString, OperationType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static OperationType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( xmlAsString, OperationType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static OperationType parse(File file) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( file, OperationType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static OperationType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( file, OperationType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static OperationType parse(URL u) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( u, OperationType.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static OperationType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( u, OperationType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static OperationType parse(InputStream is) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( is, OperationType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static OperationType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( is, OperationType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static OperationType parse(Reader r) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( r, OperationType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static OperationType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( r, OperationType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static OperationType parse(Node node) throws XmlException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( node, OperationType.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static OperationType parse(Node node, XmlOptions options) throws XmlException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( node, OperationType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static OperationType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( xis, OperationType.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static OperationType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (OperationType) XmlBeans.getContextTypeLoader().parse( xis, OperationType.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, OperationType.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, OperationType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
