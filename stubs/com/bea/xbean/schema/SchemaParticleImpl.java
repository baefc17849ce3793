// Stand-in for the schema-typed XML object runtime: a content model node over a Xerces particle; element
// particles are also the local element declarations.
package com.bea.xbean.schema;

import com.bea.xml.SchemaLocalElement;
import com.bea.xml.SchemaParticle;
import com.bea.xml.SchemaType;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;

public class SchemaParticleImpl implements SchemaParticle, SchemaLocalElement
{
    private SchemaTypeSystemImpl _system;
    private SchemaType _outer;
    private int _particleType;
    private BigInteger _min;
    private BigInteger _max;   // null for unbounded
    private SchemaParticle[] _children;
    private XSElementDeclaration _element;
    private SchemaType _type;

    SchemaParticleImpl(SchemaTypeSystemImpl system, SchemaType outer, XSParticle p)
    {
        _system = system;
        _outer = outer;
        _min = BigInteger.valueOf(p.getMinOccurs());
        _max = p.getMaxOccursUnbounded() ? null : BigInteger.valueOf(p.getMaxOccurs());
        XSTerm term = p.getTerm();
        if (term.getType() == XSConstants.ELEMENT_DECLARATION)
        {
            _particleType = ELEMENT;
            _element = (XSElementDeclaration)term;
        }
        else if (term.getType() == XSConstants.WILDCARD)
            _particleType = WILDCARD;
        else
        {
            XSModelGroup group = (XSModelGroup)term;
            _particleType = group.getCompositor() == XSModelGroup.COMPOSITOR_SEQUENCE ? SEQUENCE
                : group.getCompositor() == XSModelGroup.COMPOSITOR_CHOICE ? CHOICE : ALL;
            XSObjectList particles = group.getParticles();
            _children = new SchemaParticle[particles.getLength()];
            for (int i = 0; i < _children.length; i++)
                _children[i] = new SchemaParticleImpl(system, outer, (XSParticle)particles.item(i));
        }
    }

    /**
     * The single particle of a document type: its global element, once.
     */
    SchemaParticleImpl(SchemaTypeSystemImpl system, SchemaType outer, SchemaGlobalElementImpl element)
    {
        _system = system;
        _outer = outer;
        _particleType = ELEMENT;
        _min = BigInteger.ONE;
        _max = BigInteger.ONE;
        _element = element.getDeclaration();
        _type = element.getType();
    }

    public int getParticleType()
    {
        return _particleType;
    }

    public BigInteger getMinOccurs()
    {
        return _min;
    }

    public BigInteger getMaxOccurs()
    {
        return _max;
    }

    public int getIntMinOccurs()
    {
        return _min.intValue();
    }

    public int getIntMaxOccurs()
    {
        return _max == null ? Integer.MAX_VALUE : _max.intValue();
    }

    public SchemaParticle[] getParticleChildren()
    {
        return _children == null ? null : (SchemaParticle[])_children.clone();
    }

    public QName getName()
    {
        if (_element == null)
            return null;
        return SchemaTypeSystemImpl.qname(_element);
    }

    public SchemaType getType()
    {
        if (_element == null)
            return null;
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            if (_type == null)
                _type = _system.elementType(_element, _outer, this);
            return _type;
        }
    }

    public boolean isAttribute()
    {
        return false;
    }

    public boolean isNillable()
    {
        return _element != null && _element.getNillable();
    }

    public String getDefaultText()
    {
        return _element == null ? null : _element.getConstraintValue();
    }
}
