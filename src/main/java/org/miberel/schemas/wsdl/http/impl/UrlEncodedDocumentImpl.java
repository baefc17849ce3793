/*
 * Gives typed access to the HTTP urlEncoded element held as the root content of a document, and
 * declares the nested class used for that element. Each accessor locks the shared monitor and
 * checks that the object is still attached before it touches the store. The getter and setter work
 * on the first child with the constant qualified name. addNewUrlEncoded appends another child on
 * every call.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.UrlEncodedDocument;

/**
 * An XML document type.
 * Localname: urlEncoded
 * Namespace: http://schemas.miberel.org/wsdl/http/
 * Java type: org.miberel.schemas.wsdl.http.UrlEncodedDocument
 */
public class UrlEncodedDocumentImpl extends XmlComplexContentImpl implements UrlEncodedDocument
{
    /**
     * Every lookup and insertion uses this name, so the element is matched only in this namespace
     * with this exact local name.
     */
    private static final QName URLENCODED$0 = 
        new QName("http://schemas.miberel.org/wsdl/http/", "urlEncoded");
    
    
    public UrlEncodedDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public UrlEncodedDocument.UrlEncoded getUrlEncoded()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UrlEncodedDocument.UrlEncoded target = null;
            // Index 0 selects the first matching child; null means the document has no urlEncoded
            // element.
            target = (UrlEncodedDocument.UrlEncoded)get_store().find_element_user(URLENCODED$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setUrlEncoded(UrlEncodedDocument.UrlEncoded urlEncoded)
    {
        synchronized (monitor())
        {
            check_orphaned();
            UrlEncodedDocument.UrlEncoded target = null;
            // The setter reuses the first existing element and appends one only when none is
            // found, so repeated calls leave a single urlEncoded child.
            target = (UrlEncodedDocument.UrlEncoded)get_store().find_element_user(URLENCODED$0, 0);
            if (target == null)
            {
                target = (UrlEncodedDocument.UrlEncoded)get_store().add_element_user(URLENCODED$0);
            }
            target.set(urlEncoded);
        }
    }
    
    public UrlEncodedDocument.UrlEncoded addNewUrlEncoded()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UrlEncodedDocument.UrlEncoded target = null;
            // Appends without any existence check, so calling this twice gives two urlEncoded
            // children while the getter keeps returning the first.
            target = (UrlEncodedDocument.UrlEncoded)get_store().add_element_user(URLENCODED$0);
            return target;
        }
    }
    /**
     * An XML urlEncoded(@http://schemas.miberel.org/wsdl/http/).
     *
     * This is a complex type.
     */
    public static class UrlEncodedImpl extends XmlComplexContentImpl implements UrlEncodedDocument.UrlEncoded
    {
        /**
         * The nested element class declares only this constructor; its content handling comes from
         * the schema type passed in and from the complex-content base class.
         */
        public UrlEncodedImpl(SchemaType sType)
        {
            super(sType);
        }
    }
}
