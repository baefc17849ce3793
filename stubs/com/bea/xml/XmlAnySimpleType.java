// Stand-in for the schema-typed XML object runtime: placeholder until the store branch lands.
package com.bea.xml;

public interface XmlAnySimpleType extends XmlObject
{
}
