package com.bea.xml.marshal;

import com.bea.compiler.info.IType;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlBase64Binary;
import com.bea.xml.XmlBoolean;
import com.bea.xml.XmlByte;
import com.bea.xml.XmlDateTime;
import com.bea.xml.XmlDecimal;
import com.bea.xml.XmlDouble;
import com.bea.xml.XmlDuration;
import com.bea.xml.XmlFloat;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlInteger;
import com.bea.xml.XmlLong;
import com.bea.xml.XmlQName;
import com.bea.xml.XmlShort;
import com.bea.xml.XmlString;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * This class handles Atomic type manipulation.
 * It defines a set of Java Type Codes for the Java types that correspond
 * to XML equivalents, and maps between these codes, Schema types and
 * Java classes. The Type Code of a (Java) Class can be determined by calling
 * AtomicTypes.typeCodeForClass(class).
 */
public class AtomicTypes
{
    /** Java Type Code for "null" or "not an atomic type" */
    public static final int JAVACODE_NONE = 0;
    /** Java Type Code for "char" or "java.lang.Character" */
    public static final int JAVACODE_CHAR = 2;
    /** Java Type Code for "boolean" or "java.lang.Boolean" */
    public static final int JAVACODE_BOOLEAN = 4;
    /** Java Type Code for "byte" or "java.lang.Byte" */
    public static final int JAVACODE_BYTE = 5;
    /** Java Type Code for "short" or "java.lang.Short" */
    public static final int JAVACODE_SHORT = 6;
    /** Java Type Code for "int" or "java.lang.Integer" */
    public static final int JAVACODE_INTEGER = 7;
    /** Java Type Code for "long" or "java.lang.Long" */
    public static final int JAVACODE_LONG = 8;
    /** Java Type Code for "float" or "java.lang.Float" */
    public static final int JAVACODE_FLOAT = 9;
    /** Java Type Code for "double" or "java.lang.Double" */
    public static final int JAVACODE_DOUBLE = 10;
    /** Java Type Code for last Java Type Code that represents a primitive java type. */
    public static final int JAVACODE_LAST_PRIMITIVE = JAVACODE_DOUBLE;

    /** Java Type Code for first Java Type Code that represents a non-primitive java type. */
    public static final int JAVACODE_FIRST_OBJECT = 11;

    /** Java Type Code for "java.lang.Character" */
    public static final int JAVACODE_CHARACTER_OBJ = JAVACODE_FIRST_OBJECT;
    /** Java Type Code for "java.lang.Boolean" */
    public static final int JAVACODE_BOOLEAN_OBJ = 12;
    /** Java Type Code for "java.lang.Byte" */
    public static final int JAVACODE_BYTE_OBJ = 13;
    /** Java Type Code for "java.lang.Short" */
    public static final int JAVACODE_SHORT_OBJ = 14;
    /** Java Type Code for "java.lang.Integer" */
    public static final int JAVACODE_INTEGER_OBJ = 15;
    /** Java Type Code for "java.lang.Long" */
    public static final int JAVACODE_LONG_OBJ = 16;
    /** Java Type Code for "java.lang.Float" */
    public static final int JAVACODE_FLOAT_OBJ = 17;
    /** Java Type Code for "java.lang.Double" */
    public static final int JAVACODE_DOUBLE_OBJ = 18;
    /** Java Type Code for "java.math.BigInteger" */
    public static final int JAVACODE_BIG_INTEGER = 19;
    /** Java Type Code for "java.math.BigDecimal" */
    public static final int JAVACODE_BIG_DECIMAL = 20;
    /** Java Type Code for "java.lang.String" */
    public static final int JAVACODE_STRING = 21;
    /** Java Type Code for "[B" */
    public static final int JAVACODE_BYTE_ARRAY = 22;
    /** Java Type Code for "java.util.Date" */
    public static final int JAVACODE_DATE = 23;
    /** Java Type Code for "java.util.Calendar" */
    public static final int JAVACODE_CALENDAR = 24;
    /** Java Type Code for "java.util.GregorianCalendar" */
    public static final int JAVACODE_GREGORIAN_CAL = 25;
    /** Java Type Code for "com.bea.xml.GDate" */
    public static final int JAVACODE_GDATE = 26;
    /** Java Type Code for "com.bea.xml.GDuration" */
    public static final int JAVACODE_GDURATION = 27;
    /** Java Type Code for "javax.xml.namespace.QName" */
    public static final int JAVACODE_XML_NAME = 28;
    /** Java Type Code for "java.net.URI" */
    public static final int JAVACODE_URI = 29;

