// Stand-in for the schema-typed XML object runtime: the base of generated impls of integer values.
package com.bea.xbean.values;

import com.bea.xml.SchemaType;

/**
 * The flag is true for complex types with simple content and false for simple types; the rules
 * of the value come from the type either way.
 */
public class JavaIntegerHolderEx extends XmlObjectBase
{
    public JavaIntegerHolderEx(SchemaType type, boolean complex)
    {
        super(type);
    }
}
