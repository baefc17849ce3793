// Stand-in for the schema-typed XML object runtime: a schema type built from a Xerces type definition.
package com.bea.xbean.schema;

import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;

public abstract class SchemaTypeImpl implements SchemaType
{
    public abstract String getTargetNamespace();

    public abstract boolean isChameleon();

    static SchemaType typeForSignature(SchemaTypeLoader loader, String signature)
    {
        throw new UnsupportedOperationException();
    }
}
