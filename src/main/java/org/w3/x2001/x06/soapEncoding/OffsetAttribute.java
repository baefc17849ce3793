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
 * A document containing one offset(@http://www.w3.org/2001/06/soap-encoding) attribute.
 */
public interface OffsetAttribute extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("offsetab66attrtypetype");

    /**
     * Gets the "offset" attribute
     */
    java.lang.String getOffset();
    
    /**
     * Gets (as xml) the "offset" attribute
     */
    org.w3.x2001.x06.soapEncoding.ArrayCoordinate xgetOffset();
    
    /**
     * True if has "offset" attribute
     */
    boolean isSetOffset();
    
    /**
     * Sets the "offset" attribute
     */
    void setOffset(java.lang.String offset);
    
    /**
     * Sets (as xml) the "offset" attribute
     */
    void xsetOffset(org.w3.x2001.x06.soapEncoding.ArrayCoordinate offset);
    
    /**
     * Unsets the "offset" attribute
     */
    void unsetOffset();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static OffsetAttribute newInstance() {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().newInstance( OffsetAttribute.type, null );
        }
        
        public static OffsetAttribute newInstance(XmlOptions options) {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().newInstance( OffsetAttribute.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static OffsetAttribute parse(java.lang.String xmlAsString) throws XmlException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, OffsetAttribute.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static OffsetAttribute parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, OffsetAttribute.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static OffsetAttribute parse(File file) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( file, OffsetAttribute.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static OffsetAttribute parse(File file, XmlOptions options) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( file, OffsetAttribute.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static OffsetAttribute parse(URL u) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( u, OffsetAttribute.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static OffsetAttribute parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( u, OffsetAttribute.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static OffsetAttribute parse(InputStream is) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( is, OffsetAttribute.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static OffsetAttribute parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( is, OffsetAttribute.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static OffsetAttribute parse(Reader r) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( r, OffsetAttribute.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static OffsetAttribute parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( r, OffsetAttribute.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static OffsetAttribute parse(Node node) throws XmlException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( node, OffsetAttribute.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static OffsetAttribute parse(Node node, XmlOptions options) throws XmlException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( node, OffsetAttribute.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static OffsetAttribute parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( xis, OffsetAttribute.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static OffsetAttribute parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (OffsetAttribute) XmlBeans.getContextTypeLoader().parse( xis, OffsetAttribute.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, OffsetAttribute.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, OffsetAttribute.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
