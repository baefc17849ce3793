// Stand-in for the schema-typed XML object runtime: the XSD built-in type base64Binary.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * Unlike XMLBeans' XmlBase64Binary, this stub declares no getByteArrayValue or setByteArrayValue.
 */
public interface XmlBase64Binary extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "base64Binary"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlBase64Binary newInstance()
        {
            return (XmlBase64Binary)XmlBeans.getContextTypeLoader().newInstance(XmlBase64Binary.type, null);
        }

        public static XmlBase64Binary newValue(Object obj)
        {
            return (XmlBase64Binary)XmlBase64Binary.type.newValue(obj);
        }

        public static XmlBase64Binary parse(String s) throws XmlException
        {
            return (XmlBase64Binary)XmlBeans.getContextTypeLoader().parse(s, XmlBase64Binary.type, null);
        }
    }
}
