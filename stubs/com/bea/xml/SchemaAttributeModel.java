// Stand-in for the schema-typed XML object runtime: the attribute uses and wildcard of a complex type.
package com.bea.xml;

public interface SchemaAttributeModel
{
    SchemaLocalAttribute[] getAttributes();
}
