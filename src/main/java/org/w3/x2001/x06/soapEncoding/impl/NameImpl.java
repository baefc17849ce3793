/*
 * Holds a string value typed by a schema type and adds two optional attributes, id and href, which
 * it reads and writes through the store from get_store(). Each attribute has a text getter and
 * setter, a typed getter and setter, a presence test and a remover. All of them are keyed by one
 * of the two QName constants, so every method on one attribute addresses the same node. Every
 * accessor takes the lock from monitor() and calls check_orphaned() before it touches the store.
 * As a result, a lookup followed by an add runs as one step for callers that share that lock.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * An XML Name(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public class NameImpl extends com.bea.xbean.values.JavaStringHolderEx implements org.w3.x2001.x06.soapEncoding.Name
{
    
    /**
     * The public constructor always passes true as the flag to the superclass; the protected one
     * below lets a subclass choose the flag.
     */
    public NameImpl(com.bea.xml.SchemaType sType)
    {
        super(sType, true);
    }
    
    protected NameImpl(com.bea.xml.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
    
    /**
     * These are shared static keys; reusing the same QName in find, add and remove is what ties
     * getId, setId and unsetId to one attribute.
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
            // A null result means the attribute is absent, so the getter returns null rather than
            // an empty string.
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
            // Returns the stored node itself rather than its text; when the attribute is absent,
            // the lookup yields null and the cast passes null through.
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
            // Looks up before adding so that a second call reuses the node: setId("a") followed by
            // setId("b") leaves one id attribute holding "b" rather than adding another.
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
            // Uses the same find-or-add order as setId, but applies the value through the typed
            // node's set instead of as a string.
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
            // Removes the attribute by the same key that getId, isSetId and both setters look up.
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
            // Follows the same pattern as getId under HREF$2, and an absent href gives null.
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
            // Because of the find-or-add step, repeated calls write into the node that is found
            // instead of adding a fresh href each time.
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
            // This is the typed counterpart of setHref; the cast needs the node stored under
            // HREF$2 to be an XmlAnyURI, or it throws ClassCastException.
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
