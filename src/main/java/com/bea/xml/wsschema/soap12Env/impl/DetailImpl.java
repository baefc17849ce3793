package com.bea.xml.wsschema.soap12Env.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML detail(@http://www.w3.org/2003/05/soap-envelope).
 *
 * This is a complex type.
 */
public class DetailImpl extends XmlComplexContentImpl implements com.bea.xml.wsschema.soap12Env.Detail
{
    public DetailImpl( SchemaType sType )
    {
        super( sType );
    }
    
}
