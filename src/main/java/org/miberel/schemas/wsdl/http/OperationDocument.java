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
 * A document containing one operation(@http://schemas.miberel.org/wsdl/http/) element.
 */
public interface OperationDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("operation5abadoctype");

    /**
     * Gets the "operation" element
     */
    org.miberel.schemas.wsdl.http.OperationType getOperation();
    
    /**
     * Sets the "operation" element
     */
    void setOperation(org.miberel.schemas.wsdl.http.OperationType operation);
    
    /**
     * Appends and returns a new empty "operation" element
     */
    org.miberel.schemas.wsdl.http.OperationType addNewOperation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static OperationDocument newInstance() {
          return (OperationDocument) XmlBeans.getContextTypeLoader().newInstance( OperationDocument.type, null );
        }
        
        public static OperationDocument newInstance(XmlOptions options) {
          return (OperationDocument) XmlBeans.getContextTypeLoader().newInstance( OperationDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static OperationDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, OperationDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static OperationDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, OperationDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static OperationDocument parse(File file) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( file, OperationDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static OperationDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( file, OperationDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static OperationDocument parse(URL u) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( u, OperationDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static OperationDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( u, OperationDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static OperationDocument parse(InputStream is) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( is, OperationDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static OperationDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( is, OperationDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static OperationDocument parse(Reader r) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( r, OperationDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static OperationDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( r, OperationDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static OperationDocument parse(Node node) throws XmlException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( node, OperationDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static OperationDocument parse(Node node, XmlOptions options) throws XmlException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( node, OperationDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static OperationDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( xis, OperationDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static OperationDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (OperationDocument) XmlBeans.getContextTypeLoader().parse( xis, OperationDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, OperationDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, OperationDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
