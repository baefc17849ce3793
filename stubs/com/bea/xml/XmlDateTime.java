// Stand-in for the schema-typed XML object runtime: the XSD built-in type dateTime.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlDateTime extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlDateTime newInstance()
        {
            return (XmlDateTime)XmlBeans.getContextTypeLoader().newInstance(XmlDateTime.type, null);
        }

        public static XmlDateTime newValue(Object obj)
        {
            return (XmlDateTime)XmlDateTime.type.newValue(obj);
        }

        public static XmlDateTime parse(String s) throws XmlException
        {
            return (XmlDateTime)XmlBeans.getContextTypeLoader().parse(s, XmlDateTime.type, null);
        }
    }
}
