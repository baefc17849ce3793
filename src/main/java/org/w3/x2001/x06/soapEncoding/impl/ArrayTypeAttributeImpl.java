/*
 * Represents the soap-encoding arrayType attribute as a complex type whose only member is that
 * namespace-qualified attribute. Its accessors follow the same pattern as the arrayType accessors
 * of ArrayImpl: lock the monitor, check for orphaning, then find the attribute or add it, with
 * XmlString as the typed view.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML arrayType(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public class ArrayTypeAttributeImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.ArrayTypeAttribute
{
    public ArrayTypeAttributeImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Qualified in the soap-encoding namespace, so only an attribute in that namespace matches.
     */
    private static final javax.xml.namespace.QName ARRAYTYPE$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "arrayType" );
    
    
    /**
     * Gets the "arrayType" attribute
     */
    public java.lang.String getArrayType()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The lookup is by qualified name; absence gives null rather than an empty string.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ARRAYTYPE$0 );
            if ( target == null )
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "arrayType" attribute
     */
    public com.bea.xml.XmlString xgetArrayType()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            // Returns the stored XmlString object or null, and converts nothing to a string.
            target = (com.bea.xml.XmlString)get_store().find_attribute_user( ARRAYTYPE$0 );
            return target;
        }
    }
    
    /**
     * True if has "arrayType" attribute
     */
    public boolean isSetArrayType()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Tests presence only; an empty value still counts as set.
            return get_store().find_attribute_user( ARRAYTYPE$0 ) != null;
        }
    }
    
    /**
     * Sets the "arrayType" attribute
     */
    public void setArrayType( java.lang.String arrayType )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ARRAYTYPE$0 );
            if ( target == null )
            {
                // Added only when the lookup finds none, so repeated calls overwrite the one
                // attribute.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( ARRAYTYPE$0 );
            }
            target.setStringValue( arrayType );
        }
    }
    
    /**
     * Sets (as xml) the "arrayType" attribute
     */
    public void xsetArrayType( com.bea.xml.XmlString arrayType )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlString target = null;
            target = (com.bea.xml.XmlString)get_store().find_attribute_user( ARRAYTYPE$0 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlString)get_store().add_attribute_user( ARRAYTYPE$0 );
            }
            // Copies from an XmlString object into the attribute, creating the attribute first if
            // it is missing.
            target.set( arrayType );
        }
    }
    
    /**
     * Unsets the "arrayType" attribute
     */
    public void unsetArrayType()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After removal, getArrayType returns null and isSetArrayType returns false.
            get_store().remove_attribute( ARRAYTYPE$0 );
        }
    }
}
