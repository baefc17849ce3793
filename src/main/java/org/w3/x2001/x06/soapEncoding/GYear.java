package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlGYear;
import com.bea.xml.XmlID;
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
 * A gYear value with optional "id" and "href" attributes.
 */
public interface GYear extends XmlGYear
{
    /**
     * Set once, when this interface is initialized, from the handle in TypeSystemHolder. All
     * Factory methods pass it to the loader, so a handle that no longer matches the type system
     * breaks creation and parsing alike.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("gyear96e3type");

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
        public static org.w3.x2001.x06.soapEncoding.GYear newInstance() {
          // The context type loader is taken from the current thread's context class loader each
          // time. Callers on threads with different loaders may therefore see different results.
          // Null options means defaults.
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.GYear newInstance(XmlOptions options) {
          // The options reach the loader untouched. Null behaves like the overload without
          // options.
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(java.lang.String xmlAsString) throws XmlException {
          // The cast relies on the loader returning an instance of the requested type. Input that
          // cannot be parsed is reported through XmlException.
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(File file) throws XmlException, IOException {
          // File, URL, stream and reader sources may also fail with IOException while reading.
          // This is separate from XmlException for unparseable content.
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(Node node) throws XmlException {
          // A Node involves no reading, so XmlException is the only checked exception.
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // XMLStreamException comes from the WebLogic stream. XmlException comes from what is
          // read from it.
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYear parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.GYear) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // A new stream is returned and the argument is left as it is. Events are checked against
          // this type only when read through the returned stream.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GYear.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GYear.type, options );
        }
        
        /**
         * With the final class, this limits Factory to static use.
         */
        private Factory() { } // No instance of this class allowed
    }
}
