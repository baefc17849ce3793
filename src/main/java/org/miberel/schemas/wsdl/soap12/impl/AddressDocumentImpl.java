/*
 * Wraps a document whose content is a single address element in the soap12 namespace and gives
 * typed access to it as a TAddress. Every accessor locks monitor() and calls check_orphaned()
 * before it touches the backing store. It then finds or appends the child by the ADDRESS$0 name:
 * getAddress only reads, setAddress finds or creates one child and writes into it, and
 * addNewAddress always appends.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.AddressDocument;
import org.miberel.schemas.wsdl.soap12.TAddress;

/**
 * A document containing one address(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class AddressDocumentImpl extends XmlComplexContentImpl implements AddressDocument
{
    /**
     * The store matches on both namespace and local name, so an address child in another namespace
     * is not found.
     */
    private static final QName ADDRESS$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "address");
    
    public AddressDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "address" element
     */
    public TAddress getAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TAddress target = null;
            // Index 0 picks the first address child; null means none exists yet.
            target = (TAddress)get_store().find_element_user(ADDRESS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "address" element
     */
    public void setAddress(TAddress address)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TAddress target = null;
            target = (TAddress)get_store().find_element_user(ADDRESS$0, 0);
            if (target == null)
            {
                target = (TAddress)get_store().add_element_user(ADDRESS$0);
            }
            target.set(address);
        }
    }
    
    /**
     * Appends and returns a new empty "address" element
     */
    public TAddress addNewAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TAddress target = null;
            target = (TAddress)get_store().add_element_user(ADDRESS$0);
            return target;
        }
    }
}
