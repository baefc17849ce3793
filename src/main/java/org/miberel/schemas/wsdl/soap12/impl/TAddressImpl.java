/*
 * Maps the location attribute of a soap12 address element to both a plain String and a typed
 * XmlAnyURI view. Each accessor locks monitor(), calls check_orphaned(), and looks the attribute
 * up in the store by LOCATION$0. The setters add the attribute only when the lookup finds none, so
 * an existing value is overwritten in place.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl;
import org.miberel.schemas.wsdl.soap12.TAddress;

/**
 * XML Type: tAddress(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public class TAddressImpl extends TExtensibilityElementImpl implements TAddress
{
    /**
     * The empty namespace makes this an unqualified attribute, matched by local name only, as
     * attributes without a prefix are.
     */
    private static final QName LOCATION$0 = 
        new QName("", "location");
    
    public TAddressImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "location" attribute
     */
    public String getLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(LOCATION$0);
            // Null here means the attribute is absent, not that it is empty.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "location" attribute
     */
    public XmlAnyURI xgetLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(LOCATION$0);
            // Unlike getLocation, this returns the stored XmlAnyURI object itself, or null when
            // the attribute is absent.
            return target;
        }
    }
    
    /**
     * Sets the "location" attribute
     */
    public void setLocation(String location)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(LOCATION$0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(LOCATION$0);
            }
            target.setStringValue(location);
        }
    }
    
    /**
     * Sets (as xml) the "location" attribute
     */
    public void xsetLocation(XmlAnyURI location)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(LOCATION$0);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(LOCATION$0);
            }
            // The typed setter keeps the XmlAnyURI type of the attribute, while setLocation goes
            // through the string form.
            target.set(location);
        }
    }
}
