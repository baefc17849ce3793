package com.bea.xml.wsschema.soap12Env;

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
 * A document containing one Upgrade(@http://www.w3.org/2003/05/soap-envelope) element.
 */
public interface UpgradeDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("upgradecc1ddoctype");

    /**
     * Gets the "Upgrade" element
     */
    com.bea.xml.wsschema.soap12Env.UpgradeType getUpgrade();
    
    /**
     * Sets the "Upgrade" element
     */
    void setUpgrade(com.bea.xml.wsschema.soap12Env.UpgradeType upgrade);
    
    /**
     * Appends and returns a new empty "Upgrade" element
     */
    com.bea.xml.wsschema.soap12Env.UpgradeType addNewUpgrade();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static UpgradeDocument newInstance() {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().newInstance( UpgradeDocument.type, null );
        }
        
        public static UpgradeDocument newInstance(XmlOptions options) {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().newInstance( UpgradeDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UpgradeDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UpgradeDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UpgradeDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UpgradeDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static UpgradeDocument parse(File file) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( file, UpgradeDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static UpgradeDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( file, UpgradeDocument.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static UpgradeDocument parse(URL u) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( u, UpgradeDocument.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static UpgradeDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( u, UpgradeDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UpgradeDocument parse(InputStream is) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( is, UpgradeDocument.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UpgradeDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( is, UpgradeDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UpgradeDocument parse(Reader r) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( r, UpgradeDocument.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UpgradeDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( r, UpgradeDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UpgradeDocument parse(Node node) throws XmlException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( node, UpgradeDocument.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UpgradeDocument parse(Node node, XmlOptions options) throws XmlException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( node, UpgradeDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UpgradeDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( xis, UpgradeDocument.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UpgradeDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (UpgradeDocument) XmlBeans.getContextTypeLoader().parse( xis, UpgradeDocument.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UpgradeDocument.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UpgradeDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
