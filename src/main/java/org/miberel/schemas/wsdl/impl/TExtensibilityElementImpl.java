/*
 * Backs the "required" boolean attribute of tExtensibilityElement with the XmlBeans store. Each
 * accessor locks the object's monitor, calls check_orphaned, then finds the attribute in
 * get_store() by the shared REQUIRED$0 name. Reads treat a missing attribute as absent (false or
 * null), writes create it on first use, and unsetRequired removes it.
 */
package org.miberel.schemas.wsdl.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML tExtensibilityElement(@http://schemas.miberel.org/wsdl/).
 *
 * This is a complex type.
 */
public class TExtensibilityElementImpl extends XmlComplexContentImpl implements org.miberel.schemas.wsdl.TExtensibilityElement
{
    public TExtensibilityElementImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Namespace-qualified name used by every accessor, so only a "required" attribute in this
     * namespace is read, written or removed.
     */
    private static final javax.xml.namespace.QName REQUIRED$0 = 
        new javax.xml.namespace.QName( "http://schemas.miberel.org/wsdl/", "required" );
    
    
    /**
     * Gets the "required" attribute
     */
    public boolean getRequired()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( REQUIRED$0 );
            if ( target == null )
            {
                // An absent attribute reads as false, so callers must use isSetRequired to tell
                // "absent" from an explicit false.
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "required" attribute
     */
    public com.bea.xml.XmlBoolean xgetRequired()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user( REQUIRED$0 );
            // Unlike getRequired, this returns null when the attribute is absent rather than a
            // default.
            return target;
        }
    }
    
    /**
     * True if has "required" attribute
     */
    public boolean isSetRequired()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( REQUIRED$0 ) != null;
        }
    }
    
    /**
     * Sets the "required" attribute
     */
    public void setRequired( boolean required )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( REQUIRED$0 );
            // The attribute is added only when the lookup finds none, so repeated sets update the
            // one attribute instead of adding another.
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( REQUIRED$0 );
            }
            target.setBooleanValue( required );
        }
    }
    
    /**
     * Sets (as xml) the "required" attribute
     */
    public void xsetRequired( com.bea.xml.XmlBoolean required )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlBoolean target = null;
            target = (com.bea.xml.XmlBoolean)get_store().find_attribute_user( REQUIRED$0 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlBoolean)get_store().add_attribute_user( REQUIRED$0 );
            }
            // Copies the given XmlBoolean's value into the stored attribute.
            target.set( required );
        }
    }
    
    /**
     * Unsets the "required" attribute
     */
    public void unsetRequired()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Afterwards getRequired returns false and isSetRequired returns false.
            get_store().remove_attribute( REQUIRED$0 );
        }
    }
}