    /** count of JAVACODE_Types */
    public static final int JAVACODE_COUNT= 30;

    /**
     *  Returns the builtin type code of the primitive type of Schema type st
     *@param st The Schema Type in question.
     *@return the builtin type code, or 0 if st is null or has no primitive type
     */
    public static int BTCCodeFromSchemaType( SchemaType st)
    {
        if (st == null)
            return SchemaType.BTC_NOT_BUILTIN;
        // special case union of anonymous simple value type.
        if (st.getSimpleVariety() == SchemaType.UNION)
            st = st.getUnionCommonBaseType();
        // The union is resolved first, so a union whose common base is a list also returns
        // BTC_ANY_SIMPLE here.
        // A union type itself never reaches getPrimitiveType.
        if (st.getSimpleVariety() == SchemaType.LIST)
            return SchemaType.BTC_ANY_SIMPLE;
        st = st.getPrimitiveType();
        if (st == null)
            return SchemaType.BTC_NOT_BUILTIN;
        // The result is a builtin schema type code, not a JAVACODE_ value.
        return st.getBuiltinTypeCode();
    }

    /** Returns a new Object with the appropriate zero value for the type
     * represented by JTypeCode
     * @return Object with zero value (0, false, etc.).
     */
    public static Object zeroForJCode( int jTypeCode )
    {
        // Only the eight primitive codes get a non-null zero. Wrapper codes such as
        // JAVACODE_INTEGER_OBJ and all object codes return null. Each call builds a new wrapper,
        // except boolean, which shares Boolean.FALSE.
        switch ( jTypeCode )
        {
            case JAVACODE_CHAR:
                return new Character((char)0);

            case JAVACODE_BOOLEAN:
                return Boolean.FALSE;

            case JAVACODE_BYTE:
                return new Byte((byte)0);

            case JAVACODE_SHORT:
                return new Short((short)0);

            case JAVACODE_INTEGER:
                return new Integer(0);

            case JAVACODE_LONG:
                return new Long(0L);

            case JAVACODE_FLOAT:
                return new Float(0.0f);

            case JAVACODE_DOUBLE:
                return new Double(0.0);

                // String classes default to null.
                // byte arrays defaulet to null as well.
            default:
                return null;
        }
    }

    /**
     * returns true if jType is one of the java primitive equivalent types (e.g. int.class)
     *  returns false for atomic Object types (e.g. Float ).
     */
    public static boolean isPrimitiveJCode(int jTypeCode)
    {
        // This relies on every primitive code being numbered from JAVACODE_CHAR to
        // JAVACODE_LAST_PRIMITIVE and every object code from JAVACODE_FIRST_OBJECT up. For example,
        // JAVACODE_INTEGER (7) gives true, JAVACODE_INTEGER_OBJ (15) and JAVACODE_NONE give false.
        // Any new code must keep this ordering.
        return jTypeCode >= JAVACODE_CHAR && jTypeCode <= JAVACODE_LAST_PRIMITIVE;
    }

