// Stand-in for the schema-typed XML object runtime: an element or attribute declaration as a field of a type.
package com.bea.xml;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public interface SchemaField
{
    QName getName();
    SchemaType getType();
    boolean isAttribute();
    boolean isNillable();
    String getDefaultText();
    BigInteger getMinOccurs();
    BigInteger getMaxOccurs();
}
