// Stand-in for the schema-typed XML object runtime: the attribute uses and attribute wildcard of a type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaAttributeModel;
import com.bea.xml.SchemaLocalAttribute;

import javax.xml.namespace.QName;

import org.apache.xerces.xs.XSWildcard;

public class SchemaAttributeModelImpl implements SchemaAttributeModel
{
    private SchemaLocalAttribute[] _attributes;
    private XSWildcard _wildcard;

    SchemaAttributeModelImpl(SchemaLocalAttribute[] attributes, XSWildcard wildcard)
    {
        _attributes = attributes;
        _wildcard = wildcard;
    }

    public SchemaLocalAttribute[] getAttributes()
    {
        return (SchemaLocalAttribute[])_attributes.clone();
    }

    public SchemaLocalAttribute getAttribute(QName name)
    {
        for (int i = 0; i < _attributes.length; i++)
        {
            if (_attributes[i].getName().equals(name))
                return _attributes[i];
        }
        return null;
    }

    public boolean hasWildcard()
    {
        return _wildcard != null;
    }

    public boolean wildcardAllows(QName name)
    {
        return _wildcard != null && SchemaParticleImpl.allows(_wildcard, name);
    }
}
