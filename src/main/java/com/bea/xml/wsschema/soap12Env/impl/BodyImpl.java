package com.bea.xml.wsschema.soap12Env.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML Body(@http://www.w3.org/2003/05/soap-envelope).
 *
 * This is a complex type.
 */
public class BodyImpl extends XmlComplexContentImpl implements com.bea.xml.wsschema.soap12Env.Body
{
    public BodyImpl( SchemaType sType )
    {
        super( sType );
    }
    
}
