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
 * An XML UpgradeType(@http://www.w3.org/2003/05/soap-envelope).
 *
 * This is a complex type.
 */
public interface UpgradeType extends XmlObject
{
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("upgradetypef36dtype");

    /**
     * Gets array of all "SupportedEnvelope" elements
     */
    com.bea.xml.wsschema.soap12Env.SupportedEnvType[] getSupportedEnvelopeArray();
    
    /**
     * Gets ith "SupportedEnvelope" element
     */
    com.bea.xml.wsschema.soap12Env.SupportedEnvType getSupportedEnvelopeArray(int i);
    
    /**
     * Returns number of "SupportedEnvelope" element
     */
    int sizeOfSupportedEnvelopeArray();
    
    /**
     * Sets array of all "SupportedEnvelope" element
     */
    void setSupportedEnvelopeArray(com.bea.xml.wsschema.soap12Env.SupportedEnvType[] supportedEnvelopeArray);
    
    /**
     * Sets ith "SupportedEnvelope" element
     */
    void setSupportedEnvelopeArray(int i, com.bea.xml.wsschema.soap12Env.SupportedEnvType supportedEnvelope);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SupportedEnvelope" element
     */
    com.bea.xml.wsschema.soap12Env.SupportedEnvType insertNewSupportedEnvelope(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SupportedEnvelope" element
     */
    com.bea.xml.wsschema.soap12Env.SupportedEnvType addNewSupportedEnvelope();
    
    /**
     * Removes the ith "SupportedEnvelope" element
     */
    void removeSupportedEnvelope(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        public static UpgradeType newInstance() {
          return (UpgradeType) XmlBeans.getContextTypeLoader().newInstance( UpgradeType.type, null );
        }
        
        public static UpgradeType newInstance(XmlOptions options) {
          return (UpgradeType) XmlBeans.getContextTypeLoader().newInstance( UpgradeType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UpgradeType parse(java.lang.String xmlAsString) throws XmlException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( xmlAsString, UpgradeType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UpgradeType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( xmlAsString, UpgradeType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static UpgradeType parse(File file) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( file, UpgradeType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static UpgradeType parse(File file, XmlOptions options) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( file, UpgradeType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static UpgradeType parse(URL u) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( u, UpgradeType.type, null );
        }
        
        /** @param u the url from which to load an xml document */
        public static UpgradeType parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( u, UpgradeType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UpgradeType parse(InputStream is) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( is, UpgradeType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static UpgradeType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( is, UpgradeType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UpgradeType parse(Reader r) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( r, UpgradeType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static UpgradeType parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( r, UpgradeType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UpgradeType parse(Node node) throws XmlException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( node, UpgradeType.type, null );
        }
        
        /** @param node the Node from which to load an xml document */
        public static UpgradeType parse(Node node, XmlOptions options) throws XmlException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( node, UpgradeType.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UpgradeType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( xis, UpgradeType.type, null );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static UpgradeType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (UpgradeType) XmlBeans.getContextTypeLoader().parse( xis, UpgradeType.type, options );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UpgradeType.type, null );
        }
        
        /** Wraps the stream so that it is validated against this type. */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UpgradeType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
