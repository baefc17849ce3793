package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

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
 * An XML arrayCoordinate(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface ArrayCoordinate extends XmlString
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("arraycoordinated33ctype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate newValue(java.lang.Object obj) {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type.newValue( obj );
        }
        
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate newInstance() {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate newInstance(XmlOptions options) {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(java.lang.String xmlAsString) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(File file) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(Node node) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.ArrayCoordinate parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.x06.soapEncoding.ArrayCoordinate.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
