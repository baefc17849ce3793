/*
 * Gives typed access to the HTTP address element held as the root content of a document. Each
 * accessor locks the shared monitor and confirms the object is still attached before it looks up,
 * replaces or appends the first child element with the constant qualified name.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.AddressDocument;
import org.miberel.schemas.wsdl.http.AddressType;

/**
 * An XML document type.
 * Localname: address
 * Namespace: http://schemas.miberel.org/wsdl/http/
 * Java type: org.miberel.schemas.wsdl.http.AddressDocument
 */
public class AddressDocumentImpl extends XmlComplexContentImpl implements AddressDocument
{
    /**
     * Qualified name used for every lookup and insertion; if its namespace or local name differs
     * from the stored element, the element is not found.
     */
    private static final QName ADDRESS$0 = 
        new QName("http://schemas.miberel.org/wsdl/http/", "address");
    
    
    public AddressDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public AddressType getAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AddressType target = null;
            // Index 0 selects the first matching child, so a document without an address element
            // gives null here.
            target = (AddressType)get_store().find_element_user(ADDRESS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setAddress(AddressType address)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AddressType target = null;
            // Reusing an existing first element makes the call overwrite it rather than append a
            // second one; a new element is added only when none exists.
            target = (AddressType)get_store().find_element_user(ADDRESS$0, 0);
            if (target == null)
            {
                target = (AddressType)get_store().add_element_user(ADDRESS$0);
            }
            target.set(address);
        }
    }
    
    public AddressType addNewAddress()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AddressType target = null;
            // Appends unconditionally, unlike setAddress, so calling this when an address element
            // already exists adds another one.
            target = (AddressType)get_store().add_element_user(ADDRESS$0);
            return target;
        }
    }
}
