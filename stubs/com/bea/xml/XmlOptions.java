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
    public static final String SAVE_PRETTY_PRINT_INDENT = "SAVE_PRETTY_PRINT_INDENT";
    public static final String SAVE_PRETTY_PRINT_OFFSET = "SAVE_PRETTY_PRINT_OFFSET";
    public static final String SAVE_SYNTHETIC_DOCUMENT_ELEMENT = "SAVE_SYNTHETIC_DOCUMENT_ELEMENT";
    public static final String SAVE_OUTER = "SAVE_OUTER";
    public static final String SAVE_NO_XML_DECL = "SAVE_NO_XML_DECL";
    public static final String SAVE_IMPLICIT_NAMESPACES = "SAVE_IMPLICIT_NAMESPACES";
    public static final String CHARACTER_ENCODING = "CHARACTER_ENCODING";
    public static final String DOCUMENT_TYPE = "DOCUMENT_TYPE";
    public static final String DOCUMENT_SOURCE_NAME = "DOCUMENT_SOURCE_NAME";
    public static final String LOAD_REPLACE_DOCUMENT_ELEMENT = "LOAD_REPLACE_DOCUMENT_ELEMENT";
    public static final String LOAD_STRIP_WHITESPACE = "LOAD_STRIP_WHITESPACE";
    public static final String LOAD_STRIP_COMMENTS = "LOAD_STRIP_COMMENTS";
    public static final String LOAD_LINE_NUMBERS = "LOAD_LINE_NUMBERS";
    public static final String ERROR_LISTENER = "ERROR_LISTENER";
    public static final String XQUERY_CURRENT_NODE_VAR = "XQUERY_CURRENT_NODE_VAR";
    public static final String XQUERY_VARIABLE_MAP = "XQUERY_VARIABLE_MAP";

    private Map _map = new HashMap();

    public XmlOptions()
    {
    }

    public XmlOptions(XmlOptions other)
    {
        if (other != null)
            _map.putAll(other._map);
    }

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

    public void put(Object option, int value)
    {
        put(option, new Integer(value));
    }

    public boolean hasOption(Object option)
    {
        return _map.containsKey(option);
    }

    public Object get(Object option)
    {
        return _map.get(option);
    }

    public void remove(Object option)
    {
        _map.remove(option);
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

    public XmlOptions setSavePrettyPrintIndent(int indent)
    {
        return set(SAVE_PRETTY_PRINT_INDENT, new Integer(indent));
    }

    public XmlOptions setSavePrettyPrintOffset(int offset)
    {
        return set(SAVE_PRETTY_PRINT_OFFSET, new Integer(offset));
    }

    public XmlOptions setSaveSyntheticDocumentElement(QName name)
    {
        return set(SAVE_SYNTHETIC_DOCUMENT_ELEMENT, name);
    }

    public XmlOptions setSaveOuter()
    {
        return set(SAVE_OUTER, null);
    }

    public XmlOptions setCharacterEncoding(String encoding)
    {
        return set(CHARACTER_ENCODING, encoding);
    }

    public XmlOptions setDocumentType(SchemaType type)
    {
        return set(DOCUMENT_TYPE, type);
    }

    public XmlOptions setDocumentSourceName(String name)
    {
        return set(DOCUMENT_SOURCE_NAME, name);
    }

    public XmlOptions setLoadReplaceDocumentElement(QName name)
    {
        return set(LOAD_REPLACE_DOCUMENT_ELEMENT, name);
    }

    public XmlOptions setLoadStripWhitespace()
    {
        return set(LOAD_STRIP_WHITESPACE, null);
    }

    public XmlOptions setLoadStripComments()
    {
        return set(LOAD_STRIP_COMMENTS, null);
    }

    public XmlOptions setLoadLineNumbers()
    {
        return set(LOAD_LINE_NUMBERS, null);
    }

    public XmlOptions setErrorListener(java.util.Collection c)
    {
        return set(ERROR_LISTENER, c);
    }

    public XmlOptions setXqueryCurrentNodeVar(String varName)
    {
        return set(XQUERY_CURRENT_NODE_VAR, varName);
    }

    public XmlOptions setXqueryVariables(Map varMap)
    {
        return set(XQUERY_VARIABLE_MAP, varMap);
    }
}
