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
 * A document containing one fault(@http://schemas.miberel.org/wsdl/soap12/) element.
 */
public interface FaultDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("faultf83fdoctype");

    /**
     * Gets the "fault" element
     */
    org.miberel.schemas.wsdl.soap12.TFault getFault();
    
    /**
     * Sets the "fault" element
     */
    void setFault(org.miberel.schemas.wsdl.soap12.TFault fault);
    
    /**
     * Appends and returns a new empty "fault" element
     */
    org.miberel.schemas.wsdl.soap12.TFault addNewFault();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static FaultDocument newInstance() {
          return (FaultDocument) XmlBeans.getContextTypeLoader().newInstance( FaultDocument.type, null );
        }
        
        public static FaultDocument newInstance(XmlOptions options) {
          return (FaultDocument) XmlBeans.getContextTypeLoader().newInstance( FaultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static FaultDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, FaultDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static FaultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, FaultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static FaultDocument parse(File file) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( file, FaultDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static FaultDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( file, FaultDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static FaultDocument parse(URL u) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( u, FaultDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static FaultDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( u, FaultDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static FaultDocument parse(InputStream is) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( is, FaultDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static FaultDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( is, FaultDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static FaultDocument parse(Reader r) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( r, FaultDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static FaultDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( r, FaultDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static FaultDocument parse(Node node) throws XmlException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( node, FaultDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static FaultDocument parse(Node node, XmlOptions options) throws XmlException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( node, FaultDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static FaultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( xis, FaultDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static FaultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (FaultDocument) XmlBeans.getContextTypeLoader().parse( xis, FaultDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, FaultDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, FaultDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
