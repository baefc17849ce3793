/*
 * Implements TransitionType by keeping the "phase" attribute in the object's store. Both getters
 * look the attribute up and return null when it is absent. Both setters look it up, add it if
 * missing and then write the value, so repeated sets never produce a second "phase" attribute.
 * Every accessor first takes the object's monitor and calls check_orphaned.
 */
package org.priravio.x2002.x04.wsdl.conversation.impl;

/**
 * The transition type, holding the "phase" attribute.
 *
 * This is a complex type.
 */
public class TransitionTypeImpl extends com.bea.xbean.values.XmlComplexContentImpl implements org.priravio.x2002.x04.wsdl.conversation.TransitionType
{
    
    public TransitionTypeImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI means only an unqualified "phase" attribute is matched or created.
     */
    private static final javax.xml.namespace.QName PHASE$0 = new javax.xml.namespace.QName("", "phase");
    
    /**
     * Gets the "phase" attribute
     */
    public org.priravio.x2002.x04.wsdl.conversation.PhaseChoice.Enum getPhase()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(PHASE$0);
            // A missing attribute yields null instead of a default enumeration constant.
            if (target == null)
            {
                return null;
            }
            return (org.priravio.x2002.x04.wsdl.conversation.PhaseChoice.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "phase" attribute
     */
    public org.priravio.x2002.x04.wsdl.conversation.PhaseChoice xgetPhase()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.conversation.PhaseChoice target = null;
            // No separate null check is needed: a missing attribute comes straight back as null.
            target = (org.priravio.x2002.x04.wsdl.conversation.PhaseChoice)get_store().find_attribute_user(PHASE$0);
            return target;
        }
    }
    
    /**
     * Sets the "phase" attribute
     */
    public void setPhase(org.priravio.x2002.x04.wsdl.conversation.PhaseChoice.Enum phase)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(PHASE$0);
            if (target == null)
            {
                // Created only on the first set; later calls find and overwrite this same
                // attribute.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(PHASE$0);
            }
            // setEnumValue writes the constant into the attribute found or created above.
            target.setEnumValue(phase);
        }
    }
    
    /**
     * Sets (as xml) the "phase" attribute
     */
    public void xsetPhase(org.priravio.x2002.x04.wsdl.conversation.PhaseChoice phase)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.conversation.PhaseChoice target = null;
            target = (org.priravio.x2002.x04.wsdl.conversation.PhaseChoice)get_store().find_attribute_user(PHASE$0);
            if (target == null)
            {
                target = (org.priravio.x2002.x04.wsdl.conversation.PhaseChoice)get_store().add_attribute_user(PHASE$0);
            }
            // set replaces the attribute's value with that of the given PhaseChoice object.
            target.set(phase);
        }
    }
}
