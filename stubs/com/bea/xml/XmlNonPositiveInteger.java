// Stand-in for the schema-typed XML object runtime: the XSD built-in type nonPositiveInteger.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNonPositiveInteger extends XmlInteger
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "nonPositiveInteger"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNonPositiveInteger newInstance()
        {
            return (XmlNonPositiveInteger)XmlBeans.getContextTypeLoader().newInstance(XmlNonPositiveInteger.type, null);
        }

        public static XmlNonPositiveInteger newValue(Object obj)
        {
            return (XmlNonPositiveInteger)XmlNonPositiveInteger.type.newValue(obj);
        }

        public static XmlNonPositiveInteger parse(String s) throws XmlException
        {
            return (XmlNonPositiveInteger)XmlBeans.getContextTypeLoader().parse(s, XmlNonPositiveInteger.type, null);
        }
    }
}
