// Stand-in for the XQuery engine's begin-attribute token.
package com.bea.xquery.tokens;

public class BeginAttributeToken extends Token
{
    private QNameToken _name;

    public BeginAttributeToken(QNameToken name)
    {
        super(Kind.BEGIN_ATTRIBUTE);
        _name = name;
    }

    public QNameToken getQName()
    {
        return _name;
    }

    public String toString()
    {
        return "@" + _name;
    }
}
