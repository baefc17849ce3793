// Stand-in for the XQuery engine's character data token: a piece of text (element content, an
// attribute's value, or a name part), whose toString() is the text.
package com.bea.xquery.tokens;

public class PCDataToken extends Token
{
    private String _text;

    public PCDataToken(String text)
    {
        super(Kind.PCDATA);
        _text = text;
    }

    public String getValue()
    {
        return _text;
    }

    public String toString()
    {
        return _text;
    }
}
