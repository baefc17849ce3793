/*
 * Declares the XML-bound view of a complex type that extends TExtensibilityElement and adds a
 * "location" attribute. getLocation and setLocation exchange plain strings. xgetLocation and
 * xsetLocation pass the attribute as an XmlAnyURI value object, which keeps it typed as anyURI.
 * The nested Factory supplies instances: each static method forwards the type field below, the
 * input and the options (null when none are given) to the context type loader. The newInstance and
 * parse forms cast what comes back to this interface.
 */
package org.priravio.x2002.x04.wsdl.jms;

import schema.system.sXMLWS.TypeSystemHolder;

/**
 * The JMS address type, holding the "location" attribute.
 *
 * This is a complex type.
 */
public interface AddressType extends org.miberel.schemas.wsdl.TExtensibilityElement
{
    /**
     * Fixed once at interface initialization by a handle lookup in TypeSystemHolder's type system.
     * Each factory method creates or parses against exactly this type.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("addresstyped849type");
    
    /**
     * Gets the "location" attribute
     */
    java.lang.String getLocation();
    
    /**
     * Gets (as xml) the "location" attribute
     */
    com.bea.xml.XmlAnyURI xgetLocation();
    
    /**
     * Sets the "location" attribute
     */
    void setLocation(java.lang.String location);
    
    /**
     * Sets (as xml) the "location" attribute
     */
    void xsetLocation(com.bea.xml.XmlAnyURI location);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance with no "location" attribute yet, ready for setLocation or
         * xsetLocation.
         */
        public static org.priravio.x2002.x04.wsdl.jms.AddressType newInstance() {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        /**
         * The given options are passed to the loader as they are; null makes this the same call as
         * the form above.
         */
        public static org.priravio.x2002.x04.wsdl.jms.AddressType newInstance( com.bea.xml.XmlOptions options ) {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.lang.String xmlAsString )
            throws com.bea.xml.XmlException
        {
          // Parses the string as XML of this type; malformed text surfaces as XmlException.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.lang.String xmlAsString, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          // With null options this is the same call as the single-argument string parse.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.io.File file )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // File version: a file that cannot be read raises IOException, separate from the
          // XmlException for bad content.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.io.File file, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Options overload of the file parse; null options match the form above.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.net.URL u )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // URL version: the content is fetched before parsing, so fetch failures arrive as
          // IOException.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.net.URL u, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.io.InputStream is )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Byte stream version: the parser decides the character encoding from the bytes
          // themselves.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.io.InputStream is, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.io.Reader r )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Character version: decoding was already done by whoever built the Reader.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( java.io.Reader r, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( org.w3c.dom.Node node )
            throws com.bea.xml.XmlException
        {
          // Builds the instance from an existing DOM node rather than serialized text. That is why
          // only XmlException is declared.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( org.w3c.dom.Node node, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Event stream version: XMLStreamException reports failures of the stream itself.
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.jms.AddressType parse( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          return (org.priravio.x2002.x04.wsdl.jms.AddressType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Returns a new XMLInputStream built from xis and this type, not an AddressType
          // instance. The caller still has to read events from it.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.AddressType.type, null );
        }
        
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          // Options overload of the validating stream; null options match the form above.
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.jms.AddressType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
