// Stand-in for the schema-typed XML object runtime: the XSD built-in type normalizedString.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNormalizedString extends XmlString
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "normalizedString"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNormalizedString newInstance()
        {
            return (XmlNormalizedString)XmlBeans.getContextTypeLoader().newInstance(XmlNormalizedString.type, null);
        }

        public static XmlNormalizedString newValue(Object obj)
        {
            return (XmlNormalizedString)XmlNormalizedString.type.newValue(obj);
        }

        public static XmlNormalizedString parse(String s) throws XmlException
        {
            return (XmlNormalizedString)XmlBeans.getContextTypeLoader().parse(s, XmlNormalizedString.type, null);
        }
    }
}
