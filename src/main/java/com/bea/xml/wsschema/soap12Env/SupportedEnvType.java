package com.bea.xml.wsschema.soap12Env;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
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
 * An XML SupportedEnvType(@http://www.w3.org/2003/05/soap-envelope).
 *
 * This is a complex type.
 */
public interface SupportedEnvType extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("supportedenvtype668btype");

    /**
     * Gets the "qname" attribute
     */
    javax.xml.namespace.QName getQname();
    
    /**
     * Gets (as xml) the "qname" attribute
     */
    XmlQName xgetQname();
    
    /**
     * Sets the "qname" attribute
     */
    void setQname(javax.xml.namespace.QName qname);
    
    /**
     * Sets (as xml) the "qname" attribute
     */
    void xsetQname(XmlQName qname);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static SupportedEnvType newInstance() {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().newInstance( SupportedEnvType.type, null );
        }
        
        public static SupportedEnvType newInstance(XmlOptions options) {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().newInstance( SupportedEnvType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SupportedEnvType parse(java.lang.String xmlAsString) throws XmlException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( xmlAsString, SupportedEnvType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static SupportedEnvType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( xmlAsString, SupportedEnvType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static SupportedEnvType parse(File file) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( file, SupportedEnvType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static SupportedEnvType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( file, SupportedEnvType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static SupportedEnvType parse(URL u) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( u, SupportedEnvType.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static SupportedEnvType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( u, SupportedEnvType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static SupportedEnvType parse(InputStream is) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( is, SupportedEnvType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static SupportedEnvType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( is, SupportedEnvType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static SupportedEnvType parse(Reader r) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( r, SupportedEnvType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static SupportedEnvType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( r, SupportedEnvType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static SupportedEnvType parse(Node node) throws XmlException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( node, SupportedEnvType.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static SupportedEnvType parse(Node node, XmlOptions options) throws XmlException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( node, SupportedEnvType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static SupportedEnvType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( xis, SupportedEnvType.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static SupportedEnvType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (SupportedEnvType) XmlBeans.getContextTypeLoader().parse( xis, SupportedEnvType.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SupportedEnvType.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SupportedEnvType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
