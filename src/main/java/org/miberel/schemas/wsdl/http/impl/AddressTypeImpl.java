/*
 * Reads and writes the location attribute of the HTTP address element, either as plain text or as
 * a schema-typed anyURI value. Both getters return null when the attribute is absent. Both setters
 * create the attribute on first use and write into that same attribute afterwards. Each accessor
 * synchronizes on the shared monitor and checks that the object is still attached before it
 * touches the store. Any other content comes from the extensibility-element base type.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.AddressType;
import org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl;

/**
 * An XML address(@http://schemas.miberel.org/wsdl/http/).
 *
 * This is a complex type.
 */
public class AddressTypeImpl extends TExtensibilityElementImpl implements AddressType
{
    /**
     * The empty namespace makes this an unqualified attribute, so it matches a bare location
     * attribute on the element.
     */
    private static final QName LOCATION$0 = 
        new QName("", "location");
    
    
    public AddressTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public String getLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(LOCATION$0);
            if (target == null)
            {
                return null;
            }
            // Returns the attribute's text; xgetLocation returns the same attribute as a typed
            // anyURI object.
            return target.getStringValue();
        }
    }
    
    public XmlAnyURI xgetLocation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(LOCATION$0);
            // Returns null when the attribute is missing, the same result getLocation gives in
            // that case.
            return target;
        }
    }
    
    public void setLocation(String location)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(LOCATION$0);
            if (target == null)
            {
                // Creates the attribute only when it is missing, so later calls write into the
                // attribute made by the first call.
                target = (SimpleValue)get_store().add_attribute_user(LOCATION$0);
            }
            target.setStringValue(location);
        }
    }
    
    public void xsetLocation(XmlAnyURI location)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(LOCATION$0);
            if (target == null)
            {
                // The typed setter takes the same find-or-create path as setLocation, so the
                // string form and the typed form share one attribute.
                target = (XmlAnyURI)get_store().add_attribute_user(LOCATION$0);
            }
            target.set(location);
        }
    }
}
