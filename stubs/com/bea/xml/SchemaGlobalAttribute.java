// Stand-in for the schema-typed XML object runtime: a global attribute declaration.
package com.bea.xml;

public interface SchemaGlobalAttribute extends SchemaLocalAttribute, SchemaComponent
{
    /**
     * A handle on a global attribute.
     */
    public static final class Ref extends SchemaComponent.Ref
    {
        public Ref(SchemaGlobalAttribute attribute)
        {
            super(attribute);
        }

        public final SchemaGlobalAttribute get()
        {
            return (SchemaGlobalAttribute)getComponent();
        }
    }
}
