// Stand-in for the schema-typed XML object runtime: the unchecked error of typed access (bad values, detached objects).
package com.bea.xml;

public class XmlRuntimeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public XmlRuntimeException(String m)
    {
        super(m);
    }

    public XmlRuntimeException(String m, Throwable t)
    {
        super(m, t);
    }

    public XmlRuntimeException(Throwable t)
    {
        super(t);
    }
}
