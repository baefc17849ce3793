/*
 * Implements the SupportedEnvelope list accessors of UpgradeType on top of the inherited
 * XmlComplexContentImpl store. Every method holds the object's monitor and calls check_orphaned
 * before reading or changing children stored under the SUPPORTEDENVELOPE$0 name. Reads either copy
 * all matches into an array or fetch one by index. Index-based reads and sets throw
 * IndexOutOfBoundsException when no child exists at that position. Inserts, appends and removals
 * change the positions of the children that follow.
 */
package com.bea.xml.wsschema.soap12Env.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML UpgradeType(@http://www.w3.org/2003/05/soap-envelope).
 *
 * This is a complex type.
 */
public class UpgradeTypeImpl extends XmlComplexContentImpl implements com.bea.xml.wsschema.soap12Env.UpgradeType
{
    public UpgradeTypeImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Single key for every find, count, insert and remove below; all list operations depend on it
     * matching the schema name.
     */
    private static final javax.xml.namespace.QName SUPPORTEDENVELOPE$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2003/05/soap-envelope", "SupportedEnvelope" );
    
    
    /**
     * Gets array of all "SupportedEnvelope" elements
     */
    public com.bea.xml.wsschema.soap12Env.SupportedEnvType[] getSupportedEnvelopeArray()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Matches are gathered into a fresh list and then copied into a typed array sized to
            // it, so no matches yields a zero-length array, never null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users( SUPPORTEDENVELOPE$0, targetList );
            com.bea.xml.wsschema.soap12Env.SupportedEnvType[] result = new com.bea.xml.wsschema.soap12Env.SupportedEnvType[targetList.size()];
            // The returned array is a new object, so later inserts or removals on this element do
            // not change its length.
            targetList.toArray( result );
            return result;
        }
    }
    
    /**
     * Gets ith "SupportedEnvelope" element
     */
    public com.bea.xml.wsschema.soap12Env.SupportedEnvType getSupportedEnvelopeArray( int i )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.SupportedEnvType target = null;
            target = (com.bea.xml.wsschema.soap12Env.SupportedEnvType)get_store().find_element_user( SUPPORTEDENVELOPE$0, i );
            // The store yields null for a missing position; with two elements, i = 2 reaches this
            // throw.
            if ( target == null )
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "SupportedEnvelope" element
     */
    public int sizeOfSupportedEnvelopeArray()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Counted from the store on every call, so it reflects inserts and removals made just
            // before.
            return get_store().count_elements( SUPPORTEDENVELOPE$0 );
        }
    }
    
    /**
     * Sets array of all "SupportedEnvelope" element
     */
    public void setSupportedEnvelopeArray( com.bea.xml.wsschema.soap12Env.SupportedEnvType[] supportedEnvelopeArray )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // The whole-array replacement is delegated to the inherited helper while the same lock
            // is held.
            arraySetterHelper( supportedEnvelopeArray, SUPPORTEDENVELOPE$0 );
        }
    }
    
    /**
     * Sets ith "SupportedEnvelope" element
     */
    public void setSupportedEnvelopeArray( int i, com.bea.xml.wsschema.soap12Env.SupportedEnvType supportedEnvelope )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.SupportedEnvType target = null;
            target = (com.bea.xml.wsschema.soap12Env.SupportedEnvType)get_store().find_element_user( SUPPORTEDENVELOPE$0, i );
            // Unlike setBody, a missing position is not created; i equal to the current size
            // throws rather than appending.
            if ( target == null )
            {
                throw new IndexOutOfBoundsException();
            }
            target.set( supportedEnvelope );
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SupportedEnvelope" element
     */
    public com.bea.xml.wsschema.soap12Env.SupportedEnvType insertNewSupportedEnvelope( int i )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.SupportedEnvType target = null;
            // The new element takes position i; with three elements, inserting at 1 moves the old
            // element 1 to index 2.
            target = (com.bea.xml.wsschema.soap12Env.SupportedEnvType)get_store().insert_element_user( SUPPORTEDENVELOPE$0, i );
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SupportedEnvelope" element
     */
    public com.bea.xml.wsschema.soap12Env.SupportedEnvType addNewSupportedEnvelope()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.SupportedEnvType target = null;
            // Always placed last, so its index afterwards is sizeOfSupportedEnvelopeArray() minus
            // one.
            target = (com.bea.xml.wsschema.soap12Env.SupportedEnvType)get_store().add_element_user( SUPPORTEDENVELOPE$0 );
            return target;
        }
    }
    
    /**
     * Removes the ith "SupportedEnvelope" element
     */
    public void removeSupportedEnvelope( int i )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Later elements shift down by one, so code removing several by index should go from
            // the highest index to the lowest.
            get_store().remove_element( SUPPORTEDENVELOPE$0, i );
        }
    }
}
