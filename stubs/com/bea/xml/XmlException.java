// Stand-in for the schema-typed XML object runtime: the checked error of parsing, compiling and querying.
package com.bea.xml;

public class XmlException extends Exception
{
    private static final long serialVersionUID = 1L;

    public XmlException(String m)
    {
        super(m);
    }

    public XmlException(String m, Throwable t)
    {
        super(m, t);
    }

    public XmlException(Throwable t)
    {
        super(t);
    }
}
