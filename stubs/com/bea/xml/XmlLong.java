// Stand-in for the schema-typed XML object runtime: the XSD built-in type long.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlLong extends XmlInteger
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "long"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlLong newInstance()
        {
            return (XmlLong)XmlBeans.getContextTypeLoader().newInstance(XmlLong.type, null);
        }

        public static XmlLong newValue(Object obj)
        {
            return (XmlLong)XmlLong.type.newValue(obj);
        }

        public static XmlLong parse(String s) throws XmlException
        {
            return (XmlLong)XmlBeans.getContextTypeLoader().parse(s, XmlLong.type, null);
        }
    }
}
