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
 * An XML tBinding(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public interface TBinding extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("tbinding0195type");

    /**
     * Gets the "transport" attribute
     */
    java.lang.String getTransport();
    
    /**
     * Gets (as xml) the "transport" attribute
     */
    XmlAnyURI xgetTransport();
    
    /**
     * True if has "transport" attribute
     */
    boolean isSetTransport();
    
    /**
     * Sets the "transport" attribute
     */
    void setTransport(java.lang.String transport);
    
    /**
     * Sets (as xml) the "transport" attribute
     */
    void xsetTransport(XmlAnyURI transport);
    
    /**
     * Unsets the "transport" attribute
     */
    void unsetTransport();
    
    /**
     * Gets the "style" attribute
     */
    org.miberel.schemas.wsdl.soap12.TStyleChoice.Enum getStyle();
    
    /**
     * Gets (as xml) the "style" attribute
     */
    org.miberel.schemas.wsdl.soap12.TStyleChoice xgetStyle();
    
    /**
     * True if has "style" attribute
     */
    boolean isSetStyle();
    
    /**
     * Sets the "style" attribute
     */
    void setStyle(org.miberel.schemas.wsdl.soap12.TStyleChoice.Enum style);
    
    /**
     * Sets (as xml) the "style" attribute
     */
    void xsetStyle(org.miberel.schemas.wsdl.soap12.TStyleChoice style);
    
    /**
     * Unsets the "style" attribute
     */
    void unsetStyle();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static TBinding newInstance() {
          return (TBinding) XmlBeans.getContextTypeLoader().newInstance( TBinding.type, null );
        }
        
        public static TBinding newInstance(XmlOptions options) {
          return (TBinding) XmlBeans.getContextTypeLoader().newInstance( TBinding.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TBinding parse(java.lang.String xmlAsString) throws XmlException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( xmlAsString, TBinding.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TBinding parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( xmlAsString, TBinding.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TBinding parse(File file) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( file, TBinding.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TBinding parse(File file, XmlOptions options) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( file, TBinding.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static TBinding parse(URL u) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( u, TBinding.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static TBinding parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( u, TBinding.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TBinding parse(InputStream is) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( is, TBinding.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TBinding parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( is, TBinding.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TBinding parse(Reader r) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( r, TBinding.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TBinding parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( r, TBinding.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TBinding parse(Node node) throws XmlException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( node, TBinding.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TBinding parse(Node node, XmlOptions options) throws XmlException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( node, TBinding.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TBinding parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( xis, TBinding.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TBinding parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (TBinding) XmlBeans.getContextTypeLoader().parse( xis, TBinding.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TBinding.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TBinding.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
