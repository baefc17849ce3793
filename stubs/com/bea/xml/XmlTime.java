// Stand-in for the schema-typed XML object runtime: the XSD built-in type time.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * No calendar or GDate value accessors here, unlike the XMLBeans XmlTime.
 */
public interface XmlTime extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "time"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlTime newInstance()
        {
            return (XmlTime)XmlBeans.getContextTypeLoader().newInstance(XmlTime.type, null);
        }

        public static XmlTime newValue(Object obj)
        {
            return (XmlTime)XmlTime.type.newValue(obj);
        }

        public static XmlTime parse(String s) throws XmlException
        {
            return (XmlTime)XmlBeans.getContextTypeLoader().parse(s, XmlTime.type, null);
        }
    }
}
