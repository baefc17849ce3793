package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlBoolean;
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
 * A document containing one root(@http://www.w3.org/2001/06/soap-encoding) attribute.
 */
public interface RootAttribute extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("rootce3eattrtypetype");

    /**
     * Gets the "root" attribute
     */
    boolean getRoot();
    
    /**
     * Gets (as xml) the "root" attribute
     */
    XmlBoolean xgetRoot();
    
    /**
     * True if has "root" attribute
     */
    boolean isSetRoot();
    
    /**
     * Sets the "root" attribute
     */
    void setRoot(boolean root);
    
    /**
     * Sets (as xml) the "root" attribute
     */
    void xsetRoot(XmlBoolean root);
    
    /**
     * Unsets the "root" attribute
     */
    void unsetRoot();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static RootAttribute newInstance() {
          return (RootAttribute) XmlBeans.getContextTypeLoader().newInstance( RootAttribute.type, null );
        }
        
        public static RootAttribute newInstance(XmlOptions options) {
          return (RootAttribute) XmlBeans.getContextTypeLoader().newInstance( RootAttribute.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static RootAttribute parse(java.lang.String xmlAsString) throws XmlException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, RootAttribute.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static RootAttribute parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( xmlAsString, RootAttribute.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static RootAttribute parse(File file) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( file, RootAttribute.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static RootAttribute parse(File file, XmlOptions options) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( file, RootAttribute.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static RootAttribute parse(URL u) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( u, RootAttribute.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static RootAttribute parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( u, RootAttribute.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static RootAttribute parse(InputStream is) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( is, RootAttribute.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static RootAttribute parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( is, RootAttribute.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static RootAttribute parse(Reader r) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( r, RootAttribute.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static RootAttribute parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( r, RootAttribute.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static RootAttribute parse(Node node) throws XmlException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( node, RootAttribute.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static RootAttribute parse(Node node, XmlOptions options) throws XmlException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( node, RootAttribute.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static RootAttribute parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( xis, RootAttribute.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static RootAttribute parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (RootAttribute) XmlBeans.getContextTypeLoader().parse( xis, RootAttribute.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RootAttribute.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RootAttribute.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
