package org.miberel.schemas.wsdl.soap12;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnySimpleType;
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
 * An XML encodingStyle(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a list type whose items are anyURI.
 */
public interface EncodingStyle extends XmlAnySimpleType
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("encodingstyledecbtype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static EncodingStyle newValue(java.lang.Object obj) {
          return (EncodingStyle) EncodingStyle.type.newValue( obj );
        }
        
        public static EncodingStyle newInstance() {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().newInstance( EncodingStyle.type, null );
        }
        
        public static EncodingStyle newInstance(XmlOptions options) {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().newInstance( EncodingStyle.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static EncodingStyle parse(java.lang.String xmlAsString) throws XmlException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( xmlAsString, EncodingStyle.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static EncodingStyle parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( xmlAsString, EncodingStyle.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static EncodingStyle parse(File file) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( file, EncodingStyle.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static EncodingStyle parse(File file, XmlOptions options) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( file, EncodingStyle.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static EncodingStyle parse(URL u) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( u, EncodingStyle.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static EncodingStyle parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( u, EncodingStyle.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static EncodingStyle parse(InputStream is) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( is, EncodingStyle.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static EncodingStyle parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( is, EncodingStyle.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static EncodingStyle parse(Reader r) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( r, EncodingStyle.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static EncodingStyle parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( r, EncodingStyle.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static EncodingStyle parse(Node node) throws XmlException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( node, EncodingStyle.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static EncodingStyle parse(Node node, XmlOptions options) throws XmlException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( node, EncodingStyle.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static EncodingStyle parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( xis, EncodingStyle.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static EncodingStyle parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (EncodingStyle) XmlBeans.getContextTypeLoader().parse( xis, EncodingStyle.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EncodingStyle.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, EncodingStyle.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
