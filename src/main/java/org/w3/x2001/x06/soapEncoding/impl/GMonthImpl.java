/*
 * Keeps a gMonth date value, inherited from the base date holder, together with two optional
 * unqualified attributes, id and href, in the backing store. Each accessor takes the monitor()
 * lock and runs check_orphaned() before looking up the attribute by its constant QName. String
 * getters and setters read or write the attribute text, while the x-prefixed pair hands over the
 * typed XmlID or XmlAnyURI object. isSet tests whether the attribute is present, and unset removes
 * it.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xml.SchemaType;

/**
 * An XML gMonth(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public class GMonthImpl extends com.bea.xbean.values.JavaGDateHolderEx implements org.w3.x2001.x06.soapEncoding.GMonth
{
    /**
     * The public constructor always passes true for the base holder's flag; the protected
     * constructor lets a subclass choose the flag itself.
     */
    public GMonthImpl( SchemaType sType )
    {
        super( sType, true );
    }
    
    protected GMonthImpl( SchemaType sType, boolean b )
    {
        super( sType, b );
    }
    
    /**
     * Empty-namespace names, so they match unqualified id and href attributes, in contrast to the
     * namespaced element names.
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ID$0 );
            // A missing id gives null, not an empty string, which keeps an absent attribute
            // distinct from one with empty text.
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
            // Hands back the stored attribute object, or null if there is none; reading never adds
            // the attribute.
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
            // The lookup before the add keeps a single id attribute: setId("x") followed by
            // setId("y") leaves one id holding y, not two attributes.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ID$0 );
            if ( target == null )
            {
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
            // Copies the given XmlID's value into the attribute obtained or created just above.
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
            // As with getId, an absent href is reported as null.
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
            // Same find-or-create step as setId, so repeated calls rewrite one href attribute.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( HREF$2 );
            if ( target == null )
            {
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
            // Assigns the typed URI value to the one href attribute, adding the attribute first
            // when it is missing.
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
            // Removes only href; the id attribute and the date value are untouched.
            get_store().remove_attribute( HREF$2 );
        }
    }
}
