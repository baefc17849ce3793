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
 * A document containing one gMonthDay element.
 */
public interface GMonthDayDocument extends XmlObject
{
    /**
     * This handle is for the document type, not for GMonthDay itself. Parsing with this type reads
     * a whole document whose content is the "gMonthDay" element. Every Factory method below
     * depends on this value.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("gmonthdayd192doctype");

    /**
     * Gets the "gMonthDay" element
     */
    org.w3.x2001.x06.soapEncoding.GMonthDay getGMonthDay();
    
    /**
     * Sets the "gMonthDay" element
     */
    void setGMonthDay(org.w3.x2001.x06.soapEncoding.GMonthDay gMonthDay);
    
    /**
     * Appends and returns a new empty "gMonthDay" element
     */
    org.w3.x2001.x06.soapEncoding.GMonthDay addNewGMonthDay();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument newInstance() {
          // The loader comes from the current thread's context class loader, resolved again on
          // each call. Null options selects the loader's defaults.
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument newInstance(XmlOptions options) {
          // The options are passed through as given. A null value acts like the no-argument
          // overload.
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(java.lang.String xmlAsString) throws XmlException {
          // The cast relies on the loader returning the document type that was asked for.
          // Unparseable input is reported as XmlException.
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(File file) throws XmlException, IOException {
          // Reading the file can fail with IOException as well as XmlException. The two separate
          // I/O failure from bad content.
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(Node node) throws XmlException {
          // No reading is done for a Node, so only XmlException can be thrown.
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // XMLStreamException is raised by the WebLogic stream. XmlException is raised by the
          // parsed content.
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDayDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDayDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // The original stream is wrapped, not changed. Only events read through the returned
          // stream are checked against the document type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GMonthDayDocument.type, options );
        }
        
        /**
         * With the final class, this keeps Factory as a collection of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
