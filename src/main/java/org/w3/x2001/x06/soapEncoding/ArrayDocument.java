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
 * A document containing one Array(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface ArrayDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("array4363doctype");

    /**
     * Gets array of all "Array" elements
     */
    org.w3.x2001.x06.soapEncoding.Array getArray();
    
    /**
     * Sets array of all "Array" element
     */
    void setArray(org.w3.x2001.x06.soapEncoding.Array array);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Array" element
     */
    org.w3.x2001.x06.soapEncoding.Array addNewArray();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static ArrayDocument newInstance() {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().newInstance( ArrayDocument.type, null );
        }
        
        public static ArrayDocument newInstance(XmlOptions options) {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().newInstance( ArrayDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ArrayDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ArrayDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ArrayDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ArrayDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ArrayDocument parse(File file) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( file, ArrayDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static ArrayDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( file, ArrayDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static ArrayDocument parse(URL u) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( u, ArrayDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static ArrayDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( u, ArrayDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static ArrayDocument parse(InputStream is) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( is, ArrayDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static ArrayDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( is, ArrayDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static ArrayDocument parse(Reader r) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( r, ArrayDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static ArrayDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( r, ArrayDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static ArrayDocument parse(Node node) throws XmlException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( node, ArrayDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static ArrayDocument parse(Node node, XmlOptions options) throws XmlException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( node, ArrayDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static ArrayDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( xis, ArrayDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static ArrayDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (ArrayDocument) XmlBeans.getContextTypeLoader().parse( xis, ArrayDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ArrayDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ArrayDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
