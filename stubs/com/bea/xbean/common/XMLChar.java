// Stand-in for the XML object runtime's character classes: the served Xerces XMLChar.
package com.bea.xbean.common;

public class XMLChar extends org.apache.xerces.util.XMLChar
{
    /** Xerces's markup characters and '>', which the writers escape so that "]]>" never stands in text. */
    public static boolean isMarkup(int c)
    {
        return org.apache.xerces.util.XMLChar.isMarkup(c) || c == '>';
    }
}
