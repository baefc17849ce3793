// Stand-in for the schema-typed XML object runtime: the XSD built-in type gMonth.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlGMonth extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "gMonth"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlGMonth newInstance()
        {
            return (XmlGMonth)XmlBeans.getContextTypeLoader().newInstance(XmlGMonth.type, null);
        }

        public static XmlGMonth newValue(Object obj)
        {
            return (XmlGMonth)XmlGMonth.type.newValue(obj);
        }

        public static XmlGMonth parse(String s) throws XmlException
        {
            return (XmlGMonth)XmlBeans.getContextTypeLoader().parse(s, XmlGMonth.type, null);
        }
    }
}
