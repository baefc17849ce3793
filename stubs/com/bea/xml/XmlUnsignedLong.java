// Stand-in for the schema-typed XML object runtime: the XSD built-in type unsignedLong.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlUnsignedLong extends XmlNonNegativeInteger
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "unsignedLong"));

    /**
     * Only a String parse here; XMLBeans factories also parse files, URLs, streams, readers and
     * DOM nodes.
     */
    public static final class Factory
    {
        private Factory() { }

        public static XmlUnsignedLong newInstance()
        {
            return (XmlUnsignedLong)XmlBeans.getContextTypeLoader().newInstance(XmlUnsignedLong.type, null);
        }

        public static XmlUnsignedLong newValue(Object obj)
        {
            return (XmlUnsignedLong)XmlUnsignedLong.type.newValue(obj);
        }

        public static XmlUnsignedLong parse(String s) throws XmlException
        {
            return (XmlUnsignedLong)XmlBeans.getContextTypeLoader().parse(s, XmlUnsignedLong.type, null);
        }
    }
}
