// Stand-in for the schema-typed XML object runtime: a search path of type loaders.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeLoader;

public abstract class SchemaTypeLoaderImpl extends SchemaTypeLoaderBase
{
    public static SchemaTypeLoader build(SchemaTypeLoader[] searchPath, ResourceLoader resourceLoader, ClassLoader classLoader)
    {
        throw new UnsupportedOperationException();
    }

    public static SchemaTypeLoader getContextTypeLoader()
    {
        throw new UnsupportedOperationException();
    }

    public static SchemaTypeLoader forClassLoader(ClassLoader loader)
    {
        throw new UnsupportedOperationException();
    }
}
