/*
 * Declares the XML-bound view of a document whose content is an "address" element of type
 * AddressType, with a getter, a setter and an appender for that element. The nested Factory
 * produces such documents, either empty or parsed from strings, files, URLs, byte and character
 * streams, DOM nodes or XMLInputStreams. Each static method hands the type field below, the input
 * and the caller's options, or null, to the context type loader. The newInstance and parse forms
 * cast the result to this interface. Once a document exists, addNewAddress or setAddress puts the
 * element in and getAddress reads it back.
 */
package org.priravio.x2002.x04.wsdl.jms;

import schema.system.sXMLWS.TypeSystemHolder;

/**
 * A document containing one "address" element.
 */
public interface AddressDocument extends com.bea.xml.XmlObject
{
    /**
     * Looked up once from the shared type system by its handle. Because each factory method uses
     * this field, documents from any overload are read against the same schema type.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("addresseef3doctype");
    
    /**
     * Gets the "address" element
     */
    org.priravio.x2002.x04.wsdl.jms.AddressType getAddress();
    
    /**
     * Sets the "address" element
     */
    void setAddress(org.priravio.x2002.x04.wsdl.jms.AddressType address);
    
    /**
     * Appends and returns a new empty "address" element
     */
    org.priravio.x2002.x04.wsdl.jms.AddressType addNewAddress();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Returns an empty document; the address element is then put in through addNewAddress or
         * setAddress.
         */
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument newInstance() {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        /**
         * The options go straight to the loader; null options make this identical to the
         * no-argument form.
         */
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument newInstance( com.bea.xml.XmlOptions options ) {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.lang.String xmlAsString )
            throws com.bea.xml.XmlException
        {
          // Parses the string as a complete address document. Syntax errors are reported as
          // XmlException.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.lang.String xmlAsString, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          // Options overload of the string parse; with null options it matches the form above.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.io.File file )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // A file that cannot be read raises IOException, while malformed XML in it raises
          // XmlException.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.io.File file, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.net.URL u )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // The content is fetched from the URL first, so network or access failures show up as
          // IOException.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.net.URL u, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Options overload of the URL parse; null options make it match the form above.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.io.InputStream is )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Bytes are handed to the parser, which works out their character encoding itself, for
          // example from the document's XML declaration.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.io.InputStream is, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.io.Reader r )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // The Reader supplies already decoded characters, so the charset was chosen by whoever
          // created the Reader.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( java.io.Reader r, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( org.w3c.dom.Node node )
            throws com.bea.xml.XmlException
        {
          // Builds the document from an in-memory DOM node. No IOException is declared because
          // nothing is read from an outside source.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( org.w3c.dom.Node node, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Consumes events from the XMLInputStream; failures of that stream surface as
          // XMLStreamException.
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressDocument parse( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Yields a stream, not a document: the returned XMLInputStream is built from xis
          // together with this type, and the caller still reads events from it.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, null );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Same as above with options passed through; null options match the first form.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.AddressDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
