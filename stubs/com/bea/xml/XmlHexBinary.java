// Stand-in for the schema-typed XML object runtime: the XSD built-in type hexBinary.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlHexBinary extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "hexBinary"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlHexBinary newInstance()
        {
            return (XmlHexBinary)XmlBeans.getContextTypeLoader().newInstance(XmlHexBinary.type, null);
        }

        public static XmlHexBinary newValue(Object obj)
        {
            return (XmlHexBinary)XmlHexBinary.type.newValue(obj);
        }

        public static XmlHexBinary parse(String s) throws XmlException
        {
            return (XmlHexBinary)XmlBeans.getContextTypeLoader().parse(s, XmlHexBinary.type, null);
        }
    }
}
