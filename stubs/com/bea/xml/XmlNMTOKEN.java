// Stand-in for the schema-typed XML object runtime: the XSD built-in type NMTOKEN.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNMTOKEN extends XmlToken
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "NMTOKEN"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNMTOKEN newInstance()
        {
            return (XmlNMTOKEN)XmlBeans.getContextTypeLoader().newInstance(XmlNMTOKEN.type, null);
        }

        public static XmlNMTOKEN newValue(Object obj)
        {
            return (XmlNMTOKEN)XmlNMTOKEN.type.newValue(obj);
        }

        public static XmlNMTOKEN parse(String s) throws XmlException
        {
            return (XmlNMTOKEN)XmlBeans.getContextTypeLoader().parse(s, XmlNMTOKEN.type, null);
        }
    }
}
