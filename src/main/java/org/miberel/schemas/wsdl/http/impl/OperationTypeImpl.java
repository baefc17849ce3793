/*
 * Reads and writes the location attribute of the HTTP operation element, either as plain text or
 * as a schema-typed anyURI value. Both getters return null when the attribute is absent. Both
 * setters create the attribute when it is missing and otherwise overwrite it. Each accessor
 * synchronizes on the shared monitor and checks that the object is still attached. Any other
 * content comes from the extensibility-element base type.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.OperationType;
import org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl;

/**
 * An XML operation(@http://schemas.miberel.org/wsdl/http/).
 *
 * This is a complex type.
 */
public class OperationTypeImpl extends TExtensibilityElementImpl implements OperationType
{
    /**
     * The empty namespace means an unqualified location attribute is matched.
     */
    private static final QName LOCATION$0 = 
        new QName("", "location");
    
    
    public OperationTypeImpl(SchemaType sType)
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
            // Returns the attribute's text; xgetLocation exposes the same attribute as a typed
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
            // Returns null when the attribute is missing, just as getLocation does.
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
                // Created on the first write only, so later calls overwrite the same attribute.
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
                // The typed setter uses the same find-or-create order, so string and typed writes
                // go to one attribute.
                target = (XmlAnyURI)get_store().add_attribute_user(LOCATION$0);
            }
            target.set(location);
        }
    }
}
