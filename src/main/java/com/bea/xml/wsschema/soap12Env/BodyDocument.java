/*
 * Declares the XmlBeans document type whose root is the Body element, with accessors for that
 * element and a static Factory for creating and parsing whole documents. Body.type describes the
 * element's content, while BodyDocument.type is resolved by its own handle from TypeSystemHolder's
 * type system and describes a complete document. Parsing through this Factory therefore yields the
 * document wrapper, and the Body is reached with getBody. Each Factory method passes
 * BodyDocument.type and the caller's options, or null, to the context type loader and casts the
 * result.
 */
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

/** Document root for Body element.
 */
public interface BodyDocument extends XmlObject
{
    /**
     * Shared by all Factory methods here. It is looked up with a different handle from the one
     * Body uses, so this factory and Body's factory ask the loader for different types.
     */
    static final SchemaType type = ((SchemaType) TypeSystemHolder.typeSystem.resolveHandle("bodye49ddoctype"));
    
     /**
      * Returns the root element's content, typed as the Body interface from this package.
      */
     Body  getBody();
    
     /**
      * Takes a Body, such as one made through Body.Factory, for the document's root element.
      */
     void setBody(Body  body);
    
     /**
      * Declared to add a new Body root element and return it, the usual way to fill a document
      * made by newInstance.
      */
     Body  addNewBody();
    
    /**
     * Factory methods for BodyDocument instances
     */
    final class Factory
    {
        /**
         * Creates an empty document of BodyDocument.type. The overload with options differs only
         * in passing them instead of null.
         */
        public static BodyDocument newInstance() {
          return (BodyDocument) XmlBeans.getContextTypeLoader().newInstance(BodyDocument.type, null); 
        }
        
        public static BodyDocument newInstance(XmlOptions options) {
          return (BodyDocument) XmlBeans.getContextTypeLoader().newInstance(BodyDocument.type, options); 
        }
        
        /**
         * Parses whole document text, so the input starts at the Body root element itself and not
         * at its content.
         */
        public static BodyDocument parse(java.lang.String xmlAsString) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, BodyDocument.type, null); 
        }
        
        public static BodyDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, BodyDocument.type, options);
        }
        
        /**
         * The File, URL, stream and reader overloads read their source, and so can throw
         * IOException as well as parse errors.
         */
        public static BodyDocument parse(File file) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(file, BodyDocument.type, null);
        }
        
        public static BodyDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(file, BodyDocument.type, options);
        }
        
        public static BodyDocument parse(URL url) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(url, BodyDocument.type, null);
        }
        
        public static BodyDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(url, BodyDocument.type, options);
        }
    
        public static BodyDocument parse(InputStream inputStream) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(inputStream, BodyDocument.type, null);
        }
        
        public static BodyDocument parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(inputStream, BodyDocument.type, options);
        }
        
        public static BodyDocument parse(Reader reader) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(reader, BodyDocument.type, null);
        }
        
        public static BodyDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(reader, BodyDocument.type, options);
        }
        
        /**
         * Parses from an existing DOM node.
         */
        public static BodyDocument parse(Node node) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(node, BodyDocument.type, null);
        }
        
        public static BodyDocument parse(Node node, XmlOptions options) throws XmlException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(node, BodyDocument.type, options);
        }
        
        /**
         * Reads from a WebLogic XMLInputStream, which adds XMLStreamException to the errors that
         * can arise.
         */
        public static BodyDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(xis, BodyDocument.type, null);
        }
        
        public static BodyDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (BodyDocument) XmlBeans.getContextTypeLoader().parse(xis, BodyDocument.type, options);
        }
        
        /**
         * Returns a wrapping stream that checks the events passing through it against
         * BodyDocument.type, instead of building an object.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, BodyDocument.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, BodyDocument.type, options);
        }
        
        /**
         * Private, so the Factory is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
