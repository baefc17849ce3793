// Stand-in for the XQuery engine's begin-document token.
package com.bea.xquery.tokens;

public class BeginDocumentToken extends Token
{
    public BeginDocumentToken()
    {
        super(Kind.BEGIN_DOCUMENT);
    }

    public String toString()
    {
        return "<#document>";
    }
}
