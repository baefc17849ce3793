/*
 * Exposes the single operation element of a soap12 operation document as a TOperation. Calls come
 * in under monitor(), confirm with check_orphaned() that this object is still part of a document,
 * and then work on the store's children named OPERATION$0. The getter reads the first child, the
 * setter writes into the first after creating it if needed, and addNewOperation appends another.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.OperationDocument;
import org.miberel.schemas.wsdl.soap12.TOperation;

/**
 * A document containing one operation(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class OperationDocumentImpl extends XmlComplexContentImpl implements OperationDocument
{
    private static final QName OPERATION$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "operation");
    
    public OperationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "operation" element
     */
    public TOperation getOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TOperation target = null;
            // Index 0 means the first operation child in document order; no match gives null.
            target = (TOperation)get_store().find_element_user(OPERATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "operation" element
     */
    public void setOperation(TOperation operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TOperation target = null;
            target = (TOperation)get_store().find_element_user(OPERATION$0, 0);
            // Creating only on a miss means ten setOperation calls still leave a single operation
            // child, holding the last value.
            if (target == null)
            {
                target = (TOperation)get_store().add_element_user(OPERATION$0);
            }
            target.set(operation);
        }
    }
    
    /**
     * Appends and returns a new empty "operation" element
     */
    public TOperation addNewOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TOperation target = null;
            target = (TOperation)get_store().add_element_user(OPERATION$0);
            return target;
        }
    }
}
