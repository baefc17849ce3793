/*
 * Gives typed access to the single binding element of a soap12 binding document as a TBinding. The
 * three accessors share one pattern under the lock from monitor(): they check that this object is
 * still attached to its document, then look up or append children named BINDING$0 in the store.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.BindingDocument;
import org.miberel.schemas.wsdl.soap12.TBinding;

/**
 * A document containing one binding(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class BindingDocumentImpl extends XmlComplexContentImpl implements BindingDocument
{
    private static final QName BINDING$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "binding");
    
    public BindingDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "binding" element
     */
    public TBinding getBinding()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TBinding target = null;
            target = (TBinding)get_store().find_element_user(BINDING$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "binding" element
     */
    public void setBinding(TBinding binding)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TBinding target = null;
            // Reusing the first existing binding means repeated calls overwrite it; for example,
            // two setBinding calls still leave one binding child, holding the second value.
            target = (TBinding)get_store().find_element_user(BINDING$0, 0);
            if (target == null)
            {
                target = (TBinding)get_store().add_element_user(BINDING$0);
            }
            target.set(binding);
        }
    }
    
    /**
     * Appends and returns a new empty "binding" element
     */
    public TBinding addNewBinding()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TBinding target = null;
            // There is no lookup first: if a binding already exists this makes a second one, and
            // getBinding keeps returning the first.
            target = (TBinding)get_store().add_element_user(BINDING$0);
            return target;
        }
    }
}
