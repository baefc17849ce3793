/*
 * Presents a document made of one soap12 header element as a THeader. Each accessor synchronizes
 * on monitor(), checks through check_orphaned() that it is still attached, and then goes to the
 * store under HEADER$0. setHeader finds or creates the first header child before writing, while
 * addNewHeader appends a new one unconditionally.
 */
package org.miberel.schemas.wsdl.soap12.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.soap12.HeaderDocument;
import org.miberel.schemas.wsdl.soap12.THeader;

/**
 * A document containing one header(@http://schemas.miberel.org/wsdl/soap12/) element.
 *
 * This is a complex type.
 */
public class HeaderDocumentImpl extends XmlComplexContentImpl implements HeaderDocument
{
    /**
     * Namespace and local name must both match the child in the XML, or getHeader reports null.
     */
    private static final QName HEADER$0 = 
        new QName("http://schemas.miberel.org/wsdl/soap12/", "header");
    
    public HeaderDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Gets the "header" element
     */
    public THeader getHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            THeader target = null;
            // Reads the first header child only.
            target = (THeader)get_store().find_element_user(HEADER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "header" element
     */
    public void setHeader(THeader header)
    {
        synchronized (monitor())
        {
            check_orphaned();
            THeader target = null;
            target = (THeader)get_store().find_element_user(HEADER$0, 0);
            if (target == null)
            {
                target = (THeader)get_store().add_element_user(HEADER$0);
            }
            // This is reached with either the found or the newly added child, so getHeader is
            // non-null afterwards.
            target.set(header);
        }
    }
    
    /**
     * Appends and returns a new empty "header" element
     */
    public THeader addNewHeader()
    {
        synchronized (monitor())
        {
            check_orphaned();
            THeader target = null;
            target = (THeader)get_store().add_element_user(HEADER$0);
            return target;
        }
    }
}
