// Stand-in for the schema-typed XML object runtime: a global element declaration.
package com.bea.xml;

public interface SchemaGlobalElement extends SchemaLocalElement, SchemaComponent
{
    /**
     * A handle on a global element.
     */
    public static final class Ref extends SchemaComponent.Ref
    {
        public Ref(SchemaGlobalElement element)
        {
            super(element);
        }

        public final SchemaGlobalElement get()
        {
            return (SchemaGlobalElement)getComponent();
        }
    }
}
