// Stand-in for the schema-typed XML object runtime: the XSD built-in types.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeSystem;

public abstract class BuiltinSchemaTypeSystem extends SchemaTypeLoaderBase implements SchemaTypeSystem
{
    public static SchemaTypeSystem get()
    {
        throw new UnsupportedOperationException();
    }
}
