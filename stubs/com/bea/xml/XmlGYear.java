// Stand-in for the schema-typed XML object runtime: the XSD built-in type gYear.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlGYear extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "gYear"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlGYear newInstance()
        {
            return (XmlGYear)XmlBeans.getContextTypeLoader().newInstance(XmlGYear.type, null);
        }

        public static XmlGYear newValue(Object obj)
        {
            return (XmlGYear)XmlGYear.type.newValue(obj);
        }

        public static XmlGYear parse(String s) throws XmlException
        {
            return (XmlGYear)XmlBeans.getContextTypeLoader().parse(s, XmlGYear.type, null);
        }
    }
}
