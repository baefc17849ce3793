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
 * A document containing one anyType(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface AnyTypeDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("anytype9b82doctype");

    /**
     * Gets the "anyType" element
     */
    XmlObject getAnyType();
    
    /**
     * Sets the "anyType" element
     */
    void setAnyType(XmlObject anyType);
    
    /**
     * Appends and returns a new empty "anyType" element
     */
    XmlObject addNewAnyType();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static AnyTypeDocument newInstance() {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().newInstance( AnyTypeDocument.type, null );
        }
        
        public static AnyTypeDocument newInstance(XmlOptions options) {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().newInstance( AnyTypeDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AnyTypeDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, AnyTypeDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AnyTypeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, AnyTypeDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static AnyTypeDocument parse(File file) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( file, AnyTypeDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static AnyTypeDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( file, AnyTypeDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static AnyTypeDocument parse(URL u) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( u, AnyTypeDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static AnyTypeDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( u, AnyTypeDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AnyTypeDocument parse(InputStream is) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( is, AnyTypeDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AnyTypeDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( is, AnyTypeDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AnyTypeDocument parse(Reader r) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( r, AnyTypeDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AnyTypeDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( r, AnyTypeDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AnyTypeDocument parse(Node node) throws XmlException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( node, AnyTypeDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AnyTypeDocument parse(Node node, XmlOptions options) throws XmlException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( node, AnyTypeDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AnyTypeDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, AnyTypeDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AnyTypeDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (AnyTypeDocument) XmlBeans.getContextTypeLoader().parse( xis, AnyTypeDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AnyTypeDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AnyTypeDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
