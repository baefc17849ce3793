package org.priravio.x2002.x04.wsdl.jms;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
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
 * An XML bindingType(@http://www.priravio.org/2002/04/wsdl/jms/).
 *
 * This is a complex type.
 */
public interface BindingType extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("bindingtype1668type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static BindingType newInstance() {
          return (BindingType) XmlBeans.getContextTypeLoader().newInstance( BindingType.type, null );
        }
        
        public static BindingType newInstance(XmlOptions options) {
          return (BindingType) XmlBeans.getContextTypeLoader().newInstance( BindingType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static BindingType parse(java.lang.String xmlAsString) throws XmlException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( xmlAsString, BindingType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static BindingType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( xmlAsString, BindingType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static BindingType parse(File file) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( file, BindingType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static BindingType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( file, BindingType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static BindingType parse(URL u) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( u, BindingType.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static BindingType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( u, BindingType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static BindingType parse(InputStream is) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( is, BindingType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static BindingType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( is, BindingType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static BindingType parse(Reader r) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( r, BindingType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static BindingType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( r, BindingType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static BindingType parse(Node node) throws XmlException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( node, BindingType.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static BindingType parse(Node node, XmlOptions options) throws XmlException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( node, BindingType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static BindingType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( xis, BindingType.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static BindingType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (BindingType) XmlBeans.getContextTypeLoader().parse( xis, BindingType.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BindingType.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, BindingType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
