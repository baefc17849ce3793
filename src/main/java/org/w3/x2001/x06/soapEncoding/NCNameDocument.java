package org.w3.x2001.x06.soapEncoding;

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
 * A document containing one NCName(@http://www.w3.org/2001/06/soap-encoding) element.
 */
public interface NCNameDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("ncname3b6bdoctype");

    /**
     * Gets the "NCName" element
     */
    org.w3.x2001.x06.soapEncoding.NCName getNCName();
    
    /**
     * Sets the "NCName" element
     */
    void setNCName(org.w3.x2001.x06.soapEncoding.NCName ncName);
    
    /**
     * Appends and returns a new empty "NCName" element
     */
    org.w3.x2001.x06.soapEncoding.NCName addNewNCName();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static NCNameDocument newInstance() {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().newInstance( NCNameDocument.type, null );
        }
        
        public static NCNameDocument newInstance(XmlOptions options) {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().newInstance( NCNameDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NCNameDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NCNameDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static NCNameDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, NCNameDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static NCNameDocument parse(File file) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( file, NCNameDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static NCNameDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( file, NCNameDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static NCNameDocument parse(URL u) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( u, NCNameDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static NCNameDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( u, NCNameDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NCNameDocument parse(InputStream is) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( is, NCNameDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static NCNameDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( is, NCNameDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NCNameDocument parse(Reader r) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( r, NCNameDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static NCNameDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( r, NCNameDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NCNameDocument parse(Node node) throws XmlException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( node, NCNameDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static NCNameDocument parse(Node node, XmlOptions options) throws XmlException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( node, NCNameDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NCNameDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( xis, NCNameDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static NCNameDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (NCNameDocument) XmlBeans.getContextTypeLoader().parse( xis, NCNameDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NCNameDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, NCNameDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
