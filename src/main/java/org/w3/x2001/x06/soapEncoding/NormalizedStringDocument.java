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
 * A document containing one normalizedString(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface NormalizedStringDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("normalizedstring9291doctype");

    /**
     * Gets the "normalizedString" element
     */
    org.w3.x2001.x06.soapEncoding.NormalizedString getNormalizedString();
    
    /**
     * Sets the "normalizedString" element
     */
    void setNormalizedString(org.w3.x2001.x06.soapEncoding.NormalizedString normalizedString);
    
    /**
     * Appends and returns a new empty "normalizedString" element
     */
    org.w3.x2001.x06.soapEncoding.NormalizedString addNewNormalizedString();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static NormalizedStringDocument newInstance() {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().newInstance( NormalizedStringDocument.type, null );
        }
        
        public static NormalizedStringDocument newInstance(XmlOptions options) {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().newInstance( NormalizedStringDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NormalizedStringDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NormalizedStringDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NormalizedStringDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NormalizedStringDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static NormalizedStringDocument parse(File file) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( file, NormalizedStringDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static NormalizedStringDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( file, NormalizedStringDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static NormalizedStringDocument parse(URL u) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( u, NormalizedStringDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static NormalizedStringDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( u, NormalizedStringDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NormalizedStringDocument parse(InputStream is) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( is, NormalizedStringDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NormalizedStringDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( is, NormalizedStringDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NormalizedStringDocument parse(Reader r) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( r, NormalizedStringDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NormalizedStringDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( r, NormalizedStringDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NormalizedStringDocument parse(Node node) throws XmlException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( node, NormalizedStringDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NormalizedStringDocument parse(Node node, XmlOptions options) throws XmlException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( node, NormalizedStringDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NormalizedStringDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( xis, NormalizedStringDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NormalizedStringDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (NormalizedStringDocument) XmlBeans.getContextTypeLoader().parse( xis, NormalizedStringDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NormalizedStringDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NormalizedStringDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
