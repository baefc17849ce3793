package org.miberel.schemas.wsdl.http;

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
 * A document containing one urlEncoded(@http://schemas.miberel.org/wsdl/http/) element.
 */
public interface UrlEncodedDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("urlencoded13c5doctype");

    /**
     * Gets the "urlEncoded" element
     */
    org.miberel.schemas.wsdl.http.UrlEncodedDocument.UrlEncoded getUrlEncoded();
    
    /**
     * Sets the "urlEncoded" element
     */
    void setUrlEncoded(org.miberel.schemas.wsdl.http.UrlEncodedDocument.UrlEncoded urlEncoded);
    
    /**
     * Appends and returns a new empty "urlEncoded" element
     */
    org.miberel.schemas.wsdl.http.UrlEncodedDocument.UrlEncoded addNewUrlEncoded();
    
    /**
     * An XML urlEncoded(@http://schemas.miberel.org/wsdl/http/).
     *
     * This is a complex type.
     */
    public interface UrlEncoded extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("urlencodedfbe1elemtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            public static UrlEncoded newInstance() {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().newInstance( UrlEncoded.type, null );
            }
            
            public static UrlEncoded newInstance(XmlOptions options) {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().newInstance( UrlEncoded.type, options );
            }
            
            /** @param xmlAsString the string value to parse */
            public static UrlEncoded parse(java.lang.String xmlAsString) throws XmlException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlEncoded.type, null );
            }
            
            /** @param xmlAsString the string value to parse */
            public static UrlEncoded parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlEncoded.type, options );
            }
            
            /** @param file the file from which to load an xml document */
            public static UrlEncoded parse(File file) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( file, UrlEncoded.type, null );
            }
            
            /** @param file the file from which to load an xml document */
            public static UrlEncoded parse(File file, XmlOptions options) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( file, UrlEncoded.type, options );
            }
            
            /** @param u the url from which to load an xml document */
            public static UrlEncoded parse(URL u) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( u, UrlEncoded.type, null );
            }
            
            /** @param u the url from which to load an xml document */
            public static UrlEncoded parse(URL u, XmlOptions options) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( u, UrlEncoded.type, options );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static UrlEncoded parse(InputStream is) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( is, UrlEncoded.type, null );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static UrlEncoded parse(InputStream is, XmlOptions options) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( is, UrlEncoded.type, options );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static UrlEncoded parse(Reader r) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( r, UrlEncoded.type, null );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static UrlEncoded parse(Reader r, XmlOptions options) throws XmlException, IOException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( r, UrlEncoded.type, options );
            }
            
            /** @param node the Node from which to load an xml document */
            public static UrlEncoded parse(Node node) throws XmlException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( node, UrlEncoded.type, null );
            }
            
            /** @param node the Node from which to load an xml document */
            public static UrlEncoded parse(Node node, XmlOptions options) throws XmlException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( node, UrlEncoded.type, options );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static UrlEncoded parse(XMLInputStream xis) throws XmlException, XMLStreamException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( xis, UrlEncoded.type, null );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static UrlEncoded parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return (UrlEncoded) XmlBeans.getContextTypeLoader().parse( xis, UrlEncoded.type, options );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlEncoded.type, null );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlEncoded.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static UrlEncodedDocument newInstance() {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().newInstance( UrlEncodedDocument.type, null );
        }
        
        public static UrlEncodedDocument newInstance(XmlOptions options) {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().newInstance( UrlEncodedDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UrlEncodedDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlEncodedDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UrlEncodedDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlEncodedDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static UrlEncodedDocument parse(File file) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( file, UrlEncodedDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static UrlEncodedDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( file, UrlEncodedDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static UrlEncodedDocument parse(URL u) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( u, UrlEncodedDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static UrlEncodedDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( u, UrlEncodedDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UrlEncodedDocument parse(InputStream is) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( is, UrlEncodedDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UrlEncodedDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( is, UrlEncodedDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UrlEncodedDocument parse(Reader r) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( r, UrlEncodedDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UrlEncodedDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( r, UrlEncodedDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UrlEncodedDocument parse(Node node) throws XmlException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( node, UrlEncodedDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UrlEncodedDocument parse(Node node, XmlOptions options) throws XmlException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( node, UrlEncodedDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UrlEncodedDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( xis, UrlEncodedDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UrlEncodedDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (UrlEncodedDocument) XmlBeans.getContextTypeLoader().parse( xis, UrlEncodedDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlEncodedDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlEncodedDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
