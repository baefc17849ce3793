// Stand-in for the schema-typed XML object runtime: a named attribute group.
package com.bea.xml;

public interface SchemaAttributeGroup extends SchemaComponent
{
    /**
     * A handle on a named attribute group.
     */
    public static final class Ref extends SchemaComponent.Ref
    {
        public Ref(SchemaAttributeGroup component)
        {
            super(component);
        }

        public final SchemaAttributeGroup get()
        {
            return (SchemaAttributeGroup)getComponent();
        }
    }
}
