// Stand-in for the schema-typed XML object runtime: the XSD built-in type ENTITIES.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlENTITIES extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "ENTITIES"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlENTITIES newInstance()
        {
            return (XmlENTITIES)XmlBeans.getContextTypeLoader().newInstance(XmlENTITIES.type, null);
        }

        public static XmlENTITIES newValue(Object obj)
        {
            return (XmlENTITIES)XmlENTITIES.type.newValue(obj);
        }

        public static XmlENTITIES parse(String s) throws XmlException
        {
            return (XmlENTITIES)XmlBeans.getContextTypeLoader().parse(s, XmlENTITIES.type, null);
        }
    }
}
