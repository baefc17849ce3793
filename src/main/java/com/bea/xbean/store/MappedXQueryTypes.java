/*
 * Translates among several descriptions of one small set of value types: Java classes, Javelin
 * compiler types, XQuery types and XQuery type names. Every translation passes through the integer
 * codes declared below. Lookups from any side return a code, and lookups from a code return a
 * class or a name, so every static map must be updated together when a code is added. The codes
 * then drive value conversion in castSimple and parseConstant, and binding onto an XDBC
 * PreparedStatement in bindVariable and bindDefault. bindDefault hands its primitive and string
 * defaults to bindVariable.
 */
package com.bea.xbean.store;

import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.Name;
import com.bea.language.info.LangInfoFactory;
import com.bea.xml.XmlObject;
import com.bea.xquery.streams.Serializer;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.PreparedStatement;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

public class MappedXQueryTypes
{
    /**
     * Returned by the getType lookups when nothing matches; -1 has no entry in any of the maps, so
     * looking it up anywhere yields null.
     */
    public static final int UNKNOWN_TYPE = -1;
    public static final int BOOLEAN_TYPE = 1;
    public static final int INTEGER_TYPE = 2;
    public static final int FLOAT_TYPE = 3;
    public static final int STRING_TYPE = 4;
    /**
     * These are the two XML codes; isXMLType tests for exactly these two, and parseConstant and
     * bindDefault treat them apart from the simple codes.
     */
    public static final int ELEMENT = 5;
    public static final int ELEMENT_SEQUENCE = 6;
    public static final int BYTE_TYPE = 7;
    public static final int DOUBLE_TYPE = 8;
    public static final int LONG_TYPE = 9;
    public static final int SHORT_TYPE = 10;

    /**
     * Maps a code to its primitive class, only for codes that have a Java primitive; STRING_TYPE
     * and the XML codes are absent, and bindDefault relies on that to tell primitive codes from
     * the rest.
     */
    public static final HashMap PRIMITIVE_TYPES = new HashMap();
    static {
        PRIMITIVE_TYPES.put(new Integer(BOOLEAN_TYPE), boolean.class);
        PRIMITIVE_TYPES.put(new Integer(INTEGER_TYPE), int.class);
        PRIMITIVE_TYPES.put(new Integer(FLOAT_TYPE), float.class);
        PRIMITIVE_TYPES.put(new Integer(BYTE_TYPE), byte.class);
        PRIMITIVE_TYPES.put(new Integer(DOUBLE_TYPE), double.class);
        PRIMITIVE_TYPES.put(new Integer(LONG_TYPE), long.class);
        PRIMITIVE_TYPES.put(new Integer(SHORT_TYPE), short.class);
    }
    /**
     * Maps a code to the class its Java values have, using wrapper classes for primitives, so
     * every code except UNKNOWN_TYPE has an entry.
     */
    public static final HashMap JAVA_TYPES = new HashMap();
    static {
        JAVA_TYPES.put(new Integer(BOOLEAN_TYPE), Boolean.class);
        JAVA_TYPES.put(new Integer(INTEGER_TYPE), Integer.class);
        JAVA_TYPES.put(new Integer(FLOAT_TYPE), Float.class);
        JAVA_TYPES.put(new Integer(STRING_TYPE), String.class);
        JAVA_TYPES.put(new Integer(ELEMENT), XmlObject.class);
        JAVA_TYPES.put(new Integer(ELEMENT_SEQUENCE), XmlObjectList.class);
        JAVA_TYPES.put(new Integer(BYTE_TYPE), Byte.class);
        JAVA_TYPES.put(new Integer(DOUBLE_TYPE), Double.class);
        JAVA_TYPES.put(new Integer(LONG_TYPE), Long.class);
        JAVA_TYPES.put(new Integer(SHORT_TYPE), Short.class);
    }
    /**
     * Reverse of the two maps above, so a primitive class and its wrapper both resolve to the same
     * code: int.class and Integer.class both give INTEGER_TYPE.
     */
    public static final HashMap MAPPED_TYPES = new HashMap();
    static {
        MAPPED_TYPES.put(Boolean.class, new Integer(BOOLEAN_TYPE));
        MAPPED_TYPES.put(Integer.class, new Integer(INTEGER_TYPE));
        MAPPED_TYPES.put(Float.class, new Integer(FLOAT_TYPE));
        MAPPED_TYPES.put(String.class, new Integer(STRING_TYPE));
        MAPPED_TYPES.put(Byte.class, new Integer(BYTE_TYPE));
        MAPPED_TYPES.put(Double.class, new Integer(DOUBLE_TYPE));
        MAPPED_TYPES.put(Long.class, new Integer(LONG_TYPE));
        MAPPED_TYPES.put(Short.class, new Integer(SHORT_TYPE));
        MAPPED_TYPES.put(boolean.class, new Integer(BOOLEAN_TYPE));
        MAPPED_TYPES.put(int.class, new Integer(INTEGER_TYPE));
        MAPPED_TYPES.put(float.class, new Integer(FLOAT_TYPE));
        MAPPED_TYPES.put(byte.class, new Integer(BYTE_TYPE));
        MAPPED_TYPES.put(double.class, new Integer(DOUBLE_TYPE));
        MAPPED_TYPES.put(long.class, new Integer(LONG_TYPE));
        MAPPED_TYPES.put(short.class, new Integer(SHORT_TYPE));
        MAPPED_TYPES.put(XmlObject.class, new Integer(ELEMENT));
        MAPPED_TYPES.put(XmlObjectList.class, new Integer(ELEMENT_SEQUENCE));
    }

