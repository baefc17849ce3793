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
        public static ArrayCoordinate newValue(java.lang.Object obj) {
          return (ArrayCoordinate) ArrayCoordinate.type.newValue( obj );
        }
        
        public static ArrayCoordinate newInstance() {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().newInstance( ArrayCoordinate.type, null );
        }
        
        public static ArrayCoordinate newInstance(XmlOptions options) {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().newInstance( ArrayCoordinate.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ArrayCoordinate parse(java.lang.String xmlAsString) throws XmlException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xmlAsString, ArrayCoordinate.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ArrayCoordinate parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xmlAsString, ArrayCoordinate.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ArrayCoordinate parse(File file) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( file, ArrayCoordinate.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static ArrayCoordinate parse(File file, XmlOptions options) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( file, ArrayCoordinate.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static ArrayCoordinate parse(URL u) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( u, ArrayCoordinate.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static ArrayCoordinate parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( u, ArrayCoordinate.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static ArrayCoordinate parse(InputStream is) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( is, ArrayCoordinate.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static ArrayCoordinate parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( is, ArrayCoordinate.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static ArrayCoordinate parse(Reader r) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( r, ArrayCoordinate.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static ArrayCoordinate parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( r, ArrayCoordinate.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static ArrayCoordinate parse(Node node) throws XmlException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( node, ArrayCoordinate.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static ArrayCoordinate parse(Node node, XmlOptions options) throws XmlException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( node, ArrayCoordinate.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static ArrayCoordinate parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xis, ArrayCoordinate.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static ArrayCoordinate parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (ArrayCoordinate) XmlBeans.getContextTypeLoader().parse( xis, ArrayCoordinate.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ArrayCoordinate.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ArrayCoordinate.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
