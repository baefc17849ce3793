/*
 * Turns one atomic Java value into the text of an XML simple value. compile checks that the Java
 * and schema type codes fit together and keeps them with the whitespace rule. saveCompiled and
 * loadForRuntime carry those three ints. Both marshal methods hand the stored codes to the static
 * internalMarshal, which switches on the Java code and uses hex, pad and formatCalendar where the
 * text has to be built. At class load a map is filled with one ready plan per object class that
 * has a default schema type, and simplePlanForClass looks plans up in it.
 */
package com.bea.xml.marshal;

import com.bea.xml.SchemaType;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.namespace.QName;

/**
 * Marshal plan for one atomic value, the mirror of AtomicValueUPlan: it turns the Java object
 * picked by the Java type code into the lexical form of the schema type. The schema type code is
 * consulted only where the Java type alone does not fix the lexical form, as with byte arrays and
 * dates.
 */
public class AtomicValueMPlan extends MarshalPlan
{
    /**
     * Java type code, schema type code and whitespace rule, as in AtomicValueUPlan.
     */
    int _jCode, _sCode, _wsr;

    public AtomicValueMPlan()
    {
    }

    protected boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType,
                              CompiletimePlanHolder ctx)
    {
        // If the superclass rejects the pair, its false is returned as is, with no error of this
        // class's own.
        if (!super.compile(jType, xType, ctx))
            return false;
        assert jType.isAtomic();
        _jCode = jType.getAtomicCode();
        _sCode = xType.getAtomicCode();

        // Three cases fail: a schema type with no built-in code, a Java type with no atomic code,
        // or a pair the XML type reports as incompatible. The result of ctx.error is what compile
        // returns.
        if (_sCode == SchemaType.BTC_NOT_BUILTIN || _jCode == AtomicTypes.JAVACODE_NONE ||
            !xType.isAtomicTypeCompatibleWith(_jCode))
            return ctx.error(CompiletimeError.ATOMICTYPE_NOT_COMPATIBLE, "Java type " + jType +
                " not compatible with XML type " + xType);

        _wsr = xType.getWhiteSpaceRule();

        return true;
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled(saveContext);
        // The fields follow the superclass data in the order jCode, sCode, wsr, and loadForRuntime
        // must read them back in that same order.
        saveContext.writeInt(_jCode);
        saveContext.writeInt(_sCode);
        saveContext.writeInt(_wsr);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime(loadContext);
        // Same order as saveCompiled wrote them.
        _jCode = loadContext.readInt();
        _sCode = loadContext.readInt();
        _wsr = loadContext.readInt();
    }

    /**
     * Simple values skip href and id tracking in MarshalContext.
     */
    public boolean isSimple()
    {
        return true;
    }

    public void marshal(Object obj, MarshalContext context)
    {
        context.writeCharacterData(internalMarshal(obj, context, _jCode, _sCode));
    }

    public String marshal(Object obj, boolean forAttribute, MarshalContext context)
    {
        // The text is the same whether forAttribute is true or false.
        return internalMarshal(obj, context, _jCode, _sCode);
    }

    /**
     * Works only from the codes passed in, not from the fields, so it needs no plan instance. obj
     * must be of the class the Java code stands for, or the cast throws ClassCastException.
     */
    public static String internalMarshal(Object obj, MarshalContext context, int jCode, int sCode)
    {
        switch (jCode)
        {
        case AtomicTypes.JAVACODE_CHAR:
        case AtomicTypes.JAVACODE_CHARACTER_OBJ:
            return String.valueOf(((Character) obj).charValue());
        case AtomicTypes.JAVACODE_BOOLEAN:
        case AtomicTypes.JAVACODE_BOOLEAN_OBJ:
            // Lower-case literals, the canonical xs:boolean forms.
            return ((Boolean) obj).booleanValue() ? "true" : "false";
        case AtomicTypes.JAVACODE_BYTE:
        case AtomicTypes.JAVACODE_SHORT:
        case AtomicTypes.JAVACODE_INTEGER:
        case AtomicTypes.JAVACODE_LONG:
        case AtomicTypes.JAVACODE_BYTE_OBJ:
        case AtomicTypes.JAVACODE_SHORT_OBJ:
        case AtomicTypes.JAVACODE_INTEGER_OBJ:
        case AtomicTypes.JAVACODE_LONG_OBJ:
        case AtomicTypes.JAVACODE_BIG_INTEGER:
            // The decimal toString of these types is already a valid integer literal, e.g. Long
            // -42 gives "-42".
            return obj.toString();
        case AtomicTypes.JAVACODE_FLOAT:
        case AtomicTypes.JAVACODE_FLOAT_OBJ:
        {
            float f = ((Float) obj).floatValue();
            // Java spells infinities "Infinity", which XML does not accept, so the three special
            // values are mapped first. Float.toString then only sees finite values; it may give an
            // exponent form such as "1.0E10", which xs:float accepts.
            if (Float.isNaN(f))
                return "NaN";
            if (f == Float.POSITIVE_INFINITY)
                return "INF";
            if (f == Float.NEGATIVE_INFINITY)
                return "-INF";
            return Float.toString(f);
        }
        case AtomicTypes.JAVACODE_DOUBLE:
        case AtomicTypes.JAVACODE_DOUBLE_OBJ:
        {
            // Same mapping as for float.
            double d = ((Double) obj).doubleValue();
            if (Double.isNaN(d))
                return "NaN";
            if (d == Double.POSITIVE_INFINITY)
                return "INF";
            if (d == Double.NEGATIVE_INFINITY)
                return "-INF";
            return Double.toString(d);
        }
        case AtomicTypes.JAVACODE_BIG_DECIMAL:
            // toString may use an exponent, which xs:decimal does not allow
            return ((BigDecimal) obj).toPlainString();
        case AtomicTypes.JAVACODE_STRING:
            return (String) obj;
        case AtomicTypes.JAVACODE_BYTE_ARRAY:
        {
            byte[] bytes = (byte[]) obj;
            // Only hexBinary gets hex; any other schema code, base64Binary included, gets standard
            // Base64 with no line breaks.
            if (sCode == SchemaType.BTC_HEX_BINARY)
                return hex(bytes);
            return java.util.Base64.getEncoder().encodeToString(bytes);
        }
        case AtomicTypes.JAVACODE_DATE:
        {
            // A Date has no zone of its own, so it is laid out in GMT. Its offset is zero, so
            // formatCalendar ends the text with "Z", e.g. the epoch as dateTime gives
            // "1970-01-01T00:00:00Z".
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
            cal.setTime((Date) obj);
            return formatCalendar(cal, sCode);
        }
        case AtomicTypes.JAVACODE_CALENDAR:
        case AtomicTypes.JAVACODE_GREGORIAN_CAL:
            // A calendar keeps its own zone, which formatCalendar writes as an offset.
            return formatCalendar((Calendar) obj, sCode);
        case AtomicTypes.JAVACODE_GDATE:
        case AtomicTypes.JAVACODE_GDURATION:
        case AtomicTypes.JAVACODE_URI:
            return obj.toString();
        case AtomicTypes.JAVACODE_XML_NAME:
            // The prefix for the QName's namespace depends on the context's writing state, so the
            // context builds the text.
            return context.buildQName((QName) obj);
        default:
            throw context.error("Unexpected java type " + obj.getClass().getName());
        }
    }

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private static String hex(byte[] bytes)
    {
        // Two characters per byte.
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
        {
            // High nibble first. The & 15 drops the sign bits that a shift of a negative byte
            // keeps: byte -1 shifted by 4 is still -1, and masking gives 15, so -1 is written
            // "FF".
            sb.append(HEX[(bytes[i] >> 4) & 15]);
            sb.append(HEX[bytes[i] & 15]);
        }
        return sb.toString();
    }

    /**
     * Left-pads with zeros to at least digits characters and never cuts, e.g. (7, 3) gives "007"
     * and (12345, 4) gives "12345". Every caller passes a value of zero or more.
     */
    private static void pad(StringBuffer sb, int value, int digits)
    {
        String s = Integer.toString(value);
        for (int i = s.length(); i < digits; i++)
            sb.append('0');
        sb.append(s);
    }

    /**
     * The lexical form of the calendar for dateTime, time, date and the g-types (BTC_DATE_TIME
     * through BTC_G_MONTH), with the calendar's zone offset ("Z" for zero).
     */
    static String formatCalendar(Calendar cal, int sCode)
    {
        StringBuffer sb = new StringBuffer();
        int year = cal.get(Calendar.YEAR);
        // In the BC era YEAR counts up from 1, so 1 - year gives the signed year, e.g. 1 BC
        // becomes 0 and 2 BC becomes -1.
        if (cal.get(Calendar.ERA) == GregorianCalendar.BC)
            year = 1 - year;
        // These flags record which fields each of the seven schema codes carries, and the dashes
        // below are placed from them.
        boolean hasYear = sCode == SchemaType.BTC_DATE_TIME || sCode == SchemaType.BTC_DATE
            || sCode == SchemaType.BTC_G_YEAR_MONTH || sCode == SchemaType.BTC_G_YEAR;
        boolean hasMonth = sCode == SchemaType.BTC_DATE_TIME || sCode == SchemaType.BTC_DATE
            || sCode == SchemaType.BTC_G_YEAR_MONTH || sCode == SchemaType.BTC_G_MONTH_DAY
            || sCode == SchemaType.BTC_G_MONTH;
        boolean hasDay = sCode == SchemaType.BTC_DATE_TIME || sCode == SchemaType.BTC_DATE
            || sCode == SchemaType.BTC_G_MONTH_DAY || sCode == SchemaType.BTC_G_DAY;
        boolean hasTime = sCode == SchemaType.BTC_DATE_TIME || sCode == SchemaType.BTC_TIME;
        // Types with neither a year nor a time start with an extra dash, and a day without a month
        // gets one more. So gMonthDay gives "--MM-DD", gMonth "--MM" and gDay "---DD", while time
        // starts straight with the hour.
        if (hasYear)
        {
            // A negative year is written as a sign and its magnitude, e.g. -1 gives "-0001".
            if (year < 0)
            {
                sb.append('-');
                year = -year;
            }
            pad(sb, year, 4);
        }
        else if (!hasTime)
            sb.append('-');
        if (hasMonth)
        {
            sb.append('-');
            // Calendar.MONTH counts from 0 for January, hence the + 1.
            pad(sb, cal.get(Calendar.MONTH) + 1, 2);
        }
        else if (hasDay)
            sb.append('-');
        if (hasDay)
        {
            sb.append('-');
            pad(sb, cal.get(Calendar.DAY_OF_MONTH), 2);
        }
        if (hasTime)
        {
            // Only dateTime separates date and time with T.
            if (sCode == SchemaType.BTC_DATE_TIME)
                sb.append('T');
            pad(sb, cal.get(Calendar.HOUR_OF_DAY), 2);
            sb.append(':');
            pad(sb, cal.get(Calendar.MINUTE), 2);
            sb.append(':');
            pad(sb, cal.get(Calendar.SECOND), 2);
            int millis = cal.get(Calendar.MILLISECOND);
            // Milliseconds appear only when not zero, and always with three digits, e.g. 50 gives
            // ".050".
            if (millis != 0)
            {
                sb.append('.');
                pad(sb, millis, 3);
            }
        }
        // Raw zone offset plus daylight saving, in milliseconds, becomes whole minutes, e.g.
        // UTC+5:30 gives 330, written "+05:30". A zero total, as for any GMT calendar, is written
        // "Z".
        int offset = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 60000;
        if (offset == 0)
            sb.append('Z');
        else
        {
            sb.append(offset < 0 ? '-' : '+');
            offset = Math.abs(offset);
            pad(sb, offset / 60, 2);
            sb.append(':');
            pad(sb, offset % 60, 2);
        }
        return sb.toString();
    }

    /**
     * Builds a plan without compile, taking both codes and the whitespace rule straight from the
     * class and schema type, as AtomicValueUPlan's private constructor does.
     */
    private AtomicValueMPlan(Class jClass, SchemaType sType)
    {
        super();
        initTypePair(RuntimeJavaType.forJClass(jClass),
            RuntimeXmlType.forSType(sType));
        // The codes come straight from the class and schema type, with none of the compatibility
        // checks compile makes.
        _jCode = AtomicTypes.typeCodeForClass(jClass);
        _sCode = AtomicTypes.BTCCodeFromSchemaType(sType);
        _wsr = sType.getWhiteSpaceRule();
    }

    /**
     * Returns the shared default plan for the class of a value, or null for a class that has no
     * atomic type code. Primitive classes are left out: values arrive boxed.
     */
    public static MarshalPlan simplePlanForClass(Class clazz)
    {
        // The map is keyed by exact Class, so a subclass of a mapped class is not found and gets
        // null.
        return (MarshalPlan) _defaultMPlansForClass.get(clazz);
    }

    /**
     * Filled once when the class is initialised; later calls only read it.
     */
    private static Map _defaultMPlansForClass = buildDefaultMPlansForClass();

    private static Map buildDefaultMPlansForClass()
    {
        Map plansByClass = new HashMap();
        // Codes before JAVACODE_FIRST_OBJECT are skipped, as is any code with no class or no
        // default schema type.
        for (int jCode = AtomicTypes.JAVACODE_FIRST_OBJECT; jCode < AtomicTypes.JAVACODE_COUNT; jCode++)
        {
            Class jClass = AtomicTypes.classForJCode(jCode);
            SchemaType sType = AtomicTypes.defaultSType(jCode);
            if (jClass == null || sType == null)
                continue;
            // If two codes share a class, the later code's plan replaces the earlier one.
            plansByClass.put(jClass, new AtomicValueMPlan(jClass, sType));
        }
        return plansByClass;
    }
}
