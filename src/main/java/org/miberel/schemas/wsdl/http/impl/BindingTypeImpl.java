/*
 * Reads and writes the verb attribute of the HTTP binding element, either as a plain string or as
 * a schema-typed NMTOKEN value. Both getters return null when the attribute is absent. Both
 * setters find the attribute or create it on first use, so the string and typed forms share one
 * attribute. Each accessor holds the shared monitor and checks that the object is still attached
 * before reaching the store. Any other content comes from the extensibility-element base type.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlNMTOKEN;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.BindingType;
import org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl;

/**
 * An XML binding(@http://schemas.miberel.org/wsdl/http/).
 *
 * This is a complex type.
 */
public class BindingTypeImpl extends TExtensibilityElementImpl implements BindingType
{
    /**
     * The empty namespace matches an unqualified verb attribute on the element.
     */
    private static final QName VERB$0 = 
        new QName("", "verb");
    
    
    public BindingTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public String getVerb()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VERB$0);
            if (target == null)
            {
                return null;
            }
            // Returns the attribute's text; xgetVerb returns the same attribute as a typed NMTOKEN
            // object.
            return target.getStringValue();
        }
    }
    
    public XmlNMTOKEN xgetVerb()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNMTOKEN target = null;
            target = (XmlNMTOKEN)get_store().find_attribute_user(VERB$0);
            // Returns null when the attribute is absent, just as getVerb does.
            return target;
        }
    }
    
    public void setVerb(String verb)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(VERB$0);
            if (target == null)
            {
                // Created only when it is missing, so a later call overwrites the value written by
                // an earlier one.
                target = (SimpleValue)get_store().add_attribute_user(VERB$0);
            }
            target.setStringValue(verb);
        }
    }
    
    public void xsetVerb(XmlNMTOKEN verb)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNMTOKEN target = null;
            target = (XmlNMTOKEN)get_store().find_attribute_user(VERB$0);
            if (target == null)
            {
                // The same find-or-create order as setVerb, so the typed value and the string
                // value share one attribute.
                target = (XmlNMTOKEN)get_store().add_attribute_user(VERB$0);
            }
            target.set(verb);
        }
    }
}
