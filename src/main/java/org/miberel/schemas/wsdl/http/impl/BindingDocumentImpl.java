/*
 * Gives typed access to the HTTP binding element held as the root content of a document. Each
 * accessor locks the shared monitor and checks that the object is still attached. The getter and
 * setter work on the first child with the constant qualified name, while addNewBinding always
 * appends a fresh one.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.BindingDocument;
import org.miberel.schemas.wsdl.http.BindingType;

/**
 * An XML document type.
 * Localname: binding
 * Namespace: http://schemas.miberel.org/wsdl/http/
 * Java type: org.miberel.schemas.wsdl.http.BindingDocument
 */
public class BindingDocumentImpl extends XmlComplexContentImpl implements BindingDocument
{
    /**
     * Every lookup and insertion uses this name; an element in another namespace with the same
     * local name is not matched.
     */
    private static final QName BINDING$0 = 
        new QName("http://schemas.miberel.org/wsdl/http/", "binding");
    
    
    public BindingDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public BindingType getBinding()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BindingType target = null;
            // Index 0 picks the first matching child; a null result means the document has no
            // binding element yet.
            target = (BindingType)get_store().find_element_user(BINDING$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setBinding(BindingType binding)
    {
        synchronized (monitor())
        {
            check_orphaned();
            BindingType target = null;
            // The setter replaces the content of the first existing element and creates one only
            // when none is found, so repeated calls leave a single element.
            target = (BindingType)get_store().find_element_user(BINDING$0, 0);
            if (target == null)
            {
                target = (BindingType)get_store().add_element_user(BINDING$0);
            }
            target.set(binding);
        }
    }
    
    public BindingType addNewBinding()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BindingType target = null;
            // No existence check here, so a second call adds a second binding element instead of
            // returning the first.
            target = (BindingType)get_store().add_element_user(BINDING$0);
            return target;
        }
    }
}
