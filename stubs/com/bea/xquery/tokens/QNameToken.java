// Stand-in for the XQuery engine's qualified name token: namespace URI, prefix and local name.
package com.bea.xquery.tokens;

public class QNameToken extends Token
{
    private PCDataToken _uri;
    private String _prefix;
    private PCDataToken _name;

    public QNameToken(String uri, String prefix, String localName)
    {
        super(Kind.QNAME);
        _uri = new PCDataToken(uri == null ? "" : uri);
        _prefix = prefix == null ? "" : prefix;
        _name = new PCDataToken(localName);
    }

    public boolean hasURI()
    {
        return _uri.getValue().length() > 0;
    }

    public PCDataToken getURI()
    {
        return _uri;
    }

    public String getPrefix()
    {
        return _prefix;
    }

    public PCDataToken getName()
    {
        return _name;
    }

    public String toString()
    {
        return (_prefix.length() > 0 ? _prefix + ":" : "") + _name.getValue();
    }
}
