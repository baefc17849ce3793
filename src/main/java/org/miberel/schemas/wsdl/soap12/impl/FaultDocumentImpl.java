/*
 * Exposes the single fault element of a soap12 fault document as a TFault. Lookups and writes go
 * through the store returned by get_store() and are always keyed by FAULT$0. They are always
 * guarded by monitor() and check_orphaned(), so a fault object detached from its document is
 * rejected instead of editing stale data.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.FaultDocument;
import org.miberel.schemas.wsdl.soap12.TFault;

/**
 * A document containing one fault(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class FaultDocumentImpl extends XmlComplexContentImpl implements FaultDocument
{
    private static final QName FAULT$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "fault");
    
    public FaultDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "fault" element
     */
    public TFault getFault()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TFault target = null;
            target = (TFault)get_store().find_element_user(FAULT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "fault" element
     */
    public void setFault(TFault fault)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TFault target = null;
            // Because it finds first, setFault never adds a second fault; it only creates one when
            // none exists.
            target = (TFault)get_store().find_element_user(FAULT$0, 0);
            if (target == null)
            {
                target = (TFault)get_store().add_element_user(FAULT$0);
            }
            target.set(fault);
        }
    }
    
    /**
     * Appends and returns a new empty "fault" element
     */
    public TFault addNewFault()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TFault target = null;
            // Always appends, even when a fault already exists, and returns the new empty child
            // for the caller to fill.
            target = (TFault)get_store().add_element_user(FAULT$0);
            return target;
        }
    }
}
