/*
 * Gives typed access to a single position attribute qualified by the soap-encoding namespace,
 * stored in the backing store that get_store() returns. Every accessor takes the monitor() lock
 * and calls check_orphaned() first, so a setter's lookup and optional creation cannot interleave
 * with other accessors that share the monitor. getPosition/setPosition exchange plain text, while
 * xgetPosition/xsetPosition exchange an ArrayCoordinate; both pairs act on the same stored
 * attribute.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.ArrayCoordinate;
import org.w3.x2001.x06.soapEncoding.PositionAttribute;

public class PositionAttributeImpl extends XmlComplexContentImpl implements PositionAttribute
{
    
    public PositionAttributeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
    /**
     * Qualified by the soap-encoding namespace, so only a position attribute in that namespace is
     * found.
     */
    private static final QName POSITION_NAME = new QName("http://www.w3.org/2001/06/soap-encoding", "position");
    
    
    /**
     * Gets the "position" attribute
     */
    public String getPosition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // An absent position gives null; there is no default-value fallback as there is in
            // RootAttributeImpl.
            target = (SimpleValue)get_store().find_attribute_user(POSITION_NAME);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "position" attribute
     */
    public ArrayCoordinate xgetPosition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArrayCoordinate target = null;
            // Yields the stored ArrayCoordinate, or null when no position is present.
            target = (ArrayCoordinate)get_store().find_attribute_user(POSITION_NAME);
            return target;
        }
    }
    
    /**
     * True if has "position" attribute
     */
    public boolean isSetPosition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tests presence, not content.
            return get_store().find_attribute_user(POSITION_NAME) != null;
        }
    }
    
    /**
     * Sets the "position" attribute
     */
    public void setPosition(String position)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Creates the attribute only when the lookup finds none, so setting position twice
            // overwrites one attribute instead of adding a second.
            target = (SimpleValue)get_store().find_attribute_user(POSITION_NAME);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(POSITION_NAME);
            }
            target.setStringValue(position);
        }
    }
    
    /**
     * Sets (as xml) the "position" attribute
     */
    public void xsetPosition(ArrayCoordinate position)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArrayCoordinate target = null;
            // Uses the same find-or-create step, with the typed value applied through set.
            target = (ArrayCoordinate)get_store().find_attribute_user(POSITION_NAME);
            if (target == null)
            {
                target = (ArrayCoordinate)get_store().add_attribute_user(POSITION_NAME);
            }
            target.set(position);
        }
    }
    
    /**
     * Unsets the "position" attribute
     */
    public void unsetPosition()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After this call, getPosition and xgetPosition return null and isSetPosition returns
            // false.
            get_store().remove_attribute(POSITION_NAME);
        }
    }
}
