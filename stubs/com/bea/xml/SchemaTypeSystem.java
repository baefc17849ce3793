// Stand-in for the schema-typed XML object runtime: a set of schema components compiled together.
package com.bea.xml;

public interface SchemaTypeSystem extends SchemaTypeLoader
{
    String getName();

    SchemaType[] globalTypes();
    SchemaType[] documentTypes();
    SchemaType[] attributeTypes();

    /**
     * Links every component; called once after loading.
     */
    void resolve();

    /**
     * The component behind a handle written in generated code, or null if the handle is unknown.
     */
    SchemaComponent resolveHandle(String handle);
}
