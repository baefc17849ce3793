// Stand-in for the XQuery engine's text node token.
package com.bea.xquery.tokens;

public class TextToken extends Token
{
    private PCDataToken _content;

    public TextToken(PCDataToken content)
    {
        super(Kind.TEXT);
        _content = content;
    }

    public PCDataToken getContent()
    {
        return _content;
    }

    public String toString()
    {
        return _content.toString();
    }
}
