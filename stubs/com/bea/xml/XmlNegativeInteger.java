// Stand-in for the schema-typed XML object runtime: the XSD built-in type negativeInteger.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNegativeInteger extends XmlNonPositiveInteger
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "negativeInteger"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNegativeInteger newInstance()
        {
            return (XmlNegativeInteger)XmlBeans.getContextTypeLoader().newInstance(XmlNegativeInteger.type, null);
        }

        public static XmlNegativeInteger newValue(Object obj)
        {
            return (XmlNegativeInteger)XmlNegativeInteger.type.newValue(obj);
        }

        public static XmlNegativeInteger parse(String s) throws XmlException
        {
            return (XmlNegativeInteger)XmlBeans.getContextTypeLoader().parse(s, XmlNegativeInteger.type, null);
        }
    }
}
