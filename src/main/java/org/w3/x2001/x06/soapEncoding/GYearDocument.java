package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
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
 * A document containing one gYear element.
 */
public interface GYearDocument extends XmlObject
{
    /**
     * Handle for the document type holding one "gYear" element, separate from the handle of GYear
     * itself. Every Factory method below uses it, so it must match the entry in TypeSystemHolder.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("gyear32d3doctype");

    /**
     * Gets the "gYear" element
     */
    org.w3.x2001.x06.soapEncoding.GYear getGYear();
    
    /**
     * Sets the "gYear" element
     */
    void setGYear(org.w3.x2001.x06.soapEncoding.GYear gYear);
    
    /**
     * Appends and returns a new empty "gYear" element
     */
    org.w3.x2001.x06.soapEncoding.GYear addNewGYear();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static org.w3.x2001.x06.soapEncoding.GYearDocument newInstance() {
          // The loader is resolved from the current thread's context class loader on each call.
          // Null options selects the defaults.
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.GYearDocument newInstance(XmlOptions options) {
          // Null options here gives the same outcome as the no-argument overload.
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(java.lang.String xmlAsString) throws XmlException {
          // The cast assumes the loader returns this document type. Input that cannot be parsed
          // throws XmlException.
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(File file) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(InputStream is) throws XmlException, IOException {
          // Reading from the stream can raise IOException in addition to XmlException for bad
          // content.
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(Node node) throws XmlException {
          // A Node requires no I/O, so only XmlException is declared.
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // The WebLogic stream raises XMLStreamException. The content raises XmlException.
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GYearDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.GYearDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // The caller must read from the returned wrapper for the check against the document type
          // to take effect. The original stream is left unchanged.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GYearDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GYearDocument.type, options );
        }
        
        /**
         * With the final class, this keeps Factory static-only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
