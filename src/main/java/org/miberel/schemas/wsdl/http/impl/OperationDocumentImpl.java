/*
 * Gives typed access to the HTTP operation element held as the root content of a document. Each
 * accessor locks the shared monitor and checks that the object is still attached. Reads and
 * replacements act on the first child with the constant qualified name, and addNewOperation
 * appends another child each time it is called.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.OperationDocument;
import org.miberel.schemas.wsdl.http.OperationType;

/**
 * An XML document type.
 * Localname: operation
 * Namespace: http://schemas.miberel.org/wsdl/http/
 * Java type: org.miberel.schemas.wsdl.http.OperationDocument
 */
public class OperationDocumentImpl extends XmlComplexContentImpl implements OperationDocument
{
    /**
     * Lookups and insertions use this name alone, so only an operation element in this exact
     * namespace is found.
     */
    private static final QName OPERATION$0 = 
        new QName("http://schemas.miberel.org/wsdl/http/", "operation");
    
    
    public OperationDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public OperationType getOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            OperationType target = null;
            // Index 0 selects the first matching child; a document without one gives null.
            target = (OperationType)get_store().find_element_user(OPERATION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setOperation(OperationType operation)
    {
        synchronized (monitor())
        {
            check_orphaned();
            OperationType target = null;
            // Looking the element up first lets the setter overwrite an existing operation
            // element; an element is appended only when none exists, so the document keeps one.
            target = (OperationType)get_store().find_element_user(OPERATION$0, 0);
            if (target == null)
            {
                target = (OperationType)get_store().add_element_user(OPERATION$0);
            }
            target.set(operation);
        }
    }
    
    public OperationType addNewOperation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            OperationType target = null;
            // Appends without checking for an existing element, so repeated calls leave several
            // operation children, and the getter still returns the first.
            target = (OperationType)get_store().add_element_user(OPERATION$0);
            return target;
        }
    }
}