    /**
     * Returns the fully qualified Java name for the indicated JTypeCode
     * For primitives, this is simply "int", "boolean", etc.
     */
    public static String typeNameForJCode(int jTypeCode)
    {
        switch ( jTypeCode )
        {
            case JAVACODE_CHAR:
                return "char";
            case JAVACODE_BOOLEAN:
                return "boolean";
            case JAVACODE_BYTE:
                return "byte";
            case JAVACODE_SHORT:
                return "short";
            case JAVACODE_INTEGER:
                return "int";
            case JAVACODE_LONG:
                return "long";
            case JAVACODE_FLOAT:
                return "float";
            case JAVACODE_DOUBLE:
                return "double";

            case JAVACODE_CHARACTER_OBJ:
                return "java.lang.Character";
            case JAVACODE_BOOLEAN_OBJ:
                return "java.lang.Boolean";
            case JAVACODE_BYTE_OBJ:
                return "java.lang.Byte";
            case JAVACODE_SHORT_OBJ:
                return "java.lang.Short";
            case JAVACODE_INTEGER_OBJ:
                return "java.lang.Integer";
            case JAVACODE_LONG_OBJ:
                return "java.lang.Long";
            case JAVACODE_FLOAT_OBJ:
                return "java.lang.Float";
            case JAVACODE_DOUBLE_OBJ:
                return "java.lang.Double";

            case JAVACODE_BIG_INTEGER:
                return "java.math.BigInteger";
            case JAVACODE_BIG_DECIMAL:
                return "java.math.BigDecimal";
            case JAVACODE_STRING:
                return "java.lang.String";

            case JAVACODE_BYTE_ARRAY:
                // This is the source-code spelling. classForJCode and the signature map use the
                // descriptor "[B" instead, so this name cannot be passed to Class.forName.
                return "byte[]";

            case JAVACODE_DATE:
                return "java.util.Date";
            case JAVACODE_CALENDAR:
                return "java.util.Calendar";

            case JAVACODE_GREGORIAN_CAL:
                return "java.util.GregorianCalendar";

            case JAVACODE_XML_NAME:
                return "javax.xml.namespace.QName";

            case JAVACODE_GDATE:
                return "com.bea.xml.GDate";
            case JAVACODE_GDURATION:
                return "com.bea.xml.GDuration";


            case JAVACODE_URI:
                return "java.net.URI";

            default:
                return null;
        }
    }
    /**
     * Returns the short Java name for the indicated JTypeCode
     * For primitives, this is simply "int", "boolean", etc.
     */
    public static String shortTypeNameForJCode(int jTypeCode)
    {
        switch ( jTypeCode )
        {
            case JAVACODE_CHAR:
                return "char";
            case JAVACODE_BOOLEAN:
                return "boolean";
            case JAVACODE_BYTE:
                return "byte";
            case JAVACODE_SHORT:
                return "short";
            case JAVACODE_INTEGER:
                return "int";
            case JAVACODE_LONG:
                return "long";
            case JAVACODE_FLOAT:
                return "float";
            case JAVACODE_DOUBLE:
                return "double";

            case JAVACODE_CHARACTER_OBJ:
                return "Character";
            case JAVACODE_BOOLEAN_OBJ:
                return "Boolean";
            case JAVACODE_BYTE_OBJ:
                return "Byte";
            case JAVACODE_SHORT_OBJ:
                return "Short";
            case JAVACODE_INTEGER_OBJ:
                return "Integer";
            case JAVACODE_LONG_OBJ:
                return "Long";
            case JAVACODE_FLOAT_OBJ:
                return "Float";
            case JAVACODE_DOUBLE_OBJ:
                return "Double";

            case JAVACODE_BIG_INTEGER:
                // Only primitives and java.lang types are shortened, because only those resolve
                // without an import. All other names stay fully qualified.
                return "java.math.BigInteger";
            case JAVACODE_BIG_DECIMAL:
                return "java.math.BigDecimal";
            case JAVACODE_STRING:
                return "String";

            case JAVACODE_BYTE_ARRAY:
                return "byte[]";

            case JAVACODE_DATE:
                return "java.util.Date";
            case JAVACODE_CALENDAR:
                return "java.util.Calendar";

            case JAVACODE_GREGORIAN_CAL:
                return "java.util.GregorianCalendar";

            case JAVACODE_XML_NAME:
                return "javax.xml.namespace.QName";

            case JAVACODE_GDATE:
                return "com.bea.xml.GDate";
            case JAVACODE_GDURATION:
                return "com.bea.xml.GDuration";


            case JAVACODE_URI:
                return "java.net.URI";

            default:
                return null;
        }
    }

