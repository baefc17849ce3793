// Stand-in for the schema-typed XML object runtime: an attribute use in an attribute model.
package com.bea.xml;

public interface SchemaLocalAttribute extends SchemaField
{
    public static final int PROHIBITED = 1;
    public static final int OPTIONAL = 2;
    public static final int REQUIRED = 3;

    int getUse();
}
