/*
 * Binds an operation element type to its XML store through two optional unqualified attributes,
 * soapAction and style. Each attribute has a Java-valued get/set, an XML-typed xget/xset, an isSet
 * presence test and an unset that removes it. Every method locks the shared monitor and checks
 * that the object is still attached before touching the store. Setters add the attribute only when
 * the lookup finds none, so each attribute appears at most once.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnyURI;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.TOperation;

/**
 * An XML operation(@http://schemas.miberel.org/wsdl/soap12/).
 *
 * This is a complex type.
 */
public class TOperationImpl extends org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl implements TOperation
{
    /**
     * With an empty namespace URI, both keys match only attributes written without a prefix on the
     * element.
     */
    private static final QName SOAPACTION$0 = 
        new QName("", "soapAction");
    private static final QName STYLE$2 = 
        new QName("", "style");
    
    /**
     * Passes the schema type to the superclass; instances carry no fields of their own.
     */
    public TOperationImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "soapAction" attribute
     */
    public java.lang.String getSoapAction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(SOAPACTION$0);
            if (target == null)
            {
                // An absent attribute reads as null, which callers can tell apart from an empty
                // soapAction string.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "soapAction" attribute
     */
    public XmlAnyURI xgetSoapAction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(SOAPACTION$0);
            return target;
        }
    }
    
    /**
     * True if has "soapAction" attribute
     */
    public boolean isSetSoapAction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test only, so an attribute holding an empty string still counts as set.
            return get_store().find_attribute_user(SOAPACTION$0) != null;
        }
    }
    
    /**
     * Sets the "soapAction" attribute
     */
    public void setSoapAction(java.lang.String soapAction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Looking up before adding keeps a single soapAction attribute; repeated calls rewrite
            // its text.
            target = (SimpleValue)get_store().find_attribute_user(SOAPACTION$0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(SOAPACTION$0);
            }
            target.setStringValue(soapAction);
        }
    }
    
    /**
     * Sets (as xml) the "soapAction" attribute
     */
    public void xsetSoapAction(XmlAnyURI soapAction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(SOAPACTION$0);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(SOAPACTION$0);
            }
            target.set(soapAction);
        }
    }
    
    /**
     * Unsets the "soapAction" attribute
     */
    public void unsetSoapAction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getSoapAction returns null and isSetSoapAction returns false until a
            // setter recreates the attribute.
            get_store().remove_attribute(SOAPACTION$0);
        }
    }
    
    /**
     * Gets the "style" attribute
     */
    public org.miberel.schemas.wsdl.soap12.TStyleChoice.Enum getStyle()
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
            // The cast from the general enum value holds because the style attribute's schema type
            // is TStyleChoice.
            return (org.miberel.schemas.wsdl.soap12.TStyleChoice.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "style" attribute
     */
    public org.miberel.schemas.wsdl.soap12.TStyleChoice xgetStyle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.TStyleChoice target = null;
            target = (org.miberel.schemas.wsdl.soap12.TStyleChoice)get_store().find_attribute_user(STYLE$2);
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
    public void setStyle(org.miberel.schemas.wsdl.soap12.TStyleChoice.Enum style)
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
            // setEnumValue writes the enum's string form as the attribute text.
            target.setEnumValue(style);
        }
    }
    
    /**
     * Sets (as xml) the "style" attribute
     */
    public void xsetStyle(org.miberel.schemas.wsdl.soap12.TStyleChoice style)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.miberel.schemas.wsdl.soap12.TStyleChoice target = null;
            target = (org.miberel.schemas.wsdl.soap12.TStyleChoice)get_store().find_attribute_user(STYLE$2);
            if (target == null)
            {
                // The new attribute node is created with the attribute's schema type, which is why
                // the cast to TStyleChoice holds.
                target = (org.miberel.schemas.wsdl.soap12.TStyleChoice)get_store().add_attribute_user(STYLE$2);
            }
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
            get_store().remove_attribute(STYLE$2);
        }
    }
}
