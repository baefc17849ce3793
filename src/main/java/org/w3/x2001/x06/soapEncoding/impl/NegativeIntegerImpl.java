/*
 * Holds an integer value typed by a schema type and adds two optional attributes, id and href,
 * stored through get_store(). For each attribute there is a string getter and setter, a typed
 * getter and setter, a presence check and a remover. Every method on the same attribute uses the
 * same QName key. Each accessor locks monitor() and then calls check_orphaned(), so the lookup and
 * any add inside a setter happen under one lock.
 */
package org.w3.x2001.x06.soapEncoding.impl;

/**
 * An XML negativeInteger(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is a complex type.
 */
public class NegativeIntegerImpl extends com.bea.xbean.values.JavaIntegerHolderEx implements org.w3.x2001.x06.soapEncoding.NegativeInteger
{
    
    /**
     * This constructor always hands true to the superclass flag, while the protected constructor
     * forwards whatever flag its caller gives.
     */
    public NegativeIntegerImpl(com.bea.xml.SchemaType sType)
    {
        super(sType, true);
    }
    
    protected NegativeIntegerImpl(com.bea.xml.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
    
    /**
     * These static keys are shared by every lookup, add and removal in this class, so the getters
     * and setters for one attribute always meet on the same node.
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
            // A missing attribute shows up as a null node, which the method turns into a null
            // return instead of calling getStringValue.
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
            // Hands back the node rather than its string form; if no id exists, null is cast and
            // returned unchanged.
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
            // Searching before adding means repeated calls reuse one node: setting "x" and then
            // "y" leaves a single id with the text "y".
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
            // Uses the same find-or-add sequence as setId, but copies in the typed value via set;
            // the cast requires the stored node to be an XmlID.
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
            // Deletes by the same key that the getters, isSetId and the setters use.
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
            // Mirrors getId under the HREF$2 key, and returns null when no href is present.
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
            // Finds before adding, so later calls overwrite the existing href node instead of
            // appending a new one.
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
            // This typed setter follows the same find-or-add order; a node under HREF$2 that is
            // not an XmlAnyURI makes the cast throw ClassCastException.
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
