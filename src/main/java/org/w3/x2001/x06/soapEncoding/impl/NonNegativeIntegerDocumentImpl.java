/*
 * Exposes a single nonNegativeInteger child element in the soap-encoding namespace as the body of
 * a document, using the store from get_store(). Reading returns the first such child, setting
 * fills the first child or creates one when there is none, and addNew always appends. Each method
 * holds the monitor() lock and calls check_orphaned() before it uses the store.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * A document containing one nonNegativeInteger(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class NonNegativeIntegerDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.NonNegativeIntegerDocument
{
    
    public NonNegativeIntegerDocumentImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * This qualified name is the only key through which the three accessors locate or create the
     * child element.
     */
    private static final javax.xml.namespace.QName NONNEGATIVEINTEGER$0 = 
        new javax.xml.namespace.QName("http://www.w3.org/2001/06/soap-encoding","nonNegativeInteger");
    
    
    /**
     * Gets the "nonNegativeInteger" element
     */
    public org.w3.x2001.x06.soapEncoding.NonNegativeInteger getNonNegativeInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NonNegativeInteger target = null;
            // Asks for position 0, the first matching child; a null result means the document has
            // no such element yet.
            target = (org.w3.x2001.x06.soapEncoding.NonNegativeInteger)get_store().find_element_user(NONNEGATIVEINTEGER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "nonNegativeInteger" element
     */
    public void setNonNegativeInteger(org.w3.x2001.x06.soapEncoding.NonNegativeInteger nonNegativeInteger)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NonNegativeInteger target = null;
            // Looks up first so that setting twice changes one element in place; only an empty
            // document gets a new child appended here.
            target = (org.w3.x2001.x06.soapEncoding.NonNegativeInteger)get_store().find_element_user(NONNEGATIVEINTEGER$0, 0);
            if (target == null)
            {
                target = (org.w3.x2001.x06.soapEncoding.NonNegativeInteger)get_store().add_element_user(NONNEGATIVEINTEGER$0);
            }
            target.set(nonNegativeInteger);
        }
    }
    
    /**
     * Appends and returns a new empty "nonNegativeInteger" element
     */
    public org.w3.x2001.x06.soapEncoding.NonNegativeInteger addNewNonNegativeInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.lang.Object target = null;
            // This method skips the lookup: two calls produce two children, while
            // getNonNegativeInteger and setNonNegativeInteger keep addressing index 0.
            target = get_store().add_element_user(NONNEGATIVEINTEGER$0);
            return (org.w3.x2001.x06.soapEncoding.NonNegativeInteger)target;
        }
    }
}
