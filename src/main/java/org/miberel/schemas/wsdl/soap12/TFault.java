package org.miberel.schemas.wsdl.soap12;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlNMTOKEN;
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
 * An XML tFault(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public interface TFault extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("tfaultc88ftype");

    /**
     * Gets the "name" attribute
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "name" attribute
     */
    XmlNMTOKEN xgetName();
    
    /**
     * Sets the "name" attribute
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "name" attribute
     */
    void xsetName(XmlNMTOKEN name);
    
    /**
     * Gets the "use" attribute
     */
    org.miberel.schemas.wsdl.soap12.UseChoice.Enum getUse();
    
    /**
     * Gets (as xml) the "use" attribute
     */
    org.miberel.schemas.wsdl.soap12.UseChoice xgetUse();
    
    /**
     * True if has "use" attribute
     */
    boolean isSetUse();
    
    /**
     * Sets the "use" attribute
     */
    void setUse(org.miberel.schemas.wsdl.soap12.UseChoice.Enum use);
    
    /**
     * Sets (as xml) the "use" attribute
     */
    void xsetUse(org.miberel.schemas.wsdl.soap12.UseChoice use);
    
    /**
     * Unsets the "use" attribute
     */
    void unsetUse();
    
    /**
     * Gets the "encodingStyle" attribute
     */
    java.util.List getEncodingStyle();
    
    /**
     * Gets (as xml) the "encodingStyle" attribute
     */
    org.miberel.schemas.wsdl.soap12.EncodingStyle xgetEncodingStyle();
    
    /**
     * True if has "encodingStyle" attribute
     */
    boolean isSetEncodingStyle();
    
    /**
     * Sets the "encodingStyle" attribute
     */
    void setEncodingStyle(java.util.List encodingStyle);
    
    /**
     * Sets (as xml) the "encodingStyle" attribute
     */
    void xsetEncodingStyle(org.miberel.schemas.wsdl.soap12.EncodingStyle encodingStyle);
    
    /**
     * Unsets the "encodingStyle" attribute
     */
    void unsetEncodingStyle();
    
    /**
     * Gets the "namespace" attribute
     */
    java.lang.String getNamespace();
    
    /**
     * Gets (as xml) the "namespace" attribute
     */
    XmlAnyURI xgetNamespace();
    
    /**
     * True if has "namespace" attribute
     */
    boolean isSetNamespace();
    
    /**
     * Sets the "namespace" attribute
     */
    void setNamespace(java.lang.String namespace);
    
    /**
     * Sets (as xml) the "namespace" attribute
     */
    void xsetNamespace(XmlAnyURI namespace);
    
    /**
     * Unsets the "namespace" attribute
     */
    void unsetNamespace();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static TFault newInstance() {
          return (TFault) XmlBeans.getContextTypeLoader().newInstance( TFault.type, null );
        }
        
        public static TFault newInstance(XmlOptions options) {
          return (TFault) XmlBeans.getContextTypeLoader().newInstance( TFault.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TFault parse(java.lang.String xmlAsString) throws XmlException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( xmlAsString, TFault.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TFault parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( xmlAsString, TFault.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TFault parse(File file) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( file, TFault.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TFault parse(File file, XmlOptions options) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( file, TFault.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static TFault parse(URL u) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( u, TFault.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static TFault parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( u, TFault.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TFault parse(InputStream is) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( is, TFault.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TFault parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( is, TFault.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TFault parse(Reader r) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( r, TFault.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TFault parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( r, TFault.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TFault parse(Node node) throws XmlException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( node, TFault.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TFault parse(Node node, XmlOptions options) throws XmlException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( node, TFault.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TFault parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( xis, TFault.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TFault parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (TFault) XmlBeans.getContextTypeLoader().parse( xis, TFault.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TFault.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TFault.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
