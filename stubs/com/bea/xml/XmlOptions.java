// Stand-in for the schema-typed XML object runtime: the options passed to parsing, saving, typing and queries.
package com.bea.xml;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class XmlOptions implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    // Each constant is spelled as its own key, so code that writes the raw string reaches the same option.
    public static final String SAVE_PRETTY_PRINT = "SAVE_PRETTY_PRINT";
    public static final String SAVE_PRETTY_PRINT_OFFSET = "SAVE_PRETTY_PRINT_OFFSET";
    public static final String SAVE_SYNTHETIC_DOCUMENT_ELEMENT = "SAVE_SYNTHETIC_DOCUMENT_ELEMENT";
    public static final String CHARACTER_ENCODING = "CHARACTER_ENCODING";
    public static final String DOCUMENT_TYPE = "DOCUMENT_TYPE";
    public static final String LOAD_REPLACE_DOCUMENT_ELEMENT = "LOAD_REPLACE_DOCUMENT_ELEMENT";
    public static final String LOAD_LINE_NUMBERS = "LOAD_LINE_NUMBERS";
    public static final String ERROR_LISTENER = "ERROR_LISTENER";
    public static final String XQUERY_CURRENT_NODE_VAR = "XQUERY_CURRENT_NODE_VAR";
    public static final String XQUERY_VARIABLE_MAP = "XQUERY_VARIABLE_MAP";

    private Map _map = new HashMap();

    public XmlOptions()
    {
    }

    /**
     * Null gives a new, writable XmlOptions on each call in this stub; XMLBeans instead returns
     * one shared empty instance whose map cannot be changed, so a put on it throws there.
     */
    public static XmlOptions maskNull(XmlOptions o)
    {
        return o == null ? new XmlOptions() : o;
    }

    public void put(Object option)
    {
        put(option, null);
    }

    public void put(Object option, Object value)
    {
        _map.put(option, value);
    }

    public boolean hasOption(Object option)
    {
        return _map.containsKey(option);
    }

    public Object get(Object option)
    {
        return _map.get(option);
    }

    private XmlOptions set(Object option, Object value)
    {
        put(option, value);
        return this;
    }

    public XmlOptions setSavePrettyPrint()
    {
        return set(SAVE_PRETTY_PRINT, null);
    }

    public XmlOptions setSavePrettyPrintOffset(int offset)
    {
        return set(SAVE_PRETTY_PRINT_OFFSET, new Integer(offset));
    }

    public XmlOptions setSaveSyntheticDocumentElement(QName name)
    {
        return set(SAVE_SYNTHETIC_DOCUMENT_ELEMENT, name);
    }

    public XmlOptions setDocumentType(SchemaType type)
    {
        return set(DOCUMENT_TYPE, type);
    }

    public XmlOptions setLoadLineNumbers()
    {
        return set(LOAD_LINE_NUMBERS, null);
    }

    public XmlOptions setErrorListener(java.util.Collection c)
    {
        return set(ERROR_LISTENER, c);
    }
}
