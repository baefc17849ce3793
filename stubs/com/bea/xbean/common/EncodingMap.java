// Stand-in for the XML object runtime's encoding table: IANA encoding names to Java charset names.
package com.bea.xbean.common;

import java.nio.charset.Charset;

public class EncodingMap
{
    private EncodingMap()
    {
    }

    /** The Java name of the charset the IANA name stands for, or null if the JDK has none. */
    public static String getIANA2JavaMapping(String ianaEncoding)
    {
        if (ianaEncoding == null)
            return null;
        try
        {
            if (!Charset.isSupported(ianaEncoding))
                return null;
            return Charset.forName(ianaEncoding).name();
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }
}
