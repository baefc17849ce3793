/*
 * Wraps a document whose content is a soap-encoding positiveInteger element, reached through the
 * backing store under the monitor() lock after check_orphaned(). getPositiveInteger reads the
 * first such element, setPositiveInteger overwrites it or creates it, and addNewPositiveInteger
 * appends a new one without looking for an existing element.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.w3.x2001.x06.soapEncoding.PositiveInteger;
import org.w3.x2001.x06.soapEncoding.PositiveIntegerDocument;

public class PositiveIntegerDocumentImpl extends XmlComplexContentImpl implements PositiveIntegerDocument
{
    
    public PositiveIntegerDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    
    private static final QName POSITIVEINTEGER_NAME = new QName("http://www.w3.org/2001/06/soap-encoding", "positiveInteger");
    
    
    /**
     * Gets the "positiveInteger" element
     */
    public PositiveInteger getPositiveInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PositiveInteger target = null;
            // Index 0 selects the first matching element; null is returned when there is none.
            target = (PositiveInteger)get_store().find_element_user(POSITIVEINTEGER_NAME, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "positiveInteger" element
     */
    public void setPositiveInteger(PositiveInteger positiveInteger)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PositiveInteger target = null;
            // Overwrites the first element when one exists and adds one only otherwise, so
            // repeated calls keep a single element.
            target = (PositiveInteger)get_store().find_element_user(POSITIVEINTEGER_NAME, 0);
            if (target == null)
            {
                target = (PositiveInteger)get_store().add_element_user(POSITIVEINTEGER_NAME);
            }
            target.set(positiveInteger);
        }
    }
    
    /**
     * Appends and returns a new empty "positiveInteger" element
     */
    public PositiveInteger addNewPositiveInteger()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PositiveInteger target = null;
            // Calls add_element_user with no prior lookup, so calling this after
            // setPositiveInteger adds a second element, and getPositiveInteger still returns the
            // first.
            target = (PositiveInteger)get_store().add_element_user(POSITIVEINTEGER_NAME);
            return target;
        }
    }
}
