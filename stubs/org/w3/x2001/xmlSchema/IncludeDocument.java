// Stand-in for the schema-for-schema types (XML Schema's own schema, compiled): only the
// parts of a schema document that the code reads, on the small sXMLSchema type system.
package org.w3.x2001.xmlSchema;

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

import schema.system.sXMLSchema.TypeSystemHolder;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * A document containing one include(@http://www.w3.org/2001/XMLSchema) element.
 */
public interface IncludeDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("included95adoctype");

    /**
     * Gets the "include" element
     */
    org.w3.x2001.xmlSchema.IncludeDocument.Include getInclude();
    
    /**
     * An XML include(@http://www.w3.org/2001/XMLSchema).
     *
     * This is a complex type.
     */
    public interface Include extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("include7ceaelemtype");
        
        /**
         * Gets the "schemaLocation" attribute
         */
        java.lang.String getSchemaLocation();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include newInstance() {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include newInstance(XmlOptions options) {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(java.lang.String xmlAsString) throws XmlException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(File file) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(File file, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(URL u) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(URL u, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(InputStream is) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(InputStream is, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(Reader r) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(Reader r, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(Node node) throws XmlException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(Node node, XmlOptions options) throws XmlException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(XMLInputStream xis) throws XmlException, XMLStreamException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.IncludeDocument.Include parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return (org.w3.x2001.xmlSchema.IncludeDocument.Include) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, null );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.IncludeDocument.Include.type, options );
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
        public static org.w3.x2001.xmlSchema.IncludeDocument newInstance() {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        public static org.w3.x2001.xmlSchema.IncludeDocument newInstance(XmlOptions options) {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(File file) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(Node node) throws XmlException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.IncludeDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.xmlSchema.IncludeDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.IncludeDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.IncludeDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
