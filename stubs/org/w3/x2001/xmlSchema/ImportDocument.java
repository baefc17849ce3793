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
 * A document containing one import(@http://www.w3.org/2001/XMLSchema) element.
 */
public interface ImportDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("import8649doctype");

    /**
     * Gets the "import" element
     */
    org.w3.x2001.xmlSchema.ImportDocument.Import getImport();
    
    /**
     * An XML import(@http://www.w3.org/2001/XMLSchema).
     *
     * This is a complex type.
     */
    public interface Import extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("importd62eelemtype");
        
        /**
         * Gets the "namespace" attribute
         */
        java.lang.String getNamespace();
        
        /**
         * Gets the "schemaLocation" attribute
         */
        java.lang.String getSchemaLocation();
        
        /**
         * Unsets the "schemaLocation" attribute
         */
        void unsetSchemaLocation();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            public static org.w3.x2001.xmlSchema.ImportDocument.Import newInstance() {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            public static org.w3.x2001.xmlSchema.ImportDocument.Import newInstance(XmlOptions options) {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(java.lang.String xmlAsString) throws XmlException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(File file) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(File file, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(URL u) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(URL u, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(InputStream is) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(InputStream is, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(Reader r) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(Reader r, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(Node node) throws XmlException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(Node node, XmlOptions options) throws XmlException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(XMLInputStream xis) throws XmlException, XMLStreamException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.ImportDocument.Import parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return (org.w3.x2001.xmlSchema.ImportDocument.Import) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.ImportDocument.Import.type, null );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.ImportDocument.Import.type, options );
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
        public static org.w3.x2001.xmlSchema.ImportDocument newInstance() {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        public static org.w3.x2001.xmlSchema.ImportDocument newInstance(XmlOptions options) {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(File file) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(Node node) throws XmlException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.ImportDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.xmlSchema.ImportDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.ImportDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.ImportDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
