package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlID;
import com.bea.xml.XmlInt;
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
 * A int value with optional "id" and "href" attributes.
 */
public interface Int extends XmlInt
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("intc53etype");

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
        public static Int newInstance() {
          return (Int) XmlBeans.getContextTypeLoader().newInstance( Int.type, null );
        }
        
        public static Int newInstance(XmlOptions options) {
          return (Int) XmlBeans.getContextTypeLoader().newInstance( Int.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Int parse(java.lang.String xmlAsString) throws XmlException {
          return (Int) XmlBeans.getContextTypeLoader().parse( xmlAsString, Int.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Int parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (Int) XmlBeans.getContextTypeLoader().parse( xmlAsString, Int.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Int parse(File file) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( file, Int.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static Int parse(File file, XmlOptions options) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( file, Int.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static Int parse(URL u) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( u, Int.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static Int parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( u, Int.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Int parse(InputStream is) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( is, Int.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Int parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( is, Int.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Int parse(Reader r) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( r, Int.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Int parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (Int) XmlBeans.getContextTypeLoader().parse( r, Int.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Int parse(Node node) throws XmlException {
          return (Int) XmlBeans.getContextTypeLoader().parse( node, Int.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Int parse(Node node, XmlOptions options) throws XmlException {
          return (Int) XmlBeans.getContextTypeLoader().parse( node, Int.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Int parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (Int) XmlBeans.getContextTypeLoader().parse( xis, Int.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Int parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (Int) XmlBeans.getContextTypeLoader().parse( xis, Int.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Int.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Int.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
