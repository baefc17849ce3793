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
 * A document containing one integer(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface IntegerDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("integerba6cdoctype");

    /**
     * Gets the "integer" element
     */
    org.w3.x2001.x06.soapEncoding.Integer getInteger();
    
    /**
     * Sets the "integer" element
     */
    void setInteger(org.w3.x2001.x06.soapEncoding.Integer integer);
    
    /**
     * Appends and returns a new empty "integer" element
     */
    org.w3.x2001.x06.soapEncoding.Integer addNewInteger();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static IntegerDocument newInstance() {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().newInstance( IntegerDocument.type, null );
        }
        
        public static IntegerDocument newInstance(XmlOptions options) {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().newInstance( IntegerDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static IntegerDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, IntegerDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static IntegerDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, IntegerDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static IntegerDocument parse(File file) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( file, IntegerDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static IntegerDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( file, IntegerDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static IntegerDocument parse(URL u) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( u, IntegerDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static IntegerDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( u, IntegerDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static IntegerDocument parse(InputStream is) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( is, IntegerDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static IntegerDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( is, IntegerDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static IntegerDocument parse(Reader r) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( r, IntegerDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static IntegerDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( r, IntegerDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static IntegerDocument parse(Node node) throws XmlException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( node, IntegerDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static IntegerDocument parse(Node node, XmlOptions options) throws XmlException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( node, IntegerDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static IntegerDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, IntegerDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static IntegerDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (IntegerDocument) XmlBeans.getContextTypeLoader().parse( xis, IntegerDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, IntegerDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, IntegerDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
