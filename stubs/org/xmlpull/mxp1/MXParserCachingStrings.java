// Stand-in for the XML pull parser the stream runs on: the variant that hands out one shared String per name.
package org.xmlpull.mxp1;

import java.io.IOException;

/**
 * Names and prefixes come back interned, so equal ones are the same String object.
 */
public class MXParserCachingStrings extends MXParser
{
    /**
     * Declares IOException because the stream catches it around the parser's construction and
     * set-up; nothing is read here.
     */
    public MXParserCachingStrings() throws IOException
    {
    }

    protected String newName(String s)
    {
        return s == null ? null : s.intern();
    }
}
