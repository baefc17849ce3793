/*
 * Models a string-valued XML type restricted to the two values "rpc" and "document", and gives
 * each value a singleton Enum instance with a matching int code. Instances are created or parsed
 * only through the nested Factory, which passes every request, together with the resolved schema
 * type, to the XmlBeans context type loader, so each result is typed against that schema type. The
 * nested Enum holds the table that maps both strings and ints to the two singletons, and the
 * interface constants RPC and DOCUMENT are looked up from that table.
 */
package org.miberel.schemas.wsdl.soap12;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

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
 * An XML tStyleChoice(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface TStyleChoice extends XmlString
{
    /**
     * Resolved from the shared type system by its handle when the interface is first initialized;
     * every Factory method passes this object so the loader knows which type to build.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("tstylechoiceebbctype");
    
    /**
     * Reads the current value as one of the table's Enum singletons, so callers can compare it
     * with == or switch on its intValue().
     */
    StringEnumAbstractBase enumValue();
    /**
     * Stores a constant as the string value; for example, passing DOCUMENT writes "document".
     */
    void set(StringEnumAbstractBase e);
    
    /**
     * Obtained through Enum.forString, so RPC is the very instance held in the table, not a second
     * object.
     */
    Enum RPC = Enum.forString("rpc");
    Enum DOCUMENT = Enum.forString("document");
    
    /**
     * These must stay equal to Enum.INT_RPC and Enum.INT_DOCUMENT, because forInt resolves codes
     * against the table; forInt(INT_DOCUMENT) returns DOCUMENT.
     */
    int INT_RPC = 1;
    int INT_DOCUMENT = 2;
    
    final class Factory
    {
        public static TStyleChoice newValue(Object v)
        {
            // Converts an arbitrary Java value into a value of this type through the schema type
            // itself rather than through the context loader.
            return (TStyleChoice)type.newValue(v);
        }
        
        public static TStyleChoice newInstance()
        {
            // Passing null options makes the loader use its default settings.
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        public static TStyleChoice newInstance(XmlOptions options)
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        public static TStyleChoice parse(String xmlAsString)
            throws XmlException
        {
            // Throws XmlException when the text cannot be parsed as this type.
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
        
        public static TStyleChoice parse(String xmlAsString, XmlOptions options)
            throws XmlException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        public static TStyleChoice parse(File file)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        
        public static TStyleChoice parse(File file, XmlOptions options)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        public static TStyleChoice parse(URL u)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(u, type, null);
        }
        
        public static TStyleChoice parse(URL u, XmlOptions options)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(u, type, options);
        }
        
        public static TStyleChoice parse(InputStream is)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
        
        public static TStyleChoice parse(InputStream is, XmlOptions options)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(is, type, options);
        }
        
        public static TStyleChoice parse(Reader r)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(r, type, null);
        }
        
        public static TStyleChoice parse(Reader r, XmlOptions options)
            throws XmlException, IOException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(r, type, options);
        }
        
        public static TStyleChoice parse(Node node)
            throws XmlException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static TStyleChoice parse(Node node, XmlOptions options)
            throws XmlException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        public static TStyleChoice parse(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }
        
        public static TStyleChoice parse(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return (TStyleChoice)
                XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            // Returns a wrapped stream whose events are validated against this type as they are
            // read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }
        
        /**
         * The private constructor leaves Factory as a holder of static methods only.
         */
        private Factory() { } // No instance
    }
    
    /**
     * Each constant carries its lexical string and its int code, and the accessors for both come
     * from the base class.
     */
    final class Enum extends StringEnumAbstractBase
    {
        /**
         * These codes build the table below and match the outer INT_ constants.
         */
        static final int INT_RPC = 1;
        static final int INT_DOCUMENT = 2;
        
        /**
         * Maps each string and each int to exactly one instance; "rpc" and 1 both resolve to the
         * same object, so values from forString and forInt compare equal with ==.
         */
        public static final StringEnumAbstractBase.Table table =new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("rpc", INT_RPC),
                new Enum("document", INT_DOCUMENT),
            }
        );
        /**
         * Keeps the serialized form's version fixed.
         */
        private static final long serialVersionUID = 1L;
        public static Enum forString(String s)
            { return (Enum)table.forString(s); }
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * Private, so the two table entries are the only instances that can exist.
         */
        private Enum(String s, int i)
            { super(s, i); }
        
        /**
         * Java deserialization would otherwise produce a fresh copy; swapping it for the table
         * instance with the same int code keeps each constant a singleton after a round trip.
         */
        private Object readResolve()
            { return forInt(intValue()); } 
    }
}
