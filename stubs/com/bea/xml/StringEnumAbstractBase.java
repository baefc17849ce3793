// Stand-in for the schema-typed XML object runtime: the base of generated string enumeration constants.
package com.bea.xml;

import java.util.HashMap;
import java.util.Map;

public abstract class StringEnumAbstractBase implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String _string;
    private int _int;

    protected StringEnumAbstractBase(String s, int i)
    {
        _string = s;
        _int = i;
    }

    public final int intValue()
    {
        return _int;
    }

    public final String toString()
    {
        return _string;
    }

    /**
     * The constants of one enumeration, found by their string or their int code.
     */
    public static final class Table
    {
        private Map _map = new HashMap();
        private StringEnumAbstractBase[] _array;

        public Table(StringEnumAbstractBase[] array)
        {
            int max = 0;
            for (int i = 0; i < array.length; i++)
            {
                if (array[i].intValue() > max)
                    max = array[i].intValue();
            }
            _array = new StringEnumAbstractBase[max + 1];
            for (int i = 0; i < array.length; i++)
            {
                _map.put(array[i].toString(), array[i]);
                _array[array[i].intValue()] = array[i];
            }
        }

        public StringEnumAbstractBase forString(String s)
        {
            return (StringEnumAbstractBase)_map.get(s);
        }

        public StringEnumAbstractBase forInt(int i)
        {
            if (i < 0 || i >= _array.length)
                return null;
            return _array[i];
        }

        public int lastInt()
        {
            return _array.length - 1;
        }
    }
}
