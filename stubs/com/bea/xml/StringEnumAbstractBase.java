// Stand-in for the schema-typed XML object runtime: placeholder until the store branch lands.
package com.bea.xml;

public abstract class StringEnumAbstractBase implements java.io.Serializable
{
    private String _string;
    private int _int;

    protected StringEnumAbstractBase(String s, int i)
    {
        _string = s;
        _int = i;
    }

    public final int intValue()
    {
        return _int;
    }

    public final String toString()
    {
        return _string;
    }
}
