/*
 * Presents one nonPositiveInteger element of the soap-encoding namespace as document content held
 * in the store from get_store(). The get method reads the first matching child, the set method
 * writes into it or creates it when missing, and addNew appends a further child. All three lock
 * monitor() and call check_orphaned() before they use the store.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * A document containing one nonPositiveInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class NonPositiveIntegerDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.NonPositiveIntegerDocument
{
    
    public NonPositiveIntegerDocumentImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * This namespace-qualified name is what every accessor here passes to the store to find or
     * create the child.
     */
    private static final javax.xml.namespace.QName NONPOSITIVEINTEGER$0 = 
        new javax.xml.namespace.QName("http://www.w3.org/2001/06/soap-encoding","nonPositiveInteger");
    
    
    /**
     * Gets the "nonPositiveInteger" element
     */
    public org.w3.x2001.x06.soapEncoding.NonPositiveInteger getNonPositiveInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NonPositiveInteger target = null;
            // Position 0 picks the first matching element; a null node means the document holds
            // none yet.
            target = (org.w3.x2001.x06.soapEncoding.NonPositiveInteger)get_store().find_element_user(NONPOSITIVEINTEGER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "nonPositiveInteger" element
     */
    public void setNonPositiveInteger(org.w3.x2001.x06.soapEncoding.NonPositiveInteger nonPositiveInteger)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NonPositiveInteger target = null;
            // Find-then-add makes the setter idempotent in shape: the first call creates the
            // child, and later calls overwrite that same child.
            target = (org.w3.x2001.x06.soapEncoding.NonPositiveInteger)get_store().find_element_user(NONPOSITIVEINTEGER$0, 0);
            if (target == null)
            {
                target = (org.w3.x2001.x06.soapEncoding.NonPositiveInteger)get_store().add_element_user(NONPOSITIVEINTEGER$0);
            }
            target.set(nonPositiveInteger);
        }
    }
    
    /**
     * Appends and returns a new empty "nonPositiveInteger" element
     */
    public org.w3.x2001.x06.soapEncoding.NonPositiveInteger addNewNonPositiveInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.lang.Object target = null;
            // This appends without checking for an existing child, so after two calls there are
            // two elements, and the getter and setter still target the first.
            target = get_store().add_element_user(NONPOSITIVEINTEGER$0);
            return (org.w3.x2001.x06.soapEncoding.NonPositiveInteger)target;
        }
    }
}
