package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlID;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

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
 * An XML Array(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public interface Array extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("array4be7type");

    /**
     * Gets the "arrayType" attribute
     */
    java.lang.String getArrayType();
    
    /**
     * Gets (as xml) the "arrayType" attribute
     */
    XmlString xgetArrayType();
    
    /**
     * True if has "arrayType" attribute
     */
    boolean isSetArrayType();
    
    /**
     * Sets the "arrayType" attribute
     */
    void setArrayType(java.lang.String arrayType);
    
    /**
     * Sets (as xml) the "arrayType" attribute
     */
    void xsetArrayType(XmlString arrayType);
    
    /**
     * Unsets the "arrayType" attribute
     */
    void unsetArrayType();
    
    /**
     * Gets the "offset" attribute
     */
    java.lang.String getOffset();
    
    /**
     * Gets (as xml) the "offset" attribute
     */
    org.w3.x2001.x06.soapEncoding.ArrayCoordinate xgetOffset();
    
    /**
     * True if has "offset" attribute
     */
    boolean isSetOffset();
    
    /**
     * Sets the "offset" attribute
     */
    void setOffset(java.lang.String offset);
    
    /**
     * Sets (as xml) the "offset" attribute
     */
    void xsetOffset(org.w3.x2001.x06.soapEncoding.ArrayCoordinate offset);
    
    /**
     * Unsets the "offset" attribute
     */
    void unsetOffset();
    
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
        public static Array newInstance() {
          return (Array) XmlBeans.getContextTypeLoader().newInstance( Array.type, null );
        }
        
        public static Array newInstance(XmlOptions options) {
          return (Array) XmlBeans.getContextTypeLoader().newInstance( Array.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Array parse(java.lang.String xmlAsString) throws XmlException {
          return (Array) XmlBeans.getContextTypeLoader().parse( xmlAsString, Array.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static Array parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (Array) XmlBeans.getContextTypeLoader().parse( xmlAsString, Array.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static Array parse(File file) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( file, Array.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static Array parse(File file, XmlOptions options) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( file, Array.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static Array parse(URL u) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( u, Array.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static Array parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( u, Array.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Array parse(InputStream is) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( is, Array.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static Array parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( is, Array.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Array parse(Reader r) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( r, Array.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static Array parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (Array) XmlBeans.getContextTypeLoader().parse( r, Array.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Array parse(Node node) throws XmlException {
          return (Array) XmlBeans.getContextTypeLoader().parse( node, Array.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static Array parse(Node node, XmlOptions options) throws XmlException {
          return (Array) XmlBeans.getContextTypeLoader().parse( node, Array.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Array parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (Array) XmlBeans.getContextTypeLoader().parse( xis, Array.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static Array parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (Array) XmlBeans.getContextTypeLoader().parse( xis, Array.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Array.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, Array.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
