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
        public static org.priravio.x2002.x04.wsdl.jms.BindingType newInstance() {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingType newInstance(XmlOptions options) {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(java.lang.String xmlAsString) throws XmlException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(File file) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(URL u) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(InputStream is) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(Reader r) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(Node node) throws XmlException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(Node node, XmlOptions options) throws XmlException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.priravio.x2002.x04.wsdl.jms.BindingType) XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.BindingType.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.BindingType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
