// Stand-in for the XQuery engine's end-attribute token.
package com.bea.xquery.tokens;

public class EndAttributeToken extends Token
{
    public EndAttributeToken()
    {
        super(Kind.END_ATTRIBUTE);
    }

    public String toString()
    {
        return "@/";
    }
}
