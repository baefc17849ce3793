// Stand-in for the schema-typed XML object runtime: the XSD built-in type NCName.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNCName extends XmlName
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "NCName"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNCName newInstance()
        {
            return (XmlNCName)XmlBeans.getContextTypeLoader().newInstance(XmlNCName.type, null);
        }

        public static XmlNCName newValue(Object obj)
        {
            return (XmlNCName)XmlNCName.type.newValue(obj);
        }

        public static XmlNCName parse(String s) throws XmlException
        {
            return (XmlNCName)XmlBeans.getContextTypeLoader().parse(s, XmlNCName.type, null);
        }
    }
}
