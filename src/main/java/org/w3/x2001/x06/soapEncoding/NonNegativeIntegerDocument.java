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
 * A document containing one nonNegativeInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface NonNegativeIntegerDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("nonnegativeinteger5a65doctype");

    /**
     * Gets the "nonNegativeInteger" element
     */
    org.w3.x2001.x06.soapEncoding.NonNegativeInteger getNonNegativeInteger();
    
    /**
     * Sets the "nonNegativeInteger" element
     */
    void setNonNegativeInteger(org.w3.x2001.x06.soapEncoding.NonNegativeInteger nonNegativeInteger);
    
    /**
     * Appends and returns a new empty "nonNegativeInteger" element
     */
    org.w3.x2001.x06.soapEncoding.NonNegativeInteger addNewNonNegativeInteger();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static NonNegativeIntegerDocument newInstance() {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( NonNegativeIntegerDocument.type, null );
        }
        
        public static NonNegativeIntegerDocument newInstance(XmlOptions options) {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( NonNegativeIntegerDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NonNegativeIntegerDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NonNegativeIntegerDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NonNegativeIntegerDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static NonNegativeIntegerDocument parse(File file) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static NonNegativeIntegerDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, NonNegativeIntegerDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static NonNegativeIntegerDocument parse(URL u) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static NonNegativeIntegerDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, NonNegativeIntegerDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NonNegativeIntegerDocument parse(InputStream is) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NonNegativeIntegerDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, NonNegativeIntegerDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NonNegativeIntegerDocument parse(Reader r) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NonNegativeIntegerDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, NonNegativeIntegerDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NonNegativeIntegerDocument parse(Node node) throws XmlException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NonNegativeIntegerDocument parse(Node node, XmlOptions options) throws XmlException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, NonNegativeIntegerDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NonNegativeIntegerDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, NonNegativeIntegerDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NonNegativeIntegerDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (NonNegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, NonNegativeIntegerDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NonNegativeIntegerDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NonNegativeIntegerDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
