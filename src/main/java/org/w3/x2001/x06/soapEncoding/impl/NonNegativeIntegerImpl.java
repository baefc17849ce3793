/*
 * Stores an integer value under a schema type and adds optional id and href attributes, which it
 * manages through the store returned by get_store(). Each attribute offers text and typed read and
 * write methods, an isSet test and an unset, all sharing one QName key per attribute. Every method
 * first synchronizes on monitor() and calls check_orphaned(), so a setter's lookup-then-add cannot
 * be split by another accessor on the same lock.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * An XML nonNegativeInteger(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public class NonNegativeIntegerImpl extends com.bea.xbean.values.JavaIntegerHolderEx implements org.w3.x2001.x06.soapEncoding.NonNegativeInteger
{
    
    /**
     * Passes a fixed true flag to the superclass; subclasses use the protected constructor to pick
     * a different flag.
     */
    public NonNegativeIntegerImpl(com.bea.xml.SchemaType sType)
    {
        super(sType, true);
    }
    
    protected NonNegativeIntegerImpl(com.bea.xml.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
    
    /**
     * These keys are shared across find, add and remove calls, and that sharing is what links each
     * attribute's getter, setter and unsetter.
     */
    private static final javax.xml.namespace.QName ID$0 = 
        new javax.xml.namespace.QName("","id");
    private static final javax.xml.namespace.QName HREF$2 = 
        new javax.xml.namespace.QName("","href");
    
    
    /**
     * Gets the "id" attribute
     */
    public java.lang.String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // A null lookup means no id attribute exists, and the getter reports that as null.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(ID$0);
            if (target == null)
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
        synchronized (monitor())
        {
            check_orphaned();
            java.lang.Object target = null;
            // Returns the id node as an XmlID; when the attribute is missing, the cast of null
            // simply returns null.
            target = get_store().find_attribute_user(ID$0);
            return (com.bea.xml.XmlID)target;
        }
    }
    
    /**
     * True if has "id" attribute
     */
    public boolean isSetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(ID$0) != null;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    public void setId(java.lang.String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Looking up before adding keeps later calls on the same node: two calls with "p" and
            // then "q" end with one id whose text is "q".
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(ID$0);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(ID$0);
            }
            target.setStringValue(id);
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId(com.bea.xml.XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlID target = null;
            // Applies the typed value with set after the same find-or-add step; the cast fails
            // with ClassCastException if the stored node is not an XmlID.
            target = (com.bea.xml.XmlID)get_store().find_attribute_user(ID$0);
            if (target == null)
            {
                target = (com.bea.xml.XmlID)get_store().add_attribute_user(ID$0);
            }
            target.set(id);
        }
    }
    
    /**
     * Unsets the "id" attribute
     */
    public void unsetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes using the same key that every other id method looks up.
            get_store().remove_attribute(ID$0);
        }
    }
    
    /**
     * Gets the "href" attribute
     */
    public java.lang.String getHref()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Works like getId but under HREF$2, giving null when href is not set.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(HREF$2);
            if (target == null)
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
        synchronized (monitor())
        {
            check_orphaned();
            java.lang.Object target = null;
            target = get_store().find_attribute_user(HREF$2);
            return (com.bea.xml.XmlAnyURI)target;
        }
    }
    
    /**
     * True if has "href" attribute
     */
    public boolean isSetHref()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(HREF$2) != null;
        }
    }
    
    /**
     * Sets the "href" attribute
     */
    public void setHref(java.lang.String href)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.SimpleValue target = null;
            // Reuses any href node already present, so successive calls replace its text instead
            // of adding more attributes.
            target = (com.bea.xml.SimpleValue)get_store().find_attribute_user(HREF$2);
            if (target == null)
            {
                target = (com.bea.xml.SimpleValue)get_store().add_attribute_user(HREF$2);
            }
            target.setStringValue(href);
        }
    }
    
    /**
     * Sets (as xml) the "href" attribute
     */
    public void xsetHref(com.bea.xml.XmlAnyURI href)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.xml.XmlAnyURI target = null;
            // This typed form of setHref uses the same find-or-add order; it needs the stored node
            // to be an XmlAnyURI for the cast to succeed.
            target = (com.bea.xml.XmlAnyURI)get_store().find_attribute_user(HREF$2);
            if (target == null)
            {
                target = (com.bea.xml.XmlAnyURI)get_store().add_attribute_user(HREF$2);
            }
            target.set(href);
        }
    }
    
    /**
     * Unsets the "href" attribute
     */
    public void unsetHref()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(HREF$2);
        }
    }
}
