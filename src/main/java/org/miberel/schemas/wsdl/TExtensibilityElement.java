package org.miberel.schemas.wsdl;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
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
 * An XML tExtensibilityElement(@http://schemas.miberel.org/wsdl/).
 *
 * This is a complex type.
 */
public interface TExtensibilityElement extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("textensibilityelement9ebatype");

    /**
     * Gets the "required" attribute
     */
    boolean getRequired();
    
    /**
     * Gets (as xml) the "required" attribute
     */
    XmlBoolean xgetRequired();
    
    /**
     * True if has "required" attribute
     */
    boolean isSetRequired();
    
    /**
     * Sets the "required" attribute
     */
    void setRequired(boolean required);
    
    /**
     * Sets (as xml) the "required" attribute
     */
    void xsetRequired(XmlBoolean required);
    
    /**
     * Unsets the "required" attribute
     */
    void unsetRequired();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static TExtensibilityElement newInstance() {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().newInstance( TExtensibilityElement.type, null );
        }
        
        public static TExtensibilityElement newInstance(XmlOptions options) {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().newInstance( TExtensibilityElement.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TExtensibilityElement parse(java.lang.String xmlAsString) throws XmlException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( xmlAsString, TExtensibilityElement.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TExtensibilityElement parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( xmlAsString, TExtensibilityElement.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TExtensibilityElement parse(File file) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( file, TExtensibilityElement.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TExtensibilityElement parse(File file, XmlOptions options) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( file, TExtensibilityElement.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static TExtensibilityElement parse(URL u) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( u, TExtensibilityElement.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static TExtensibilityElement parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( u, TExtensibilityElement.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TExtensibilityElement parse(InputStream is) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( is, TExtensibilityElement.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TExtensibilityElement parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( is, TExtensibilityElement.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TExtensibilityElement parse(Reader r) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( r, TExtensibilityElement.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TExtensibilityElement parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( r, TExtensibilityElement.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TExtensibilityElement parse(Node node) throws XmlException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( node, TExtensibilityElement.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TExtensibilityElement parse(Node node, XmlOptions options) throws XmlException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( node, TExtensibilityElement.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TExtensibilityElement parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( xis, TExtensibilityElement.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TExtensibilityElement parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (TExtensibilityElement) XmlBeans.getContextTypeLoader().parse( xis, TExtensibilityElement.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TExtensibilityElement.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TExtensibilityElement.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
