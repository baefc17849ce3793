// Stand-in for the schema-typed XML object runtime: the XSD built-in type Name.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlName extends XmlToken
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "Name"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlName newInstance()
        {
            return (XmlName)XmlBeans.getContextTypeLoader().newInstance(XmlName.type, null);
        }

        public static XmlName newValue(Object obj)
        {
            return (XmlName)XmlName.type.newValue(obj);
        }

        public static XmlName parse(String s) throws XmlException
        {
            return (XmlName)XmlBeans.getContextTypeLoader().parse(s, XmlName.type, null);
        }
    }
}