    /**
     * Returns the Java Class object representing the indicated JavaCode.
     */
    public static Class classForJCode(int jTypeCode)
    {
        switch ( jTypeCode )
        {
            case JAVACODE_CHAR:
                return char.class;
            case JAVACODE_BOOLEAN:
                return boolean.class;
            case JAVACODE_BYTE:
                return byte.class;
            case JAVACODE_SHORT:
                return short.class;
            case JAVACODE_INTEGER:
                return int.class;
            case JAVACODE_LONG:
                return long.class;
            case JAVACODE_FLOAT:
                return float.class;
            case JAVACODE_DOUBLE:
                return double.class;

            case JAVACODE_CHARACTER_OBJ:
                return Character.class;
            case JAVACODE_BOOLEAN_OBJ:
                return Boolean.class;
            case JAVACODE_BYTE_OBJ:
                return Byte.class;
            case JAVACODE_SHORT_OBJ:
                return Short.class;
            case JAVACODE_INTEGER_OBJ:
                return Integer.class;
            case JAVACODE_LONG_OBJ:
                return Long.class;
            case JAVACODE_FLOAT_OBJ:
                return Float.class;
            case JAVACODE_DOUBLE_OBJ:
                return Double.class;

            case JAVACODE_BIG_INTEGER:
                return BigInteger.class;
            case JAVACODE_BIG_DECIMAL:
                return java.math.BigDecimal.class;
            case JAVACODE_STRING:
                return String.class;

            case JAVACODE_BYTE_ARRAY:
                return byte[].class;

            case JAVACODE_DATE:
                return java.util.Date.class;
            case JAVACODE_CALENDAR:
                return java.util.Calendar.class;

            case JAVACODE_GREGORIAN_CAL:
                return java.util.GregorianCalendar.class;

            case JAVACODE_XML_NAME:
                return javax.xml.namespace.QName.class;

            case JAVACODE_GDATE:
                return com.bea.xml.GDate.class;
            case JAVACODE_GDURATION:
                return com.bea.xml.GDuration.class;

            case JAVACODE_URI:
                return java.net.URI.class;

            default:
                assert(false);
        }
        // This is reached only from the default branch. With assertions on, the assert fails first
        // with AssertionError. With them off, an unknown code, including JAVACODE_NONE, ends in
        // IllegalStateException.
        throw new IllegalStateException();
    }

    /**
     * Returns true if SchemaType st can map to the jTypeCode
     * @param st The schema type in question.
     * @param jTypeCode The java type code in question
     */
    public static boolean isCompatible(SchemaType st, int jTypeCode)
    {
        // A non-simple type is rejected before any other call. A null st throws
        // NullPointerException here.
        if (!st.isSimpleType())
            return false;
        // builtin type code of the primitive schema type
        int stCode = SchemaType.BTC_ANY_SIMPLE;

        // The union is replaced by its common base before the atomic test. A union therefore gets
        // a specific stCode only when that base is atomic; otherwise stCode keeps its starting
        // value of BTC_ANY_SIMPLE.
        if (st.getSimpleVariety() == SchemaType.UNION)
            st = st.getUnionCommonBaseType();
        if (st.getSimpleVariety() == SchemaType.ATOMIC)
            stCode = st.getPrimitiveType().getBuiltinTypeCode();

        switch (jTypeCode)
        {
        case JAVACODE_CHARACTER_OBJ:
        case JAVACODE_CHAR:
        {
            return stCode == SchemaType.BTC_STRING;
        }

        case JAVACODE_BOOLEAN_OBJ:
        case JAVACODE_BOOLEAN:
            return stCode == SchemaType.BTC_BOOLEAN;

        case JAVACODE_BYTE_OBJ:
        case JAVACODE_BYTE:
            // The bounds are inclusive: a decimal size of 8 fits byte, while 16 fails byte but
            // fits short.
            return stCode == SchemaType.BTC_DECIMAL && st.getDecimalSize() <= SchemaType.SIZE_BYTE;

        case JAVACODE_SHORT_OBJ:
        case JAVACODE_SHORT:
            return stCode == SchemaType.BTC_DECIMAL && st.getDecimalSize() <= SchemaType.SIZE_SHORT;

        case JAVACODE_INTEGER_OBJ:
        case JAVACODE_INTEGER:
            return stCode == SchemaType.BTC_DECIMAL && st.getDecimalSize() <= SchemaType.SIZE_INT;

        case JAVACODE_LONG_OBJ:
        case JAVACODE_LONG:
            return stCode == SchemaType.BTC_DECIMAL && st.getDecimalSize() <= SchemaType.SIZE_LONG;

        case JAVACODE_BIG_INTEGER:
            return stCode == SchemaType.BTC_DECIMAL && st.getDecimalSize() <= SchemaType.SIZE_BIG_INTEGER;

        case JAVACODE_FLOAT_OBJ:
        case JAVACODE_FLOAT:
        case JAVACODE_DOUBLE_OBJ:
        case JAVACODE_DOUBLE:
        case JAVACODE_BIG_DECIMAL:
            return stCode == SchemaType.BTC_DECIMAL || stCode == SchemaType.BTC_FLOAT
                || stCode == SchemaType.BTC_DOUBLE;

            // everything can be a string.
        case JAVACODE_STRING:
            return true;

        case JAVACODE_BYTE_ARRAY:
            return stCode == SchemaType.BTC_HEX_BINARY || stCode == SchemaType.BTC_BASE_64_BINARY;

        case JAVACODE_DATE:
        case JAVACODE_CALENDAR:
        case JAVACODE_GREGORIAN_CAL:
            return stCode == SchemaType.BTC_DATE_TIME || stCode == SchemaType.BTC_DATE
                || stCode == SchemaType.BTC_G_YEAR_MONTH;

        case JAVACODE_GDATE:
            // This accepts the inclusive range BTC_DATE_TIME through BTC_G_MONTH, eight codes in
            // all, so it relies on those builtin codes staying contiguous.
            return stCode >= SchemaType.BTC_DATE_TIME && stCode <= SchemaType.BTC_G_MONTH;

        case JAVACODE_XML_NAME:
            return stCode == SchemaType.BTC_QNAME;

        case JAVACODE_GDURATION:
            return stCode == SchemaType.BTC_DURATION;

        case JAVACODE_URI:
            return stCode == SchemaType.BTC_ANY_URI;

        default:
            assert(false) : "Java Type Code UNKNOWN:" + jTypeCode;
        }
        // This is reached only from the default branch. With assertions off, an unknown code,
        // including JAVACODE_NONE, reports false instead of failing.
        return false;
    }

