// Stand-in for the schema-typed XML object runtime: compiles XSD documents into a type system.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

public final class SchemaTypeSystemCompiler
{
    public static SchemaTypeSystem compile(XmlObject[] schemas, SchemaTypeLoader typepath, XmlOptions options)
        throws XmlException
    {
        throw new UnsupportedOperationException();
    }
}
