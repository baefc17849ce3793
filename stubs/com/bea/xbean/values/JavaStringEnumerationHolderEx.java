// Stand-in for the schema-typed XML object runtime: the base of generated impls of string enumerations.
package com.bea.xbean.values;

import com.bea.xml.SchemaType;
import com.bea.xml.StringEnumAbstractBase;

/**
 * Values outside the type's enumeration are refused by the setters; enumValue gives the
 * generated Enum constant of the current value.
 */
public class JavaStringEnumerationHolderEx extends XmlObjectBase
{
    public JavaStringEnumerationHolderEx(SchemaType type, boolean complex)
    {
        super(type);
    }

    public StringEnumAbstractBase enumValue()
    {
        return getEnumValue();
    }

    public void set(StringEnumAbstractBase e)
    {
        setEnumValue(e);
    }
}
