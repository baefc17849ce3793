/*
 * Gives typed access to a single offset attribute qualified by the soap-encoding namespace; the
 * attribute is kept in the backing store reached through get_store(). Each method locks monitor()
 * and runs check_orphaned() before using the store, so lookups and find-or-create updates stay
 * atomic against other accessors that share that monitor. The plain form (getOffset/setOffset)
 * works with the text, while the x-prefixed form works with an ArrayCoordinate on the same stored
 * attribute.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.ArrayCoordinate;
import org.w3.x2001.x06.soapEncoding.OffsetAttribute;

public class OffsetAttributeImpl extends XmlComplexContentImpl implements OffsetAttribute
{
    
    public OffsetAttributeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
    /**
     * Qualified by the soap-encoding namespace URI, so an offset attribute with no namespace is
     * not matched.
     */
    private static final QName OFFSET_NAME = new QName("http://www.w3.org/2001/06/soap-encoding", "offset");
    
    
    /**
     * Gets the "offset" attribute
     */
    public String getOffset()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // No default is consulted, so an absent offset yields null rather than any fallback
            // coordinate.
            target = (SimpleValue)get_store().find_attribute_user(OFFSET_NAME);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "offset" attribute
     */
    public ArrayCoordinate xgetOffset()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArrayCoordinate target = null;
            // Yields the stored ArrayCoordinate, or null when offset is absent.
            target = (ArrayCoordinate)get_store().find_attribute_user(OFFSET_NAME);
            return target;
        }
    }
    
    /**
     * True if has "offset" attribute
     */
    public boolean isSetOffset()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True only when the store holds an offset attribute.
            return get_store().find_attribute_user(OFFSET_NAME) != null;
        }
    }
    
    /**
     * Sets the "offset" attribute
     */
    public void setOffset(String offset)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Reuses an existing attribute and adds one only when none is found, so repeated calls
            // keep exactly one offset holding the latest text.
            target = (SimpleValue)get_store().find_attribute_user(OFFSET_NAME);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(OFFSET_NAME);
            }
            target.setStringValue(offset);
        }
    }
    
    /**
     * Sets (as xml) the "offset" attribute
     */
    public void xsetOffset(ArrayCoordinate offset)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ArrayCoordinate target = null;
            // Uses the same find-or-create step as setOffset, but assigns an ArrayCoordinate
            // through set.
            target = (ArrayCoordinate)get_store().find_attribute_user(OFFSET_NAME);
            if (target == null)
            {
                target = (ArrayCoordinate)get_store().add_attribute_user(OFFSET_NAME);
            }
            target.set(offset);
        }
    }
    
    /**
     * Unsets the "offset" attribute
     */
    public void unsetOffset()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Once removed, getOffset and xgetOffset give null and isSetOffset gives false.
            get_store().remove_attribute(OFFSET_NAME);
        }
    }
}
