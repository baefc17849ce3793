/*
 * Maps five unqualified attributes (message, parts, use, encodingStyle and namespace) of one XML
 * element onto the store inherited from the extensibility-element base class. Each accessor locks
 * monitor(), calls check_orphaned, then finds the attribute by its QName. Plain getters convert
 * the stored text to a QName, List, UseChoice.Enum or String, and x-prefixed methods work with the
 * typed XML value instead. Setters add an attribute only when the lookup finds none, so writes
 * never create duplicates. Only encodingStyle and namespace can be tested with isSet or removed
 * with unset; message, parts and use have no such methods here.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xml.SchemaType;

/**
 * An XML tHeaderFault(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public class THeaderFaultImpl extends org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl implements org.miberel.schemas.wsdl.soap12.THeaderFault
{
    /**
     * The schema type is passed unchanged to the superclass, which supplies the monitor(),
     * check_orphaned and get_store methods every accessor depends on.
     */
    public THeaderFaultImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * All five QNames use an empty namespace URI, so they match unqualified attributes only; a
     * prefixed attribute named message would not be found.
     */
    private static final javax.xml.namespace.QName MESSAGE$0 = 
        new javax.xml.namespace.QName( "", "message" );
    private static final javax.xml.namespace.QName PARTS$2 = 
        new javax.xml.namespace.QName( "", "parts" );
    private static final javax.xml.namespace.QName USE$4 = 
        new javax.xml.namespace.QName( "", "use" );
    private static final javax.xml.namespace.QName ENCODINGSTYLE$6 = 
        new javax.xml.namespace.QName( "", "encodingStyle" );
    private static final javax.xml.namespace.QName NAMESPACE$8 = 
        new javax.xml.namespace.QName( "", "namespace" );
    
    
    /**
     * Gets the "message" attribute
     */
    public javax.xml.namespace.QName getMessage()
    {
        // The whole lookup and conversion run under the monitor() lock shared with the setters, so
        // a reader never interleaves with another thread's find-or-add.
        synchronized ( monitor() )
        {
            // check_orphaned comes before any store access; every accessor in this class keeps
            // that order.
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( MESSAGE$0 );
            if ( target == null )
            {
                return null;
            }
            // getQNameValue resolves the stored prefixed text, such as tns:FaultMsg, against the
            // namespace declarations in scope to build the QName; a missing attribute already
            // returned null above.
            return target.getQNameValue();
        }
    }
    
    /**
     * Gets (as xml) the "message" attribute
     */
    public com.bea.xml.XmlQName xgetMessage()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlQName target = null;
            // The store's XmlQName object for the attribute is returned as is, or null when
            // absent; the cast relies on the store typing message as XmlQName.
            target = (com.bea.xml.XmlQName)get_store().find_attribute_user( MESSAGE$0 );
            return target;
        }
    }
    
    /**
     * Sets the "message" attribute
     */
    public void setMessage( javax.xml.namespace.QName message )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Finding before adding keeps exactly one message attribute: the first call creates it
            // and later calls overwrite its value.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( MESSAGE$0 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( MESSAGE$0 );
            }
            target.setQNameValue( message );
        }
    }
    
    /**
     * Sets (as xml) the "message" attribute
     */
    public void xsetMessage( com.bea.xml.XmlQName message )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.XmlQName target = null;
            target = (com.bea.xml.XmlQName)get_store().find_attribute_user( MESSAGE$0 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlQName)get_store().add_attribute_user( MESSAGE$0 );
            }
            // set replaces the stored value with that of the given XmlQName, after the same
            // find-or-add step as setMessage.
            target.set( message );
        }
    }
    
    /**
     * Gets the "parts" attribute
     */
    public java.util.List getParts()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( PARTS$2 );
            if ( target == null )
            {
                return null;
            }
            // The parts text is split on whitespace into a List, one token per item; parts="body
            // detail" gives two items, and an absent attribute gives null rather than an empty
            // list.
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
            // Returns the whole token list as one XmlNMTOKENS value, or null when parts is absent.
            target = (com.bea.xml.XmlNMTOKENS)get_store().find_attribute_user( PARTS$2 );
            return target;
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( PARTS$2 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( PARTS$2 );
            }
            // setListValue writes the items back joined by spaces, so a two-item list becomes
            // "body detail" in the attribute text.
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
            target = (com.bea.xml.XmlNMTOKENS)get_store().find_attribute_user( PARTS$2 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlNMTOKENS)get_store().add_attribute_user( PARTS$2 );
            }
            // Writes the typed token list through the same find-or-add path; xsetParts and
            // setParts target the one parts attribute, so the later call wins.
            target.set( parts );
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( USE$4 );
            if ( target == null )
            {
                return null;
            }
            // The cast to UseChoice.Enum relies on the store typing use as UseChoice; with no
            // isSetUse here, a null return is the only way to detect a missing use attribute.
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
            target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().find_attribute_user( USE$4 );
            return target;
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( USE$4 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( USE$4 );
            }
            // setEnumValue writes the enum's string form as the attribute text; since use has no
            // unset method in this class, once added it cannot be removed through this class.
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
            target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().find_attribute_user( USE$4 );
            if ( target == null )
            {
                target = (org.miberel.schemas.wsdl.soap12.UseChoice)get_store().add_attribute_user( USE$4 );
            }
            target.set( use );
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ENCODINGSTYLE$6 );
            if ( target == null )
            {
                return null;
            }
            // Same whitespace split as getParts: encodingStyle="u1 u2" yields a two-item List,
            // while a missing attribute yields null.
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
            target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().find_attribute_user( ENCODINGSTYLE$6 );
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
            // Set means the lookup found the attribute, even if its value is empty; no value check
            // is made.
            return get_store().find_attribute_user( ENCODINGSTYLE$6 ) != null;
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( ENCODINGSTYLE$6 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( ENCODINGSTYLE$6 );
            }
            // The list is written back as one space-separated attribute, created on first use by
            // the find-or-add step above.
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
            target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().find_attribute_user( ENCODINGSTYLE$6 );
            if ( target == null )
            {
                target = (org.miberel.schemas.wsdl.soap12.EncodingStyle)get_store().add_attribute_user( ENCODINGSTYLE$6 );
            }
            // Writes a typed EncodingStyle value instead of a Java list, through the same single
            // attribute as setEncodingStyle.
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
            // Afterwards getEncodingStyle and xgetEncodingStyle return null and isSetEncodingStyle
            // returns false, until a setter adds the attribute again.
            get_store().remove_attribute( ENCODINGSTYLE$6 );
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( NAMESPACE$8 );
            if ( target == null )
            {
                return null;
            }
            // Returns the namespace text as a plain String, or null when missing; xgetNamespace
            // exposes the same attribute as an XmlAnyURI.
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
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( NAMESPACE$8 );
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
            // Only presence is tested, so namespace="" counts as set.
            return get_store().find_attribute_user( NAMESPACE$8 ) != null;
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
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( NAMESPACE$8 );
            if ( target == null )
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( NAMESPACE$8 );
            }
            // setNamespace and xsetNamespace write one shared attribute, so whichever runs last
            // decides its value.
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
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user( NAMESPACE$8 );
            if ( target == null )
            {
                target = (com.bea.xml.XmlAnyURI)get_store().add_attribute_user( NAMESPACE$8 );
            }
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
            // Removal makes getNamespace and xgetNamespace return null and isSetNamespace false
            // until a setter runs again.
            get_store().remove_attribute( NAMESPACE$8 );
        }
    }
}
