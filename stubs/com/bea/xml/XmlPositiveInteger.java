// Stand-in for the schema-typed XML object runtime: the XSD built-in type positiveInteger.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlPositiveInteger extends XmlNonNegativeInteger
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "positiveInteger"));

    /**
     * Only a String parse here; XMLBeans factories also parse files, URLs, streams, readers and
     * DOM nodes.
     */
    public static final class Factory
    {
        private Factory() { }

        public static XmlPositiveInteger newInstance()
        {
            return (XmlPositiveInteger)XmlBeans.getContextTypeLoader().newInstance(XmlPositiveInteger.type, null);
        }

        public static XmlPositiveInteger newValue(Object obj)
        {
            return (XmlPositiveInteger)XmlPositiveInteger.type.newValue(obj);
        }

        public static XmlPositiveInteger parse(String s) throws XmlException
        {
            return (XmlPositiveInteger)XmlBeans.getContextTypeLoader().parse(s, XmlPositiveInteger.type, null);
        }
    }
}