    // This is special cased since Javelin represents a list of elements as a XmlObjectList
    public static final IName XML_LIST_TYPE_NAME = LangInfoFactory.get().createName("com.bea.xbean.store.XmlObjectList");

    // Keys are Javelin primitive type codes
    public static final HashMap JAVELIN_PRIMITIVE_TYPES = new HashMap();
    static  {
        // Only boolean, int and float Javelin primitives are mapped; any other primitive type code
        // makes getType(IType) return UNKNOWN_TYPE.
        JAVELIN_PRIMITIVE_TYPES.put(new Integer(IType.BOOLEAN), new Integer(BOOLEAN_TYPE));
        JAVELIN_PRIMITIVE_TYPES.put(new Integer(IType.INT), new Integer(INTEGER_TYPE));
        JAVELIN_PRIMITIVE_TYPES.put(new Integer(IType.FLOAT), new Integer(FLOAT_TYPE));
    }
    public static final HashMap JAVELIN_OTHER_TYPES = new HashMap();
    static  {
        // Keys are names rather than classes; getType(IType) tests them with isSubclassOf, so a
        // reference type that is a subclass of one of these names also gets that code.
        JAVELIN_OTHER_TYPES.put(Name.STRING, new Integer(STRING_TYPE));
        JAVELIN_OTHER_TYPES.put(XML_LIST_TYPE_NAME, new Integer(ELEMENT_SEQUENCE));
    }
    public static final HashMap XQUERY_TYPE_NAMES = new HashMap();
    static {
        // Text form of each code as written in XQuery, e.g. LONG_TYPE gives xs:long; the XML codes
        // use element and element* rather than xs: names.
        XQUERY_TYPE_NAMES.put(new Integer(BOOLEAN_TYPE), "xs:boolean");
        XQUERY_TYPE_NAMES.put(new Integer(INTEGER_TYPE), "xs:int");
        XQUERY_TYPE_NAMES.put(new Integer(FLOAT_TYPE), "xs:float");
        XQUERY_TYPE_NAMES.put(new Integer(STRING_TYPE), "xs:string");
        XQUERY_TYPE_NAMES.put(new Integer(ELEMENT), "element");
        XQUERY_TYPE_NAMES.put(new Integer(ELEMENT_SEQUENCE), "element*");
        XQUERY_TYPE_NAMES.put(new Integer(BYTE_TYPE), "xs:byte");
        XQUERY_TYPE_NAMES.put(new Integer(DOUBLE_TYPE), "xs:double");
        XQUERY_TYPE_NAMES.put(new Integer(LONG_TYPE), "xs:long");
        XQUERY_TYPE_NAMES.put(new Integer(SHORT_TYPE), "xs:short");
    }
    public static final HashMap XQUERY_TYPE_TYPES = new HashMap();
    static {
        // The node and node-star XQuery types map to the single-element and element-sequence codes
        // respectively.
        XQUERY_TYPE_TYPES.put(XQueryType.BOOLEAN, new Integer(BOOLEAN_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.INT, new Integer(INTEGER_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.FLOAT, new Integer(FLOAT_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.STRING, new Integer(STRING_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.NODE, new Integer(ELEMENT));
        XQUERY_TYPE_TYPES.put(XQueryType.NODE_STAR, new Integer(ELEMENT_SEQUENCE));
        XQUERY_TYPE_TYPES.put(XQueryType.BYTE, new Integer(BYTE_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.DOUBLE, new Integer(DOUBLE_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.LONG, new Integer(LONG_TYPE));
        XQUERY_TYPE_TYPES.put(XQueryType.SHORT, new Integer(SHORT_TYPE));
    }

    /**
     * Walks MAPPED_TYPES and returns the code of the first key class that javaType is assignable
     * to, so subclasses and implementations of a mapped class also resolve; HashMap order is
     * unspecified, so when two keys both match, either may win. A class matching no key gives
     * UNKNOWN_TYPE.
     */
    public static int getType(Class javaType) {
        Iterator iter = MAPPED_TYPES.keySet().iterator();
        while (iter.hasNext()) {
            Class currClass = (Class)iter.next();
            if (currClass.isAssignableFrom(javaType)) {
                return ((Integer)MAPPED_TYPES.get(currClass)).intValue();
            }
        }
        return UNKNOWN_TYPE;
    }

    /**
     * Returns null for any code without an entry, including UNKNOWN_TYPE.
     */
    public static Class getType(int typeCode) {
        return (Class)JAVA_TYPES.get(new Integer(typeCode));
    }

    /**
     * Returns null for STRING_TYPE, for the XML codes and for unknown codes.
     */
    public static Class getPrimitiveJavaType(int type) {
        return (Class)PRIMITIVE_TYPES.get(new Integer(type));
    }

    public static String getXQueryTypeName(int type) {
        return (String)XQUERY_TYPE_NAMES.get(new Integer(type));
    }

    /**
     * The argument is used directly as a map key, so it must be one of the XQueryType constants
     * listed in XQUERY_TYPE_TYPES.
     */
    public static int getType(XQueryType xqueryType) {
        return ((Integer)XQUERY_TYPE_TYPES.get(xqueryType)).intValue();
    }

    /**
     * Primitive Javelin types are looked up by type code in JAVELIN_PRIMITIVE_TYPES. Reference
     * types return the code of the first name in JAVELIN_OTHER_TYPES they are a subclass of. Every
     * other case gives UNKNOWN_TYPE.
     */
    public static int getType(IType javelinType) {
        if (javelinType.isPrimitiveType()) {
            Integer retTypeCode = (Integer)JAVELIN_PRIMITIVE_TYPES.get(new Integer(javelinType.getTypeCode()));
            return (retTypeCode != null ? retTypeCode.intValue() : UNKNOWN_TYPE);
        } else if (javelinType.isReferenceType()) {
            IReferenceType refType = (IReferenceType)javelinType;
            Iterator i = JAVELIN_OTHER_TYPES.keySet().iterator();
            while (i.hasNext()) {
                IName name = (IName)i.next();
                if (refType.isSubclassOf(name)) {
                    return ((Integer)JAVELIN_OTHER_TYPES.get(name)).intValue();
                }
            }
        }
        return UNKNOWN_TYPE;
    }

    public static boolean isXMLType(int type) {
        return type == ELEMENT || type == ELEMENT_SEQUENCE;
    }

    /**
     * Converts value to the Java wrapper for a simple code. A Boolean passes through, any Number
     * is converted with the matching xxxValue call, and a String is parsed. Anything else,
     * including a null value for a non-string code, leaves the switch and reaches the exception at
     * the end.
     */
    public static Object castSimple(Object value, int type) throws XQueryRuntimeException {
        switch(type) {
            case BOOLEAN_TYPE:
                if (value instanceof Boolean) {
                    return value;
                }
                if (value instanceof String) {
                    // Boolean.valueOf gives true only for the text true in any letter case; every
                    // other string, such as yes, becomes false rather than failing.
                    return Boolean.valueOf((String)value);
                }
                break;
            case INTEGER_TYPE:
                if (value instanceof Number){
                    // Number conversion truncates and wraps instead of failing, e.g. a Double 3.9
                    // becomes the Integer 3.
                    return new Integer(((Number)value).intValue());
                }
                if (value instanceof String) {
                    try {    
                        return Integer.valueOf((String)value);
                    }
                    catch (NumberFormatException ne) {
                        // Ignore - throw XQueryRuntimeException
                    }
                }
                break;
            case FLOAT_TYPE:
                if (value instanceof Number){
                    return new Float(((Number)value).floatValue());
                }
                if (value instanceof String) {
                    try {
                        return Float.valueOf((String)value);
                    } catch (NumberFormatException ne) {
                        // Ignore - throw XQueryRuntimeException
                    }
                }
                break;
            case BYTE_TYPE:
                if (value instanceof Number){
                    // Narrowing keeps only the low eight bits, so the Integer 300 becomes 44 (300
                    // - 256), whereas the String 300 fails to parse and ends in the exception.
                    return new Byte(((Number)value).byteValue());
                }
                if (value instanceof String) {
                    try {
                        return Byte.valueOf((String)value);
                    } catch (NumberFormatException ne) {
                        // Ignore - throw XQueryRuntimeException
                    }
                }
                break;
            case DOUBLE_TYPE:
                if (value instanceof Number){
                    return new Double(((Number)value).doubleValue());
                }
                if (value instanceof String) {
                    try {
                        return Double.valueOf((String)value);
                    } catch (NumberFormatException ne) {
                        // Ignore - throw XQueryRuntimeException
                    }
                }
                break;
            case LONG_TYPE:
                if (value instanceof Number){
                    return new Long(((Number)value).longValue());
                }
                if (value instanceof String) {
                    try {
                        return Long.valueOf((String)value);
                    } catch (NumberFormatException ne) {
                        // Ignore - throw XQueryRuntimeException
                    }
                }
                break;
            case SHORT_TYPE:
                if (value instanceof Number){
                    return new Short(((Number)value).shortValue());
                }
                if (value instanceof String) {
                    try {
                        return Short.valueOf((String)value);
                    } catch (NumberFormatException ne) {
                        // Ignore - throw XQueryRuntimeException
                    }
                }
                break;
            case STRING_TYPE:
                // Any object is accepted through toString, and a null value is returned as null
                // instead of failing.
                return (value != null ? value.toString() : null);
            default:
                // Ignore - throw XQueryRuntimeException
                break;
        }
        
        // Reached by every unhandled value class, every caught parse failure, and every code the
        // switch does not list, including the XML codes and UNKNOWN_TYPE.
        throw new XQueryRuntimeException("Error casting simple type");
    }

    /**
     * Parses a literal for the given code. Only boolean, int, float and string literals are
     * supported; byte, double, long, short, XML and unknown codes all end in WRONG_CONSTANT_ERROR.
     */
    public static Object parseConstant(int type, String constant) throws XQueryCompileException {
        Class javaType = (Class)JAVA_TYPES.get(new Integer(type));
        if (javaType == XmlObject.class || javaType == XmlObjectList.class) {
            throw new XQueryCompileException(XQueryCompileException.WRONG_CONSTANT_ERROR);
        }

        switch(type) {
            case BOOLEAN_TYPE:
                // As in castSimple, any text other than true in some letter case gives false
                // rather than an error.
                return Boolean.valueOf(constant);
            case INTEGER_TYPE:
                try {    
                    return Integer.valueOf(constant);
                } catch (NumberFormatException ne) {
                    throw new XQueryCompileException(XQueryCompileException.WRONG_CONSTANT_ERROR);
                }
            case FLOAT_TYPE:
                try {
                    return Float.valueOf(constant);
                } catch (NumberFormatException ne) {
                    throw new XQueryCompileException(XQueryCompileException.WRONG_CONSTANT_ERROR);
                }
            case STRING_TYPE:
                return constant;
        }
        throw new XQueryCompileException(XQueryCompileException.WRONG_CONSTANT_ERROR);
    }

    /**
     * Binds a placeholder value when the caller has none. Primitive codes get PrimitiveTypeUtil's
     * default for their primitive class, and STRING_TYPE gets an empty string; both are bound
     * through bindVariable. The XML codes are bound as a complex value instead.
     */
    public static void bindDefault(PreparedStatement ps, String param, int type) throws XQueryRuntimeException {
        Object val = null;
        
        Class javaType = (Class)PRIMITIVE_TYPES.get(new Integer(type));
        if (javaType != null) {
            val = PrimitiveTypeUtil.getPrimitiveDefault(javaType);
        } else {
            switch (type) {
                case STRING_TYPE:
                    val = "";
                    break;
            }
        }
        
        // val stays null for every code outside PRIMITIVE_TYPES except STRING_TYPE, so those codes
        // fall through to the XML handling below.
        if (val != null) {
            bindVariable(ps, param, val);
            return;
        }
        
        if (type == ELEMENT || type == ELEMENT_SEQUENCE) {
            try {
                // ELEMENT is declared as a single any-element and ELEMENT_SEQUENCE as zero or more
                // any-elements.
                XQueryType xType = (type == ELEMENT ? XQueryType.ANYELEMENT : XQueryType.starOf(XQueryType.ANYELEMENT));
                ps.setVariableType(param, xType);
                
                // The bound stream holds only Serializer.HEADER_BYTES and nothing after them.
                ps.setComplex(param, new ByteArrayInputStream(Serializer.HEADER_BYTES));
            } catch (Exception e) {
                // Any failure from the statement calls is wrapped with the parameter name.
                throw new XQueryRuntimeException("Error binding param - " + param, e);
            }
        } else {
            throw new XQueryRuntimeException("Invalid type to bind to object");
        }
    }

    /**
     * Chooses the setter from the runtime class of value via getType(Class), so value must be
     * non-null. A class that maps to no code is rejected before any statement call is made.
     */
    public static void bindVariable(PreparedStatement ps, String param, Object value) throws XQueryRuntimeException {
        int type = getType(value.getClass());
        if (type == UNKNOWN_TYPE) {
            throw new XQueryRuntimeException("Invalid type to bind to object");
        }
        try {
            switch (type) {
                case BOOLEAN_TYPE:
                    ps.setBoolean(param, ((Boolean)value).booleanValue());
                    break;
                case INTEGER_TYPE:
                case BYTE_TYPE:
                case SHORT_TYPE:
                    // Byte and Short values fit an int, so they are bound as integers too.
                    ps.setInteger(param, ((Number)value).intValue());
                    break;
                case LONG_TYPE:
                    // setInteger takes an int; a long beyond its range keeps its value as a decimal.
                    long l = ((Number)value).longValue();
                    // E.g. 5L survives the int cast and is bound as the integer 5, but 3000000000L
                    // becomes -1294967296 as an int, no longer equals itself, and goes through
                    // setDecimal.
                    if (l == (int)l)
                        ps.setInteger(param, (int)l);
                    else
                        ps.setDecimal(param, BigDecimal.valueOf(l));
                    break;
                case FLOAT_TYPE:
                    ps.setFloat(param, ((Number)value).floatValue());
                    break;
                case DOUBLE_TYPE:
                    ps.setDouble(param, ((Number)value).doubleValue());
                    break;
                case STRING_TYPE:
                    ps.setString(param, (String)value);
                    break;
            }
        } catch (Exception e) {
            // Setter failures are rethrown with their cause kept and the parameter named.
            throw new XQueryRuntimeException("Error binding variable - " + param, e);
        }
    }
}
