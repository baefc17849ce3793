// Stand-in for the schema-typed XML object runtime: the attribute uses and wildcard of a complex type.
package com.bea.xml;

import javax.xml.namespace.QName;

public interface SchemaAttributeModel
{
    SchemaLocalAttribute[] getAttributes();
    SchemaLocalAttribute getAttribute(QName name);
    boolean hasWildcard();
    boolean wildcardAllows(QName name);
}
