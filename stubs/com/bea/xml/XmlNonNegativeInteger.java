// Stand-in for the schema-typed XML object runtime: the XSD built-in type nonNegativeInteger.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNonNegativeInteger extends XmlInteger
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "nonNegativeInteger"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNonNegativeInteger newInstance()
        {
            return (XmlNonNegativeInteger)XmlBeans.getContextTypeLoader().newInstance(XmlNonNegativeInteger.type, null);
        }

        public static XmlNonNegativeInteger newValue(Object obj)
        {
            return (XmlNonNegativeInteger)XmlNonNegativeInteger.type.newValue(obj);
        }

        public static XmlNonNegativeInteger parse(String s) throws XmlException
        {
            return (XmlNonNegativeInteger)XmlBeans.getContextTypeLoader().parse(s, XmlNonNegativeInteger.type, null);
        }
    }
}
