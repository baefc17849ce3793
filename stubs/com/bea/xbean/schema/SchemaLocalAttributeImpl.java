// Stand-in for the schema-typed XML object runtime: an attribute use of a complex type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaLocalAttribute;
import com.bea.xml.SchemaType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;

public class SchemaLocalAttributeImpl implements SchemaLocalAttribute
{
    private SchemaTypeSystemImpl _system;
    private SchemaType _outer;
    private XSAttributeUse _use;
    private XSAttributeDeclaration _decl;
    private SchemaType _type;

    SchemaLocalAttributeImpl(SchemaTypeSystemImpl system, SchemaType outer, XSAttributeUse use)
    {
        _system = system;
        _outer = outer;
        _use = use;
        _decl = use.getAttrDeclaration();
    }

    public QName getName()
    {
        return SchemaTypeSystemImpl.qname(_decl);
    }

    public SchemaType getType()
    {
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            if (_type == null)
                _type = _system.attributeType(_decl, _outer, this);
            return _type;
        }
    }

    public int getUse()
    {
        return _use.getRequired() ? REQUIRED : OPTIONAL;
    }

    public boolean isAttribute()
    {
        return true;
    }

    public boolean isNillable()
    {
        return false;
    }

    /**
     * The use's value constraint, else the declaration's.
     */
    public String getDefaultText()
    {
        if (_use.getConstraintType() != XSConstants.VC_NONE)
            return _use.getConstraintValue();
        return _decl.getConstraintValue();
    }

    public BigInteger getMinOccurs()
    {
        return _use.getRequired() ? BigInteger.ONE : BigInteger.ZERO;
    }

    public BigInteger getMaxOccurs()
    {
        return BigInteger.ONE;
    }
}
