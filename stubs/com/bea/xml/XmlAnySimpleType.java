// Stand-in for the schema-typed XML object runtime: the XSD built-in type anySimpleType.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlAnySimpleType extends XmlObject
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "anySimpleType"));

    String getStringValue();

    void setStringValue(String s);

    /**
     * XMLBeans' Factory also parses files, streams, readers and nodes, with options; this stub
     * cannot.
     */
    public static final class Factory
    {
        private Factory() { }

        public static XmlAnySimpleType newInstance()
        {
            return (XmlAnySimpleType)XmlBeans.getContextTypeLoader().newInstance(XmlAnySimpleType.type, null);
        }

        public static XmlAnySimpleType newValue(Object obj)
        {
            return (XmlAnySimpleType)XmlAnySimpleType.type.newValue(obj);
        }

        public static XmlAnySimpleType parse(String s) throws XmlException
        {
            return (XmlAnySimpleType)XmlBeans.getContextTypeLoader().parse(s, XmlAnySimpleType.type, null);
        }
    }
}
