/*
 * Wraps one negativeInteger element from the soap-encoding namespace as the content of a document,
 * reached through the store from get_store(). The getter reads the first matching child, the
 * setter writes into that child or creates it, and addNew appends another one. Each of them takes
 * the monitor() lock and calls check_orphaned() first.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * A document containing one negativeInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class NegativeIntegerDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.NegativeIntegerDocument
{
    
    public NegativeIntegerDocumentImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * This namespace-qualified element name is what all three accessors use to find or add the
     * child.
     */
    private static final javax.xml.namespace.QName NEGATIVEINTEGER$0 = 
        new javax.xml.namespace.QName("http://www.w3.org/2001/06/soap-encoding","negativeInteger");
    
    
    /**
     * Gets the "negativeInteger" element
     */
    public org.w3.x2001.x06.soapEncoding.NegativeInteger getNegativeInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NegativeInteger target = null;
            // Index 0 selects the first matching child, and null means none exists yet.
            target = (org.w3.x2001.x06.soapEncoding.NegativeInteger)get_store().find_element_user(NEGATIVEINTEGER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "negativeInteger" element
     */
    public void setNegativeInteger(org.w3.x2001.x06.soapEncoding.NegativeInteger negativeInteger)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NegativeInteger target = null;
            // Because of the find-then-add step, a set on an empty document creates the child,
            // while a set on a filled one overwrites it in place instead of appending.
            target = (org.w3.x2001.x06.soapEncoding.NegativeInteger)get_store().find_element_user(NEGATIVEINTEGER$0, 0);
            if (target == null)
            {
                target = (org.w3.x2001.x06.soapEncoding.NegativeInteger)get_store().add_element_user(NEGATIVEINTEGER$0);
            }
            target.set(negativeInteger);
        }
    }
    
    /**
     * Appends and returns a new empty "negativeInteger" element
     */
    public org.w3.x2001.x06.soapEncoding.NegativeInteger addNewNegativeInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.lang.Object target = null;
            // Unlike the setter, this never looks for an existing child: calling it twice leaves
            // two children, and getNegativeInteger still returns the first.
            target = get_store().add_element_user(NEGATIVEINTEGER$0);
            return (org.w3.x2001.x06.soapEncoding.NegativeInteger)target;
        }
    }
}
