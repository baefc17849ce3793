package org.priravio.x2002.x04.wsdl.conversation.impl;

/**
 * The value type of the "phase" attribute; a string enumeration.
 */
public class PhaseChoiceImpl extends com.bea.xbean.values.JavaStringEnumerationHolderEx implements org.priravio.x2002.x04.wsdl.conversation.PhaseChoice
{
    
    /**
     * Always passes false as the base holder's second flag.
     */
    public PhaseChoiceImpl(com.bea.xml.SchemaType sType)
    {
        super(sType, false);
    }
    
    /**
     * Subclasses choose that flag; it goes to the base unchanged.
     */
    protected PhaseChoiceImpl(com.bea.xml.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
