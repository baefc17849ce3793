/*
 * Implements the document that holds one soap-encoding Array element, typed as Array. Each
 * accessor locks the monitor, checks for orphaning, and then finds or adds the element by name.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one Array(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class ArrayDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.ArrayDocument
{
    public ArrayDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Qualified name of the Array root element, shared by all three accessors.
     */
    private static final javax.xml.namespace.QName ARRAY$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "Array" );
    
    
    /**
     * Gets the "Array" element
     */
    public org.w3.x2001.x06.soapEncoding.Array getArray()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.Array target = null;
            // Index 0 is the first Array child; a document without one gives null.
            target = (org.w3.x2001.x06.soapEncoding.Array)get_store().find_element_user( ARRAY$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Array" element
     */
    public void setArray( org.w3.x2001.x06.soapEncoding.Array array )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.Array target = null;
            target = (org.w3.x2001.x06.soapEncoding.Array)get_store().find_element_user( ARRAY$0, 0 );
            if ( target == null )
            {
                // Created only when absent, so set replaces the content of the one Array element
                // rather than adding another.
                target = (org.w3.x2001.x06.soapEncoding.Array)get_store().add_element_user( ARRAY$0 );
            }
            // Writes the caller's Array into the stored element in place.
            target.set( array );
        }
    }
    
    /**
     * Appends and returns a new empty "Array" element
     */
    public org.w3.x2001.x06.soapEncoding.Array addNewArray()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.Array target = null;
            // Appends unconditionally, so calling this after set or parse leaves two Array
            // children.
            target = (org.w3.x2001.x06.soapEncoding.Array)get_store().add_element_user( ARRAY$0 );
            return target;
        }
    }
}
