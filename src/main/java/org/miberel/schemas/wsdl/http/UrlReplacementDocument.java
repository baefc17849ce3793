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
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement newInstance() {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().newInstance( org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement newInstance(XmlOptions options) {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().newInstance( org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(java.lang.String xmlAsString) throws XmlException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(File file) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( file, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(File file, XmlOptions options) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( file, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(URL u) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( u, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(URL u, XmlOptions options) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( u, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(InputStream is) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( is, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(InputStream is, XmlOptions options) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( is, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(Reader r) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( r, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(Reader r, XmlOptions options) throws XmlException, IOException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( r, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(Node node) throws XmlException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( node, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(Node node, XmlOptions options) throws XmlException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( node, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(XMLInputStream xis) throws XmlException, XMLStreamException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return (org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement) XmlBeans.getContextTypeLoader().parse( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, null );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.UrlReplacement.type, options );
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
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument newInstance() {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().newInstance( org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument newInstance(XmlOptions options) {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().newInstance( org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(File file) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( file, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( file, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(URL u) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( u, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( u, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(InputStream is) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( is, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( is, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(Reader r) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( r, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( r, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(Node node) throws XmlException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( node, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( node, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.http.UrlReplacementDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.miberel.schemas.wsdl.http.UrlReplacementDocument) XmlBeans.getContextTypeLoader().parse( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.miberel.schemas.wsdl.http.UrlReplacementDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
