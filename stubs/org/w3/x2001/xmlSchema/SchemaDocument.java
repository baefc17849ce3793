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
 * A document containing one schema(@http://www.w3.org/2001/XMLSchema) element.
 */
public interface SchemaDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("schema111bdoctype");

    /**
     * Gets the "schema" element
     */
    org.w3.x2001.xmlSchema.SchemaDocument.Schema getSchema();
    
    /**
     * Sets the "schema" element
     */
    void setSchema(org.w3.x2001.xmlSchema.SchemaDocument.Schema schema);
    
    /**
     * Appends and returns a new empty "schema" element
     */
    org.w3.x2001.xmlSchema.SchemaDocument.Schema addNewSchema();
    
    /**
     * An XML schema(@http://www.w3.org/2001/XMLSchema).
     *
     * This is a complex type.
     */
    public interface Schema extends XmlObject
    {
        public static final SchemaType type = (SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("schema72bbelemtype");
        
        /**
         * Gets array of all "include" elements
         */
        org.w3.x2001.xmlSchema.IncludeDocument.Include[] getIncludeArray();
        
        /**
         * Gets ith "include" element
         */
        org.w3.x2001.xmlSchema.IncludeDocument.Include getIncludeArray(int i);
        
        /**
         * Removes the ith "include" element
         */
        void removeInclude(int i);
        
        /**
         * Gets array of all "import" elements
         */
        org.w3.x2001.xmlSchema.ImportDocument.Import[] getImportArray();
        
        /**
         * Gets ith "import" element
         */
        org.w3.x2001.xmlSchema.ImportDocument.Import getImportArray(int i);
        
        /**
         * Gets the "targetNamespace" attribute
         */
        java.lang.String getTargetNamespace();
        
        /**
         * Sets the "targetNamespace" attribute
         */
        void setTargetNamespace(java.lang.String targetNamespace);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema newInstance() {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema newInstance(XmlOptions options) {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(java.lang.String xmlAsString) throws XmlException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param xmlAsString the string value to parse */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(File file) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param file the file from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(File file, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(URL u) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param u the url from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(URL u, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(InputStream is) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param is the InputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(InputStream is, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(Reader r) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param r the Reader from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(Reader r, XmlOptions options) throws XmlException, IOException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(Node node) throws XmlException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param node the Node from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(Node node, XmlOptions options) throws XmlException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(XMLInputStream xis) throws XmlException, XMLStreamException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** @param xis the XMLInputStream from which to load an xml document */
            public static org.w3.x2001.xmlSchema.SchemaDocument.Schema parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return (org.w3.x2001.xmlSchema.SchemaDocument.Schema) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, null );
            }
            
            /** Wraps the stream so that it is validated against this type. */
            public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
              return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.SchemaDocument.Schema.type, options );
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
        public static org.w3.x2001.xmlSchema.SchemaDocument newInstance() {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        public static org.w3.x2001.xmlSchema.SchemaDocument newInstance(XmlOptions options) {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().newInstance( org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(File file) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( file, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(URL u) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( u, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(InputStream is) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( is, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(Reader r) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( r, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(Node node) throws XmlException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( node, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.w3.x2001.xmlSchema.SchemaDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.w3.x2001.xmlSchema.SchemaDocument) XmlBeans.getContextTypeLoader().parse( xis, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.SchemaDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.w3.x2001.xmlSchema.SchemaDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
