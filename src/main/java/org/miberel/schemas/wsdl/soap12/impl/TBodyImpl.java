/*
 * Backs a complex XML type's four attributes (parts, use, encodingStyle and namespace) with the
 * XmlBeans store inherited from the extensibility-element base class. Each attribute gets the same
 * six accessors: a getter converting to a Java value, an x-getter returning the typed XML object,
 * an isSet test, set and xset methods that create the attribute on first write, and an unset that
 * removes it. Every accessor takes the object's monitor, checks that the object is still attached,
 * and then goes straight to the store by a fixed unqualified name, so this class caches no values.
 * An absent attribute reads as null.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xml.SchemaType;

/**
 * An XML tBody(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public class TBodyImpl extends org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl implements org.miberel.schemas.wsdl.soap12.TBody
{
    /**
     * The schema type is handed to the base class, which binds this object to it; this class adds
     * no construction logic of its own.
     */
    public TBodyImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * The empty namespace URI makes these unqualified attribute names; they are shared statics
     * that every accessor uses as lookup keys in the store.
     */
    private static final javax.xml.namespace.QName PARTS$0 = 
        new javax.xml.namespace.QName( "", "parts" );
    private static final javax.xml.namespace.QName USE$2 = 
        new javax.xml.namespace.QName( "", "use" );
    private static final javax.xml.namespace.QName ENCODINGSTYLE$4 = 
        new javax.xml.namespace.QName( "", "encodingStyle" );
    private static final javax.xml.namespace.QName NAMESPACE$6 = 
        new javax.xml.namespace.QName( "", "namespace" );
    
    
    /**
     * Gets the "parts" attribute
     */
    public java.util.List getParts()
    {
        // Locking the monitor serializes this read against concurrent edits to the same underlying
        // store.
        synchronized ( monitor() )
        {
            // Called before any store access so that an object no longer attached to its document
            // is rejected instead of read.
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The store returns null when the attribute is absent, and that case is handled next.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( PARTS$0 );
            if ( target == null )
            {
                // An absent attribute yields null rather than an empty list; isSetParts is the way
                // to tell absence apart.
                return null;
            }
            // The NMTOKENS text is split on whitespace into a list, so parts="a b" gives a
            // two-item list ["a", "b"].
            return target.getListValue();
        }
    }
    
    /**
     * Gets (as xml) the "parts" attribute
     */
    public com.bea.xml.XmlNMTOKENS xgetParts()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlNMTOKENS target = null;
            target = (com.bea.xml.XmlNMTOKENS)get_store().find_attribute_user( PARTS$0 );
            // Returns the stored attribute as its typed XML object without converting it, or null
            // when the attribute is absent.
            return target;
        }
    }
    
    /**
     * True if has "parts" attribute
     */
    public boolean isSetParts()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Tests presence only; an attribute present with empty text still counts as set.
            return get_store().find_attribute_user( PARTS$0 ) != null;
        }
    }
    
    /**
     * Sets the "parts" attribute
     */
    public void setParts( java.util.List parts )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-create: the attribute is added only when missing, so repeated calls
            // overwrite one attribute instead of adding duplicates.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( PARTS$0 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( PARTS$0 );
            }
            // The list items are written back as one whitespace-separated token string.
            target.setListValue( parts );
        }
    }
    
    /**
     * Sets (as xml) the "parts" attribute
     */
    public void xsetParts( com.bea.xml.XmlNMTOKENS parts )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlNMTOKENS target = null;
            target = (com.bea.xml.XmlNMTOKENS)get_store().find_attribute_user( PARTS$0 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlNMTOKENS)get_store().add_attribute_user( PARTS$0 );
            }
            // Copies the given XML value into the attribute created or found above.
            target.set( parts );
        }
    }
    
    /**
     * Unsets the "parts" attribute
     */
    public void unsetParts()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After removal, getParts returns null and isSetParts returns false.
            get_store().remove_attribute( PARTS$0 );
        }
    }
    
    /**
     * Gets the "use" attribute
     */
    public org.miberel.schemas.wsdl.soap12.UseChoice.Enum getUse()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The attribute's schema type is UseChoice, so the stored text is read against that
            // enumeration.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( USE$2 );
            if ( target == null )
            {
                return null;
            }
            // The result is one of UseChoice's table singletons, LITERAL or ENCODED, so callers
            // may compare it with ==.
            return (org.miberel.schemas.wsdl.soap12.UseChoice.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "use" attribute
     */
    public org.miberel.schemas.wsdl.soap12.UseChoice xgetUse()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.UseChoice target = null;
            // Gives the caller the typed UseChoice attribute object, or null when "use" is absent.
            target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().find_attribute_user( USE$2 );
            return target;
        }
    }
    
    /**
     * True if has "use" attribute
     */
    public boolean isSetUse()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( USE$2 ) != null;
        }
    }
    
    /**
     * Sets the "use" attribute
     */
    public void setUse( org.miberel.schemas.wsdl.soap12.UseChoice.Enum use )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Like the other setters, this adds the attribute only when it is not yet present.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( USE$2 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( USE$2 );
            }
            // The enum constant is stored by its string; setting ENCODED writes use="encoded".
            target.setEnumValue( use );
        }
    }
    
    /**
     * Sets (as xml) the "use" attribute
     */
    public void xsetUse( org.miberel.schemas.wsdl.soap12.UseChoice use )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.UseChoice target = null;
            target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().find_attribute_user( USE$2 );
            if ( target == null )
            {
                target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().add_attribute_user( USE$2 );
            }
            // Copies the value from another UseChoice object instead of from an enum constant.
            target.set( use );
        }
    }
    
    /**
     * Unsets the "use" attribute
     */
    public void unsetUse()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Removes "use" entirely; getUse then reports null.
            get_store().remove_attribute( USE$2 );
        }
    }
    
    /**
     * Gets the "encodingStyle" attribute
     */
    public java.util.List getEncodingStyle()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Same lookup pattern as for "parts", here keyed by the "encodingStyle" name.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ENCODINGSTYLE$4 );
            if ( target == null )
            {
                return null;
            }
            // encodingStyle is a list-valued attribute, so its text comes back as a java.util.List
            // of its space-separated items.
            return target.getListValue();
        }
    }
    
    /**
     * Gets (as xml) the "encodingStyle" attribute
     */
    public org.miberel.schemas.wsdl.soap12.EncodingStyle xgetEncodingStyle()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.EncodingStyle target = null;
            // Returns the attribute typed as EncodingStyle, or null when it is absent.
            target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().find_attribute_user( ENCODINGSTYLE$4 );
            return target;
        }
    }
    
    /**
     * True if has "encodingStyle" attribute
     */
    public boolean isSetEncodingStyle()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( ENCODINGSTYLE$4 ) != null;
        }
    }
    
    /**
     * Sets the "encodingStyle" attribute
     */
    public void setEncodingStyle( java.util.List encodingStyle )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // The attribute is created on the first write and reused on later writes.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ENCODINGSTYLE$4 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( ENCODINGSTYLE$4 );
            }
            // Serializes the list into the attribute text, replacing any previous items.
            target.setListValue( encodingStyle );
        }
    }
    
    /**
     * Sets (as xml) the "encodingStyle" attribute
     */
    public void xsetEncodingStyle( org.miberel.schemas.wsdl.soap12.EncodingStyle encodingStyle )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.EncodingStyle target = null;
            target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().find_attribute_user( ENCODINGSTYLE$4 );
            if ( target == null )
            {
                target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().add_attribute_user( ENCODINGSTYLE$4 );
            }
            target.set( encodingStyle );
        }
    }
    
    /**
     * Unsets the "encodingStyle" attribute
     */
    public void unsetEncodingStyle()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // Drops the whole list attribute, not single items.
            get_store().remove_attribute( ENCODINGSTYLE$4 );
        }
    }
    
    /**
     * Gets the "namespace" attribute
     */
    public java.lang.String getNamespace()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( NAMESPACE$6 );
            if ( target == null )
            {
                return null;
            }
            // Unlike the list and enum getters, "namespace" is returned as its plain string text.
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "namespace" attribute
     */
    public com.bea.xml.XmlAnyURI xgetNamespace()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            // The typed form is an XmlAnyURI, or null when the attribute is absent.
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( NAMESPACE$6 );
            return target;
        }
    }
    
    /**
     * True if has "namespace" attribute
     */
    public boolean isSetNamespace()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( NAMESPACE$6 ) != null;
        }
    }
    
    /**
     * Sets the "namespace" attribute
     */
    public void setNamespace( java.lang.String namespace )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Find-or-create keeps a single "namespace" attribute across repeated calls.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( NAMESPACE$6 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( NAMESPACE$6 );
            }
            // Stores the string as the attribute's text.
            target.setStringValue( namespace );
        }
    }
    
    /**
     * Sets (as xml) the "namespace" attribute
     */
    public void xsetNamespace( com.bea.xml.XmlAnyURI namespace )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( NAMESPACE$6 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlAnyURI)get_store().add_attribute_user( NAMESPACE$6 );
            }
            // Copies the given anyURI value into the attribute.
            target.set( namespace );
        }
    }
    
    /**
     * Unsets the "namespace" attribute
     */
    public void unsetNamespace()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After this call isSetNamespace returns false and getNamespace returns null.
            get_store().remove_attribute( NAMESPACE$6 );
        }
    }
}
