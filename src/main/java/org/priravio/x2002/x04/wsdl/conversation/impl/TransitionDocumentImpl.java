/*
 * Backs a document whose content is a "transition" element. getTransition looks up the first such
 * element in the store. setTransition reuses that element, or appends one when there is none, and
 * then sets it from the argument. addNewTransition appends without looking. Each accessor holds
 * the object's monitor and calls check_orphaned before touching the store.
 */
package org.priravio.x2002.x04.wsdl.conversation.impl;

/**
 * A document containing one transition(@http://www.priravio.org/2002/04/wsdl/conversation/) element.
 *
 * This is a complex type.
 */
public class TransitionDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements org.priravio.x2002.x04.wsdl.conversation.TransitionDocument
{
    
    public TransitionDocumentImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Elements are matched and added under this namespace-qualified name, so a "transition"
     * element in another namespace is not found.
     */
    private static final javax.xml.namespace.QName TRANSITION$0 = new javax.xml.namespace.QName("http://www.priravio.org/2002/04/wsdl/conversation/", "transition");
    
    /**
     * Gets the "transition" element
     */
    public org.priravio.x2002.x04.wsdl.conversation.TransitionType getTransition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.conversation.TransitionType target = null;
            target = (org.priravio.x2002.x04.wsdl.conversation.TransitionType)get_store().find_element_user(TRANSITION$0, 0);
            // An absent element gives null; reading never adds an element to the document.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "transition" element
     */
    public void setTransition(org.priravio.x2002.x04.wsdl.conversation.TransitionType transition)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.conversation.TransitionType target = null;
            target = (org.priravio.x2002.x04.wsdl.conversation.TransitionType)get_store().find_element_user(TRANSITION$0, 0);
            // Reusing the first existing element makes repeated calls replace its content instead
            // of adding siblings.
            if (target == null)
            {
                target = (org.priravio.x2002.x04.wsdl.conversation.TransitionType)get_store().add_element_user(TRANSITION$0);
            }
            target.set(transition);
        }
    }
    
    /**
     * Appends and returns a new empty "transition" element
     */
    public org.priravio.x2002.x04.wsdl.conversation.TransitionType addNewTransition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.conversation.TransitionType target = null;
            // Appends even when an element exists. After setTransition, one call here leaves two
            // elements, and getTransition still returns the first.
            target = (org.priravio.x2002.x04.wsdl.conversation.TransitionType)get_store().add_element_user(TRANSITION$0);
            return target;
        }
    }
}
