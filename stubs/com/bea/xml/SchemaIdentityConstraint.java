// Stand-in for the schema-typed XML object runtime: an identity constraint (key, keyref, unique).
package com.bea.xml;

public interface SchemaIdentityConstraint extends SchemaComponent
{
    /**
     * A handle on an identity constraint (key, keyref, unique).
     */
    public static final class Ref extends SchemaComponent.Ref
    {
        public Ref(SchemaIdentityConstraint component)
        {
            super(component);
        }

        public final SchemaIdentityConstraint get()
        {
            return (SchemaIdentityConstraint)getComponent();
        }
    }
}
