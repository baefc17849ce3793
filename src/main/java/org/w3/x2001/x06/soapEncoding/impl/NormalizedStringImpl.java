/*
 * Implements a schema string value that also carries optional id and href attributes: the text
 * lives in the JavaStringHolderEx base, and both attributes live in the backing store reached
 * through get_store(). Every accessor locks monitor() and calls check_orphaned() before it touches
 * the store. This keeps a setter's find-then-add from interleaving with other accessors that share
 * the same monitor. Each attribute has a plain-string form (get/set) and a typed form (xget/xset,
 * as XmlID or XmlAnyURI) that act on the same stored attribute, plus isSet and unset to test and
 * clear its presence.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.JavaStringHolderEx;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;
import com.bea.xml.XmlID;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.NormalizedString;

public class NormalizedStringImpl extends JavaStringHolderEx implements NormalizedString
{
    
    /**
     * Always passes true to the base; subclasses use the protected constructor when they need to
     * choose that flag themselves.
     */
    public NormalizedStringImpl(SchemaType sType)
    {
        super(sType, true);
    }
    
    /**
     * Forwards b to JavaStringHolderEx unchanged.
     */
    protected NormalizedStringImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
    
    
    /**
     * Both names carry an empty namespace URI, so id and href are matched as unqualified
     * attributes, unlike the soap-encoding-qualified names in the attribute types below.
     */
    private static final QName ID_NAME = new QName("", "id");
    private static final QName HREF_NAME = new QName("", "href");
    
    
    /**
     * Gets the "id" attribute
     */
    public String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // There is no schema-default fallback here, unlike RootAttributeImpl, so an absent id
            // yields null.
            target = (SimpleValue)get_store().find_attribute_user(ID_NAME);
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
    public XmlID xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID target = null;
            // Yields the stored XmlID, or null when the attribute is absent.
            target = (XmlID)get_store().find_attribute_user(ID_NAME);
            return target;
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
            // Tests presence only, so an id that was explicitly set to an empty string still
            // counts as set.
            return get_store().find_attribute_user(ID_NAME) != null;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    public void setId(String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Finds the existing attribute and adds one only when it is absent, so calling setId
            // twice leaves one id holding the second value rather than two attributes; the lock
            // keeps the find and the add together.
            target = (SimpleValue)get_store().find_attribute_user(ID_NAME);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(ID_NAME);
            }
            target.setStringValue(id);
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    public void xsetId(XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID target = null;
            // Uses the same find-or-create step as setId, but assigns a typed XmlID through set
            // instead of a string.
            target = (XmlID)get_store().find_attribute_user(ID_NAME);
            if (target == null)
            {
                target = (XmlID)get_store().add_attribute_user(ID_NAME);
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
            // After removal, getId and xgetId return null and isSetId is false until a setter runs
            // again.
            get_store().remove_attribute(ID_NAME);
        }
    }
    
    
    /**
     * Gets the "href" attribute
     */
    public String getHref()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Follows the same path as getId: an absent href gives null.
            target = (SimpleValue)get_store().find_attribute_user(HREF_NAME);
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
    public XmlAnyURI xgetHref()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            // Yields the stored XmlAnyURI, or null when href is absent.
            target = (XmlAnyURI)get_store().find_attribute_user(HREF_NAME);
            return target;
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
            return get_store().find_attribute_user(HREF_NAME) != null;
        }
    }
    
    /**
     * Sets the "href" attribute
     */
    public void setHref(String href)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Find-or-create keeps a single href: setHref("a") then setHref("b") leaves one
            // attribute whose value is "b".
            target = (SimpleValue)get_store().find_attribute_user(HREF_NAME);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(HREF_NAME);
            }
            target.setStringValue(href);
        }
    }
    
    /**
     * Sets (as xml) the "href" attribute
     */
    public void xsetHref(XmlAnyURI href)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            // Uses the same find-or-create step, assigning a typed XmlAnyURI via set.
            target = (XmlAnyURI)get_store().find_attribute_user(HREF_NAME);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(HREF_NAME);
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
            // Clears href without touching id or the string content.
            get_store().remove_attribute(HREF_NAME);
        }
    }
}
