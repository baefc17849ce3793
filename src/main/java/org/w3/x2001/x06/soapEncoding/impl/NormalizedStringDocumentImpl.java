/*
 * Treats one normalizedString element from the soap-encoding namespace as the content of a
 * document, accessed through the store from get_store(). The getter returns the first matching
 * child, the setter updates it or creates it when absent, and addNew appends another. Each method
 * holds the monitor() lock and runs check_orphaned() before it touches the store.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * A document containing one normalizedString(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class NormalizedStringDocumentImpl extends com.bea.xbean.values.XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.NormalizedStringDocument
{
    
    public NormalizedStringDocumentImpl(com.bea.xml.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * This namespace-qualified element name is the one key all three accessors use to locate or
     * create the child.
     */
    private static final javax.xml.namespace.QName NORMALIZEDSTRING$0 = 
        new javax.xml.namespace.QName("http://www.w3.org/2001/06/soap-encoding","normalizedString");
    
    
    /**
     * Gets the "normalizedString" element
     */
    public org.w3.x2001.x06.soapEncoding.NormalizedString getNormalizedString()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NormalizedString target = null;
            // Index 0 returns the first matching child, and null signals that the document has
            // none.
            target = (org.w3.x2001.x06.soapEncoding.NormalizedString)get_store().find_element_user(NORMALIZEDSTRING$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "normalizedString" element
     */
    public void setNormalizedString(org.w3.x2001.x06.soapEncoding.NormalizedString normalizedString)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.NormalizedString target = null;
            // Because the setter finds before it adds, it creates the child only when none exists;
            // otherwise it writes into the existing first child.
            target = (org.w3.x2001.x06.soapEncoding.NormalizedString)get_store().find_element_user(NORMALIZEDSTRING$0, 0);
            if (target == null)
            {
                target = (org.w3.x2001.x06.soapEncoding.NormalizedString)get_store().add_element_user(NORMALIZEDSTRING$0);
            }
            target.set(normalizedString);
        }
    }
    
    /**
     * Appends and returns a new empty "normalizedString" element
     */
    public org.w3.x2001.x06.soapEncoding.NormalizedString addNewNormalizedString()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.lang.Object target = null;
            // This never checks for an existing element, so two calls yield two children, and
            // getNormalizedString keeps returning the first of them.
            target = get_store().add_element_user(NORMALIZEDSTRING$0);
            return (org.w3.x2001.x06.soapEncoding.NormalizedString)target;
        }
    }
}
