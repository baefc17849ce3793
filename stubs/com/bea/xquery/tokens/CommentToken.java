// Stand-in for the XQuery engine's comment node token.
package com.bea.xquery.tokens;

public class CommentToken extends Token
{
    private PCDataToken _content;

    public CommentToken(PCDataToken content)
    {
        super(Kind.COMMENT);
        _content = content;
    }

    public PCDataToken getContent()
    {
        return _content;
    }

    public String toString()
    {
        return "<!--" + _content + "-->";
    }
}
