// Stand-in for the schema-typed XML object runtime: the XSD built-in type unsignedShort.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * No getIntValue or setIntValue here, unlike the XMLBeans XmlUnsignedShort.
 */
public interface XmlUnsignedShort extends XmlUnsignedInt
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "unsignedShort"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlUnsignedShort newInstance()
        {
            return (XmlUnsignedShort)XmlBeans.getContextTypeLoader().newInstance(XmlUnsignedShort.type, null);
        }

        public static XmlUnsignedShort newValue(Object obj)
        {
            return (XmlUnsignedShort)XmlUnsignedShort.type.newValue(obj);
        }

        public static XmlUnsignedShort parse(String s) throws XmlException
        {
            return (XmlUnsignedShort)XmlBeans.getContextTypeLoader().parse(s, XmlUnsignedShort.type, null);
        }
    }
}
