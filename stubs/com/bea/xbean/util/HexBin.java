// Stand-in for the XML object runtime's hex codec: the decoded bytes as a String of chars 0-255.
package com.bea.xbean.util;

public class HexBin
{
    private HexBin()
    {
    }

    /** "4869" gives "Hi"; throws IllegalArgumentException on odd length or a non-hex digit. */
    public static String decode(String hex)
    {
        hex = hex.trim();
        if (hex.length() % 2 != 0)
            throw new IllegalArgumentException("Odd number of hex digits");
        StringBuffer sb = new StringBuffer(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2)
        {
            int hi = Character.digit(hex.charAt(i), 16);
            int lo = Character.digit(hex.charAt(i + 1), 16);
            if (hi < 0 || lo < 0)
                throw new IllegalArgumentException("Not a hex digit in " + hex);
            sb.append((char) (hi * 16 + lo));
        }
        return sb.toString();
    }
}
