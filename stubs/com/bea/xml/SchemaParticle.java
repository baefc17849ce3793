// Stand-in for the schema-typed XML object runtime: a node of a complex type's content model.
package com.bea.xml;

import java.math.BigInteger;

import javax.xml.namespace.QName;

public interface SchemaParticle
{
    public static final int ALL = 1;
    public static final int CHOICE = 2;
    public static final int SEQUENCE = 3;
    public static final int ELEMENT = 4;
    public static final int WILDCARD = 5;

    int getParticleType();
    BigInteger getMinOccurs();
    BigInteger getMaxOccurs();
    int getIntMinOccurs();
    int getIntMaxOccurs();
    SchemaParticle[] getParticleChildren();

    // ELEMENT particles
    QName getName();
    SchemaType getType();
    boolean isNillable();
    String getDefaultText();
}
