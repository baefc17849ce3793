// Stand-in for the XQuery engine's processing-instruction node token.
package com.bea.xquery.tokens;

public class PIToken extends Token
{
    private QNameToken _target;
    private PCDataToken _content;

    public PIToken(QNameToken target, PCDataToken content)
    {
        super(Kind.PI);
        _target = target;
        _content = content;
    }

    public QNameToken getQName()
    {
        return _target;
    }

    public PCDataToken getContent()
    {
        return _content;
    }

    public String toString()
    {
        return "<?" + _target + " " + _content + "?>";
    }
}
