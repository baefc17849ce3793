/*
 * Exposes the optional transport and style attributes of a soap12 binding element: transport as a
 * String or XmlAnyURI, and style as a TStyleChoice enum value. For each attribute there is a plain
 * getter, a typed x-getter, an isSet test, string or enum and typed setters, and an unset that
 * removes it. All of them take the lock from monitor() and call check_orphaned() first. Setters
 * find the attribute in the store and add it only if missing, so a later call overwrites the
 * earlier value. After unset, the getters return null and isSet returns false.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl;
import org.miberel.schemas.wsdl.soap12.TBinding;
import org.miberel.schemas.wsdl.soap12.TStyleChoice;

/**
 * XML Type: tBinding(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public class TBindingImpl extends TExtensibilityElementImpl implements TBinding
{
    /**
     * These are unqualified attribute names with an empty namespace, one for the transport
     * accessors and one for the style accessors.
     */
    private static final QName TRANSPORT$0 = 
        new QName("", "transport");
    private static final QName STYLE$2 = 
        new QName("", "style");
    
    public TBindingImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "transport" attribute
     */
    public String getTransport()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(TRANSPORT$0);
            // An absent transport gives null; callers that need to tell absence apart can use
            // isSetTransport.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "transport" attribute
     */
    public XmlAnyURI xgetTransport()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(TRANSPORT$0);
            return target;
        }
    }
    
    /**
     * True if has "transport" attribute
     */
    public boolean isSetTransport()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // This is a presence test only: the attribute's value is not read or validated.
            return get_store().find_attribute_user(TRANSPORT$0) != null;
        }
    }
    
    /**
     * Sets the "transport" attribute
     */
    public void setTransport(String transport)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(TRANSPORT$0);
            // Find-or-add keeps a single transport attribute; for example, calling setTransport
            // twice leaves one attribute holding the second string.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(TRANSPORT$0);
            }
            target.setStringValue(transport);
        }
    }
    
    /**
     * Sets (as xml) the "transport" attribute
     */
    public void xsetTransport(XmlAnyURI transport)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(TRANSPORT$0);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(TRANSPORT$0);
            }
            target.set(transport);
        }
    }
    
    /**
     * Unsets the "transport" attribute
     */
    public void unsetTransport()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the attribute from the store; afterwards getTransport and xgetTransport
            // return null and isSetTransport is false.
            get_store().remove_attribute(TRANSPORT$0);
        }
    }
    
    /**
     * Gets the "style" attribute
     */
    public TStyleChoice.Enum getStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(STYLE$2);
            if (target == null)
            {
                return null;
            }
            // getEnumValue gives the enum constant for the attribute's text, which is cast here to
            // TStyleChoice.Enum.
            return (TStyleChoice.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "style" attribute
     */
    public TStyleChoice xgetStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TStyleChoice target = null;
            // Returns the stored typed attribute, or null when style is absent, without reading
            // its value.
            target = (TStyleChoice)get_store().find_attribute_user(STYLE$2);
            return target;
        }
    }
    
    /**
     * True if has "style" attribute
     */
    public boolean isSetStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(STYLE$2) != null;
        }
    }
    
    /**
     * Sets the "style" attribute
     */
    public void setStyle(TStyleChoice.Enum style)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(STYLE$2);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(STYLE$2);
            }
            // setEnumValue writes the enum constant into the attribute found or created above.
            target.setEnumValue(style);
        }
    }
    
    /**
     * Sets (as xml) the "style" attribute
     */
    public void xsetStyle(TStyleChoice style)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TStyleChoice target = null;
            target = (TStyleChoice)get_store().find_attribute_user(STYLE$2);
            if (target == null)
            {
                target = (TStyleChoice)get_store().add_attribute_user(STYLE$2);
            }
            // The typed form lets a caller pass a value already held as TStyleChoice, such as one
            // taken from another binding's xgetStyle.
            target.set(style);
        }
    }
    
    /**
     * Unsets the "style" attribute
     */
    public void unsetStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Like unsetTransport, this clears only style; transport is left as it was.
            get_store().remove_attribute(STYLE$2);
        }
    }
}
