// Stand-in for the schema-typed XML object runtime: the XSD built-in type short.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * No getShortValue or setShortValue here, unlike the XMLBeans XmlShort.
 */
public interface XmlShort extends XmlInt
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "short"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlShort newInstance()
        {
            return (XmlShort)XmlBeans.getContextTypeLoader().newInstance(XmlShort.type, null);
        }

        public static XmlShort newValue(Object obj)
        {
            return (XmlShort)XmlShort.type.newValue(obj);
        }

        public static XmlShort parse(String s) throws XmlException
        {
            return (XmlShort)XmlBeans.getContextTypeLoader().parse(s, XmlShort.type, null);
        }
    }
}
