// Stand-in for the schema-typed XML object runtime: the XSD built-in type string.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlString extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "string"));

    /**
     * Only a String parse here; XMLBeans factories also parse files, streams, readers and DOM
     * nodes.
     */
    public static final class Factory
    {
        private Factory() { }

        public static XmlString newInstance()
        {
            return (XmlString)XmlBeans.getContextTypeLoader().newInstance(XmlString.type, null);
        }

        public static XmlString newValue(Object obj)
        {
            return (XmlString)XmlString.type.newValue(obj);
        }

        public static XmlString parse(String s) throws XmlException
        {
            return (XmlString)XmlBeans.getContextTypeLoader().parse(s, XmlString.type, null);
        }
    }
}
