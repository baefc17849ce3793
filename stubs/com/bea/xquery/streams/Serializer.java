// Stand-in for the XQuery engine's token stream serializer: the header that starts every
// serialized token stream (a stream of the header alone is the empty sequence).
package com.bea.xquery.streams;

public class Serializer
{
    public static byte[] HEADER_BYTES = { 'X', 'Q', 'T', 'S', 0, 1 };
}
