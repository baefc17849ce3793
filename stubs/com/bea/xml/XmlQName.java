// Stand-in for the schema-typed XML object runtime: the XSD built-in type QName.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * No getQNameValue or setQNameValue here, unlike the XMLBeans XmlQName.
 */
public interface XmlQName extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "QName"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlQName newInstance()
        {
            return (XmlQName)XmlBeans.getContextTypeLoader().newInstance(XmlQName.type, null);
        }

        public static XmlQName newValue(Object obj)
        {
            return (XmlQName)XmlQName.type.newValue(obj);
        }

        public static XmlQName parse(String s) throws XmlException
        {
            return (XmlQName)XmlBeans.getContextTypeLoader().parse(s, XmlQName.type, null);
        }
    }
}
