// Stand-in for the XML object runtime's whitespace rules (the XSD whiteSpace facet).
package com.bea.xbean.common;

import com.bea.xml.SchemaType;

public class XmlWhitespace
{
    public static final int WS_UNSPECIFIED = SchemaType.WS_UNSPECIFIED;
    public static final int WS_PRESERVE = SchemaType.WS_PRESERVE;
    public static final int WS_REPLACE = SchemaType.WS_REPLACE;
    public static final int WS_COLLAPSE = SchemaType.WS_COLLAPSE;

    private XmlWhitespace()
    {
    }

    private static boolean isSpace(char c)
    {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    public static boolean isAllSpace(String s)
    {
        for (int i = 0; i < s.length(); i++)
            if (!isSpace(s.charAt(i)))
                return false;
        return true;
    }

    public static String collapse(String s)
    {
        return collapse(s, WS_COLLAPSE);
    }

    /** replace turns each tab, newline and carriage return into a space; collapse also trims and joins runs of spaces. */
    public static String collapse(String s, int rule)
    {
        if (rule == WS_PRESERVE || rule == WS_UNSPECIFIED)
            return s;
        StringBuffer sb = new StringBuffer(s.length());
        boolean pendingSpace = false;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (!isSpace(c))
            {
                if (pendingSpace && sb.length() > 0)
                    sb.append(' ');
                pendingSpace = false;
                sb.append(c);
            }
            else if (rule == WS_REPLACE)
                sb.append(' ');
            else
                pendingSpace = true;
        }
        return sb.toString();
    }
}
