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
 * A document containing one language(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface LanguageDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("language9d93doctype");

    /**
     * Gets the "language" element
     */
    org.w3.x2001.x06.soapEncoding.Language getLanguage();
    
    /**
     * Sets the "language" element
     */
    void setLanguage(org.w3.x2001.x06.soapEncoding.Language language);
    
    /**
     * Appends and returns a new empty "language" element
     */
    org.w3.x2001.x06.soapEncoding.Language addNewLanguage();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static LanguageDocument newInstance() {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().newInstance( LanguageDocument.type, null );
        }
        
        public static LanguageDocument newInstance(XmlOptions options) {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().newInstance( LanguageDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static LanguageDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, LanguageDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static LanguageDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, LanguageDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static LanguageDocument parse(File file) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( file, LanguageDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static LanguageDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( file, LanguageDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static LanguageDocument parse(URL u) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( u, LanguageDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static LanguageDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( u, LanguageDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static LanguageDocument parse(InputStream is) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( is, LanguageDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static LanguageDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( is, LanguageDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static LanguageDocument parse(Reader r) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( r, LanguageDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static LanguageDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( r, LanguageDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static LanguageDocument parse(Node node) throws XmlException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( node, LanguageDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static LanguageDocument parse(Node node, XmlOptions options) throws XmlException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( node, LanguageDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static LanguageDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( xis, LanguageDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static LanguageDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (LanguageDocument) XmlBeans.getContextTypeLoader().parse( xis, LanguageDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LanguageDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LanguageDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
