/*
 * Holds the use attribute's value as a string-backed enumeration; the superclass supplies all
 * behavior, and both constructors only forward the schema type and flag.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.JavaStringEnumerationHolderEx;
import com.bea.xml.SchemaType;

import org.miberel.schemas.wsdl.soap12.UseChoice;

public class UseChoiceImpl extends JavaStringEnumerationHolderEx implements UseChoice
{
    
    public UseChoiceImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    protected UseChoiceImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
