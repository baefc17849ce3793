// Stand-in for the schema-typed XML object runtime: a global attribute declaration; an anonymous type of it
// has the attribute's attribute type as outer type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.soap.SOAPArrayType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSAttributeDeclaration;

public class SchemaGlobalAttributeImpl implements SchemaGlobalAttribute
{
    private SchemaTypeSystemImpl _system;
    private XSAttributeDeclaration _decl;
    private SchemaType _type;

    SchemaGlobalAttributeImpl(SchemaTypeSystemImpl system, XSAttributeDeclaration decl)
    {
        _system = system;
        _decl = decl;
    }

    public int getComponentType()
    {
        return ATTRIBUTE;
    }

    public SchemaTypeSystem getTypeSystem()
    {
        return _system;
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
                _type = _system.typeFor(_decl.getTypeDefinition(), _system.findAttributeType(getName()), this);
            return _type;
        }
    }

    public int getUse()
    {
        return OPTIONAL;
    }

    public boolean isAttribute()
    {
        return true;
    }

    /** A declaration carries no attribute use's wsdl:arrayType. */
    public SOAPArrayType getWSDLArrayType()
    {
        return null;
    }

    public boolean isNillable()
    {
        return false;
    }

    public String getDefaultText()
    {
        return _decl.getConstraintValue();
    }

    public BigInteger getMinOccurs()
    {
        return BigInteger.ZERO;
    }

    public BigInteger getMaxOccurs()
    {
        return BigInteger.ONE;
    }
}
