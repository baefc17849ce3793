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
 * An XML addressType(@http://schemas.miberel.org/wsdl/http/).
 *
 * This is a complex type.
 */
public interface AddressType extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("addresstype7806type");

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
        public static AddressType newInstance() {
          return (AddressType) XmlBeans.getContextTypeLoader().newInstance( AddressType.type, null );
        }
        
        public static AddressType newInstance(XmlOptions options) {
          return (AddressType) XmlBeans.getContextTypeLoader().newInstance( AddressType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AddressType parse(java.lang.String xmlAsString) throws XmlException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( xmlAsString, AddressType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AddressType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( xmlAsString, AddressType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static AddressType parse(File file) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( file, AddressType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static AddressType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( file, AddressType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static AddressType parse(URL u) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( u, AddressType.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static AddressType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( u, AddressType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AddressType parse(InputStream is) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( is, AddressType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AddressType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( is, AddressType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AddressType parse(Reader r) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( r, AddressType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AddressType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( r, AddressType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AddressType parse(Node node) throws XmlException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( node, AddressType.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AddressType parse(Node node, XmlOptions options) throws XmlException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( node, AddressType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AddressType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( xis, AddressType.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AddressType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (AddressType) XmlBeans.getContextTypeLoader().parse( xis, AddressType.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AddressType.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AddressType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
