// Stand-in for the schema-typed XML object runtime: the attribute uses of a type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaAttributeModel;
import com.bea.xml.SchemaLocalAttribute;

public class SchemaAttributeModelImpl implements SchemaAttributeModel
{
    private SchemaLocalAttribute[] _attributes;

    SchemaAttributeModelImpl(SchemaLocalAttribute[] attributes)
    {
        _attributes = attributes;
    }

    public SchemaLocalAttribute[] getAttributes()
    {
        return (SchemaLocalAttribute[])_attributes.clone();
    }
}
