// Stand-in for the XQuery engine's begin-element token.
package com.bea.xquery.tokens;

public class BeginElementToken extends Token
{
    private QNameToken _name;

    public BeginElementToken(QNameToken name)
    {
        super(Kind.BEGIN_ELEMENT);
        _name = name;
    }

    public QNameToken getQName()
    {
        return _name;
    }

    public String toString()
    {
        return "<" + _name + ">";
    }
}
