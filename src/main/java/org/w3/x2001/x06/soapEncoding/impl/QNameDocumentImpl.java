/*
 * Wraps a document whose content is a soap-encoding QName element, accessed through the backing
 * store under the monitor() lock after check_orphaned(). getQName returns the first such element
 * or null, setQName overwrites that first element or creates it, and addNewQName always appends a
 * fresh one. The element type is written fully qualified because the imported QName is
 * javax.xml.namespace.QName, which is used for the element name constant.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.QNameDocument;

public class QNameDocumentImpl extends XmlComplexContentImpl implements QNameDocument
{
    
    public QNameDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
    private static final QName QNAME_NAME = new QName("http://www.w3.org/2001/06/soap-encoding", "QName");
    
    
    /**
     * Gets the "QName" element
     */
    public org.w3.x2001.x06.soapEncoding.QName getQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.QName target = null;
            // Index 0 picks the first QName element; null means none exists yet.
            target = (org.w3.x2001.x06.soapEncoding.QName)get_store().find_element_user(QNAME_NAME, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "QName" element
     */
    public void setQName(org.w3.x2001.x06.soapEncoding.QName qName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.QName target = null;
            // Reuses the first element when present and adds one only if absent, so repeated calls
            // keep one element.
            target = (org.w3.x2001.x06.soapEncoding.QName)get_store().find_element_user(QNAME_NAME, 0);
            if (target == null)
            {
                target = (org.w3.x2001.x06.soapEncoding.QName)get_store().add_element_user(QNAME_NAME);
            }
            target.set(qName);
        }
    }
    
    /**
     * Appends and returns a new empty "QName" element
     */
    public org.w3.x2001.x06.soapEncoding.QName addNewQName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.QName target = null;
            // Appends without checking for an existing element, so after setQName this produces a
            // second QName element, and getQName keeps returning the first.
            target = (org.w3.x2001.x06.soapEncoding.QName)get_store().add_element_user(QNAME_NAME);
            return target;
        }
    }
}
