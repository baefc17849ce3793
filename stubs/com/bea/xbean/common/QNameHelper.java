// Stand-in for the XML object runtime's QName helpers.
package com.bea.xbean.common;

import javax.xml.namespace.QName;

public class QNameHelper
{
    private QNameHelper()
    {
    }

    /** A null namespace is no namespace. */
    public static QName forLNS(String localName, String uri)
    {
        return new QName(uri == null ? "" : uri, localName);
    }

    public static QName forLN(String localName)
    {
        return new QName("", localName);
    }

    /** "local@uri", or just "local" without a namespace; "null" for null. */
    public static String pretty(QName name)
    {
        if (name == null)
            return "null";
        if (name.getNamespaceURI() == null || name.getNamespaceURI().length() == 0)
            return name.getLocalPart();
        return name.getLocalPart() + "@" + name.getNamespaceURI();
    }
}
