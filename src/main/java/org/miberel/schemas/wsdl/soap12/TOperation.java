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
 * An XML tOperation(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public interface TOperation extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("toperation2e56type");

    /**
     * Gets the "soapAction" attribute
     */
    java.lang.String getSoapAction();
    
    /**
     * Gets (as xml) the "soapAction" attribute
     */
    XmlAnyURI xgetSoapAction();
    
    /**
     * True if has "soapAction" attribute
     */
    boolean isSetSoapAction();
    
    /**
     * Sets the "soapAction" attribute
     */
    void setSoapAction(java.lang.String soapAction);
    
    /**
     * Sets (as xml) the "soapAction" attribute
     */
    void xsetSoapAction(XmlAnyURI soapAction);
    
    /**
     * Unsets the "soapAction" attribute
     */
    void unsetSoapAction();
    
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
        public static TOperation newInstance() {
          return (TOperation) XmlBeans.getContextTypeLoader().newInstance( TOperation.type, null );
        }
        
        public static TOperation newInstance(XmlOptions options) {
          return (TOperation) XmlBeans.getContextTypeLoader().newInstance( TOperation.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TOperation parse(java.lang.String xmlAsString) throws XmlException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( xmlAsString, TOperation.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TOperation parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( xmlAsString, TOperation.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TOperation parse(File file) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( file, TOperation.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static TOperation parse(File file, XmlOptions options) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( file, TOperation.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static TOperation parse(URL u) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( u, TOperation.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static TOperation parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( u, TOperation.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TOperation parse(InputStream is) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( is, TOperation.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static TOperation parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( is, TOperation.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TOperation parse(Reader r) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( r, TOperation.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static TOperation parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( r, TOperation.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TOperation parse(Node node) throws XmlException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( node, TOperation.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static TOperation parse(Node node, XmlOptions options) throws XmlException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( node, TOperation.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TOperation parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( xis, TOperation.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static TOperation parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (TOperation) XmlBeans.getContextTypeLoader().parse( xis, TOperation.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TOperation.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TOperation.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
