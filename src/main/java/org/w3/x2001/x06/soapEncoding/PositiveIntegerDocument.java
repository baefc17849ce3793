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
 * A document containing one positiveInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface PositiveIntegerDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("positiveinteger4cb8doctype");

    /**
     * Gets the "positiveInteger" element
     */
    org.w3.x2001.x06.soapEncoding.PositiveInteger getPositiveInteger();
    
    /**
     * Sets the "positiveInteger" element
     */
    void setPositiveInteger(org.w3.x2001.x06.soapEncoding.PositiveInteger positiveInteger);
    
    /**
     * Appends and returns a new empty "positiveInteger" element
     */
    org.w3.x2001.x06.soapEncoding.PositiveInteger addNewPositiveInteger();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static PositiveIntegerDocument newInstance() {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( PositiveIntegerDocument.type, null );
        }
        
        public static PositiveIntegerDocument newInstance(XmlOptions options) {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( PositiveIntegerDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static PositiveIntegerDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PositiveIntegerDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static PositiveIntegerDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PositiveIntegerDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static PositiveIntegerDocument parse(File file) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, PositiveIntegerDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static PositiveIntegerDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, PositiveIntegerDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static PositiveIntegerDocument parse(URL u) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, PositiveIntegerDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static PositiveIntegerDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, PositiveIntegerDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static PositiveIntegerDocument parse(InputStream is) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, PositiveIntegerDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static PositiveIntegerDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, PositiveIntegerDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static PositiveIntegerDocument parse(Reader r) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, PositiveIntegerDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static PositiveIntegerDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, PositiveIntegerDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static PositiveIntegerDocument parse(Node node) throws XmlException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, PositiveIntegerDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static PositiveIntegerDocument parse(Node node, XmlOptions options) throws XmlException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, PositiveIntegerDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static PositiveIntegerDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, PositiveIntegerDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static PositiveIntegerDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (PositiveIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, PositiveIntegerDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PositiveIntegerDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PositiveIntegerDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
