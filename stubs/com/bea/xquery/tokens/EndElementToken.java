// Stand-in for the XQuery engine's end-element token.
package com.bea.xquery.tokens;

public class EndElementToken extends Token
{
    public EndElementToken()
    {
        super(Kind.END_ELEMENT);
    }

    public String toString()
    {
        return "</>";
    }
}
