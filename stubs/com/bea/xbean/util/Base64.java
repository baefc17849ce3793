// Stand-in for the XML object runtime's base64 codec: the JDK's MIME decoder (whitespace allowed).
package com.bea.xbean.util;

public class Base64
{
    private Base64()
    {
    }

    public static byte[] decode(byte[] base64)
    {
        return java.util.Base64.getMimeDecoder().decode(base64);
    }
}