	public static int toPrimitiveJType(int jType)
	{
		assert(false);
		// char is followed by an unused code, so only Character is offset differently from the rest
		if (jType == JAVACODE_CHARACTER_OBJ)
			return JAVACODE_CHAR;
		if (jType >= JAVACODE_BOOLEAN_OBJ && jType <= JAVACODE_DOUBLE_OBJ)
		{
			return jType - (JAVACODE_BOOLEAN_OBJ - JAVACODE_BOOLEAN);
		}
		return jType;
	}

    /**
     * Given a schema type and the fact whether a (java) type should match it's SchemaTypes
     * nillability constraints, this method returns the "default" java Type.
     * @param st The Schema Type in question.
     * @param nillable if true, the nullable java type is chosen (e.g. "Boolean")
     * and if not the primitive version is chosen (e.g. "boolean").
     */
    public static int defaultJTypeCode(SchemaType st, boolean nillable)
    {
        if (!st.isSimpleType())
            return JAVACODE_NONE;
        // builtin type code of the primitive schema type
        int stCode = SchemaType.BTC_ANY_SIMPLE;

        // This derives stCode the same way as isCompatible. Changing one without the other makes
        // the two methods read different codes for the same schema type.
        if (st.getSimpleVariety() == SchemaType.UNION)
            st = st.getUnionCommonBaseType();
        if (st.getSimpleVariety() == SchemaType.ATOMIC)
            stCode = st.getPrimitiveType().getBuiltinTypeCode();

        switch (stCode)
        {
            // string gets special treatment
            case SchemaType.BTC_STRING:
            {
                // HACK - we should read this from the st value space
                // check if st is restricted to a string of size one...
                SimpleValue val = (SimpleValue)st.getFacet(SchemaType.FACET_LENGTH);
                // Only a length facet of exactly one selects char, or Character when nillable. An
                // absent facet or any other length falls through to String.
                if (val!= null && val.bigIntegerValue().equals(BigInteger.ONE))
                    return nillable ? JAVACODE_CHARACTER_OBJ : JAVACODE_CHAR;
                return JAVACODE_STRING;
            }

            // boolean gets special treatment
            case SchemaType.BTC_BOOLEAN:
                return nillable ? JAVACODE_BOOLEAN_OBJ : JAVACODE_BOOLEAN;

            // nillable only matters where a primitive exists. byte[], QName, the BigInteger and
            // BigDecimal sizes and the other object codes are returned whatever its value.
            case SchemaType.BTC_BASE_64_BINARY:
            case SchemaType.BTC_HEX_BINARY:
                return JAVACODE_BYTE_ARRAY;

            case SchemaType.BTC_QNAME:
                return JAVACODE_XML_NAME;

            case SchemaType.BTC_DECIMAL:
                // The bounds must be tested in ascending order so that the smallest fitting type
                // wins. For example, a decimal size of 32 fails the 8 and 16 tests and yields int,
                // 64 yields long, 100 yields BigInteger, and anything above 1000000 yields
                // BigDecimal.
                if (st.getDecimalSize() <= SchemaType.SIZE_BYTE)
                    return nillable ? JAVACODE_BYTE_OBJ : JAVACODE_BYTE;
                if (st.getDecimalSize() <= SchemaType.SIZE_SHORT)
                    return nillable ? JAVACODE_SHORT_OBJ : JAVACODE_SHORT;
                if (st.getDecimalSize() <= SchemaType.SIZE_INT)
                    return nillable ? JAVACODE_INTEGER_OBJ : JAVACODE_INTEGER;
                else if (st.getDecimalSize() <= SchemaType.SIZE_LONG)
                    return nillable ? JAVACODE_LONG_OBJ : JAVACODE_LONG;
                else if (st.getDecimalSize() <= SchemaType.SIZE_BIG_INTEGER)
                    return JAVACODE_BIG_INTEGER;
                else
                    return JAVACODE_BIG_DECIMAL;

            case SchemaType.BTC_DOUBLE:
                return nillable ? JAVACODE_DOUBLE_OBJ : JAVACODE_DOUBLE;

            case SchemaType.BTC_FLOAT:
                return nillable ? JAVACODE_FLOAT_OBJ : JAVACODE_FLOAT;

            case SchemaType.BTC_DATE_TIME:
            case SchemaType.BTC_TIME:
            case SchemaType.BTC_DATE:
            case SchemaType.BTC_G_YEAR_MONTH:
            case SchemaType.BTC_G_YEAR:
            case SchemaType.BTC_G_MONTH_DAY:
            case SchemaType.BTC_G_DAY:
            case SchemaType.BTC_G_MONTH:
                return JAVACODE_CALENDAR;

            case SchemaType.BTC_DURATION:
                return JAVACODE_GDURATION;

            case SchemaType.BTC_ANY_URI:
                return JAVACODE_URI;

            default:
                // everything else is a string.
                return JAVACODE_STRING;
        }
    }

