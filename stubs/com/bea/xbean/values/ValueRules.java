// Stand-in for the schema-typed XML object runtime: the lexical and value rules of the XSD built-in simple types.
package com.bea.xbean.values;

import com.bea.xbean.store.Splay;
import com.bea.xml.GDate;
import com.bea.xml.GDuration;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnySimpleType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public final class ValueRules
{
    private ValueRules()
    {
    }

    private static final Pattern BOOLEAN = Pattern.compile("true|false|1|0");
    private static final Pattern DECIMAL = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    private static final Pattern FLOAT = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?|INF|-INF|NaN");
    private static final Pattern INTEGER = Pattern.compile("[+-]?\\d+");
    private static final Pattern BASE64 = Pattern.compile("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?");
    private static final Pattern HEX = Pattern.compile("([0-9a-fA-F]{2})*");
    private static final Pattern LANGUAGE = Pattern.compile("[a-zA-Z]{1,8}(-[a-zA-Z0-9]{1,8})*");
    private static final String NCSTART = "[\\p{L}_]";
    private static final String NCCHAR = "[\\p{L}\\p{N}\\p{M}._\\-\\u00B7]";
    private static final Pattern NCNAME = Pattern.compile(NCSTART + NCCHAR + "*");
    private static final Pattern NAME = Pattern.compile("[\\p{L}_:][\\p{L}\\p{N}\\p{M}._:\\-\\u00B7]*");
    private static final Pattern NMTOKEN = Pattern.compile("[\\p{L}\\p{N}\\p{M}._:\\-\\u00B7]+");
    private static final Pattern QNAME = Pattern.compile("(" + NCSTART + NCCHAR + "*:)?" + NCSTART + NCCHAR + "*");

    /** The simple type that rules the value of t: t itself, or the simple base of simple content. */
    public static SchemaType valueType(SchemaType t)
    {
        while (t != null && !t.isSimpleType())
        {
            if (t.getContentType() != SchemaType.SIMPLE_CONTENT)
                return null;
            t = t.getBaseType();
        }
        return t;
    }

    /** The built-in type code of the nearest built-in type vt derives from. */
    public static int builtinCode(SchemaType vt)
    {
        while (vt != null && !vt.isBuiltinType())
            vt = vt.getBaseType();
        return vt == null ? SchemaType.BTC_ANY_SIMPLE : vt.getBuiltinTypeCode();
    }

    public static int wsRule(SchemaType vt)
    {
        if (vt == null)
            return SchemaType.WS_PRESERVE;
        int r = vt.getWhiteSpaceRule();
        if (r != SchemaType.WS_UNSPECIFIED)
            return r;
        if (vt.getSimpleVariety() == SchemaType.LIST)
            return SchemaType.WS_COLLAPSE;
        int code = builtinCode(vt);
        if (code == SchemaType.BTC_STRING || code == SchemaType.BTC_ANY_SIMPLE)
            return SchemaType.WS_PRESERVE;
        return code == SchemaType.BTC_NORMALIZED_STRING ? SchemaType.WS_REPLACE : SchemaType.WS_COLLAPSE;
    }

    public static String applyWhitespace(String s, int rule)
    {
        if (s == null || rule == SchemaType.WS_PRESERVE || rule == SchemaType.WS_UNSPECIFIED)
            return s;
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            sb.append(c == '\t' || c == '\n' || c == '\r' ? ' ' : c);
        }
        if (rule == SchemaType.WS_REPLACE)
            return sb.toString();
        StringBuffer out = new StringBuffer(sb.length());
        StringTokenizer st = new StringTokenizer(sb.toString(), " ");
        while (st.hasMoreTokens())
        {
            if (out.length() > 0)
                out.append(' ');
            out.append(st.nextToken());
        }
        return out.toString();
    }

    public static List split(String s)
    {
        List l = new ArrayList();
        StringTokenizer st = new StringTokenizer(s, " \t\n\r");
        while (st.hasMoreTokens())
            l.add(st.nextToken());
        return l;
    }

    /**
     * Checks a value (whitespace already applied) against vt; ctx resolves QName prefixes. Gives
     * the reason it is invalid, or null when it is valid.
     */
    public static String check(SchemaType vt, String v, Splay ctx)
    {
        if (vt == null)
            return null;
        if (vt.getSimpleVariety() == SchemaType.LIST)
        {
            List items = split(v);
            SchemaType it = vt.getListItemType();
            for (int i = 0; i < items.size(); i++)
            {
                String msg = check(it, (String)items.get(i), ctx);
                if (msg != null)
                    return msg;
            }
            return checkFacets(vt, v, items.size());
        }
        if (vt.getSimpleVariety() == SchemaType.UNION)
        {
            SchemaType[] members = vt.getUnionMemberTypes();
            for (int i = 0; members != null && i < members.length; i++)
            {
                if (check(members[i], applyWhitespace(v, wsRule(members[i])), ctx) == null)
                    return checkFacets(vt, v, -1);
            }
            return "Invalid value '" + v + "' for union type " + vt.getName();
        }
        String msg = checkBuiltin(builtinCode(vt), v, ctx);
        if (msg != null)
            return msg;
        return checkFacets(vt, v, -1);
    }

    // Facet and enumeration values are themselves values made by the schema types; while they
    // are made, their own facets are not checked again.
    private static final ThreadLocal IN_FACETS = new ThreadLocal();

    /** Built-in types are ruled by their codes alone; derived types also by their facets. */
    private static String checkFacets(SchemaType vt, String v, int listLength)
    {
        if (vt.isBuiltinType() || IN_FACETS.get() != null)
            return null;
        IN_FACETS.set(Boolean.TRUE);
        try
        {
            return checkDerivedFacets(vt, v, listLength);
        }
        finally
        {
            IN_FACETS.set(null);
        }
    }

    private static String checkDerivedFacets(SchemaType vt, String v, int listLength)
    {
        // This stub does not check totalDigits or fractionDigits, which XMLBeans enforces on
        // decimal and integer types.
        XmlAnySimpleType[] ev = vt.getEnumerationValues();
        if (ev != null && ev.length > 0)
        {
            boolean found = false;
            for (int i = 0; i < ev.length && !found; i++)
                found = ev[i].getStringValue().equals(v);
            if (!found)
                return "Value '" + v + "' is not in the enumeration of " + name(vt);
        }
        if (vt.hasPatternFacet() && !vt.matchPatternFacet(v))
            return "Value '" + v + "' does not match the pattern of " + name(vt);
        // Length facets count characters, or list items for lists. For hexBinary and base64Binary,
        // XSD and XMLBeans count octets instead, so hexBinary "4869" has length 2 there but 4
        // here, and a length facet of 2 rejects it in this stub.
        int len = listLength >= 0 ? listLength : v.length();
        if (!lengthOk(vt.getFacet(SchemaType.FACET_LENGTH), len, 0)
            || !lengthOk(vt.getFacet(SchemaType.FACET_MIN_LENGTH), len, -1)
            || !lengthOk(vt.getFacet(SchemaType.FACET_MAX_LENGTH), len, 1))
            return "Value '" + v + "' has a length not allowed by " + name(vt);
        int code = builtinCode(vt);
        // Bound facets (min/max inclusive/exclusive) are checked here only for decimal and the
        // integer types. XMLBeans also applies them to float, double, duration and the date and
        // time types, which pass this stub unchecked.
        if (code == SchemaType.BTC_DECIMAL || code >= SchemaType.BTC_INTEGER && code <= SchemaType.BTC_UNSIGNED_BYTE)
        {
            BigDecimal d = new BigDecimal(v.startsWith("+") ? v.substring(1) : v);
            if (!boundOk(vt.getFacet(SchemaType.FACET_MIN_INCLUSIVE), d, true, true)
                || !boundOk(vt.getFacet(SchemaType.FACET_MIN_EXCLUSIVE), d, true, false)
                || !boundOk(vt.getFacet(SchemaType.FACET_MAX_INCLUSIVE), d, false, true)
                || !boundOk(vt.getFacet(SchemaType.FACET_MAX_EXCLUSIVE), d, false, false))
                return "Value " + v + " is out of the range of " + name(vt);
        }
        return null;
    }

    private static String name(SchemaType t)
    {
        return t.getName() != null ? t.getName().toString() : "an anonymous type";
    }

    private static boolean lengthOk(XmlAnySimpleType facet, int len, int dir)
    {
        if (facet == null)
            return true;
        int f = Integer.parseInt(facet.getStringValue().trim());
        return dir == 0 ? len == f : dir < 0 ? len >= f : len <= f;
    }

    private static boolean boundOk(XmlAnySimpleType facet, BigDecimal d, boolean min, boolean inclusive)
    {
        if (facet == null)
            return true;
        int c = d.compareTo(new BigDecimal(facet.getStringValue().trim()));
        return min ? (inclusive ? c >= 0 : c > 0) : (inclusive ? c <= 0 : c < 0);
    }

    private static final BigInteger[][] RANGES = {
        { BigInteger.valueOf(Long.MIN_VALUE), BigInteger.valueOf(Long.MAX_VALUE) },
        { BigInteger.valueOf(Integer.MIN_VALUE), BigInteger.valueOf(Integer.MAX_VALUE) },
        { BigInteger.valueOf(Short.MIN_VALUE), BigInteger.valueOf(Short.MAX_VALUE) },
        { BigInteger.valueOf(Byte.MIN_VALUE), BigInteger.valueOf(Byte.MAX_VALUE) },
        { null, BigInteger.ZERO },
        { null, BigInteger.valueOf(-1) },
        { BigInteger.ZERO, null },
        { BigInteger.ONE, null },
        { BigInteger.ZERO, new BigInteger("18446744073709551615") },
        { BigInteger.ZERO, BigInteger.valueOf(4294967295L) },
        { BigInteger.ZERO, BigInteger.valueOf(65535) },
        { BigInteger.ZERO, BigInteger.valueOf(255) } };

    private static String checkBuiltin(int code, String v, Splay ctx)
    {
        String bad = "Invalid " + codeName(code) + " value '" + v + "'";
        switch (code)
        {
        case SchemaType.BTC_BOOLEAN:
            return BOOLEAN.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_FLOAT:
        case SchemaType.BTC_DOUBLE:
            return FLOAT.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_DECIMAL:
            return DECIMAL.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_BASE_64_BINARY:
            return BASE64.matcher(v.replaceAll("\\s", "")).matches() ? null : bad;
        case SchemaType.BTC_HEX_BINARY:
            return HEX.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_QNAME:
        case SchemaType.BTC_NOTATION:
            if (!QNAME.matcher(v).matches())
                return bad;
            if (ctx != null && ctx.namespaceForPrefix(v.indexOf(':') < 0 ? "" : v.substring(0, v.indexOf(':'))) == null)
                return "Prefix of '" + v + "' is not bound to a namespace";
            return null;
        case SchemaType.BTC_DURATION:
            try
            {
                new GDuration(v);
                return null;
            }
            catch (IllegalArgumentException e)
            {
                return bad;
            }
        case SchemaType.BTC_DATE_TIME:
        case SchemaType.BTC_TIME:
        case SchemaType.BTC_DATE:
        case SchemaType.BTC_G_YEAR_MONTH:
        case SchemaType.BTC_G_YEAR:
        case SchemaType.BTC_G_MONTH_DAY:
        case SchemaType.BTC_G_DAY:
        case SchemaType.BTC_G_MONTH:
            try
            {
                return new GDate(v).getBuiltinTypeCode() == code ? null : bad;
            }
            catch (IllegalArgumentException e)
            {
                return bad;
            }
        case SchemaType.BTC_NORMALIZED_STRING:
        case SchemaType.BTC_TOKEN:
            return v.indexOf('\n') < 0 && v.indexOf('\r') < 0 && v.indexOf('\t') < 0 ? null : bad;
        case SchemaType.BTC_LANGUAGE:
            return LANGUAGE.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_NMTOKEN:
            return NMTOKEN.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_NAME:
            return NAME.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_NCNAME:
        case SchemaType.BTC_ID:
        case SchemaType.BTC_IDREF:
        case SchemaType.BTC_ENTITY:
            return NCNAME.matcher(v).matches() ? null : bad;
        case SchemaType.BTC_NMTOKENS:
        case SchemaType.BTC_IDREFS:
        case SchemaType.BTC_ENTITIES:
            List items = split(v);
            if (items.isEmpty())
                return bad;
            for (int i = 0; i < items.size(); i++)
            {
                String msg = checkBuiltin(code == SchemaType.BTC_NMTOKENS ? SchemaType.BTC_NMTOKEN : SchemaType.BTC_NCNAME, (String)items.get(i), ctx);
                if (msg != null)
                    return msg;
            }
            return null;
        default:
            break;
        }
        if (code >= SchemaType.BTC_INTEGER && code <= SchemaType.BTC_UNSIGNED_BYTE)
        {
            if (!INTEGER.matcher(v).matches())
                return bad;
            if (code == SchemaType.BTC_INTEGER)
                return null;
            BigInteger i = new BigInteger(v.startsWith("+") ? v.substring(1) : v);
            BigInteger[] r = RANGES[code - SchemaType.BTC_LONG];
            if ((r[0] != null && i.compareTo(r[0]) < 0) || (r[1] != null && i.compareTo(r[1]) > 0))
                return "Value " + v + " is out of the range of " + codeName(code);
        }
        return null;
    }

    private static final String[] NAMES = { "", "anyType", "anySimpleType", "boolean", "base64Binary", "hexBinary",
        "anyURI", "QName", "NOTATION", "float", "double", "decimal", "string", "duration", "dateTime", "time", "date",
        "gYearMonth", "gYear", "gMonthDay", "gDay", "gMonth", "integer", "long", "int", "short", "byte",
        "nonPositiveInteger", "negativeInteger", "nonNegativeInteger", "positiveInteger", "unsignedLong",
        "unsignedInt", "unsignedShort", "unsignedByte", "normalizedString", "token", "Name", "NCName", "language",
        "ID", "IDREF", "IDREFS", "ENTITY", "ENTITIES", "NMTOKEN", "NMTOKENS" };

    private static String codeName(int code)
    {
        return code >= 0 && code < NAMES.length ? NAMES[code] : "simple";
    }
}
