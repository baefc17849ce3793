/*
 * Holds a document made of one soap12 body element and exposes it as a TBody. getBody reads the
 * first body child from the store, setBody writes into that child after creating it when absent,
 * and addNewBody appends a fresh empty one; each runs under monitor() and after check_orphaned().
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.BodyDocument;
import org.miberel.schemas.wsdl.soap12.TBody;

/**
 * A document containing one body(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class BodyDocumentImpl extends XmlComplexContentImpl implements BodyDocument
{
    private static final QName BODY$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "body");
    
    public BodyDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "body" element
     */
    public TBody getBody()
    {
        // The lock is the store's shared monitor, so a read here cannot interleave with another
        // thread changing the same document.
        synchronized (monitor())
        {
            check_orphaned();
            TBody target = null;
            target = (TBody)get_store().find_element_user(BODY$0, 0);
            if (target == null)
            {
                // An absent body yields null rather than an exception, so callers must check
                // before use.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "body" element
     */
    public void setBody(TBody body)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TBody target = null;
            target = (TBody)get_store().find_element_user(BODY$0, 0);
            if (target == null)
            {
                target = (TBody)get_store().add_element_user(BODY$0);
            }
            target.set(body);
        }
    }
    
    /**
     * Appends and returns a new empty "body" element
     */
    public TBody addNewBody()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TBody target = null;
            target = (TBody)get_store().add_element_user(BODY$0);
            return target;
        }
    }
}
