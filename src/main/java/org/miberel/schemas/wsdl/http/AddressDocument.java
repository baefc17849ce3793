package org.miberel.schemas.wsdl.http;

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
 * A document containing one address(@http://schemas.miberel.org/wsdl/http/) element.
 */
public interface AddressDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("addressa8a9doctype");

    /**
     * Gets the "address" element
     */
    org.miberel.schemas.wsdl.http.AddressType getAddress();
    
    /**
     * Sets the "address" element
     */
    void setAddress(org.miberel.schemas.wsdl.http.AddressType address);
    
    /**
     * Appends and returns a new empty "address" element
     */
    org.miberel.schemas.wsdl.http.AddressType addNewAddress();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static AddressDocument newInstance() {
          return (AddressDocument) XmlBeans.getContextTypeLoader().newInstance( AddressDocument.type, null );
        }
        
        public static AddressDocument newInstance(XmlOptions options) {
          return (AddressDocument) XmlBeans.getContextTypeLoader().newInstance( AddressDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AddressDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, AddressDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static AddressDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, AddressDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static AddressDocument parse(File file) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( file, AddressDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static AddressDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( file, AddressDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static AddressDocument parse(URL u) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( u, AddressDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static AddressDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( u, AddressDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AddressDocument parse(InputStream is) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( is, AddressDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static AddressDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( is, AddressDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AddressDocument parse(Reader r) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( r, AddressDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static AddressDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( r, AddressDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AddressDocument parse(Node node) throws XmlException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( node, AddressDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static AddressDocument parse(Node node, XmlOptions options) throws XmlException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( node, AddressDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AddressDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( xis, AddressDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static AddressDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (AddressDocument) XmlBeans.getContextTypeLoader().parse( xis, AddressDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AddressDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AddressDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
