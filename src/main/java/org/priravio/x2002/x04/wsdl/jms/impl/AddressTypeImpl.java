/*
 * Maps one unqualified location attribute of an extensibility element onto the inherited XML
 * store. getLocation and setLocation convert to and from String, while xgetLocation and
 * xsetLocation use the typed XmlAnyURI value. All four lock monitor() and call check_orphaned
 * first. The setters add the attribute only when it is missing, and no method here tests for it or
 * removes it.
 */
package org.priravio.x2002.x04.wsdl.jms.impl;

import com.bea.xml.SchemaType;

/**
 * An XML addressType(@http://www.priravio.org/2002/04/wsdl/jms/).
 *
 * This is a complex type.
 */
public class AddressTypeImpl extends org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl implements org.priravio.x2002.x04.wsdl.jms.AddressType
{
    public AddressTypeImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * The empty namespace URI means only an unqualified location attribute matches.
     */
    private static final javax.xml.namespace.QName LOCATION$0 = 
        new javax.xml.namespace.QName( "", "location" );
    
    
    /**
     * Gets the "location" attribute
     */
    public java.lang.String getLocation()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( LOCATION$0 );
            // A missing attribute gives null rather than an empty string.
            if ( target == null )
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "location" attribute
     */
    public com.bea.xml.XmlAnyURI xgetLocation()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( LOCATION$0 );
            // Returns the store's typed object, or null when the attribute is absent.
            return target;
        }
    }
    
    /**
     * Sets the "location" attribute
     */
    public void setLocation( java.lang.String location )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( LOCATION$0 );
            // Find-or-add keeps a single location attribute: the first write creates it and later
            // writes, from either setter, overwrite it.
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( LOCATION$0 );
            }
            target.setStringValue( location );
        }
    }
    
    /**
     * Sets (as xml) the "location" attribute
     */
    public void xsetLocation( com.bea.xml.XmlAnyURI location )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( LOCATION$0 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlAnyURI)get_store().add_attribute_user( LOCATION$0 );
            }
            target.set( location );
        }
    }
}
