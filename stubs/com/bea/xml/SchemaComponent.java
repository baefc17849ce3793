// Stand-in for the schema-typed XML object runtime: a named component of a schema type system.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface SchemaComponent
{
    public static final int TYPE = 0;
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 3;
    public static final int ATTRIBUTE_GROUP = 4;
    public static final int IDENTITY_CONSTRAINT = 5;
    public static final int MODEL_GROUP = 6;

    int getComponentType();

    SchemaTypeSystem getTypeSystem();

    QName getName();

    /**
     * A handle on a component; the component itself is reached through get.
     */
    public static abstract class Ref
    {
        private SchemaComponent _component;

        protected Ref(SchemaComponent component)
        {
            _component = component;
        }

        public final SchemaComponent getComponent()
        {
            return _component;
        }
    }
}
