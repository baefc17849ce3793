// Stand-in for the schema-typed XML object runtime: the XSD built-in type int.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlInt extends XmlLong
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "int"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlInt newInstance()
        {
            return (XmlInt)XmlBeans.getContextTypeLoader().newInstance(XmlInt.type, null);
        }

        public static XmlInt newValue(Object obj)
        {
            return (XmlInt)XmlInt.type.newValue(obj);
        }

        public static XmlInt parse(String s) throws XmlException
        {
            return (XmlInt)XmlBeans.getContextTypeLoader().parse(s, XmlInt.type, null);
        }
    }
}
