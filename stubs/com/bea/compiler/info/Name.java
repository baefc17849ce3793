// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a dotted Java type name,
// equal to any other Name with the same text.
package com.bea.compiler.info;

public class Name implements IName
{
    public static final IName STRING = new Name("java.lang.String");

    private String _dotted;

    public Name(String dotted)
    {
        _dotted = dotted;
    }

    public String getDottedName()
    {
        return _dotted;
    }

    public boolean equals(Object o)
    {
        return o instanceof Name && ((Name) o)._dotted.equals(_dotted);
    }

    public int hashCode()
    {
        return _dotted.hashCode();
    }

    public String toString()
    {
        return _dotted;
    }
}
