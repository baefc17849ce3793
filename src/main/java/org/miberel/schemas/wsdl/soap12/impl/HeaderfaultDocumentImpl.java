/*
 * Gives typed access to the single headerfault element of a soap12 document, returned as
 * THeaderFault. Reads and writes share one store reached through get_store() and one lock from
 * monitor(). Each method first calls check_orphaned(), so a detached object is rejected.
 * setHeaderfault and addNewHeaderfault differ in that the first reuses an existing child while the
 * second always appends.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.HeaderfaultDocument;
import org.miberel.schemas.wsdl.soap12.THeaderFault;

/**
 * A document containing one headerfault(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class HeaderfaultDocumentImpl extends XmlComplexContentImpl implements HeaderfaultDocument
{
    /**
     * Element name keyed by namespace plus the local name headerfault, used by all three
     * accessors.
     */
    private static final QName HEADERFAULT$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "headerfault");
    
    public HeaderfaultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "headerfault" element
     */
    public THeaderFault getHeaderfault()
    {
        synchronized (monitor())
        {
            check_orphaned();
            THeaderFault target = null;
            target = (THeaderFault)get_store().find_element_user(HEADERFAULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "headerfault" element
     */
    public void setHeaderfault(THeaderFault headerfault)
    {
        synchronized (monitor())
        {
            check_orphaned();
            THeaderFault target = null;
            target = (THeaderFault)get_store().find_element_user(HEADERFAULT$0, 0);
            if (target == null)
            {
                target = (THeaderFault)get_store().add_element_user(HEADERFAULT$0);
            }
            target.set(headerfault);
        }
    }
    
    /**
     * Appends and returns a new empty "headerfault" element
     */
    public THeaderFault addNewHeaderfault()
    {
        synchronized (monitor())
        {
            check_orphaned();
            THeaderFault target = null;
            // The returned child is empty until the caller fills it; a second call makes a second
            // headerfault element.
            target = (THeaderFault)get_store().add_element_user(HEADERFAULT$0);
            return target;
        }
    }
}
