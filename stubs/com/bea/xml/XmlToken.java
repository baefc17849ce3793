// Stand-in for the schema-typed XML object runtime: the XSD built-in type token.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface XmlToken extends XmlNormalizedString
{
    public static final SchemaType type =
        XmlBeans.getBuiltinTypeSystem().findType(new QName("http://www.w3.org/2001/XMLSchema", "token"));

    /**
     * Only a String parse here; XMLBeans factories also parse files, streams, readers and DOM
     * nodes.
     */
    public static final class Factory
    {
        private Factory() { }

        public static XmlToken newInstance()
        {
            return (XmlToken)XmlBeans.getContextTypeLoader().newInstance(XmlToken.type, null);
        }

        public static XmlToken newValue(Object obj)
        {
            return (XmlToken)XmlToken.type.newValue(obj);
        }

        public static XmlToken parse(String s) throws XmlException
        {
            return (XmlToken)XmlBeans.getContextTypeLoader().parse(s, XmlToken.type, null);
        }
    }
}
