// Stand-in for the schema-typed XML object runtime: the XSD built-in type NMTOKENS.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlNMTOKENS extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "NMTOKENS"));

    public static final class Factory
    {
        private Factory() { }

        public static XmlNMTOKENS newInstance()
        {
            return (XmlNMTOKENS)XmlBeans.getContextTypeLoader().newInstance(XmlNMTOKENS.type, null);
        }

        public static XmlNMTOKENS newValue(Object obj)
        {
            return (XmlNMTOKENS)XmlNMTOKENS.type.newValue(obj);
        }

        public static XmlNMTOKENS parse(String s) throws XmlException
        {
            return (XmlNMTOKENS)XmlBeans.getContextTypeLoader().parse(s, XmlNMTOKENS.type, null);
        }
    }
}
