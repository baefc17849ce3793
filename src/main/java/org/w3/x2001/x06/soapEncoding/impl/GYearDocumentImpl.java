/*
 * Gives typed access to the single gYear element of a soap-encoding document by reading and
 * writing it through the underlying store. Every accessor takes the object's monitor and calls
 * check_orphaned before it touches the store. The getter and the setter both work on the element
 * at child index 0, while addNewGYear always appends another element.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one gYear(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class GYearDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.GYearDocument
{
    public GYearDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Qualified name used both to look up and to create the element; if its namespace or local
     * part drifted from the schema, the getter would find nothing and the setter would add an
     * element under the wrong name.
     */
    private static final javax.xml.namespace.QName GYEAR$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "gYear" );
    
    
    /**
     * Gets the "gYear" element
     */
    public org.w3.x2001.x06.soapEncoding.GYear getGYear()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GYear target = null;
            // Only index 0 is examined, so if addNewGYear has appended several gYear elements this
            // returns the first; with none present the store gives null and so does this method.
            target = (org.w3.x2001.x06.soapEncoding.GYear)get_store().find_element_user( GYEAR$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "gYear" element
     */
    public void setGYear( org.w3.x2001.x06.soapEncoding.GYear gYear )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GYear target = null;
            target = (org.w3.x2001.x06.soapEncoding.GYear)get_store().find_element_user( GYEAR$0, 0 );
            // A missing element is created first, so setGYear works on an empty document; when one
            // already exists it is overwritten in place instead of a second being appended.
            if ( target == null )
            {
                target = (org.w3.x2001.x06.soapEncoding.GYear)get_store().add_element_user( GYEAR$0 );
            }
            target.set( gYear );
        }
    }
    
    /**
     * Appends and returns a new empty "gYear" element
     */
    public org.w3.x2001.x06.soapEncoding.GYear addNewGYear()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.GYear target = null;
            // Appends even when a gYear is already present; the returned element starts empty and
            // is the one the caller fills in.
            target = (org.w3.x2001.x06.soapEncoding.GYear)get_store().add_element_user( GYEAR$0 );
            return target;
        }
    }
}
