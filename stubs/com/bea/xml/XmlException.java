// Stand-in for the schema-typed XML object runtime: placeholder until the store branch lands.
package com.bea.xml;

public class XmlException extends Exception
{
    public XmlException(String m)
    {
        super(m);
    }

    public XmlException(String m, Throwable t)
    {
        super(m, t);
    }
}
