// Stand-in for the schema-typed XML object runtime: the XSD built-in type double.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlDouble extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "double"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlDouble newInstance()
        {
            return (XmlDouble)XmlBeans.getContextTypeLoader().newInstance(XmlDouble.type, null);
        }

        public static XmlDouble newValue(Object obj)
        {
            return (XmlDouble)XmlDouble.type.newValue(obj);
        }

        public static XmlDouble parse(String s) throws XmlException
        {
            return (XmlDouble)XmlBeans.getContextTypeLoader().parse(s, XmlDouble.type, null);
        }
    }
}
