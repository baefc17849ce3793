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
 * A document containing one gMonth element.
 */
public interface GMonthDocument extends XmlObject
{
    /**
     * Handle for the document type that wraps a single "gMonth" element. It is set once at
     * interface initialization and used by every Factory method, so it must match the entry in
     * TypeSystemHolder.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("gmonthd77adoctype");

    /**
     * Gets the "gMonth" element
     */
    org.w3.x2001.x06.soapEncoding.GMonth getGMonth();
    
    /**
     * Sets the "gMonth" element
     */
    void setGMonth(org.w3.x2001.x06.soapEncoding.GMonth gMonth);
    
    /**
     * Appends and returns a new empty "gMonth" element
     */
    org.w3.x2001.x06.soapEncoding.GMonth addNewGMonth();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument newInstance() {
          // The context type loader is looked up per call from the current thread's class loader.
          // Null options means defaults.
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument newInstance(XmlOptions options) {
          // Passing null options gives the same result as the no-argument overload.
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(java.lang.String xmlAsString) throws XmlException {
          // The cast assumes the loader yields this document type. Input that cannot be parsed
          // throws XmlException.
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(File file) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(URL u) throws XmlException, IOException {
          // Opening or reading the URL can throw IOException, distinct from the XmlException
          // raised for bad content.
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(Node node) throws XmlException {
          // A DOM Node needs no I/O, so only XmlException is declared.
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Stream failures arrive as XMLStreamException. Content problems arrive as XmlException.
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.GMonthDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.GMonthDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // The caller must consume the returned wrapper; reading the original stream directly
          // skips the check against this type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.GMonthDocument.type, options );
        }
        
        /**
         * With the class being final, this leaves Factory with static members only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
