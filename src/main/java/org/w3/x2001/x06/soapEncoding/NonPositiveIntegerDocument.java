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
 * A document containing one nonPositiveInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface NonPositiveIntegerDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("nonpositiveinteger15b9doctype");

    /**
     * Gets the "nonPositiveInteger" element
     */
    org.w3.x2001.x06.soapEncoding.NonPositiveInteger getNonPositiveInteger();
    
    /**
     * Sets the "nonPositiveInteger" element
     */
    void setNonPositiveInteger(org.w3.x2001.x06.soapEncoding.NonPositiveInteger nonPositiveInteger);
    
    /**
     * Appends and returns a new empty "nonPositiveInteger" element
     */
    org.w3.x2001.x06.soapEncoding.NonPositiveInteger addNewNonPositiveInteger();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static NonPositiveIntegerDocument newInstance() {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( NonPositiveIntegerDocument.type, null );
        }
        
        public static NonPositiveIntegerDocument newInstance(XmlOptions options) {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( NonPositiveIntegerDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NonPositiveIntegerDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NonPositiveIntegerDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NonPositiveIntegerDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static NonPositiveIntegerDocument parse(File file) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static NonPositiveIntegerDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, NonPositiveIntegerDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static NonPositiveIntegerDocument parse(URL u) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static NonPositiveIntegerDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, NonPositiveIntegerDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NonPositiveIntegerDocument parse(InputStream is) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NonPositiveIntegerDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, NonPositiveIntegerDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NonPositiveIntegerDocument parse(Reader r) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NonPositiveIntegerDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, NonPositiveIntegerDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NonPositiveIntegerDocument parse(Node node) throws XmlException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NonPositiveIntegerDocument parse(Node node, XmlOptions options) throws XmlException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, NonPositiveIntegerDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NonPositiveIntegerDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, NonPositiveIntegerDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NonPositiveIntegerDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (NonPositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, NonPositiveIntegerDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NonPositiveIntegerDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NonPositiveIntegerDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
