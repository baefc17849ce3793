/*
 * Defines a string-valued XML type limited to "literal" and "encoded", with a singleton Enum per
 * value and an int code for each. The nested Factory makes new values and parses input from
 * several sources by delegating to the XmlBeans context type loader with this type's resolved
 * schema type. The nested Enum's table is the single lookup for both strings and codes, and the
 * LITERAL and ENCODED constants are drawn from it, so every path yields the same two objects.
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
 * An XML useChoice(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface UseChoice extends XmlString
{
    /**
     * Looked up once by handle from the shared type system; each Factory call hands it to the
     * loader as the target type.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("usechoice23a3type");
    
    /**
     * Returns the value as a table singleton, suitable for == tests or a switch on intValue().
     */
    StringEnumAbstractBase enumValue();
    /**
     * Writes the constant's string form; for example, ENCODED stores "encoded".
     */
    void set(StringEnumAbstractBase e);
    
    /**
     * Fetched via Enum.forString, so LITERAL is identical to the table's own entry.
     */
    Enum LITERAL = Enum.forString("literal");
    Enum ENCODED = Enum.forString("encoded");
    
    /**
     * Must match Enum.INT_LITERAL and Enum.INT_ENCODED, since forInt(2) has to return ENCODED for
     * code written against these constants to work.
     */
    int INT_LITERAL = 1;
    int INT_ENCODED = 2;
    
    final class Factory
    {
        public static UseChoice newValue(Object v)
        {
            // Builds a value of this type directly from the schema type, without the context
            // loader.
            return (UseChoice)type.newValue(v);
        }
        
        public static UseChoice newInstance()
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        public static UseChoice newInstance(XmlOptions options)
        {
            // The options change how the loader creates the instance; the no-argument form passes
            // null and gets defaults.
            return (UseChoice)
                XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        public static UseChoice parse(String xmlAsString)
            throws XmlException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
        
        public static UseChoice parse(String xmlAsString, XmlOptions options)
            throws XmlException
        {
            // Parse failures surface as XmlException.
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        public static UseChoice parse(File file)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        
        public static UseChoice parse(File file, XmlOptions options)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        public static UseChoice parse(URL u)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(u, type, null);
        }
        
        public static UseChoice parse(URL u, XmlOptions options)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(u, type, options);
        }
        
        public static UseChoice parse(InputStream is)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
        
        public static UseChoice parse(InputStream is, XmlOptions options)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(is, type, options);
        }
        
        public static UseChoice parse(Reader r)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(r, type, null);
        }
        
        public static UseChoice parse(Reader r, XmlOptions options)
            throws XmlException, IOException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(r, type, options);
        }
        
        public static UseChoice parse(Node node)
            throws XmlException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static UseChoice parse(Node node, XmlOptions options)
            throws XmlException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        public static UseChoice parse(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }
        
        public static UseChoice parse(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return (UseChoice)
                XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            // Wraps the stream so its events are validated against this type while being read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }
        
        /**
         * No instances; Factory only groups static methods.
         */
        private Factory() { } // No instance
    }
    
    /**
     * Holds the string and the int code of each allowed value; the base class exposes both.
     */
    final class Enum extends StringEnumAbstractBase
    {
        /**
         * Codes used when building the table; they equal the outer INT_ constants.
         */
        static final int INT_LITERAL = 1;
        static final int INT_ENCODED = 2;
        
        /**
         * Each of the two entries is reachable by string and by code: "literal" and 1 lead to the
         * same object.
         */
        public static final StringEnumAbstractBase.Table table =new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("literal", INT_LITERAL),
                new Enum("encoded", INT_ENCODED),
            }
        );
        private static final long serialVersionUID = 1L;
        public static Enum forString(String s)
            { return (Enum)table.forString(s); }
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * Private, so the table's two entries stay the only instances.
         */
        private Enum(String s, int i)
            { super(s, i); }
        
        /**
         * Replaces a deserialized copy with the table instance for its int code, so identity
         * comparisons still hold after serialization.
         */
        private Object readResolve()
            { return forInt(intValue()); } 
    }
}
