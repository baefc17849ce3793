/*
 * Declares a schema string type whose allowed values are the four words none, start, continue and
 * finish, numbered 1 to 4. The type constant is resolved from the shared type system when the
 * interface is initialised. The nested Factory creates and parses instances against that type
 * through the context type loader. The nested Enum keeps one fixed instance per allowed word and a
 * table that maps each word and its number to that instance.
 */
package org.priravio.x2002.x04.wsdl.conversation;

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
 * An XML PhaseChoice.
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface PhaseChoice extends XmlString
{
    /**
     * Resolved once, from a handle string, when the interface is first initialised; every Factory
     * method below depends on this constant.
     */
    public static final SchemaType type = (SchemaType)
        TypeSystemHolder.typeSystem.resolveHandle("phasechoice6fd0type");
    
    /**
     * Gives the constant that matches the current string value, for example START for "start".
     */
    StringEnumAbstractBase enumValue();
    void set(StringEnumAbstractBase e);
    
    /**
     * Each constant is looked up in Enum's table rather than built anew, so it is the same object
     * as the table entry. For example, NONE is the entry for "none", whose number is 1.
     */
    Enum NONE = Enum.forString("none");
    Enum START = Enum.forString("start");
    Enum CONTINUE = Enum.forString("continue");
    Enum FINISH = Enum.forString("finish");
    
    /**
     * These numbers equal Enum's INT_ values, so code can switch on enumValue().intValue() using
     * these names.
     */
    int INT_NONE = 1;
    int INT_START = 2;
    int INT_CONTINUE = 3;
    int INT_FINISH = 4;
    
    final class Factory
    {
        /**
         * Builds a value from v through the schema type itself rather than through the context
         * type loader.
         */
        public static PhaseChoice newValue(Object v)
        {
            return (PhaseChoice)type.newValue(v);
        }
        
        public static PhaseChoice newInstance()
        {
            // Passing null options means the loader uses its defaults.
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().newInstance(type, null);
        }
        
        public static PhaseChoice newInstance(XmlOptions options)
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().newInstance(type, options);
        }
        
        public static PhaseChoice parse(String xmlAsString)
            throws XmlException
        {
            // Every parse overload passes its source, this type and the options (null in the
            // one-argument forms) to the context type loader, then casts the result. Errors
            // surface as the declared exceptions.
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }
        
        public static PhaseChoice parse(String xmlAsString, XmlOptions options)
            throws XmlException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }
        
        public static PhaseChoice parse(File file)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(file, type, null);
        }
        
        public static PhaseChoice parse(File file, XmlOptions options)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(file, type, options);
        }
        
        public static PhaseChoice parse(URL u)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(u, type, null);
        }
        
        public static PhaseChoice parse(URL u, XmlOptions options)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(u, type, options);
        }
        
        public static PhaseChoice parse(InputStream is)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
        
        public static PhaseChoice parse(InputStream is, XmlOptions options)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(is, type, options);
        }
        
        public static PhaseChoice parse(Reader r)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(r, type, null);
        }
        
        public static PhaseChoice parse(Reader r, XmlOptions options)
            throws XmlException, IOException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(r, type, options);
        }
        
        public static PhaseChoice parse(Node node)
            throws XmlException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(node, type, null);
        }
        
        public static PhaseChoice parse(Node node, XmlOptions options)
            throws XmlException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(node, type, options);
        }
        
        public static PhaseChoice parse(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }
        
        public static PhaseChoice parse(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return (PhaseChoice)
                XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException
        {
            // Wraps the stream so that its events are checked against this type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
            throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }
        
        /**
         * The private constructor means the class only serves as a holder of static methods.
         */
        private Factory() { } // No instance
    }
    
    /**
     * The only instances are the four created in the table, because the constructor is private.
     */
    final class Enum extends StringEnumAbstractBase
    {
        static final int INT_NONE = 1;
        static final int INT_START = 2;
        static final int INT_CONTINUE = 3;
        static final int INT_FINISH = 4;
        
        /**
         * The array lists each word with its number, so forString("continue") and forInt(3) both
         * return the same entry.
         */
        public static final StringEnumAbstractBase.Table table =new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("none", INT_NONE),
                new Enum("start", INT_START),
                new Enum("continue", INT_CONTINUE),
                new Enum("finish", INT_FINISH),
            }
        );
        /**
         * Fixed serial version, so serialized instances stay compatible across builds of this
         * class.
         */
        private static final long serialVersionUID = 1L;
        public static Enum forString(String s)
            { return (Enum)table.forString(s); }
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        private Enum(String s, int i)
            { super(s, i); }
        
        /**
         * During deserialization the newly read copy is replaced by the table entry with the same
         * number, so identity comparisons such as == still hold.
         */
        private Object readResolve()
            { return forInt(intValue()); } 
    }
}
