/*
 * Backs the EncodingStyle list type with XmlListImpl, only passing the schema type up.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlListImpl;
import com.bea.xml.SchemaType;

import org.miberel.schemas.wsdl.soap12.EncodingStyle;

/**
 * An XML list type for encoding styles.
 */
public class EncodingStyleImpl extends XmlListImpl implements EncodingStyle
{
    public EncodingStyleImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    /**
     * Lets subclasses choose the flag that the public constructor fixes to false.
     */
    protected EncodingStyleImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
