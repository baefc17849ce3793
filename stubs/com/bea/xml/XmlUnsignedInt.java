// Stand-in for the schema-typed XML object runtime: the XSD built-in type unsignedInt.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * No getLongValue or setLongValue here, unlike the XMLBeans XmlUnsignedInt.
 */
public interface XmlUnsignedInt extends XmlUnsignedLong
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "unsignedInt"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlUnsignedInt newInstance()
        {
            return (XmlUnsignedInt)XmlBeans.getContextTypeLoader().newInstance(XmlUnsignedInt.type, null);
        }

        public static XmlUnsignedInt newValue(Object obj)
        {
            return (XmlUnsignedInt)XmlUnsignedInt.type.newValue(obj);
        }

        public static XmlUnsignedInt parse(String s) throws XmlException
        {
            return (XmlUnsignedInt)XmlBeans.getContextTypeLoader().parse(s, XmlUnsignedInt.type, null);
        }
    }
}
