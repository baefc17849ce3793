// Stand-in for the schema-typed XML object runtime: the XSD built-in type duration.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlDuration extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "duration"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlDuration newInstance()
        {
            return (XmlDuration)XmlBeans.getContextTypeLoader().newInstance(XmlDuration.type, null);
        }

        public static XmlDuration newValue(Object obj)
        {
            return (XmlDuration)XmlDuration.type.newValue(obj);
        }

        public static XmlDuration parse(String s) throws XmlException
        {
            return (XmlDuration)XmlBeans.getContextTypeLoader().parse(s, XmlDuration.type, null);
        }
    }
}
