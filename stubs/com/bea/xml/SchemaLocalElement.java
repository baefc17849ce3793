// Stand-in for the schema-typed XML object runtime: an element declaration (local, or the global one behind a ref).
package com.bea.xml;

public interface SchemaLocalElement extends SchemaField
{
}
