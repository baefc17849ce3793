/*
 * Implements the document that holds one soap-encoding anyType element as untyped content. Each
 * accessor locks the object's monitor, checks that the object is still attached, and then finds or
 * adds the element by its qualified name.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one anyType(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class AnyTypeDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.AnyTypeDocument
{
    public AnyTypeDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Qualified name of the root element; all three accessors use it for lookup.
     */
    private static final javax.xml.namespace.QName ANYTYPE$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "anyType" );
    
    
    /**
     * Gets the "anyType" element
     */
    public com.bea.xml.XmlObject getAnyType()
    {
        synchronized ( monitor() )
        {
            // Runs before the store is touched, so an object that has been detached from its
            // document is refused rather than read.
            check_orphaned();
            com.bea.xml.XmlObject target = null;
            // Index 0 selects the first anyType child; if there is none, the result is null.
            target = (com.bea.xml.XmlObject)get_store().find_element_user( ANYTYPE$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "anyType" element
     */
    public void setAnyType( com.bea.xml.XmlObject anyType )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlObject target = null;
            target = (com.bea.xml.XmlObject)get_store().find_element_user( ANYTYPE$0, 0 );
            if ( target == null )
            {
                // Calling set on an empty document first creates the element, so the value always
                // has a place to go.
                target = (com.bea.xml.XmlObject)get_store().add_element_user( ANYTYPE$0 );
            }
            target.set( anyType );
        }
    }
    
    /**
     * Appends and returns a new empty "anyType" element
     */
    public com.bea.xml.XmlObject addNewAnyType()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlObject target = null;
            // Appends without looking for an existing element, so calling this on a filled
            // document adds a second anyType child.
            target = (com.bea.xml.XmlObject)get_store().add_element_user( ANYTYPE$0 );
            return target;
        }
    }
}
