// Stand-in for the schema-typed XML object runtime: the XSD built-in type ID.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlID extends XmlNCName
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "ID"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlID newInstance()
        {
            return (XmlID)XmlBeans.getContextTypeLoader().newInstance(XmlID.type, null);
        }

        public static XmlID newValue(Object obj)
        {
            return (XmlID)XmlID.type.newValue(obj);
        }

        public static XmlID parse(String s) throws XmlException
        {
            return (XmlID)XmlBeans.getContextTypeLoader().parse(s, XmlID.type, null);
        }
    }
}
