// Stand-in for the schema-typed XML object runtime: the XSD built-in type date.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlDate extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "date"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlDate newInstance()
        {
            return (XmlDate)XmlBeans.getContextTypeLoader().newInstance(XmlDate.type, null);
        }

        public static XmlDate newValue(Object obj)
        {
            return (XmlDate)XmlDate.type.newValue(obj);
        }

        public static XmlDate parse(String s) throws XmlException
        {
            return (XmlDate)XmlBeans.getContextTypeLoader().parse(s, XmlDate.type, null);
        }
    }
}
