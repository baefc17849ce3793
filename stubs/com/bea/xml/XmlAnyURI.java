// Stand-in for the schema-typed XML object runtime: the XSD built-in type anyURI.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlAnyURI extends XmlAnySimpleType
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "anyURI"));

    /**
     * XMLBeans' Factory also parses files, streams, readers and nodes; this stub cannot.
     */
    public static final class Factory
    {
        private Factory() { }

        public static XmlAnyURI newInstance()
        {
            return (XmlAnyURI)XmlBeans.getContextTypeLoader().newInstance(XmlAnyURI.type, null);
        }

        public static XmlAnyURI newValue(Object obj)
        {
            return (XmlAnyURI)XmlAnyURI.type.newValue(obj);
        }

        public static XmlAnyURI parse(String s) throws XmlException
        {
            return (XmlAnyURI)XmlBeans.getContextTypeLoader().parse(s, XmlAnyURI.type, null);
        }
    }
}
