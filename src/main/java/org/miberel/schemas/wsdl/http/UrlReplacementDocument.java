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
 * A document containing one urlReplacement(@http://schemas.miberel.org/wsdl/http/) element.
 */
public interface UrlReplacementDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("urlreplacement67d1doctype");

    /**
     * Gets the "urlReplacement" element
     */
    org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement getUrlReplacement();
    
    /**
     * Sets the "urlReplacement" element
     */
    void setUrlReplacement(org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement urlReplacement);
    
    /**
     * Appends and returns a new empty "urlReplacement" element
     */
    org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement addNewUrlReplacement();
    
    /**
     * An XML urlReplacement(@http://schemas.miberel.org/wsdl/http/).
     *
     * This is a complex type.
     */
    public interface UrlReplacement extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("urlreplacement08e2elemtype");
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            public static UrlReplacement newInstance() {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().newInstance( UrlReplacement.type, null );
            }
            
            public static UrlReplacement newInstance(XmlOptions options) {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().newInstance( UrlReplacement.type, options );
            }
            
            /** @param xmlAsString the string value to parse */
            public static UrlReplacement parse(java.lang.String xmlAsString) throws XmlException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlReplacement.type, null );
            }
            
            /** @param xmlAsString the string value to parse */
            public static UrlReplacement parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlReplacement.type, options );
            }
            
            /** @param file the file from which to load an xml document */
            public static UrlReplacement parse(File file) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( file, UrlReplacement.type, null );
            }
            
            /** @param file the file from which to load an xml document */
            public static UrlReplacement parse(File file, XmlOptions options) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( file, UrlReplacement.type, options );
            }
            
            /** @param u the url from which to load an xml document */
            public static UrlReplacement parse(URL u) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( u, UrlReplacement.type, null );
            }
            
            /** @param u the url from which to load an xml document */
            public static UrlReplacement parse(URL u, XmlOptions options) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( u, UrlReplacement.type, options );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static UrlReplacement parse(InputStream is) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( is, UrlReplacement.type, null );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static UrlReplacement parse(InputStream is, XmlOptions options) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( is, UrlReplacement.type, options );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static UrlReplacement parse(Reader r) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( r, UrlReplacement.type, null );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static UrlReplacement parse(Reader r, XmlOptions options) throws XmlException, IOException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( r, UrlReplacement.type, options );
            }
            
            /** @param node the Node from which to load an xml document */
            public static UrlReplacement parse(Node node) throws XmlException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( node, UrlReplacement.type, null );
            }
            
            /** @param node the Node from which to load an xml document */
            public static UrlReplacement parse(Node node, XmlOptions options) throws XmlException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( node, UrlReplacement.type, options );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static UrlReplacement parse(XMLInputStream xis) throws XmlException, XMLStreamException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( xis, UrlReplacement.type, null );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static UrlReplacement parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return (UrlReplacement) XmlBeans.getContextTypeLoader().parse( xis, UrlReplacement.type, options );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlReplacement.type, null );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlReplacement.type, options );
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
        public static UrlReplacementDocument newInstance() {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().newInstance( UrlReplacementDocument.type, null );
        }
        
        public static UrlReplacementDocument newInstance(XmlOptions options) {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().newInstance( UrlReplacementDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UrlReplacementDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlReplacementDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UrlReplacementDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UrlReplacementDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static UrlReplacementDocument parse(File file) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( file, UrlReplacementDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static UrlReplacementDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( file, UrlReplacementDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static UrlReplacementDocument parse(URL u) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( u, UrlReplacementDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static UrlReplacementDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( u, UrlReplacementDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UrlReplacementDocument parse(InputStream is) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( is, UrlReplacementDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UrlReplacementDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( is, UrlReplacementDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UrlReplacementDocument parse(Reader r) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( r, UrlReplacementDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UrlReplacementDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( r, UrlReplacementDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UrlReplacementDocument parse(Node node) throws XmlException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( node, UrlReplacementDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UrlReplacementDocument parse(Node node, XmlOptions options) throws XmlException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( node, UrlReplacementDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UrlReplacementDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xis, UrlReplacementDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UrlReplacementDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xis, UrlReplacementDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlReplacementDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UrlReplacementDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
