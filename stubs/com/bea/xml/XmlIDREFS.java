// Stand-in for the schema-typed XML object runtime: the XSD built-in type IDREFS.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlIDREFS extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "IDREFS"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlIDREFS newInstance()
        {
            return (XmlIDREFS)XmlBeans.getContextTypeLoader().newInstance(XmlIDREFS.type, null);
        }

        public static XmlIDREFS newValue(Object obj)
        {
            return (XmlIDREFS)XmlIDREFS.type.newValue(obj);
        }

        public static XmlIDREFS parse(String s) throws XmlException
        {
            return (XmlIDREFS)XmlBeans.getContextTypeLoader().parse(s, XmlIDREFS.type, null);
        }
    }
}
