package org.miberel.schemas.wsdl.soap12;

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
 * A document containing one body(@http://schemas.miberel.org/wsdl/soap12/) element.
 */
public interface BodyDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("bodyf2aedoctype");

    /**
     * Gets the "body" element
     */
    org.miberel.schemas.wsdl.soap12.TBody getBody();
    
    /**
     * Sets the "body" element
     */
    void setBody(org.miberel.schemas.wsdl.soap12.TBody body);
    
    /**
     * Appends and returns a new empty "body" element
     */
    org.miberel.schemas.wsdl.soap12.TBody addNewBody();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static BodyDocument newInstance() {
          return (BodyDocument) XmlBeans.getContextTypeLoader().newInstance( BodyDocument.type, null );
        }
        
        public static BodyDocument newInstance(XmlOptions options) {
          return (BodyDocument) XmlBeans.getContextTypeLoader().newInstance( BodyDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static BodyDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, BodyDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static BodyDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, BodyDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static BodyDocument parse(File file) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( file, BodyDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static BodyDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( file, BodyDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static BodyDocument parse(URL u) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( u, BodyDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static BodyDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( u, BodyDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static BodyDocument parse(InputStream is) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( is, BodyDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static BodyDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( is, BodyDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static BodyDocument parse(Reader r) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( r, BodyDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static BodyDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( r, BodyDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static BodyDocument parse(Node node) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( node, BodyDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static BodyDocument parse(Node node, XmlOptions options) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( node, BodyDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static BodyDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( xis, BodyDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static BodyDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse( xis, BodyDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BodyDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BodyDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
