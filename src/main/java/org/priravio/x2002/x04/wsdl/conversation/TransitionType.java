/*
 * Declares the XML-bound view of a complex schema type that carries one "phase" attribute whose
 * value is a PhaseChoice enumeration. getPhase and setPhase exchange the enumeration constant,
 * while xgetPhase and xsetPhase exchange the attribute as an XML value object; TransitionTypeImpl
 * implements them against the object's backing store. The nested Factory is how callers get
 * instances. Each of its static methods passes the type field below, the input and the options
 * (null when none are given) to the context type loader. The newInstance and parse methods cast
 * the result back to this interface.
 */
package org.priravio.x2002.x04.wsdl.conversation;

import schema.system.sXMLWS.TypeSystemHolder;

/**
 * The transition type, holding the "phase" attribute.
 */
public interface TransitionType extends com.bea.xml.XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by a handle lookup in the shared
     * TypeSystemHolder type system. Each Factory method passes this same object, so every instance
     * it creates or parses is bound to one schema type.
     */
    public static final com.bea.xml.SchemaType type = (com.bea.xml.SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("transitiontype9475type");
    
    /**
     * Gets the "phase" attribute
     */
    org.priravio.x2002.x04.wsdl.conversation.PhaseChoice.Enum getPhase();
    
    /**
     * Gets (as xml) the "phase" attribute
     */
    org.priravio.x2002.x04.wsdl.conversation.PhaseChoice xgetPhase();
    
    /**
     * Sets the "phase" attribute
     */
    void setPhase(org.priravio.x2002.x04.wsdl.conversation.PhaseChoice.Enum phase);
    
    /**
     * Sets (as xml) the "phase" attribute
     */
    void xsetPhase(org.priravio.x2002.x04.wsdl.conversation.PhaseChoice phase);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance of the type with no "phase" attribute set; null options ask
         * the loader for its default settings.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType newInstance() {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        /**
         * Same as the no-argument form, except that the given options reach the loader unchanged,
         * so whatever settings they carry apply to the new instance.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType newInstance( com.bea.xml.XmlOptions options ) {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().newInstance( org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.lang.String xmlAsString )
            throws com.bea.xml.XmlException
        {
          // Parses the whole string as XML of this type. Malformed text is reported through
          // XmlException, the only checked exception this overload declares.
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.lang.String xmlAsString, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          // With null options this makes exactly the same call as the single-argument parse above.
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.io.File file )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          // Reads the file's contents and parses them. A failed read raises IOException, while bad
          // XML raises XmlException, so callers can tell the two apart.
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.io.File file, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( file, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /**
         * The document is fetched from the URL before parsing. IOException therefore also covers a
         * failed fetch.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.net.URL u )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.net.URL u, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( u, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /**
         * Parses raw bytes, so the parser works out the character encoding from the bytes
         * themselves, for example from an XML declaration.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.io.InputStream is )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.io.InputStream is, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( is, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /**
         * The Reader hands over characters that are already decoded, so how the source bytes
         * became text is decided by whoever built the Reader.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.io.Reader r )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( java.io.Reader r, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, java.io.IOException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( r, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /**
         * Builds the instance from an existing DOM node instead of serialized text. No IOException
         * is declared because nothing is read from an outside source.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( org.w3c.dom.Node node )
            throws com.bea.xml.XmlException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( org.w3c.dom.Node node, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( node, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /**
         * Builds the instance from the events of an XMLInputStream. Failures of the stream itself
         * arrive as XMLStreamException rather than IOException.
         */
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        public static org.priravio.x2002.x04.wsdl.conversation.TransitionType parse( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          return (org.priravio.x2002.x04.wsdl.conversation.TransitionType) com.bea.xml.XmlBeans.getContextTypeLoader().parse( xis, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        /**
         * Unlike the parse methods, this returns a new XMLInputStream built from xis together with
         * this type, not a TransitionType. The caller must still read events from it.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, null );
        }
        
        /**
         * Options overload of the validating stream; null options give the same call as the form
         * above.
         */
        public static weblogic.xml.stream.XMLInputStream newValidatingXMLInputStream( weblogic.xml.stream.XMLInputStream xis, com.bea.xml.XmlOptions options )
            throws com.bea.xml.XmlException, weblogic.xml.stream.XMLStreamException
        {
          return com.bea.xml.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.priravio.x2002.x04.wsdl.conversation.TransitionType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
