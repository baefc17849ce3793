package org.miberel.schemas.wsdl.soap12;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlNMTOKENS;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlQName;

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
 * An XML tHeader(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public interface THeader extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("theader0646type");

    /**
     * Gets the "headerfault" element
     */
    org.miberel.schemas.wsdl.soap12.THeaderFault getHeaderfault();
    
    /**
     * Sets the "headerfault" element
     */
    void setHeaderfault(org.miberel.schemas.wsdl.soap12.THeaderFault headerfault);
    
    /**
     * Appends and returns a new empty "headerfault" element
     */
    org.miberel.schemas.wsdl.soap12.THeaderFault addNewHeaderfault();
    
    /**
     * Gets the "message" attribute
     */
    javax.xml.namespace.QName getMessage();
    
    /**
     * Gets (as xml) the "message" attribute
     */
    XmlQName xgetMessage();
    
    /**
     * Sets the "message" attribute
     */
    void setMessage(javax.xml.namespace.QName message);
    
    /**
     * Sets (as xml) the "message" attribute
     */
    void xsetMessage(XmlQName message);
    
    /**
     * Gets the "parts" attribute
     */
    java.util.List getParts();
    
    /**
     * Gets (as xml) the "parts" attribute
     */
    XmlNMTOKENS xgetParts();
    
    /**
     * Sets the "parts" attribute
     */
    void setParts(java.util.List parts);
    
    /**
     * Sets (as xml) the "parts" attribute
     */
    void xsetParts(XmlNMTOKENS parts);
    
    /**
     * Gets the "use" attribute
     */
    org.miberel.schemas.wsdl.soap12.UseChoice.Enum getUse();
    
    /**
     * Gets (as xml) the "use" attribute
     */
    org.miberel.schemas.wsdl.soap12.UseChoice xgetUse();
    
    /**
     * Sets the "use" attribute
     */
    void setUse(org.miberel.schemas.wsdl.soap12.UseChoice.Enum use);
    
    /**
     * Sets (as xml) the "use" attribute
     */
    void xsetUse(org.miberel.schemas.wsdl.soap12.UseChoice use);
    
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
        public static THeader newInstance() {
          return (THeader) XmlBeans.getContextTypeLoader().newInstance( THeader.type, null );
        }
        
        public static THeader newInstance(XmlOptions options) {
          return (THeader) XmlBeans.getContextTypeLoader().newInstance( THeader.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static THeader parse(java.lang.String xmlAsString) throws XmlException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( xmlAsString, THeader.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static THeader parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( xmlAsString, THeader.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static THeader parse(File file) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( file, THeader.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static THeader parse(File file, XmlOptions options) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( file, THeader.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static THeader parse(URL u) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( u, THeader.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static THeader parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( u, THeader.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static THeader parse(InputStream is) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( is, THeader.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static THeader parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( is, THeader.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static THeader parse(Reader r) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( r, THeader.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static THeader parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( r, THeader.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static THeader parse(Node node) throws XmlException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( node, THeader.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static THeader parse(Node node, XmlOptions options) throws XmlException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( node, THeader.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static THeader parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( xis, THeader.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static THeader parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (THeader) XmlBeans.getContextTypeLoader().parse( xis, THeader.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, THeader.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, THeader.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
