/*
 * Backs a document whose one child is the gMonth element of the 2001/06 soap-encoding namespace,
 * stored through get_store(). All three accessors hold the monitor() lock and call
 * check_orphaned() before reaching the store, and they share one qualified name for the lookup.
 * The getter and setter act on the child at index 0 only. addNewGMonth appends unconditionally, so
 * a second call creates a second child that the getter and setter never reach.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one gMonth(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class GMonthDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.GMonthDocument
{
    public GMonthDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Shared lookup key for every accessor below; the local name and namespace must both match the
     * child or the getter returns null.
     */
    private static final javax.xml.namespace.QName GMONTH$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "gMonth" );
    
    
    /**
     * Gets the "gMonth" element
     */
    public org.w3.x2001.x06.soapEncoding.GMonth getGMonth()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GMonth target = null;
            target = (org.w3.x2001.x06.soapEncoding.GMonth)get_store().find_element_user( GMONTH$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "gMonth" element
     */
    public void setGMonth( org.w3.x2001.x06.soapEncoding.GMonth gMonth )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GMonth target = null;
            // Looks for the existing child first so that a set replaces its value rather than
            // adding another element. A child is created only when none is present, and set then
            // copies the argument's value into it.
            target = (org.w3.x2001.x06.soapEncoding.GMonth)get_store().find_element_user( GMONTH$0, 0 );
            if ( target == null )
            {
                target = (org.w3.x2001.x06.soapEncoding.GMonth)get_store().add_element_user( GMONTH$0 );
            }
            target.set( gMonth );
        }
    }
    
    /**
     * Appends and returns a new empty "gMonth" element
     */
    public org.w3.x2001.x06.soapEncoding.GMonth addNewGMonth()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GMonth target = null;
            target = (org.w3.x2001.x06.soapEncoding.GMonth)get_store().add_element_user( GMONTH$0 );
            return target;
        }
    }
}
