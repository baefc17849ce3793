/*
 * Holds a soap-encoding anyURI value in its JavaUriHolderEx base and adds two unqualified
 * attributes, id and href. For each attribute there is a string getter that returns null when the
 * attribute is absent, a typed getter, a presence test, string and typed setters that add the
 * attribute only when it is missing, and an unsetter. Every accessor locks monitor() and calls
 * check_orphaned before it reaches get_store(), so concurrent calls on one object are serialized.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xml.SchemaType;

/**
 * An XML anyURI(@http://www.w3.org/2001/06/soap-encoding).
 */
public class AnyURIImpl extends com.bea.xbean.values.JavaUriHolderEx implements org.w3.x2001.x06.soapEncoding.AnyURI
{
    public AnyURIImpl( SchemaType sType )
    {
        // The public form fixes the base-class flag to true, while the protected form lets a
        // subclass choose it.
        super( sType, true );
    }
    
    protected AnyURIImpl( SchemaType sType, boolean b )
    {
        super( sType, b );
    }
    
    /**
     * The empty namespace means id and href are matched as unprefixed attribute names.
     */
    private static final javax.xml.namespace.QName ID$0 = 
        new javax.xml.namespace.QName( "", "id" );
    private static final javax.xml.namespace.QName HREF$2 = 
        new javax.xml.namespace.QName( "", "href" );
    
    
    /**
     * Gets the "id" attribute
     */
    public java.lang.String getId()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // A missing attribute gives null rather than an empty string, which is how a caller
            // tells an absent id from an empty one.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ID$0 );
            if ( target == null )
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "id" attribute
     */
    public com.bea.xml.XmlID xgetId()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlID target = null;
            // Returns the stored attribute object, typed XmlID, or null; unlike getId, it converts
            // nothing to a string.
            target = (com.bea.xml.XmlID)get_store().find_attribute_user( ID$0 );
            return target;
        }
    }
    
    /**
     * True if has "id" attribute
     */
    public boolean isSetId()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Tests presence only, so an id with an empty value still counts as set.
            return get_store().find_attribute_user( ID$0 ) != null;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    public void setId( java.lang.String id )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ID$0 );
            if ( target == null )
            {
                // The attribute is added only when the lookup finds none, so repeated calls
                // overwrite one id attribute.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( ID$0 );
            }
            target.setStringValue( id );
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId( com.bea.xml.XmlID id )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlID target = null;
            target = (com.bea.xml.XmlID)get_store().find_attribute_user( ID$0 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlID)get_store().add_attribute_user( ID$0 );
            }
            // Takes the value from an XmlID object instead of a string and otherwise follows the
            // same create-if-missing path as setId.
            target.set( id );
        }
    }
    
    /**
     * Unsets the "id" attribute
     */
    public void unsetId()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After removal, getId returns null and isSetId returns false.
            get_store().remove_attribute( ID$0 );
        }
    }
    
    /**
     * Gets the "href" attribute
     */
    public java.lang.String getHref()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( HREF$2 );
            // Same null-for-absent rule as getId.
            if ( target == null )
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "href" attribute
     */
    public com.bea.xml.XmlAnyURI xgetHref()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            // Typed as XmlAnyURI, matching the URI type of href.
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( HREF$2 );
            return target;
        }
    }
    
    /**
     * True if has "href" attribute
     */
    public boolean isSetHref()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( HREF$2 ) != null;
        }
    }
    
    /**
     * Sets the "href" attribute
     */
    public void setHref( java.lang.String href )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( HREF$2 );
            if ( target == null )
            {
                // Same create-if-missing rule as setId, so href is never added when it already
                // exists.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( HREF$2 );
            }
            target.setStringValue( href );
        }
    }
    
    /**
     * Sets (as xml) the "href" attribute
     */
    public void xsetHref( com.bea.xml.XmlAnyURI href )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( HREF$2 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlAnyURI)get_store().add_attribute_user( HREF$2 );
            }
            // Copies from an XmlAnyURI object into the single href attribute.
            target.set( href );
        }
    }
    
    /**
     * Unsets the "href" attribute
     */
    public void unsetHref()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After removal, getHref returns null.
            get_store().remove_attribute( HREF$2 );
        }
    }
}
