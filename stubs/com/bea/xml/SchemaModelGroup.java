// Stand-in for the schema-typed XML object runtime: a named model group.
package com.bea.xml;

public interface SchemaModelGroup extends SchemaComponent
{
    /**
     * A handle on a named model group.
     */
    public static final class Ref extends SchemaComponent.Ref
    {
        public Ref(SchemaModelGroup component)
        {
            super(component);
        }

        public final SchemaModelGroup get()
        {
            return (SchemaModelGroup)getComponent();
        }
    }
}
