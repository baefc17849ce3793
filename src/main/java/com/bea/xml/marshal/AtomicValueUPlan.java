/*
 * Turns the text of an XML atomic value into a Java value, for one pair of a Java atomic type and
 * a built-in schema type. compile checks that the pair fits and records three ints: the Java type
 * code, the schema built-in code and the whitespace rule. saveCompiled writes those ints and
 * loadForRuntime reads them back in the same order. Both unmarshal methods pass the text to the
 * static internalUnmarshal, which handles nil and default text, collapses whitespace and then
 * parses according to the Java code, turning any bad text into an error from the context. A static
 * table, filled when the class loads, holds one ready-made plan for each built-in schema type, and
 * simplePlanForQName looks plans up in it.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.XmlWhitespace;
import com.bea.xbean.util.Base64;
import com.bea.xbean.util.HexBin;
import com.bea.xml.GDate;
import com.bea.xml.GDuration;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBase64Binary;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlByte;
import com.bea.xml.XmlDate;
import com.bea.xml.XmlDateTime;
import com.bea.xml.XmlDecimal;
import com.bea.xml.XmlDouble;
import com.bea.xml.XmlDuration;
import com.bea.xml.XmlENTITIES;
import com.bea.xml.XmlENTITY;
import com.bea.xml.XmlFloat;
import com.bea.xml.XmlGDay;
import com.bea.xml.XmlGMonth;
import com.bea.xml.XmlGMonthDay;
import com.bea.xml.XmlGYear;
import com.bea.xml.XmlGYearMonth;
import com.bea.xml.XmlHexBinary;
import com.bea.xml.XmlID;
import com.bea.xml.XmlIDREF;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlInteger;
import com.bea.xml.XmlLanguage;
import com.bea.xml.XmlLong;
import com.bea.xml.XmlNCName;
import com.bea.xml.XmlNMTOKEN;
import com.bea.xml.XmlNMTOKENS;
import com.bea.xml.XmlNOTATION;
import com.bea.xml.XmlName;
import com.bea.xml.XmlNegativeInteger;
import com.bea.xml.XmlNonNegativeInteger;
import com.bea.xml.XmlNonPositiveInteger;
import com.bea.xml.XmlNormalizedString;
import com.bea.xml.XmlPositiveInteger;
import com.bea.xml.XmlQName;
import com.bea.xml.XmlShort;
import com.bea.xml.XmlString;
import com.bea.xml.XmlTime;
import com.bea.xml.XmlToken;
import com.bea.xml.XmlUnsignedByte;
import com.bea.xml.XmlUnsignedInt;
import com.bea.xml.XmlUnsignedLong;
import com.bea.xml.XmlUnsignedShort;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

public class AtomicValueUPlan extends UnmarshalPlan
{
    /**
     * _jCode picks the parse branch, _sCode picks base64 or hex decoding for byte arrays, and _wsr
     * is the rule passed to XmlWhitespace.collapse. They are set by compile, by loadForRuntime or
     * by the private constructor.
     */
    int _jCode, _sCode, _wsr;

    /**
     * The three codes stay zero until compile or loadForRuntime fills them in.
     */
    public AtomicValueUPlan()
    {
    }

    /**
     * On an incompatible pair it reports ATOMICTYPE_NOT_COMPATIBLE and returns whatever ctx.error
     * returns; in that case _wsr is not set.
     */
    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType,
                           CompiletimePlanHolder ctx)
    {
        super.compile(jType, xType, ctx);
        assert jType.isAtomic();
        _jCode = jType.getAtomicCode();
        _sCode = xType.getAtomicCode();

        // A pair is rejected in three cases: the schema type is not built in, the Java type has no
        // atomic code, or the XML type says it cannot hold that Java code.
        if (_sCode == SchemaType.BTC_NOT_BUILTIN || _jCode == AtomicTypes.JAVACODE_NONE ||
            !xType.isAtomicTypeCompatibleWith(_jCode))
            return ctx.error(CompiletimeError.ATOMICTYPE_NOT_COMPATIBLE, "Java type " + jType +
                " not compatible with XML type " + xType);

        // The whitespace rule comes from the XML type, so, for example, a token-derived type
        // collapses runs of spaces before parsing.
        _wsr = xType.getWhiteSpaceRule();

        return true;
    }

    /**
     * The order jCode, sCode, wsr must match the order of the reads in loadForRuntime.
     */
    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled(saveContext);
        saveContext.writeInt(_jCode);
        saveContext.writeInt(_sCode);
        saveContext.writeInt(_wsr);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime(loadContext);
        _jCode = loadContext.readInt();
        _sCode = loadContext.readInt();
        _wsr = loadContext.readInt();
    }

    /**
     * The nil flag is read before the element text. No default value is passed, so empty text is
     * parsed as it stands.
     */
    public Object unmarshal(UnmarshalContext context)
    {
        boolean nilled = context.readNil();
        String text = context.readSimpleText();
        return internalUnmarshal(
            text, context, nilled, null, _jCode, _sCode, _wsr);
    }

    /**
     * Used for attribute or other loose text: it is never treated as nil, and no default value
     * applies.
     */
    public Object unmarshal(String text, boolean forAttribute,
                            UnmarshalContext context)
    {
       return internalUnmarshal(text, context, false, null,
           _jCode, _sCode, _wsr);
    }


    /**
     * Strips a single leading '+' before an integer parse, so "+42" becomes "42". Empty text comes
     * back unchanged.
     */
    private static String removePlus(String text)
    {
        if (text.length() > 0 && text.charAt(0) == '+')
            return text.substring(1);

        return text;
    }

    /**
     * It is static and takes every code as an argument, so it needs no plan instance. Primitive
     * and object codes both return boxed values, and every parse failure is rethrown as the
     * exception from context.reportError.
     */
    public static Object internalUnmarshal(String text, UnmarshalContext context,
                                 boolean nilled, String defaultValue,
                                 int jCode, int sCode, int wsr)
    {
        // nil becomes null for object types and zero for primitives
        if (nilled) {
            // Object codes yield null. Primitive codes go on as the text "0", so a nil boolean
            // becomes FALSE and a nil int becomes 0; a nil char is the zero char, as in
            // AtomicTypes.zeroForJCode.
            if (jCode >= AtomicTypes.JAVACODE_FIRST_OBJECT)
                return null;
            // The char case returns early because the text "0" would otherwise parse to the
            // character '0' rather than the zero char.
            if (jCode == AtomicTypes.JAVACODE_CHAR)
                return AtomicTypes.zeroForJCode(jCode);
            text = "0";
        }
        else if (defaultValue != null && XmlWhitespace.isAllSpace(text))
            text = defaultValue;

        // Whitespace is collapsed once, up front, so each branch, and each error message, sees the
        // collapsed text; a substituted default value is collapsed too.
        text = XmlWhitespace.collapse(text, wsr);
        switch (jCode) {
        case AtomicTypes.JAVACODE_CHAR:
        case AtomicTypes.JAVACODE_CHARACTER_OBJ:
        {
            String result = XmlWhitespace.collapse(text, wsr);

            // Exactly one character is required: "" gives length 0 and "ab" gives length 2, and
            // both are reported.
            if (result.length() != 1)
                throw context.reportError( "Invalid char value:'" + text + "' - length " + result.length() );

            return new Character(result.charAt(0));
        }
        case AtomicTypes.JAVACODE_BOOLEAN:
        case AtomicTypes.JAVACODE_BOOLEAN_OBJ:
        {
            String t = XmlWhitespace.collapse(text);

            // Only these four lexical forms are accepted and the match is case sensitive, so
            // "TRUE" or "yes" is reported as invalid.
            if (t.equals("true") || t.equals("1") )
                return Boolean.TRUE;
            else if (t.equals("false") || t.equals("0"))
                return Boolean.FALSE;
            else
                throw context.reportError( "Invalid boolean value:'" + text + "'");
        }
        case AtomicTypes.JAVACODE_BYTE:
        case AtomicTypes.JAVACODE_BYTE_OBJ:
        {
            try
            {
                // Out-of-range text such as "128" makes parseByte throw; the catch turns that into
                // a byte error, and the same pattern holds for short, int and long below.
                return new Byte(Byte.parseByte(removePlus(text)));
            }
            catch (Exception e)
            {
                throw context.reportError("Invalid byte value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_SHORT:
        case AtomicTypes.JAVACODE_SHORT_OBJ:
        {
            try
            {
                return new Short(Short.parseShort(removePlus(text)));
            }
            catch (Exception e)
            {
                throw context.reportError("Invalid short value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_INTEGER:
        case AtomicTypes.JAVACODE_INTEGER_OBJ:
        {
            try
            {
                return new Integer(Integer.parseInt(removePlus(text)));
            }
            catch (Exception e)
            {
                throw context.reportError( "Invalid integer value:'" + text +
                    "'");
            }
        }
        case AtomicTypes.JAVACODE_LONG:
        case AtomicTypes.JAVACODE_LONG_OBJ:
        {
            try
            {
                return new Long(Long.parseLong(removePlus(text)));
            }
            catch (Exception e)
            {
                throw context.reportError(
                    "Invalid long value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_FLOAT:
        case AtomicTypes.JAVACODE_FLOAT_OBJ:
        {
            try
            {
                // Float.parseFloat does not accept the XML forms "INF" and "-INF", so these reach
                // the catch and are mapped to the infinities there.
                return new Float(Float.parseFloat(text));
            }
            catch (java.lang.NumberFormatException e)
            {
                if (text.equals("INF"))
                    return new Float(Float.POSITIVE_INFINITY);
                else if (text.equals("-INF"))
                    return new Float(Float.NEGATIVE_INFINITY);
                else if (text.equals("NaN"))
                    return new Float(Float.NaN);
                else
                    throw context.reportError(
                        "Invalid float value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_DOUBLE:
        case AtomicTypes.JAVACODE_DOUBLE_OBJ:
        {
            try
            {
                return new Double(Double.parseDouble(text));
            }

            catch (Exception e)
            {
                // This catch takes any Exception, not only NumberFormatException as the float
                // branch does.
                if (text.equals("INF"))
                    return new Double(Double.POSITIVE_INFINITY);
                else if (text.equals("-INF"))
                    return new Double(Double.NEGATIVE_INFINITY);
                else if (text.equals("NaN"))
                    return new Double(Double.NaN);
                else
                    throw context.reportError(
                        "Invalid double value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_BIG_INTEGER:
        {
            try
            {
                // BigInteger has no range limit, so only malformed text is reported here.
                return new BigInteger(removePlus(text));
            }
            catch (Exception e)
            {
                throw context.reportError("Invalid integer value:'" + text +
                    "'");
            }
        }
        case AtomicTypes.JAVACODE_BIG_DECIMAL:
        {
            try
            {
                return new BigDecimal(text);
            }
            catch (Exception e)
            {
                throw context.reportError("Invalid decimal value:'" + text +
                    "'");
            }
        }
        case AtomicTypes.JAVACODE_STRING:
        {
            return XmlWhitespace.collapse(text, wsr);
        }
        case AtomicTypes.JAVACODE_BYTE_ARRAY:
        {
            // Two schema types map to byte[], so the schema code chooses the decoding.
            switch (sCode)
            {
            case SchemaType.BTC_BASE_64_BINARY:
            {
                try
                {
                    return Base64.decode(text.getBytes());
                }
                catch (Exception e)
                {
                    throw context.reportError("Invalid base64Binary:'" + text + "'");
                }
            }
            case SchemaType.BTC_HEX_BINARY:
            {
                try
                {
                    // One char 0-255 per byte: ISO-8859-1 gives those bytes back, which the
                    // platform charset need not.
                    return HexBin.decode(text).getBytes("ISO-8859-1");
                }
                catch (Exception e)
                {
                    throw context.reportError("Invalid hexBinary:'" + text + "'");
                }
            }
            default:
                throw context.reportError("Unexpected conversion to byte array");
            }
        }
        case AtomicTypes.JAVACODE_DATE:
        {
            try
            {
                // Empty text, including text that was all spaces before collapsing, gives null
                // rather than an error; only IllegalArgumentException from GDate is reported, and
                // any other exception passes through.
                return !"".equals(text)
                       ? new GDate(text).getDate()
                       : null;
            }
            catch (IllegalArgumentException e)
            {
                throw context.reportError(
                    "Invalid XML date value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_CALENDAR:
        case AtomicTypes.JAVACODE_GREGORIAN_CAL:
        {
            try
            {
                // Uses the same empty-text rule as the Date branch, but returns a Calendar.
                return !"".equals(text)
                       ? new GDate(text).getCalendar()
                       : null;
            }
            catch (IllegalArgumentException e)
            {
                throw context.reportError(
                    "Invalid XML date value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_GDATE:
        {
            try
            {
                return new GDate(text);
            }
            catch (IllegalArgumentException e)
            {
                throw context.reportError(
                    "Invalid XML date value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_GDURATION:
        {
            try
            {
                // An empty duration gives null, as empty dates do.
                return !"".equals(text)
                       ? new GDuration(text)
                       : null;
            }
            catch (IllegalArgumentException e)
            {
                throw context.reportError(
                    "Invalid XML duration value:'" + text + "'");
            }
        }
        case AtomicTypes.JAVACODE_XML_NAME:
        {
            // The context resolves the prefix and name; a null result means the text could not be
            // turned into a QName.
            QName result = context.parseXMLName(text);

            if (result == null)
                throw context.reportError("Invalid QName:'" + text + "'");

            return result;
        }
        case AtomicTypes.JAVACODE_URI:
        {
            try
            {
                // A URISyntaxException, or any other failure from the constructor, is reported as
                // an invalid uri.
                return new URI(text);
            }
            catch (Exception e)
            {
                throw context.reportError("Invalid uri value:'" + text + "'");
            }
        }
        default:
            // Reached by any Java code with no branch above, for example a plan whose codes were
            // never set.
            throw context.reportError("Unexpected java type.");
        }
    }

    /**
     * Builds a ready-to-run plan without compile, taking the codes directly from the class and the
     * schema type. Within this class it is called only from buildDefaultUPlansForQName.
     */
    private AtomicValueUPlan(Class jClass, SchemaType sType)
    {
        super();
        initTypePair(RuntimeJavaType.forJClass(jClass),
            RuntimeXmlType.forSType(sType));
        _jCode = AtomicTypes.typeCodeForClass(jClass);
        _sCode = AtomicTypes.BTCCodeFromSchemaType(sType);
        _wsr = sType.getWhiteSpaceRule();
    }

    /**
     * Returns null for a QName that is not in the table; callers share the same plan instance for
     * each name.
     */
    public static AtomicValueUPlan simplePlanForQName(QName name)
    {
        return (AtomicValueUPlan) _defaultUPlansForQName.get(name);
    }

    /**
     * Built once, during static initialization, before any lookup can run.
     */
    private static Map _defaultUPlansForQName = buildDefaultUPlansForQName();

    private static Map buildDefaultUPlansForQName()
    {
        // Build up a list of simple types

        SchemaType[] typesToHandle = {
            XmlBoolean.type,
            XmlBase64Binary.type,
            XmlHexBinary.type,
            XmlAnyURI.type,
            XmlQName.type,
            XmlNOTATION.type,
            XmlFloat.type,
            XmlDouble.type,
            XmlDecimal.type,
            XmlString.type,
            XmlDuration.type,
            XmlDateTime.type,
            XmlTime.type,
            XmlDate.type,
            XmlGYearMonth.type,
            XmlGYear.type,
            XmlGMonthDay.type,
            XmlGDay.type,
            XmlGMonth.type,
            XmlInteger.type,
            XmlLong.type,
            XmlInt.type,
            XmlShort.type,
            XmlByte.type,
            XmlNonPositiveInteger.type,
            XmlNegativeInteger.type,
            XmlNonNegativeInteger.type,
            XmlPositiveInteger.type,
            XmlUnsignedLong.type,
            XmlUnsignedInt.type,
            XmlUnsignedShort.type,
            XmlUnsignedByte.type,
            XmlNormalizedString.type,
            XmlToken.type,
            XmlName.type,
            XmlNCName.type,
            XmlLanguage.type,
            XmlID.type,
            XmlIDREF.type,
            XmlENTITY.type,
            XmlENTITIES.type,
            XmlNMTOKEN.type,
            XmlNMTOKENS.type};

        Map plansByQName = new HashMap();

        for (int i = 0; i < typesToHandle.length; i++)
        {
            SchemaType sType = typesToHandle[i];
            // The Java code is the one AtomicTypes.defaultJTypeCode chooses for the schema type
            // with its second argument set to true; the table key is the schema type's name.
            int jTypeCode = AtomicTypes.defaultJTypeCode(sType, true);

            plansByQName.put(sType.getName(),
                new AtomicValueUPlan(
                    AtomicTypes.classForJCode(jTypeCode), sType));
        }
        return plansByQName;
    }


    /**
     * The plan reads the nil flag itself, as unmarshal does with readNil.
     */
    boolean handlesNil()
    {
        return true;
    }

}
