// Stand-in for the XQuery engine's iterator over a list of Java values: each value becomes one
// atomic item (String, Boolean, the integer classes, BigDecimal, Double, Float); a Token stays
// itself.
package com.bea.xquery.xdbc.iterators;

import com.bea.xquery.tokens.AtomicValueToken;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SimpleListIterator extends ListTokenIterator
{
    public SimpleListIterator(Context context, List values)
    {
        super(new ArrayList());
        for (int i = 0; i < values.size(); i++)
            _tokens.add(toToken(values.get(i)));
    }

    public static Token toToken(Object v)
    {
        if (v instanceof Token)
            return (Token)v;
        XQueryType t;
        if (v instanceof Boolean)
            t = XQueryType.BOOLEAN;
        else if (v instanceof Integer)
            t = XQueryType.INT;
        else if (v instanceof Long)
            t = XQueryType.LONG;
        else if (v instanceof Short)
            t = XQueryType.SHORT;
        else if (v instanceof Byte)
            t = XQueryType.BYTE;
        else if (v instanceof BigInteger)
            t = XQueryType.INTEGER;
        else if (v instanceof BigDecimal)
            t = XQueryType.DECIMAL;
        else if (v instanceof Double)
            t = XQueryType.DOUBLE;
        else if (v instanceof Float)
            t = XQueryType.FLOAT;
        else
        {
            t = XQueryType.STRING;
            v = String.valueOf(v);
        }
        return new AtomicValueToken(v, t);
    }
}
