// Stand-in for the schema-typed XML object runtime: the XSD built-in type gYearMonth.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlGYearMonth extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "gYearMonth"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlGYearMonth newInstance()
        {
            return (XmlGYearMonth)XmlBeans.getContextTypeLoader().newInstance(XmlGYearMonth.type, null);
        }

        public static XmlGYearMonth newValue(Object obj)
        {
            return (XmlGYearMonth)XmlGYearMonth.type.newValue(obj);
        }

        public static XmlGYearMonth parse(String s) throws XmlException
        {
            return (XmlGYearMonth)XmlBeans.getContextTypeLoader().parse(s, XmlGYearMonth.type, null);
        }
    }
}
