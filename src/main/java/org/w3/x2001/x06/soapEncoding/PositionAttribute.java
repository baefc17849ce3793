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
 * A document containing one position(@http://www.w3.org/2001/06/soap-encoding) attribute.
 */
public interface PositionAttribute extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("position7628attrtypetype");

    /**
     * Gets the "position" attribute
     */
    java.lang.String getPosition();
    
    /**
     * Gets (as xml) the "position" attribute
     */
    org.w3.x2001.x06.soapEncoding.ArrayCoordinate xgetPosition();
    
    /**
     * True if has "position" attribute
     */
    boolean isSetPosition();
    
    /**
     * Sets the "position" attribute
     */
    void setPosition(java.lang.String position);
    
    /**
     * Sets (as xml) the "position" attribute
     */
    void xsetPosition(org.w3.x2001.x06.soapEncoding.ArrayCoordinate position);
    
    /**
     * Unsets the "position" attribute
     */
    void unsetPosition();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static PositionAttribute newInstance() {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().newInstance( PositionAttribute.type, null );
        }
        
        public static PositionAttribute newInstance(XmlOptions options) {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().newInstance( PositionAttribute.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static PositionAttribute parse(java.lang.String xmlAsString) throws XmlException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, PositionAttribute.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static PositionAttribute parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, PositionAttribute.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static PositionAttribute parse(File file) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( file, PositionAttribute.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static PositionAttribute parse(File file, XmlOptions options) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( file, PositionAttribute.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static PositionAttribute parse(URL u) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( u, PositionAttribute.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static PositionAttribute parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( u, PositionAttribute.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static PositionAttribute parse(InputStream is) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( is, PositionAttribute.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static PositionAttribute parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( is, PositionAttribute.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static PositionAttribute parse(Reader r) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( r, PositionAttribute.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static PositionAttribute parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( r, PositionAttribute.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static PositionAttribute parse(Node node) throws XmlException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( node, PositionAttribute.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static PositionAttribute parse(Node node, XmlOptions options) throws XmlException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( node, PositionAttribute.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static PositionAttribute parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( xis, PositionAttribute.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static PositionAttribute parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (PositionAttribute) XmlBeans.getContextTypeLoader().parse( xis, PositionAttribute.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PositionAttribute.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PositionAttribute.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
