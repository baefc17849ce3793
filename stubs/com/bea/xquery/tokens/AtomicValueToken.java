// Stand-in for the XQuery engine's atomic value token: a typed value (string, number, boolean)
// carried as character data, so a loader that takes text gets its lexical form.
package com.bea.xquery.tokens;

import com.bea.xquery.types.XQueryType;

public class AtomicValueToken extends PCDataToken
{
    private Object _value;
    private XQueryType _type;

    public AtomicValueToken(Object value, XQueryType type)
    {
        super(lexical(value));
        _value = value;
        _type = type;
    }

    public Object getObject()
    {
        return _value;
    }

    public XQueryType getXQueryType()
    {
        return _type;
    }

    private static String lexical(Object value)
    {
        if (value instanceof Double || value instanceof Float)
        {
            double d = ((Number)value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
                return Long.toString((long)d);
        }
        return String.valueOf(value);
    }
}
