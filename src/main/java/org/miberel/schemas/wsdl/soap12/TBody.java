package org.miberel.schemas.wsdl.soap12;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlNMTOKENS;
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
 * An XML tBody(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public interface TBody extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("tbody1036type");

    /**
     * Gets the "parts" attribute
     */
    java.util.List getParts();
    
    /**
     * Gets (as xml) the "parts" attribute
     */
    XmlNMTOKENS xgetParts();
    
    /**
     * True if has "parts" attribute
     */
    boolean isSetParts();
    
    /**
     * Sets the "parts" attribute
     */
    void setParts(java.util.List parts);
    
    /**
     * Sets (as xml) the "parts" attribute
     */
    void xsetParts(XmlNMTOKENS parts);
    
    /**
     * Unsets the "parts" attribute
     */
    void unsetParts();
    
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
        public static TBody newInstance() {
          return (TBody) XmlBeans.getContextTypeLoader().newInstance( TBody.type, null );
        }
        
        public static TBody newInstance(XmlOptions options) {
          return (TBody) XmlBeans.getContextTypeLoader().newInstance( TBody.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TBody parse(java.lang.String xmlAsString) throws XmlException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( xmlAsString, TBody.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TBody parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( xmlAsString, TBody.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TBody parse(File file) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( file, TBody.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TBody parse(File file, XmlOptions options) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( file, TBody.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static TBody parse(URL u) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( u, TBody.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static TBody parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( u, TBody.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TBody parse(InputStream is) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( is, TBody.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TBody parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( is, TBody.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TBody parse(Reader r) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( r, TBody.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TBody parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( r, TBody.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TBody parse(Node node) throws XmlException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( node, TBody.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TBody parse(Node node, XmlOptions options) throws XmlException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( node, TBody.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TBody parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( xis, TBody.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TBody parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (TBody) XmlBeans.getContextTypeLoader().parse( xis, TBody.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TBody.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TBody.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
