/*
 * Gives typed access to the single unsignedShort element of a soap-encoding document through the
 * underlying store. Each accessor takes the object's monitor and calls check_orphaned before the
 * store is touched. The getter and the setter work on the element at child index 0, while
 * addNewUnsignedShort always appends another one. A caller that wants exactly one element should
 * therefore use the setter, or call addNew only on an empty document.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one unsignedShort(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class UnsignedShortDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.UnsignedShortDocument
{
    public UnsignedShortDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Qualified name used for both lookup and creation; the soap-encoding namespace and the local
     * part must both match the schema's, or the getter finds nothing and the setter adds a wrongly
     * named element.
     */
    private static final javax.xml.namespace.QName UNSIGNEDSHORT$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "unsignedShort" );
    
    
    /**
     * Gets the "unsignedShort" element
     */
    public org.w3.x2001.x06.soapEncoding.UnsignedShort getUnsignedShort()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.UnsignedShort target = null;
            // Index 0 means the first unsignedShort; any further ones added by addNewUnsignedShort
            // are not visible through this getter. With none present the result is null.
            target = (org.w3.x2001.x06.soapEncoding.UnsignedShort)get_store().find_element_user( UNSIGNEDSHORT$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "unsignedShort" element
     */
    public void setUnsignedShort( org.w3.x2001.x06.soapEncoding.UnsignedShort unsignedShort )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.UnsignedShort target = null;
            target = (org.w3.x2001.x06.soapEncoding.UnsignedShort)get_store().find_element_user( UNSIGNEDSHORT$0, 0 );
            // A missing element is created before the value is written, so the setter also works
            // on an empty document; an existing element is overwritten in place instead of a
            // second being appended.
            if ( target == null )
            {
                target = (org.w3.x2001.x06.soapEncoding.UnsignedShort)get_store().add_element_user( UNSIGNEDSHORT$0 );
            }
            target.set( unsignedShort );
        }
    }
    
    /**
     * Appends and returns a new empty "unsignedShort" element
     */
    public org.w3.x2001.x06.soapEncoding.UnsignedShort addNewUnsignedShort()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.UnsignedShort target = null;
            // Appends unconditionally, so calling it on a document that already has an
            // unsignedShort leaves two, and getUnsignedShort keeps returning the first.
            target = (org.w3.x2001.x06.soapEncoding.UnsignedShort)get_store().add_element_user( UNSIGNEDSHORT$0 );
            return target;
        }
    }
}
