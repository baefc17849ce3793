// Stand-in for the schema-typed XML object runtime: the XSD built-in type gMonthDay.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlGMonthDay extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "gMonthDay"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlGMonthDay newInstance()
        {
            return (XmlGMonthDay)XmlBeans.getContextTypeLoader().newInstance(XmlGMonthDay.type, null);
        }

        public static XmlGMonthDay newValue(Object obj)
        {
            return (XmlGMonthDay)XmlGMonthDay.type.newValue(obj);
        }

        public static XmlGMonthDay parse(String s) throws XmlException
        {
            return (XmlGMonthDay)XmlBeans.getContextTypeLoader().parse(s, XmlGMonthDay.type, null);
        }
    }
}
