/*
 * Reads and writes an attribute named qname with no namespace, whose value is a QName, on an
 * element held in the XML bean store. Every accessor locks the bean's monitor and calls
 * check_orphaned before using the store. Getters return null when the attribute is absent, and
 * setters create it first. The plain pair converts to and from a javax QName, while the x-prefixed
 * pair works with the typed XmlQName bean itself.
 */
package com.bea.xml.wsschema.soap12Env.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlQName;
import com.bea.xml.wsschema.soap12Env.SupportedEnvType;

import javax.xml.namespace.QName;

/**
 * An XML SupportedEnvType.
 *
 * This is a complex type.
 */
public class SupportedEnvTypeImpl extends XmlComplexContentImpl implements SupportedEnvType
{
    
    public SupportedEnvTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace URI is empty, so the attribute is looked up without any namespace.
     */
    private static final QName QNAME$0 = 
        new QName("", "qname");
    
    public QName getQname()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(QNAME$0);
            // An element without the attribute yields null here rather than an exception.
            if (target == null)
            {
              return null;
            }
            return target.getQNameValue();
        }
    }
    
    public XmlQName xgetQname()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            // The attribute is not created here, so this also returns null when it is absent.
            target = (XmlQName)get_store().find_attribute_user(QNAME$0);
            return target;
        }
    }
    
    public void setQname(QName qname)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(QNAME$0);
            // The attribute is added on first use, so setting works on an element that never
            // carried it.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(QNAME$0);
            }
            target.setQNameValue(qname);
        }
    }
    
    public void xsetQname(XmlQName qname)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlQName target = null;
            target = (XmlQName)get_store().find_attribute_user(QNAME$0);
            if (target == null)
            {
                target = (XmlQName)get_store().add_attribute_user(QNAME$0);
            }
            target.set(qname);
        }
    }
}
