// Stand-in for the schema-typed XML object runtime: the XSD built-in type float.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlFloat extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "float"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlFloat newInstance()
        {
            return (XmlFloat)XmlBeans.getContextTypeLoader().newInstance(XmlFloat.type, null);
        }

        public static XmlFloat newValue(Object obj)
        {
            return (XmlFloat)XmlFloat.type.newValue(obj);
        }

        public static XmlFloat parse(String s) throws XmlException
        {
            return (XmlFloat)XmlBeans.getContextTypeLoader().parse(s, XmlFloat.type, null);
        }
    }
}
