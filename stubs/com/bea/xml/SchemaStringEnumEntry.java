// Stand-in for the schema-typed XML object runtime: one enumerated string of a generated enum type.
package com.bea.xml;

public interface SchemaStringEnumEntry
{
    String getString();
    int getIntValue();
    String getEnumName();
}
