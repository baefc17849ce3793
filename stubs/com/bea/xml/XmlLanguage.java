// Stand-in for the schema-typed XML object runtime: the XSD built-in type language.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlLanguage extends XmlToken
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "language"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlLanguage newInstance()
        {
            return (XmlLanguage)XmlBeans.getContextTypeLoader().newInstance(XmlLanguage.type, null);
        }

        public static XmlLanguage newValue(Object obj)
        {
            return (XmlLanguage)XmlLanguage.type.newValue(obj);
        }

        public static XmlLanguage parse(String s) throws XmlException
        {
            return (XmlLanguage)XmlBeans.getContextTypeLoader().parse(s, XmlLanguage.type, null);
        }
    }
}
