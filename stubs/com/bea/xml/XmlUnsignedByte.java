// Stand-in for the schema-typed XML object runtime: the XSD built-in type unsignedByte.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * No getShortValue or setShortValue here, unlike the XMLBeans XmlUnsignedByte.
 */
public interface XmlUnsignedByte extends XmlUnsignedShort
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "unsignedByte"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlUnsignedByte newInstance()
        {
            return (XmlUnsignedByte)XmlBeans.getContextTypeLoader().newInstance(XmlUnsignedByte.type, null);
        }

        public static XmlUnsignedByte newValue(Object obj)
        {
            return (XmlUnsignedByte)XmlUnsignedByte.type.newValue(obj);
        }

        public static XmlUnsignedByte parse(String s) throws XmlException
        {
            return (XmlUnsignedByte)XmlBeans.getContextTypeLoader().parse(s, XmlUnsignedByte.type, null);
        }
    }
}
