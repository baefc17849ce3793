// Stand-in for the schema-typed XML object runtime: a named model group, attribute group or identity
// constraint, known by name only.
package com.bea.xbean.schema;

import com.bea.xml.SchemaAttributeGroup;
import com.bea.xml.SchemaIdentityConstraint;
import com.bea.xml.SchemaModelGroup;
import com.bea.xml.SchemaTypeSystem;

import javax.xml.namespace.QName;

public class NamedComponentImpl implements SchemaModelGroup, SchemaAttributeGroup, SchemaIdentityConstraint
{
    private SchemaTypeSystem _system;
    private int _componentType;
    private QName _name;

    NamedComponentImpl(SchemaTypeSystem system, int componentType, QName name)
    {
        _system = system;
        _componentType = componentType;
        _name = name;
    }

    public int getComponentType()
    {
        return _componentType;
    }

    public SchemaTypeSystem getTypeSystem()
    {
        return _system;
    }

    public QName getName()
    {
        return _name;
    }
}
