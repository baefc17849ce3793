package org.miberel.schemas.wsdl.soap12;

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
 * An XML tAddress(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public interface TAddress extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("taddressf748type");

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
        public static TAddress newInstance() {
          return (TAddress) XmlBeans.getContextTypeLoader().newInstance( TAddress.type, null );
        }
        
        public static TAddress newInstance(XmlOptions options) {
          return (TAddress) XmlBeans.getContextTypeLoader().newInstance( TAddress.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TAddress parse(java.lang.String xmlAsString) throws XmlException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( xmlAsString, TAddress.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TAddress parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( xmlAsString, TAddress.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TAddress parse(File file) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( file, TAddress.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TAddress parse(File file, XmlOptions options) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( file, TAddress.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static TAddress parse(URL u) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( u, TAddress.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static TAddress parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( u, TAddress.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TAddress parse(InputStream is) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( is, TAddress.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TAddress parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( is, TAddress.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TAddress parse(Reader r) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( r, TAddress.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TAddress parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( r, TAddress.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TAddress parse(Node node) throws XmlException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( node, TAddress.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TAddress parse(Node node, XmlOptions options) throws XmlException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( node, TAddress.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TAddress parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( xis, TAddress.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TAddress parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (TAddress) XmlBeans.getContextTypeLoader().parse( xis, TAddress.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TAddress.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TAddress.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
