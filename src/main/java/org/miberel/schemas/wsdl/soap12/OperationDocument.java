package org.miberel.schemas.wsdl.soap12;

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
 * A document containing one operation(@http://schemas.miberel.org/wsdl/soap12/) element.
 */
public interface OperationDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("operation3333doctype");

    /**
     * Gets the "operation" element
     */
    org.miberel.schemas.wsdl.soap12.TOperation getOperation();
    
    /**
     * Sets the "operation" element
     */
    void setOperation(org.miberel.schemas.wsdl.soap12.TOperation operation);
    
    /**
     * Appends and returns a new empty "operation" element
     */
    org.miberel.schemas.wsdl.soap12.TOperation addNewOperation();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static org.miberel.schemas.wsdl.soap12.OperationDocument newInstance() {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().newInstance( org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        public static org.miberel.schemas.wsdl.soap12.OperationDocument newInstance(XmlOptions options) {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().newInstance( org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(File file) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( file, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( file, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(URL u) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( u, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( u, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(InputStream is) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( is, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( is, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(Reader r) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( r, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( r, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(Node node) throws XmlException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( node, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(Node node, XmlOptions options) throws XmlException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( node, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( xis, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static org.miberel.schemas.wsdl.soap12.OperationDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (org.miberel.schemas.wsdl.soap12.OperationDocument) XmlBeans.getContextTypeLoader().parse( xis, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.miberel.schemas.wsdl.soap12.OperationDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.miberel.schemas.wsdl.soap12.OperationDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
