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
 * A document containing one binding(@http://schemas.miberel.org/wsdl/soap12/) element.
 */
public interface BindingDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("bindinga02edoctype");

    /**
     * Gets the "binding" element
     */
    org.miberel.schemas.wsdl.soap12.TBinding getBinding();
    
    /**
     * Sets the "binding" element
     */
    void setBinding(org.miberel.schemas.wsdl.soap12.TBinding binding);
    
    /**
     * Appends and returns a new empty "binding" element
     */
    org.miberel.schemas.wsdl.soap12.TBinding addNewBinding();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static BindingDocument newInstance() {
          return (BindingDocument) XmlBeans.getContextTypeLoader().newInstance( BindingDocument.type, null );
        }
        
        public static BindingDocument newInstance(XmlOptions options) {
          return (BindingDocument) XmlBeans.getContextTypeLoader().newInstance( BindingDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static BindingDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, BindingDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static BindingDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, BindingDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static BindingDocument parse(File file) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( file, BindingDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static BindingDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( file, BindingDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static BindingDocument parse(URL u) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( u, BindingDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static BindingDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( u, BindingDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static BindingDocument parse(InputStream is) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( is, BindingDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static BindingDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( is, BindingDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static BindingDocument parse(Reader r) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( r, BindingDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static BindingDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( r, BindingDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static BindingDocument parse(Node node) throws XmlException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( node, BindingDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static BindingDocument parse(Node node, XmlOptions options) throws XmlException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( node, BindingDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static BindingDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( xis, BindingDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static BindingDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (BindingDocument) XmlBeans.getContextTypeLoader().parse( xis, BindingDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BindingDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BindingDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
