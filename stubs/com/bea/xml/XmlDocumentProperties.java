// Stand-in for the schema-typed XML object runtime: the properties of a stored document (doctype, encoding, version).
package com.bea.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores its properties in its own HashMap and is a concrete class in this stub; in XmlBeans this
 * class is abstract, and its get and put are supplied by the store that owns the document.
 */
public class XmlDocumentProperties
{
    public static final String DOCTYPE_NAME = "doctypeName";
    public static final String DOCTYPE_PUBLIC_ID = "doctypePublicId";
    public static final String DOCTYPE_SYSTEM_ID = "doctypeSystemId";
    public static final String ENCODING = "encoding";
    public static final String VERSION = "version";
    public static final String SOURCE_NAME = "sourceName";

    private Map _map = new HashMap();

    public Object put(Object key, Object value)
    {
        // A null value removes the property.
        if (value == null)
            return _map.remove(key);
        return _map.put(key, value);
    }

    public Object get(Object key)
    {
        return _map.get(key);
    }

    public String getDoctypeName() { return (String)get(DOCTYPE_NAME); }
    public void setDoctypeName(String s) { put(DOCTYPE_NAME, s); }
    public String getDoctypePublicId() { return (String)get(DOCTYPE_PUBLIC_ID); }
    public void setDoctypePublicId(String s) { put(DOCTYPE_PUBLIC_ID, s); }
    public String getDoctypeSystemId() { return (String)get(DOCTYPE_SYSTEM_ID); }
    public void setDoctypeSystemId(String s) { put(DOCTYPE_SYSTEM_ID, s); }
    public String getEncoding() { return (String)get(ENCODING); }
    public void setEncoding(String s) { put(ENCODING, s); }
    public String getVersion() { return (String)get(VERSION); }
    public void setVersion(String s) { put(VERSION, s); }
    public String getSourceName() { return (String)get(SOURCE_NAME); }
    public void setSourceName(String s) { put(SOURCE_NAME, s); }
}
