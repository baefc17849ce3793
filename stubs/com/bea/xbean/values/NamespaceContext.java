// Stand-in for the XML object runtime's namespace context: the prefixes in scope at a start element.
package com.bea.xbean.values;

import weblogic.xml.stream.StartElement;

public class NamespaceContext
{
    private final StartElement _start;

    public NamespaceContext(StartElement start)
    {
        _start = start;
    }

    /** The namespace bound to the prefix ("" for the default namespace), or null. */
    public String namespaceForPrefix(String prefix)
    {
        if ("xml".equals(prefix))
            return "http://www.w3.org/XML/1998/namespace";
        return _start.getNamespaceUri(prefix);
    }
}
