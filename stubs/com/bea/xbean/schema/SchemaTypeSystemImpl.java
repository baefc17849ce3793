// Stand-in for the schema-typed XML object runtime: a type system read from XSD files and a plain index.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeSystem;

public abstract class SchemaTypeSystemImpl extends SchemaTypeLoaderBase implements SchemaTypeSystem
{
    public SchemaTypeSystemImpl(Class holder)
    {
        throw new UnsupportedOperationException();
    }
}
