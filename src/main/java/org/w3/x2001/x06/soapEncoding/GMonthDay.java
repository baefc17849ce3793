package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlGMonthDay;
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
 * A gMonthDay value with optional "id" and "href" attributes.
 */
public interface GMonthDay extends XmlGMonthDay
{
    /**
     * Set once, when this interface is first initialized, by looking up the handle in
     * TypeSystemHolder. Every Factory method passes this value to the loader, so the handle string
     * must stay in step with that type system or no instance can be created or parsed.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("gmonthdayada2type");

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
        public static org.w3.x2001.x06.soapEncoding.GMonthDay newInstance() {
          // The loader comes from the current thread's context class loader on every call, so
          // threads with different class loaders can resolve this type differently. Null options
          // means the loader's defaults.
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.GMonthDay newInstance(XmlOptions options) {
          // The options are handed to the loader unchanged. Passing null here behaves like the
          // no-argument overload.
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(java.lang.String xmlAsString) throws XmlException {
          // The cast assumes the loader returns an instance of the requested type. Content that
          // cannot be read as this type surfaces as XmlException.
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(File file) throws XmlException, IOException {
          // The file, URL, stream and reader overloads can also throw IOException while reading.
          // This is separate from XmlException, which reports content that cannot be parsed.
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(Node node) throws XmlException {
          // A Node is already in memory, so no IOException is declared, only XmlException.
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // XMLStreamException comes from the WebLogic stream itself. XmlException comes from the
          // content read from it.
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDay parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDay) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a new stream rather than altering the one passed in. The caller must read from
          // the returned stream for the check against this type to apply.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GMonthDay.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GMonthDay.type, options );
        }
        
        /**
         * Together with the final class, this leaves Factory as a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
