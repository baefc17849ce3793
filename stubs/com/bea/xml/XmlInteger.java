// Stand-in for the schema-typed XML object runtime: the XSD built-in type integer.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlInteger extends XmlDecimal
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "integer"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlInteger newInstance()
        {
            return (XmlInteger)XmlBeans.getContextTypeLoader().newInstance(XmlInteger.type, null);
        }

        public static XmlInteger newValue(Object obj)
        {
            return (XmlInteger)XmlInteger.type.newValue(obj);
        }

        public static XmlInteger parse(String s) throws XmlException
        {
            return (XmlInteger)XmlBeans.getContextTypeLoader().parse(s, XmlInteger.type, null);
        }
    }
}
