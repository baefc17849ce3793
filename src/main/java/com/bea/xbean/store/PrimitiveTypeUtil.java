package com.bea.xbean.store;

/**
 * Default values of the Java primitive types, boxed: what an unset field or variable of that type
 * holds.
 */
public class PrimitiveTypeUtil
{
    /**
     * Gives the boxed default (false, zero, or the NUL character) of a primitive class, and null
     * for any other class.
     */
    public static Object getPrimitiveDefault(Class type)
    {
        if (type == boolean.class)
            return Boolean.FALSE;
        if (type == int.class)
            return new Integer(0);
        if (type == float.class)
            return new Float(0);
        if (type == byte.class)
            return new Byte((byte)0);
        if (type == double.class)
            return new Double(0);
        if (type == long.class)
            return new Long(0);
        if (type == short.class)
            return new Short((short)0);
        if (type == char.class)
            return new Character('\0');
        return null;
    }
}
