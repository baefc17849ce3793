// Stand-in for the schema-typed XML object runtime: the XSD built-in type decimal.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlDecimal extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "decimal"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlDecimal newInstance()
        {
            return (XmlDecimal)XmlBeans.getContextTypeLoader().newInstance(XmlDecimal.type, null);
        }

        public static XmlDecimal newValue(Object obj)
        {
            return (XmlDecimal)XmlDecimal.type.newValue(obj);
        }

        public static XmlDecimal parse(String s) throws XmlException
        {
            return (XmlDecimal)XmlBeans.getContextTypeLoader().parse(s, XmlDecimal.type, null);
        }
    }
}
