/*
 * Declares the typed view of a document that holds one transition element, with accessors to read,
 * replace or append that element. The type constant comes from the shared type system. The nested
 * Factory routes every creation and parse through the context type loader with that constant. Each
 * Factory method is a thin wrapper, and the variants differ only in their input source and in
 * whether options are passed.
 */
package org.priravio.x2002.x04.wsdl.conversation;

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
 * A document containing one transition element.
 */
public interface TransitionDocument extends XmlObject
{
    /**
     * Resolved from a handle string when the interface is initialised. Every Factory method passes
     * this constant so that the loader builds or checks a document of this type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("transition90abdoctype");
    
    /**
     * Gets the "transition" element
     */
    TransitionType getTransition();
    
    /**
     * Sets the "transition" element
     */
    void setTransition(TransitionType transition);
    
    /**
     * Appends and returns a new empty "transition" element
     */
    TransitionType addNewTransition();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    final class Factory
    {
        /**
         * Creates an empty document of this type with the loader's default options.
         */
        public static TransitionDocument newInstance() {
          return (TransitionDocument) XmlBeans.getContextTypeLoader().newInstance( TransitionDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, but the supplied options control how the instance is
         * created.
         */
        public static TransitionDocument newInstance(XmlOptions options) {
          return (TransitionDocument) XmlBeans.getContextTypeLoader().newInstance( TransitionDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static TransitionDocument parse(java.lang.String xmlAsString) throws XmlException {
            // The one-argument parse forms pass null options, so the loader uses its defaults. The
            // result is cast to this interface.
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, TransitionDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static TransitionDocument parse(File file) throws XmlException, IOException {
            // Any failure to read the file surfaces as IOException, and malformed XML surfaces as
            // XmlException.
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( file, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( file, TransitionDocument.type, options );
        }
        
        /**
         * The document is read from wherever the URL points, so network or file errors appear as
         * IOException.
         */
        public static TransitionDocument parse(URL u) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( u, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( u, TransitionDocument.type, options );
        }
        
        /**
         * The stream is handed straight to the loader, and the caller keeps the job of closing it.
         */
        public static TransitionDocument parse(InputStream is) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( is, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( is, TransitionDocument.type, options );
        }
        
        /**
         * A Reader supplies characters rather than bytes.
         */
        public static TransitionDocument parse(Reader r) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( r, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( r, TransitionDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node rather than from text.
         */
        public static TransitionDocument parse(Node node) throws XmlException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( node, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(Node node, XmlOptions options) throws XmlException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( node, TransitionDocument.type, options );
        }
        
        /**
         * Reads from the streaming XML input, which can raise XMLStreamException in addition to
         * XmlException.
         */
        public static TransitionDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( xis, TransitionDocument.type, null );
        }
        
        public static TransitionDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (TransitionDocument) XmlBeans.getContextTypeLoader().parse( xis, TransitionDocument.type, options );
        }
        
        /**
         * Returns a wrapper stream whose events are validated against this document type as they
         * are read, instead of building a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TransitionDocument.type, null );
        }
        
        /**
         * Same as the one-argument form, with options passed to the validating wrapper.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, TransitionDocument.type, options );
        }
        
        /**
         * The private constructor means Factory is only a holder of static methods.
         */
        private Factory() { } // No instance
    }
    
}
