package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlID;
import com.bea.xml.XmlInteger;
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
 * A integer value with optional "id" and "href" attributes.
 */
public interface Integer extends XmlInteger
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("integer6996type");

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
        public static Integer newInstance() {
          return (Integer) XmlBeans.getContextTypeLoader().newInstance( Integer.type, null );
        }
        
        public static Integer newInstance(XmlOptions options) {
          return (Integer) XmlBeans.getContextTypeLoader().newInstance( Integer.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Integer parse(java.lang.String xmlAsString) throws XmlException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( xmlAsString, Integer.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Integer parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( xmlAsString, Integer.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Integer parse(File file) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( file, Integer.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static Integer parse(File file, XmlOptions options) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( file, Integer.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static Integer parse(URL u) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( u, Integer.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static Integer parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( u, Integer.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Integer parse(InputStream is) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( is, Integer.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Integer parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( is, Integer.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Integer parse(Reader r) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( r, Integer.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Integer parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( r, Integer.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Integer parse(Node node) throws XmlException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( node, Integer.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Integer parse(Node node, XmlOptions options) throws XmlException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( node, Integer.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Integer parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( xis, Integer.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Integer parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (Integer) XmlBeans.getContextTypeLoader().parse( xis, Integer.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Integer.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Integer.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
