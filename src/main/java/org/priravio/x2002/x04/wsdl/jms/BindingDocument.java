/*
 * Declares the XML-bound view of a document holding a "binding" element of type BindingType, which
 * is read with getBinding, replaced with setBinding and appended with addNewBinding. The nested
 * Factory is the entry point for instances. Its static methods either start an empty document or
 * parse one from a string, file, URL, InputStream, Reader, DOM node or XMLInputStream. Each one
 * passes the type field below and the caller's options, or null, to the context type loader. All
 * forms except the two validating-stream ones cast the loader's result back to this interface.
 */
package org.priravio.x2002.x04.wsdl.jms;

import schema.system.sXMLWS.TypeSystemHolder;

/**
 * A document containing one "binding" element.
 */
public interface BindingDocument extends com.bea.xml.XmlObject
{
    /**
     * Resolved a single time from TypeSystemHolder by its handle. Sharing this field keeps every
     * factory method bound to one schema type.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("binding3382doctype");
    
    /**
     * Gets the "binding" element
     */
    org.priravio.x2002.x04.wsdl.jms.BindingType getBinding();
    
    /**
     * Sets the "binding" element
     */
    void setBinding(org.priravio.x2002.x04.wsdl.jms.BindingType binding);
    
    /**
     * Appends and returns a new empty "binding" element
     */
    org.priravio.x2002.x04.wsdl.jms.BindingType addNewBinding();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Produces an empty document; its binding element is then added through addNewBinding or
         * setBinding.
         */
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument newInstance() {
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        /**
         * Options reach the loader untouched; passing null behaves like the no-argument form.
         */
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument newInstance( com.bea.xml.XmlOptions options ) {
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.lang.String xmlAsString )
            throws com.bea.xml.XmlException
        {
          // Treats the string as an entire binding document; text that cannot be parsed raises
          // XmlException.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.lang.String xmlAsString, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          // Options overload of the string parse; null options reproduce the call above.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.io.File file )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Reading problems with the file raise IOException, and bad XML content raises
          // XmlException.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.io.File file, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Same file parse with options; null options match the form above.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.net.URL u )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // The URL is fetched before parsing, so an unreachable or unreadable location ends in
          // IOException.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.net.URL u, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Options overload of the URL parse; null options make it identical to the form above.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.io.InputStream is )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // The bytes go to the parser undecoded, so the document itself, for example its XML
          // declaration, governs the character encoding.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.io.InputStream is, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.io.Reader r )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Text arrives already decoded by the Reader, so the charset is whatever the Reader was
          // built with.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( java.io.Reader r, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Options overload of the Reader parse; null options match the form above.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( org.w3c.dom.Node node )
            throws com.bea.xml.XmlException
        {
          // Builds from a DOM node already in memory. Nothing is read from an outside source,
          // hence no IOException.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( org.w3c.dom.Node node, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Draws events from the XMLInputStream. Problems in that stream are raised as
          // XMLStreamException.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.BindingDocument parse( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Options overload of the event-stream parse; null options match the form above.
          return (org.priravio.x2002.x04.wsdl.jms.BindingDocument) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Produces a new XMLInputStream from xis and this type instead of a BindingDocument, so
          // nothing is built until the caller reads from it.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, null );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Options overload of the validating stream; with null options it is the same call as
          // above.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.BindingDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
