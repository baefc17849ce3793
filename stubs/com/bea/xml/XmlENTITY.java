// Stand-in for the schema-typed XML object runtime: the XSD built-in type ENTITY.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlENTITY extends XmlNCName
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "ENTITY"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlENTITY newInstance()
        {
            return (XmlENTITY)XmlBeans.getContextTypeLoader().newInstance(XmlENTITY.type, null);
        }

        public static XmlENTITY newValue(Object obj)
        {
            return (XmlENTITY)XmlENTITY.type.newValue(obj);
        }

        public static XmlENTITY parse(String s) throws XmlException
        {
            return (XmlENTITY)XmlBeans.getContextTypeLoader().parse(s, XmlENTITY.type, null);
        }
    }
}
