// Stand-in for the schema-typed XML object runtime: a global element declaration; an anonymous type of it
// has the element's document type as outer type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeSystem;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSElementDeclaration;

public class SchemaGlobalElementImpl implements SchemaGlobalElement
{
    private SchemaTypeSystemImpl _system;
    private XSElementDeclaration _decl;
    private SchemaType _type;

    SchemaGlobalElementImpl(SchemaTypeSystemImpl system, XSElementDeclaration decl)
    {
        _system = system;
        _decl = decl;
    }

    XSElementDeclaration getDeclaration()
    {
        return _decl;
    }

    public int getComponentType()
    {
        return ELEMENT;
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
                _type = _system.typeFor(_decl.getTypeDefinition(), _system.findDocumentType(getName()), this);
            return _type;
        }
    }

    public boolean isAttribute()
    {
        return false;
    }

    public boolean isNillable()
    {
        return _decl.getNillable();
    }

    public String getDefaultText()
    {
        return _decl.getConstraintValue();
    }

    public BigInteger getMinOccurs()
    {
        return BigInteger.ONE;
    }

    public BigInteger getMaxOccurs()
    {
        return BigInteger.ONE;
    }
}
