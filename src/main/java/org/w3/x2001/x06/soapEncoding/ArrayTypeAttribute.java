package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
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
 * A document containing one arrayType(@http://www.w3.org/2001/06/soap-encoding) attribute.
 */
public interface ArrayTypeAttribute extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("arraytype4d6dattrtypetype");

    /**
     * Gets the "arrayType" attribute
     */
    java.lang.String getArrayType();
    
    /**
     * Gets (as xml) the "arrayType" attribute
     */
    XmlString xgetArrayType();
    
    /**
     * True if has "arrayType" attribute
     */
    boolean isSetArrayType();
    
    /**
     * Sets the "arrayType" attribute
     */
    void setArrayType(java.lang.String arrayType);
    
    /**
     * Sets (as xml) the "arrayType" attribute
     */
    void xsetArrayType(XmlString arrayType);
    
    /**
     * Unsets the "arrayType" attribute
     */
    void unsetArrayType();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static ArrayTypeAttribute newInstance() {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().newInstance( ArrayTypeAttribute.type, null );
        }
        
        public static ArrayTypeAttribute newInstance(XmlOptions options) {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().newInstance( ArrayTypeAttribute.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ArrayTypeAttribute parse(java.lang.String xmlAsString) throws XmlException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, ArrayTypeAttribute.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ArrayTypeAttribute parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, ArrayTypeAttribute.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ArrayTypeAttribute parse(File file) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( file, ArrayTypeAttribute.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static ArrayTypeAttribute parse(File file, XmlOptions options) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( file, ArrayTypeAttribute.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static ArrayTypeAttribute parse(URL u) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( u, ArrayTypeAttribute.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static ArrayTypeAttribute parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( u, ArrayTypeAttribute.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static ArrayTypeAttribute parse(InputStream is) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( is, ArrayTypeAttribute.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static ArrayTypeAttribute parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( is, ArrayTypeAttribute.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static ArrayTypeAttribute parse(Reader r) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( r, ArrayTypeAttribute.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static ArrayTypeAttribute parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( r, ArrayTypeAttribute.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static ArrayTypeAttribute parse(Node node) throws XmlException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( node, ArrayTypeAttribute.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static ArrayTypeAttribute parse(Node node, XmlOptions options) throws XmlException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( node, ArrayTypeAttribute.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static ArrayTypeAttribute parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( xis, ArrayTypeAttribute.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static ArrayTypeAttribute parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (ArrayTypeAttribute) XmlBeans.getContextTypeLoader().parse( xis, ArrayTypeAttribute.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ArrayTypeAttribute.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ArrayTypeAttribute.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
