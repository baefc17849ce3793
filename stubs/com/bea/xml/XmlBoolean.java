// Stand-in for the schema-typed XML object runtime: the XSD built-in type boolean.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * Unlike XMLBeans' XmlBoolean, this stub declares no getBooleanValue or setBooleanValue.
 */
public interface XmlBoolean extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlBoolean newInstance()
        {
            return (XmlBoolean)XmlBeans.getContextTypeLoader().newInstance(XmlBoolean.type, null);
        }

        public static XmlBoolean newValue(Object obj)
        {
            return (XmlBoolean)XmlBoolean.type.newValue(obj);
        }

        public static XmlBoolean parse(String s) throws XmlException
        {
            return (XmlBoolean)XmlBeans.getContextTypeLoader().parse(s, XmlBoolean.type, null);
        }
    }
}
