// Stand-in for the schema-typed XML object runtime: an attribute use in an attribute model.
package com.bea.xml;

import com.bea.xml.soap.SOAPArrayType;

public interface SchemaLocalAttribute extends SchemaField
{
    public static final int PROHIBITED = 1;
    public static final int OPTIONAL = 2;
    public static final int REQUIRED = 3;

    int getUse();

    /** The SOAP array type named by the use's wsdl:arrayType attribute, or null. */
    SOAPArrayType getWSDLArrayType();
}
