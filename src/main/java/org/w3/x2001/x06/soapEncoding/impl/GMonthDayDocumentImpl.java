/*
 * Backs a document whose single child is the gMonthDay element in the 2001/06 soap-encoding
 * namespace, with the data kept in the store reached through get_store(). Each accessor locks the
 * shared monitor() object and calls check_orphaned() before it touches the store, and all three
 * find the child by the same qualified name. The getter and setter work on the first matching
 * child, at index 0. addNewGMonthDay always appends, so calling it when a child already exists
 * leaves two children, and the other two methods only see the first.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one gMonthDay(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class GMonthDayDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.GMonthDayDocument
{
    public GMonthDayDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Namespace-qualified name used by every accessor below; if it differs from the element name
     * in the data, lookups find nothing and the getter returns null.
     */
    private static final javax.xml.namespace.QName GMONTHDAY$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "gMonthDay" );
    
    
    /**
     * Gets the "gMonthDay" element
     */
    public org.w3.x2001.x06.soapEncoding.GMonthDay getGMonthDay()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GMonthDay target = null;
            target = (org.w3.x2001.x06.soapEncoding.GMonthDay)get_store().find_element_user( GMONTHDAY$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "gMonthDay" element
     */
    public void setGMonthDay( org.w3.x2001.x06.soapEncoding.GMonthDay gMonthDay )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GMonthDay target = null;
            // Reuses the existing child so that repeated sets overwrite one element instead of
            // appending. Only when none exists is a new child added, and then set copies the
            // argument's value into it.
            target = (org.w3.x2001.x06.soapEncoding.GMonthDay)get_store().find_element_user( GMONTHDAY$0, 0 );
            if ( target == null )
            {
                target = (org.w3.x2001.x06.soapEncoding.GMonthDay)get_store().add_element_user( GMONTHDAY$0 );
            }
            target.set( gMonthDay );
        }
    }
    
    /**
     * Appends and returns a new empty "gMonthDay" element
     */
    public org.w3.x2001.x06.soapEncoding.GMonthDay addNewGMonthDay()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GMonthDay target = null;
            target = (org.w3.x2001.x06.soapEncoding.GMonthDay)get_store().add_element_user( GMONTHDAY$0 );
            return target;
        }
    }
}
