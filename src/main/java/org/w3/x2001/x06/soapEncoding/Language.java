package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlID;
import com.bea.xml.XmlLanguage;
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
 * A language value with optional "id" and "href" attributes.
 */
public interface Language extends XmlLanguage
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("language5219type");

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
        public static Language newInstance() {
          return (Language) XmlBeans.getContextTypeLoader().newInstance( Language.type, null );
        }
        
        public static Language newInstance(XmlOptions options) {
          return (Language) XmlBeans.getContextTypeLoader().newInstance( Language.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Language parse(java.lang.String xmlAsString) throws XmlException {
          return (Language) XmlBeans.getContextTypeLoader().parse( xmlAsString, Language.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Language parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (Language) XmlBeans.getContextTypeLoader().parse( xmlAsString, Language.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Language parse(File file) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( file, Language.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static Language parse(File file, XmlOptions options) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( file, Language.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static Language parse(URL u) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( u, Language.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static Language parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( u, Language.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Language parse(InputStream is) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( is, Language.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Language parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( is, Language.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Language parse(Reader r) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( r, Language.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Language parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (Language) XmlBeans.getContextTypeLoader().parse( r, Language.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Language parse(Node node) throws XmlException {
          return (Language) XmlBeans.getContextTypeLoader().parse( node, Language.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Language parse(Node node, XmlOptions options) throws XmlException {
          return (Language) XmlBeans.getContextTypeLoader().parse( node, Language.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Language parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (Language) XmlBeans.getContextTypeLoader().parse( xis, Language.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Language parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (Language) XmlBeans.getContextTypeLoader().parse( xis, Language.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Language.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Language.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
