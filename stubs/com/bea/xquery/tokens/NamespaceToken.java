// Stand-in for the XQuery engine's namespace node (name = prefix, URI = namespace) token.
package com.bea.xquery.tokens;

public class NamespaceToken extends Token
{
    private QNameToken _name;

    public NamespaceToken(QNameToken name)
    {
        super(Kind.NAMESPACE);
        _name = name;
    }

    public QNameToken getQName()
    {
        return _name;
    }

    public String toString()
    {
        return "xmlns:" + _name.getName() + "=" + _name.getURI();
    }
}
