/*
 * Implements the document wrapper that holds a single SOAP 1.2 Body element, on top of the
 * inherited XmlComplexContentImpl store. Each accessor takes the object's monitor, calls
 * check_orphaned, and then looks up or adds children under the BODY$0 name in the backing store.
 * getBody returns the first Body or null, setBody writes into the first Body (creating it if
 * absent), and addNewBody always appends another.
 */
package com.bea.xml.wsschema.soap12Env.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one Body(@http://www.w3.org/2003/05/soap-envelope) element.
 *
 * This is a complex type.
 */
public class BodyDocumentImpl extends XmlComplexContentImpl implements com.bea.xml.wsschema.soap12Env.BodyDocument
{
    public BodyDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Every lookup and insert keys on this namespace plus local name, so both parts must match the
     * schema or finds return nothing.
     */
    private static final javax.xml.namespace.QName BODY$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2003/05/soap-envelope", "Body" );
    
    
    /**
     * Gets the "Body" element
     */
    public com.bea.xml.wsschema.soap12Env.Body getBody()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.Body target = null;
            // Index 0 asks for the first matching child; null means the document has no Body yet.
            target = (com.bea.xml.wsschema.soap12Env.Body)get_store().find_element_user( BODY$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Body" element
     */
    public void setBody( com.bea.xml.wsschema.soap12Env.Body body )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.Body target = null;
            target = (com.bea.xml.wsschema.soap12Env.Body)get_store().find_element_user( BODY$0, 0 );
            // When absent, an empty Body is appended first so that set has a target instead of
            // failing on null.
            if ( target == null )
            {
                target = (com.bea.xml.wsschema.soap12Env.Body)get_store().add_element_user( BODY$0 );
            }
            target.set( body );
        }
    }
    
    /**
     * Appends and returns a new empty "Body" element
     */
    public com.bea.xml.wsschema.soap12Env.Body addNewBody()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.wsschema.soap12Env.Body target = null;
            // No existing Body is checked for here, so calling this twice leaves two Body
            // children.
            target = (com.bea.xml.wsschema.soap12Env.Body)get_store().add_element_user( BODY$0 );
            return target;
        }
    }
}
