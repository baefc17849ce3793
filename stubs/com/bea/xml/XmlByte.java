// Stand-in for the schema-typed XML object runtime: the XSD built-in type byte.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlByte extends XmlShort
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "byte"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlByte newInstance()
        {
            return (XmlByte)XmlBeans.getContextTypeLoader().newInstance(XmlByte.type, null);
        }

        public static XmlByte newValue(Object obj)
        {
            return (XmlByte)XmlByte.type.newValue(obj);
        }

        public static XmlByte parse(String s) throws XmlException
        {
            return (XmlByte)XmlBeans.getContextTypeLoader().parse(s, XmlByte.type, null);
        }
    }
}