    /** Returns the SchemaType that represents the default schema type for a given javaTypeCode.
     * For example, defaultSType(JAVACODE_INTEGER) would return XmlInt.type. This is
     * the simplest xml schema type for this value code.
     */
     public static SchemaType defaultSType(int jTypeCode)
     {
         switch (jTypeCode)
         {
             // char and Character map to the plain string type, so the length-one restriction that
             // defaultJTypeCode looks for is not carried into the result.
             case JAVACODE_STRING:
             case JAVACODE_CHARACTER_OBJ:
             case JAVACODE_CHAR:
                 return XmlString.type;

             case JAVACODE_BOOLEAN_OBJ:
             case JAVACODE_BOOLEAN:
                 return XmlBoolean.type;

             case JAVACODE_BYTE:
             case JAVACODE_BYTE_OBJ:
                 return XmlByte.type;
             case JAVACODE_SHORT:
             case JAVACODE_SHORT_OBJ:
                 return XmlShort.type;
             case JAVACODE_INTEGER:
             case JAVACODE_INTEGER_OBJ:
                 return XmlInt.type;
             case JAVACODE_LONG:
             case JAVACODE_LONG_OBJ:
                 return XmlLong.type;

             case JAVACODE_FLOAT:
             case JAVACODE_FLOAT_OBJ:
                 return XmlFloat.type;
             case JAVACODE_DOUBLE:
             case JAVACODE_DOUBLE_OBJ:
                 return XmlDouble.type;

             case JAVACODE_BIG_INTEGER:
                 return XmlInteger.type;
             case JAVACODE_BIG_DECIMAL:
                 return XmlDecimal.type;

             case JAVACODE_BYTE_ARRAY:
                 return XmlBase64Binary.type;

             case JAVACODE_GDURATION:
                 return XmlDuration.type;
             case JAVACODE_URI:
                 return XmlAnyURI.type;
             case JAVACODE_XML_NAME:
                 return XmlQName.type;

             case JAVACODE_DATE:
             case JAVACODE_GDATE:
             case JAVACODE_CALENDAR:
             case JAVACODE_GREGORIAN_CAL:
                  // All four date-like codes share one schema type, so the result does not tell
                  // which of them was passed in.
                  return XmlDateTime.type;

             // JAVACODE_NONE and any unknown code give null.
             default:
                 return null;
         }
    }

    /**
     * Private map that specifies the map of type signature to type code.
     * the signature is in the form: "Ljava/lang/String;" for objects
     * or "I" for primitives.
     **/
    private static final Map _wellKnownTypesMap = new HashMap();

