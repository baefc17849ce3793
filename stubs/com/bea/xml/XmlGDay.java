// Stand-in for the schema-typed XML object runtime: the XSD built-in type gDay.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlGDay extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "gDay"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlGDay newInstance()
        {
            return (XmlGDay)XmlBeans.getContextTypeLoader().newInstance(XmlGDay.type, null);
        }

        public static XmlGDay newValue(Object obj)
        {
            return (XmlGDay)XmlGDay.type.newValue(obj);
        }

        public static XmlGDay parse(String s) throws XmlException
        {
            return (XmlGDay)XmlBeans.getContextTypeLoader().parse(s, XmlGDay.type, null);
        }
    }
}
