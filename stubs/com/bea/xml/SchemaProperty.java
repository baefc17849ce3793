// Stand-in for the schema-typed XML object runtime: an element or attribute property of a complex type.
package com.bea.xml;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public interface SchemaProperty
{
    // hasNillable
    public static final int NEVER = 0;
    public static final int VARIABLE = 1;
    public static final int CONSISTENTLY = 2;

    QName getName();
    SchemaType getType();
    boolean isAttribute();
    BigInteger getMinOccurs();
    BigInteger getMaxOccurs();
    int hasNillable();
    String getDefaultText();
}
