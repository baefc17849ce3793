/*
 * Wraps a document whose content is an address element with a namespace-qualified name, typed as
 * AddressType. Each accessor locks monitor() and calls check_orphaned before using the store.
 * getAddress and setAddress work on the first address element at index 0, while addNewAddress
 * appends a fresh one.
 */
package org.priravio.x2002.x04.wsdl.jms.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one address(@http://www.priravio.org/2002/04/wsdl/jms/) element.
 *
 * This is a complex type.
 */
public class AddressDocumentImpl extends XmlComplexContentImpl implements org.priravio.x2002.x04.wsdl.jms.AddressDocument
{
    public AddressDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Unlike the attribute names in the other classes, this element QName carries a namespace URI,
     * so only address elements in that namespace are found.
     */
    private static final javax.xml.namespace.QName ADDRESS$0 = 
        new javax.xml.namespace.QName( "http://www.priravio.org/2002/04/wsdl/jms/", "address" );
    
    
    /**
     * Gets the "address" element
     */
    public org.priravio.x2002.x04.wsdl.jms.AddressType getAddress()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.jms.AddressType target = null;
            target = (org.priravio.x2002.x04.wsdl.jms.AddressType)get_store().find_element_user( ADDRESS$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "address" element
     */
    public void setAddress( org.priravio.x2002.x04.wsdl.jms.AddressType address )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.jms.AddressType target = null;
            // Finding index 0 first means setAddress overwrites an existing address element
            // instead of adding a second one.
            target = (org.priravio.x2002.x04.wsdl.jms.AddressType)get_store().find_element_user( ADDRESS$0, 0 );
            if ( target == null )
            {
                target = (org.priravio.x2002.x04.wsdl.jms.AddressType)get_store().add_element_user( ADDRESS$0 );
            }
            target.set( address );
        }
    }
    
    /**
     * Appends and returns a new empty "address" element
     */
    public org.priravio.x2002.x04.wsdl.jms.AddressType addNewAddress()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.jms.AddressType target = null;
            // Unlike setAddress, this adds without looking for an existing element, and returns
            // the new empty element for the caller to fill in.
            target = (org.priravio.x2002.x04.wsdl.jms.AddressType)get_store().add_element_user( ADDRESS$0 );
            return target;
        }
    }
}
