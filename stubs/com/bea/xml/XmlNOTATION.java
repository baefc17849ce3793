// Stand-in for the schema-typed XML object runtime: the XSD built-in type NOTATION.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNOTATION extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "NOTATION"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNOTATION newInstance()
        {
            return (XmlNOTATION)XmlBeans.getContextTypeLoader().newInstance(XmlNOTATION.type, null);
        }

        public static XmlNOTATION newValue(Object obj)
        {
            return (XmlNOTATION)XmlNOTATION.type.newValue(obj);
        }

        public static XmlNOTATION parse(String s) throws XmlException
        {
            return (XmlNOTATION)XmlBeans.getContextTypeLoader().parse(s, XmlNOTATION.type, null);
        }
    }
}
