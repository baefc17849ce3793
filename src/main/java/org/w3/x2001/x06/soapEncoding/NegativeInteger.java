package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlID;
import com.bea.xml.XmlNegativeInteger;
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
 * A negativeInteger value with optional "id" and "href" attributes.
 */
public interface NegativeInteger extends XmlNegativeInteger
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("negativeinteger4436type");

    /**
     * Gets the "id" attribute
     */
    java.lang.String getId();
    
    /**
     * Gets (as xml) the "id" attribute
     */
    XmlID xgetId();
    
    /**
     * True if has "id" attribute
     */
    boolean isSetId();
    
    /**
     * Sets the "id" attribute
     */
    void setId(java.lang.String id);
    
    /**
     * Sets (as xml) the "id" attribute
     */
    void xsetId(XmlID id);
    
    /**
     * Unsets the "id" attribute
     */
    void unsetId();
    
    /**
     * Gets the "href" attribute
     */
    java.lang.String getHref();
    
    /**
     * Gets (as xml) the "href" attribute
     */
    XmlAnyURI xgetHref();
    
    /**
     * True if has "href" attribute
     */
    boolean isSetHref();
    
    /**
     * Sets the "href" attribute
     */
    void setHref(java.lang.String href);
    
    /**
     * Sets (as xml) the "href" attribute
     */
    void xsetHref(XmlAnyURI href);
    
    /**
     * Unsets the "href" attribute
     */
    void unsetHref();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static NegativeInteger newInstance() {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().newInstance( NegativeInteger.type, null );
        }
        
        public static NegativeInteger newInstance(XmlOptions options) {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().newInstance( NegativeInteger.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NegativeInteger parse(java.lang.String xmlAsString) throws XmlException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( xmlAsString, NegativeInteger.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NegativeInteger parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( xmlAsString, NegativeInteger.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static NegativeInteger parse(File file) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( file, NegativeInteger.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static NegativeInteger parse(File file, XmlOptions options) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( file, NegativeInteger.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static NegativeInteger parse(URL u) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( u, NegativeInteger.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static NegativeInteger parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( u, NegativeInteger.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NegativeInteger parse(InputStream is) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( is, NegativeInteger.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NegativeInteger parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( is, NegativeInteger.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NegativeInteger parse(Reader r) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( r, NegativeInteger.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NegativeInteger parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( r, NegativeInteger.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NegativeInteger parse(Node node) throws XmlException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( node, NegativeInteger.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NegativeInteger parse(Node node, XmlOptions options) throws XmlException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( node, NegativeInteger.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NegativeInteger parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( xis, NegativeInteger.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NegativeInteger parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (NegativeInteger) XmlBeans.getContextTypeLoader().parse( xis, NegativeInteger.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NegativeInteger.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NegativeInteger.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
