// Stand-in for the XML object runtime's name helpers: XMLName (weblogic.xml.stream) to and from QName.
package com.bea.xbean.common;

import javax.xml.namespace.QName;

import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLName;

public class XMLNameHelper
{
    private XMLNameHelper()
    {
    }

    public static XMLName forLNS(String localName, String uri)
    {
        return ElementFactory.createXMLName(uri, localName, null);
    }

    public static XMLName forLN(String localName)
    {
        return ElementFactory.createXMLName(null, localName, null);
    }

    public static QName getQName(XMLName name)
    {
        if (name == null)
            return null;
        String uri = name.getNamespaceUri();
        return new QName(uri == null ? "" : uri, name.getLocalName());
    }

    public static String pretty(XMLName name)
    {
        if (name == null)
            return "null";
        String uri = name.getNamespaceUri();
        if (uri == null || uri.length() == 0)
            return name.getLocalName();
        return name.getLocalName() + "@" + uri;
    }
}
