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
 * A document containing one QName(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface QNameDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("qnamec1c2doctype");

    /**
     * Gets the "QName" element
     */
    org.w3.x2001.x06.soapEncoding.QName getQName();
    
    /**
     * Sets the "QName" element
     */
    void setQName(org.w3.x2001.x06.soapEncoding.QName qName);
    
    /**
     * Appends and returns a new empty "QName" element
     */
    org.w3.x2001.x06.soapEncoding.QName addNewQName();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static QNameDocument newInstance() {
          return (QNameDocument) XmlBeans.getContextTypeLoader().newInstance( QNameDocument.type, null );
        }
        
        public static QNameDocument newInstance(XmlOptions options) {
          return (QNameDocument) XmlBeans.getContextTypeLoader().newInstance( QNameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static QNameDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, QNameDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static QNameDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, QNameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static QNameDocument parse(File file) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( file, QNameDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static QNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( file, QNameDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static QNameDocument parse(URL u) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( u, QNameDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static QNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( u, QNameDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static QNameDocument parse(InputStream is) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( is, QNameDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static QNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( is, QNameDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static QNameDocument parse(Reader r) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( r, QNameDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static QNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( r, QNameDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static QNameDocument parse(Node node) throws XmlException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( node, QNameDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static QNameDocument parse(Node node, XmlOptions options) throws XmlException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( node, QNameDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static QNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( xis, QNameDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static QNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (QNameDocument) XmlBeans.getContextTypeLoader().parse( xis, QNameDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, QNameDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, QNameDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
