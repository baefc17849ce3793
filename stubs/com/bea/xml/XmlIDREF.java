// Stand-in for the schema-typed XML object runtime: the XSD built-in type IDREF.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlIDREF extends XmlNCName
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "IDREF"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlIDREF newInstance()
        {
            return (XmlIDREF)XmlBeans.getContextTypeLoader().newInstance(XmlIDREF.type, null);
        }

        public static XmlIDREF newValue(Object obj)
        {
            return (XmlIDREF)XmlIDREF.type.newValue(obj);
        }

        public static XmlIDREF parse(String s) throws XmlException
        {
            return (XmlIDREF)XmlBeans.getContextTypeLoader().parse(s, XmlIDREF.type, null);
        }
    }
}
