/*
 * Declares the typed view of a document whose root is the soap-encoding unsignedShort element,
 * together with a Factory that creates these documents, parses them and validates them as a
 * stream. Every Factory method calls the XmlBeans context type loader and passes the shared type
 * constant, so everything the loader builds or checks is tied to this one document type. The
 * methods come in pairs: the form without XmlOptions passes null, and the other passes the
 * caller's options through unchanged. The accessors read, replace or append the single root child.
 */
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
 * A document containing one unsignedShort(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public interface UnsignedShortDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, by looking up a handle in the shared
     * type system; every Factory method passes this to the loader, so each created or parsed
     * document is typed against it.
     */
    public static final SchemaType type = (SchemaType) TypeSystemHolder.typeSystem.resolveHandle( "unsignedshort2a16doctype" );
    
    /**
     * Gets the "unsignedShort" element
     */
    org.w3.x2001.x06.soapEncoding.UnsignedShort getUnsignedShort();
    
    /**
     * Sets the "unsignedShort" element
     */
    void setUnsignedShort(org.w3.x2001.x06.soapEncoding.UnsignedShort unsignedShort);
    
    /**
     * Appends and returns a new empty "unsignedShort" element
     */
    org.w3.x2001.x06.soapEncoding.UnsignedShort addNewUnsignedShort();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument newInstance() {
          // Creates an empty document of this type with default options; the cast holds because
          // the loader is asked for exactly this type.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument newInstance( XmlOptions options ) {
          // Same as the no-argument form, but the caller's options control how the document is
          // created.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // Treats the whole string as XML text; malformed input is reported as XmlException.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( File file ) throws XmlException, IOException {
          // Reads the file and parses it; read failures come out as IOException and XML problems
          // as XmlException.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( File file, XmlOptions options ) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( URL u ) throws XmlException, IOException {
          // Loads the content the URL points to and parses it, with the same split of exceptions
          // as the File form.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( URL u, XmlOptions options ) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( InputStream is ) throws XmlException, IOException {
          // Parses bytes from the stream, with the same typing and exceptions as the other parse
          // forms.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( InputStream is, XmlOptions options ) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( Reader r ) throws XmlException, IOException {
          // Takes input that is already characters rather than bytes and parses it the same way.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( Reader r, XmlOptions options ) throws XmlException, IOException {
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( Node node ) throws XmlException {
            // Builds the document from an existing DOM node; this form declares no IOException
            // because there is no I/O.
            return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( Node node, XmlOptions options ) throws XmlException {
            return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Consumes events from a WebLogic XML event stream; failures of the stream come out as
          // XMLStreamException.
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }
        
        public static org.w3.x2001.x06.soapEncoding.UnsignedShortDocument parse( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return (org.w3.x2001.x06.soapEncoding.UnsignedShortDocument) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis ) throws XmlException, XMLStreamException {
          // Builds no document: it returns a stream that delivers the events of xis while checking
          // them against this type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }
        
        public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, XmlOptions options ) throws XmlException, XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }
        
        /**
         * Private, so Factory is never instantiated and is used only through its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
