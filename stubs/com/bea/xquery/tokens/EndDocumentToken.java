// Stand-in for the XQuery engine's end-document token.
package com.bea.xquery.tokens;

public class EndDocumentToken extends Token
{
    public EndDocumentToken()
    {
        super(Kind.END_DOCUMENT);
    }

    public String toString()
    {
        return "</#document>";
    }
}
