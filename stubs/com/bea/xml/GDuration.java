// Stand-in for the schema-typed XML object runtime: an XSD duration value.
package com.bea.xml;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GDuration implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private static final Pattern PATTERN = Pattern.compile(
        "(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?");

    private int _sign = 1;
    private int[] _fields = new int[5];
    private BigDecimal _second = BigDecimal.ZERO;

    /**
     * Parses PnYnMnDTnHnMnS; throws IllegalArgumentException when no field is given, when T has
     * nothing after it, or for any other text.
     */
    public GDuration(CharSequence text)
    {
        String s = text.toString().trim();
        Matcher m = PATTERN.matcher(s);
        if (!m.matches() || s.endsWith("T") || s.endsWith("P"))
            throw new IllegalArgumentException("invalid duration: " + s);
        if (m.group(1) != null)
            _sign = -1;
        for (int i = 0; i < 5; i++)
        {
            if (m.group(i + 2) != null)
                _fields[i] = Integer.parseInt(m.group(i + 2));
        }
        if (m.group(7) != null)
            _second = new BigDecimal(m.group(7));
    }

    public int getSign() { return _sign; }
    public int getYear() { return _fields[0]; }
    public int getMonth() { return _fields[1]; }
    public int getDay() { return _fields[2]; }
    public int getHour() { return _fields[3]; }
    public int getMinute() { return _fields[4]; }
    /**
     * getSecond returns whole and fractional seconds as one BigDecimal in this stub, unlike
     * XMLBeans, whose GDuration returns whole seconds as an int from getSecond and the fraction
     * from a separate getFraction.
     */
    public BigDecimal getSecond() { return _second; }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(_sign < 0 ? "-P" : "P");
        String[] units = { "Y", "M", "D", "H", "M" };
        for (int i = 0; i < 3; i++)
        {
            if (_fields[i] != 0)
                sb.append(_fields[i]).append(units[i]);
        }
        if (_fields[3] != 0 || _fields[4] != 0 || _second.signum() != 0)
        {
            sb.append('T');
            for (int i = 3; i < 5; i++)
            {
                if (_fields[i] != 0)
                    sb.append(_fields[i]).append(units[i]);
            }
            if (_second.signum() != 0)
                sb.append(_second.toPlainString()).append('S');
        }
        if (sb.length() <= 2)
            sb.append("T0S");
        return sb.toString();
    }

    public boolean equals(Object o)
    {
        return o instanceof GDuration && o.toString().equals(toString());
    }

    public int hashCode()
    {
        return toString().hashCode();
    }
}
