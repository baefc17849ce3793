// Stand-in for the schema-typed XML object runtime: an element or attribute property of a type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public class SchemaPropertyImpl implements SchemaProperty
{
    private QName _name;
    private SchemaType _type;
    private boolean _isAttribute;
    private BigInteger _min;
    private BigInteger _max;
    private int _nillable;
    private String _defaultText;

    SchemaPropertyImpl(QName name, SchemaType type, boolean isAttribute, BigInteger min, BigInteger max,
        int nillable, String defaultText)
    {
        _name = name;
        _type = type;
        _isAttribute = isAttribute;
        _min = min;
        _max = max;
        _nillable = nillable;
        _defaultText = defaultText;
    }

    public QName getName()
    {
        return _name;
    }

    public SchemaType getType()
    {
        return _type;
    }

    public boolean isAttribute()
    {
        return _isAttribute;
    }

    public BigInteger getMinOccurs()
    {
        return _min;
    }

    /**
     * Null when unbounded.
     */
    public BigInteger getMaxOccurs()
    {
        return _max;
    }

    public int hasNillable()
    {
        return _nillable;
    }

    public String getDefaultText()
    {
        return _defaultText;
    }
}
