// Stand-in for the schema-typed XML object runtime: the base of generated complex-type impls (and untyped content).
package com.bea.xbean.values;

import com.bea.xml.SchemaType;

public class XmlComplexContentImpl extends XmlObjectBase
{
    public XmlComplexContentImpl(SchemaType type)
    {
        super(type);
    }
}