    /**
     * Private map that specifies the map of Class object to Type Code
     */
    private static final Map _wellKnownClassesMap = new HashMap();


    /**
     * Both maps are filled in one call so they hold the same codes. Registering a signature or
     * class twice keeps only the later code.
     */
    private static void addWKT(Class clazz, String type, int typeCode)
    {
        _wellKnownTypesMap.put(type, new Integer(typeCode));
        _wellKnownClassesMap.put(clazz, new Integer(typeCode));
    }

    /**
     * Static initializers run in textual order, so the two maps above must stay declared before
     * this block. If they were moved below it, addWKT would find them null and class
     * initialization would fail.
     */
    static
    {
        addWKT( char.class, "C", JAVACODE_CHAR );
        addWKT( boolean.class, "Z", JAVACODE_BOOLEAN );
        addWKT( byte.class, "B", JAVACODE_BYTE );
        addWKT( short.class, "S", JAVACODE_SHORT );
        addWKT( int.class, "I", JAVACODE_INTEGER );
        addWKT( long.class, "J", JAVACODE_LONG );
        addWKT( float.class, "F", JAVACODE_FLOAT );
        addWKT( double.class, "D", JAVACODE_DOUBLE );

        addWKT( Character.class, "Ljava/lang/Character;", JAVACODE_CHARACTER_OBJ );

        addWKT( Boolean.class, "Ljava/lang/Boolean;", JAVACODE_BOOLEAN_OBJ );

        addWKT( Byte.class, "Ljava/lang/Byte;", JAVACODE_BYTE_OBJ );

        addWKT( Short.class, "Ljava/lang/Short;", JAVACODE_SHORT_OBJ );

        addWKT( Integer.class, "Ljava/lang/Integer;", JAVACODE_INTEGER_OBJ );

        addWKT( Long.class, "Ljava/lang/Long;", JAVACODE_LONG_OBJ );

        addWKT( Float.class, "Ljava/lang/Float;", JAVACODE_FLOAT_OBJ );

        addWKT( Double.class, "Ljava/lang/Double;", JAVACODE_DOUBLE_OBJ );

        addWKT( BigInteger.class, "Ljava/math/BigInteger;", JAVACODE_BIG_INTEGER );

        addWKT( java.math.BigDecimal.class, "Ljava/math/BigDecimal;", JAVACODE_BIG_DECIMAL );

        addWKT( String.class, "Ljava/lang/String;", JAVACODE_STRING );

        addWKT( byte[].class, "[B", JAVACODE_BYTE_ARRAY );

        addWKT( java.util.Calendar.class, "Ljava/util/Calendar;", JAVACODE_CALENDAR );

        addWKT( java.util.GregorianCalendar.class, "Ljava/util/GregorianCalendar;", JAVACODE_GREGORIAN_CAL );

        addWKT( java.util.Date.class, "Ljava/util/Date;", JAVACODE_DATE );

        addWKT( com.bea.xml.GDate.class, "Lcom/bea/xml/GDate;", JAVACODE_GDATE );

        addWKT( com.bea.xml.GDuration.class, "Lcom/bea/xml/GDuration;", JAVACODE_GDURATION );

        addWKT( javax.xml.namespace.QName.class, "Ljavax/xml/namespace/QName;", JAVACODE_XML_NAME );


        addWKT( java.net.URI.class, "Ljava/net/URI;", JAVACODE_URI );

    }

	public static int typeCodeForIType( IType type )
    {
        // The signature must be in JVM descriptor form. "I" gives JAVACODE_INTEGER (7),
        // "Ljava/lang/Integer;" gives JAVACODE_INTEGER_OBJ (15), and anything unregistered, such
        // as "[I", gives JAVACODE_NONE. A null type throws NullPointerException.
        Integer result = ( Integer )_wellKnownTypesMap.get( type.getSignature() );
        return ( result == null ) ? JAVACODE_NONE : result.intValue();
    }

	public static int typeCodeForClass(Class clazz)
    {
        // Lookup is by exact Class, so int.class and Integer.class give different codes, and a
        // subclass of a registered class gives JAVACODE_NONE. A null clazz also gives
        // JAVACODE_NONE, since HashMap accepts a null key.
        Integer result = ( Integer )_wellKnownClassesMap.get(clazz);
        return ( result == null ) ? JAVACODE_NONE : result.intValue();
    }
}
