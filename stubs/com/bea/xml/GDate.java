// Stand-in for the schema-typed XML object runtime: an XSD date/time value (dateTime, date, time and the g* types).
package com.bea.xml;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GDate implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private static final String TZ = "(Z|[+-]\\d\\d:\\d\\d)?";
    private static final String YEAR = "(-?\\d{4,})";
    private static final String SEC = "(\\d\\d(?:\\.\\d+)?)";
    // One pattern per built-in code, tried in this order; each group list is read by its code.
    private static final int[] CODES = {
        SchemaType.BTC_DATE_TIME, SchemaType.BTC_DATE, SchemaType.BTC_TIME, SchemaType.BTC_G_YEAR_MONTH,
        SchemaType.BTC_G_YEAR, SchemaType.BTC_G_MONTH_DAY, SchemaType.BTC_G_DAY, SchemaType.BTC_G_MONTH };
    private static final Pattern[] PATTERNS = {
        Pattern.compile(YEAR + "-(\\d\\d)-(\\d\\d)T(\\d\\d):(\\d\\d):" + SEC + TZ),
        Pattern.compile(YEAR + "-(\\d\\d)-(\\d\\d)" + TZ),
        Pattern.compile("(\\d\\d):(\\d\\d):" + SEC + TZ),
        Pattern.compile(YEAR + "-(\\d\\d)" + TZ),
        Pattern.compile(YEAR + TZ),
        Pattern.compile("--(\\d\\d)-(\\d\\d)" + TZ),
        Pattern.compile("---(\\d\\d)" + TZ),
        Pattern.compile("--(\\d\\d)(?:--)?" + TZ) };

    private int _code;
    private int _year;
    private int _month;
    private int _day;
    private int _hour;
    private int _minute;
    private BigDecimal _second = BigDecimal.ZERO;
    private String _tz;

    /**
     * Parses any of the eight lexical forms; throws IllegalArgumentException for anything else
     * or for a field out of its range.
     */
    public GDate(CharSequence text)
    {
        String s = text.toString().trim();
        for (int i = 0; i < PATTERNS.length; i++)
        {
            Matcher m = PATTERNS[i].matcher(s);
            if (!m.matches())
                continue;
            _code = CODES[i];
            int g = 1;
            if (hasYear())
                _year = Integer.parseInt(m.group(g++));
            if (hasMonth())
                _month = Integer.parseInt(m.group(g++));
            if (hasDay())
                _day = Integer.parseInt(m.group(g++));
            if (hasTime())
            {
                _hour = Integer.parseInt(m.group(g++));
                _minute = Integer.parseInt(m.group(g++));
                _second = new BigDecimal(m.group(g++));
            }
            _tz = m.group(g);
            check(s);
            return;
        }
        throw new IllegalArgumentException("invalid date: " + s);
    }

    /**
     * A dateTime from the fields of the calendar, with its zone.
     */
    public GDate(Calendar c)
    {
        // This stub always builds a full dateTime with a zone offset, whichever calendar fields
        // are set. The library's GDate(Calendar) leaves out the parts whose fields the calendar
        // has not set.
        _code = SchemaType.BTC_DATE_TIME;
        _year = c.get(Calendar.YEAR);
        _month = c.get(Calendar.MONTH) + 1;
        _day = c.get(Calendar.DAY_OF_MONTH);
        _hour = c.get(Calendar.HOUR_OF_DAY);
        _minute = c.get(Calendar.MINUTE);
        _second = BigDecimal.valueOf(c.get(Calendar.SECOND) * 1000 + c.get(Calendar.MILLISECOND), 3).stripTrailingZeros();
        if (_second.scale() < 0)
            _second = _second.setScale(0);
        int off = (c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000;
        _tz = off == 0 ? "Z" : (off < 0 ? "-" : "+") + two(Math.abs(off) / 60) + ":" + two(Math.abs(off) % 60);
    }

    private void check(String s)
    {
        if (_year == 0 && hasYear())
            throw new IllegalArgumentException("year 0 in " + s);
        if (hasMonth() && (_month < 1 || _month > 12))
            throw new IllegalArgumentException("month out of range in " + s);
        if (hasDay())
        {
            int max = 31;
            if (_month == 4 || _month == 6 || _month == 9 || _month == 11)
                max = 30;
            else if (_month == 2)
                max = !hasYear() || (_year % 4 == 0 && (_year % 100 != 0 || _year % 400 == 0)) ? 29 : 28;
            if (_day < 1 || _day > max)
                throw new IllegalArgumentException("day out of range in " + s);
        }
        if (hasTime() && (_hour > 24 || _minute > 59 || _second.compareTo(BigDecimal.valueOf(60)) >= 0
            || (_hour == 24 && (_minute != 0 || _second.signum() != 0))))
            throw new IllegalArgumentException("time out of range in " + s);
        if (_tz != null && _tz.length() > 1 && (Integer.parseInt(_tz.substring(1, 3)) > 14 || Integer.parseInt(_tz.substring(4)) > 59))
            throw new IllegalArgumentException("time zone out of range in " + s);
    }

    /** The built-in type code (SchemaType.BTC_*) of the form that was read. */
    public int getBuiltinTypeCode() { return _code; }

    public boolean hasYear()
    {
        return _code == SchemaType.BTC_DATE_TIME || _code == SchemaType.BTC_DATE
            || _code == SchemaType.BTC_G_YEAR_MONTH || _code == SchemaType.BTC_G_YEAR;
    }

    public boolean hasMonth()
    {
        return _code == SchemaType.BTC_DATE_TIME || _code == SchemaType.BTC_DATE || _code == SchemaType.BTC_G_YEAR_MONTH
            || _code == SchemaType.BTC_G_MONTH_DAY || _code == SchemaType.BTC_G_MONTH;
    }

    public boolean hasDay()
    {
        return _code == SchemaType.BTC_DATE_TIME || _code == SchemaType.BTC_DATE
            || _code == SchemaType.BTC_G_MONTH_DAY || _code == SchemaType.BTC_G_DAY;
    }

    public boolean hasTime()
    {
        return _code == SchemaType.BTC_DATE_TIME || _code == SchemaType.BTC_TIME;
    }

    public boolean hasTimeZone() { return _tz != null; }
    public int getYear() { return _year; }
    public int getMonth() { return _month; }
    public int getDay() { return _day; }
    public int getHour() { return _hour; }
    public int getMinute() { return _minute; }
    public BigDecimal getSecond() { return _second; }

    public GregorianCalendar getCalendar()
    {
        TimeZone zone = TimeZone.getDefault();
        if (_tz != null)
        {
            int off = 0;
            if (_tz.length() > 1)
            {
                off = (Integer.parseInt(_tz.substring(1, 3)) * 60 + Integer.parseInt(_tz.substring(4))) * 60000;
                if (_tz.charAt(0) == '-')
                    off = -off;
            }
            zone = new SimpleTimeZone(off, "GMT" + (_tz.length() > 1 ? _tz : ""));
        }
        GregorianCalendar c = new GregorianCalendar(zone);
        c.clear();
        if (hasYear())
            c.set(Calendar.YEAR, _year);
        if (hasMonth())
            c.set(Calendar.MONTH, _month - 1);
        if (hasDay())
            c.set(Calendar.DAY_OF_MONTH, _day);
        if (hasTime())
        {
            c.set(Calendar.HOUR_OF_DAY, _hour);
            c.set(Calendar.MINUTE, _minute);
            c.set(Calendar.SECOND, _second.intValue());
            c.set(Calendar.MILLISECOND, _second.subtract(BigDecimal.valueOf(_second.intValue())).movePointRight(3).intValue());
        }
        return c;
    }

    public Date getDate()
    {
        return getCalendar().getTime();
    }

    private static String two(int i)
    {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    private static String year(int y)
    {
        String s = String.valueOf(Math.abs(y));
        while (s.length() < 4)
            s = "0" + s;
        return y < 0 ? "-" + s : s;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        if (hasYear())
            sb.append(year(_year));
        else if (hasMonth())
            sb.append("-");
        else if (hasDay())
            sb.append("--");
        if (hasMonth())
            sb.append('-').append(two(_month));
        if (hasDay())
            sb.append('-').append(two(_day));
        if (hasTime())
        {
            if (hasDay())
                sb.append('T');
            String sec = _second.toPlainString();
            sb.append(two(_hour)).append(':').append(two(_minute)).append(':').append(_second.compareTo(BigDecimal.TEN) < 0 ? "0" + sec : sec);
        }
        if (_tz != null)
            sb.append(_tz);
        return sb.toString();
    }

    public boolean equals(Object o)
    {
        return o instanceof GDate && o.toString().equals(toString());
    }

    public int hashCode()
    {
        return toString().hashCode();
    }
}
