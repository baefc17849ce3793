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
 * A document containing one negativeInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface NegativeIntegerDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("negativeintegerd634doctype");

    /**
     * Gets the "negativeInteger" element
     */
    org.w3.x2001.x06.soapEncoding.NegativeInteger getNegativeInteger();
    
    /**
     * Sets the "negativeInteger" element
     */
    void setNegativeInteger(org.w3.x2001.x06.soapEncoding.NegativeInteger negativeInteger);
    
    /**
     * Appends and returns a new empty "negativeInteger" element
     */
    org.w3.x2001.x06.soapEncoding.NegativeInteger addNewNegativeInteger();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static NegativeIntegerDocument newInstance() {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( NegativeIntegerDocument.type, null );
        }
        
        public static NegativeIntegerDocument newInstance(XmlOptions options) {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().newInstance( NegativeIntegerDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NegativeIntegerDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NegativeIntegerDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NegativeIntegerDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NegativeIntegerDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static NegativeIntegerDocument parse(File file) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, NegativeIntegerDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static NegativeIntegerDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( file, NegativeIntegerDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static NegativeIntegerDocument parse(URL u) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, NegativeIntegerDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static NegativeIntegerDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( u, NegativeIntegerDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NegativeIntegerDocument parse(InputStream is) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, NegativeIntegerDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NegativeIntegerDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( is, NegativeIntegerDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NegativeIntegerDocument parse(Reader r) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, NegativeIntegerDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NegativeIntegerDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( r, NegativeIntegerDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NegativeIntegerDocument parse(Node node) throws XmlException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, NegativeIntegerDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NegativeIntegerDocument parse(Node node, XmlOptions options) throws XmlException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( node, NegativeIntegerDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NegativeIntegerDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, NegativeIntegerDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NegativeIntegerDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (NegativeIntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, NegativeIntegerDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NegativeIntegerDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NegativeIntegerDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
