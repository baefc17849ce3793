/*
 * Gives typed access to a boolean root attribute qualified by the soap-encoding namespace, stored
 * in the backing store under the monitor() lock after check_orphaned(). Unlike the other accessors
 * in this package, both readers fall back to the schema default from get_default_attribute_value
 * when the attribute is absent. isSetRoot, by contrast, reports only whether the attribute is
 * explicitly present, so a reader can return a value while isSetRoot is false. The setters use
 * find-or-create, so there is never more than one root attribute.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlBoolean;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.RootAttribute;

public class RootAttributeImpl extends XmlComplexContentImpl implements RootAttribute
{
    
    public RootAttributeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
    /**
     * Qualified by the soap-encoding namespace URI, so a root attribute with no namespace is not
     * matched.
     */
    private static final QName ROOT_NAME = new QName("http://www.w3.org/2001/06/soap-encoding", "root");
    
    
    /**
     * Gets the "root" attribute
     */
    public boolean getRoot()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Tries the stored attribute first, then the schema default, and finally false. For
            // example, an absent attribute with no default gives false, while an absent attribute
            // whose schema default is true gives true.
            target = (SimpleValue)get_store().find_attribute_user(ROOT_NAME);
            if (target == null)
            {
                target = (SimpleValue)get_default_attribute_value(ROOT_NAME);
            }
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "root" attribute
     */
    public XmlBoolean xgetRoot()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            // Uses the same store-then-default order as getRoot, but with no final fallback, so
            // this returns null when the attribute is absent and the schema gives no default.
            target = (XmlBoolean)get_store().find_attribute_user(ROOT_NAME);
            if (target == null)
            {
                target = (XmlBoolean)get_default_attribute_value(ROOT_NAME);
            }
            return target;
        }
    }
    
    /**
     * True if has "root" attribute
     */
    public boolean isSetRoot()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Ignores the schema default: it is false whenever no attribute is stored, even if
            // getRoot returns a defaulted value.
            return get_store().find_attribute_user(ROOT_NAME) != null;
        }
    }
    
    /**
     * Sets the "root" attribute
     */
    public void setRoot(boolean root)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Always writes an explicit attribute, so setRoot(false) makes isSetRoot true even
            // though getRoot already returned false before the call.
            target = (SimpleValue)get_store().find_attribute_user(ROOT_NAME);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(ROOT_NAME);
            }
            target.setBooleanValue(root);
        }
    }
    
    /**
     * Sets (as xml) the "root" attribute
     */
    public void xsetRoot(XmlBoolean root)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            // Uses the same find-or-create step as setRoot, with the XmlBoolean assigned through
            // set.
            target = (XmlBoolean)get_store().find_attribute_user(ROOT_NAME);
            if (target == null)
            {
                target = (XmlBoolean)get_store().add_attribute_user(ROOT_NAME);
            }
            target.set(root);
        }
    }
    
    /**
     * Unsets the "root" attribute
     */
    public void unsetRoot()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getRoot and xgetRoot fall back to the schema default again.
            get_store().remove_attribute(ROOT_NAME);
        }
    }
}
