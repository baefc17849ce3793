/*
 * Represents a soap-encoding Array element through four attributes: arrayType and offset,
 * qualified in the soap-encoding namespace, and the unqualified id and href. For each attribute
 * there is a string getter that returns null when the attribute is absent, a typed getter that
 * returns the stored object or null, a presence test, string and typed setters that add the
 * attribute only when it is missing, and an unsetter that removes it. Every accessor locks
 * monitor(), calls check_orphaned, and only then uses get_store(), so calls on one Array are
 * serialized and a detached object is refused before any read or write. No method here reaches the
 * element's child content.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * An XML Array(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public class ArrayImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.Array
{
    public ArrayImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * arrayType and offset are qualified names, so an unprefixed arrayType attribute would not
     * match them.
     */
    private static final javax.xml.namespace.QName ARRAYTYPE$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "arrayType" );
    private static final javax.xml.namespace.QName OFFSET$2 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "offset" );
    /**
     * id and href have no namespace and are matched as plain attribute names.
     */
    private static final javax.xml.namespace.QName ID$4 = 
        new javax.xml.namespace.QName( "", "id" );
    private static final javax.xml.namespace.QName HREF$6 = 
        new javax.xml.namespace.QName( "", "href" );
    
    
    /**
     * Gets the "arrayType" attribute
     */
    public java.lang.String getArrayType()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The cast to SimpleValue gives string access whatever the attribute's schema type is.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ARRAYTYPE$0 );
            if ( target == null )
            {
                // An absent attribute gives null, never an empty string.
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
            // Typed view as XmlString, or null when absent, so callers must test it before using
            // it.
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
            // Tests presence only; the value is not read.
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
                // Added only when missing, so repeated calls rewrite one arrayType attribute.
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
            // Copies from an XmlString object instead of a string, following the same
            // create-if-missing path.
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
    
    /**
     * Gets the "offset" attribute
     */
    public java.lang.String getOffset()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Same lookup-then-null rule as getArrayType, applied to the qualified offset name.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( OFFSET$2 );
            if ( target == null )
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "offset" attribute
     */
    public org.w3.x2001.x06.soapEncoding.ArrayCoordinate xgetOffset()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.ArrayCoordinate target = null;
            // The typed view of offset is ArrayCoordinate, the string-holding type that
            // ArrayCoordinateImpl implements.
            target = (org.w3.x2001.x06.soapEncoding.ArrayCoordinate)get_store().find_attribute_user( OFFSET$2 );
            return target;
        }
    }
    
    /**
     * True if has "offset" attribute
     */
    public boolean isSetOffset()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // True whenever the attribute exists, even if its value is empty.
            return get_store().find_attribute_user( OFFSET$2 ) != null;
        }
    }
    
    /**
     * Sets the "offset" attribute
     */
    public void setOffset( java.lang.String offset )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( OFFSET$2 );
            if ( target == null )
            {
                // Created on first use; later calls overwrite it in place.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( OFFSET$2 );
            }
            target.setStringValue( offset );
        }
    }
    
    /**
     * Sets (as xml) the "offset" attribute
     */
    public void xsetOffset( org.w3.x2001.x06.soapEncoding.ArrayCoordinate offset )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.ArrayCoordinate target = null;
            target = (org.w3.x2001.x06.soapEncoding.ArrayCoordinate)get_store().find_attribute_user( OFFSET$2 );
            if ( target == null )
            {
                target = (org.w3.x2001.x06.soapEncoding.ArrayCoordinate)get_store().add_attribute_user( OFFSET$2 );
            }
            // If the lookup finds nothing, the attribute is created first, so set always has a
            // target.
            target.set( offset );
        }
    }
    
    /**
     * Unsets the "offset" attribute
     */
    public void unsetOffset()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Removes offset; xgetOffset then returns null.
            get_store().remove_attribute( OFFSET$2 );
        }
    }
    
    /**
     * Gets the "id" attribute
     */
    public java.lang.String getId()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The unqualified id attribute, read as a string, or null if it is absent.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ID$4 );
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
            // Typed as XmlID; null when the attribute is absent.
            target = (com.bea.xml.XmlID)get_store().find_attribute_user( ID$4 );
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
            // Tests presence only.
            return get_store().find_attribute_user( ID$4 ) != null;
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ID$4 );
            if ( target == null )
            {
                // Added only when missing, so one id attribute is kept.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( ID$4 );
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
            target = (com.bea.xml.XmlID)get_store().find_attribute_user( ID$4 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlID)get_store().add_attribute_user( ID$4 );
            }
            // Copies from an XmlID object, using the same create-if-missing path as setId.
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
            get_store().remove_attribute( ID$4 );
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
            // The unqualified href attribute as a string, or null if it is absent.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( HREF$6 );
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
            // Typed as XmlAnyURI; null when there is no href.
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( HREF$6 );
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
            // Tests presence only.
            return get_store().find_attribute_user( HREF$6 ) != null;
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( HREF$6 );
            if ( target == null )
            {
                // Created only when absent, so repeated calls overwrite one href.
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( HREF$6 );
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
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( HREF$6 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlAnyURI)get_store().add_attribute_user( HREF$6 );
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
            get_store().remove_attribute( HREF$6 );
        }
    }
}
