/*
 * Gives typed access to the HTTP urlReplacement element held as the root content of a document,
 * and declares the nested class used for that element. Each accessor locks the shared monitor and
 * checks that the object is still attached before it uses the store. Reads and replacements act on
 * the first child with the constant qualified name, and addNewUrlReplacement appends a further
 * child every time.
 */
package org.miberel.schemas.wsdl.http.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

import javax.xml.namespace.QName;

import org.miberel.schemas.wsdl.http.UrlReplacementDocument;

/**
 * An XML document type.
 * Localname: urlReplacement
 * Namespace: http://schemas.miberel.org/wsdl/http/
 * Java type: org.miberel.schemas.wsdl.http.UrlReplacementDocument
 */
public class UrlReplacementDocumentImpl extends XmlComplexContentImpl implements UrlReplacementDocument
{
    /**
     * Each lookup and insertion matches the element by this namespace and local name together, so
     * an element with the same local name in another namespace is not found.
     */
    private static final QName URLREPLACEMENT$0 = 
        new QName("http://schemas.miberel.org/wsdl/http/", "urlReplacement");
    
    
    public UrlReplacementDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public UrlReplacementDocument.UrlReplacement getUrlReplacement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UrlReplacementDocument.UrlReplacement target = null;
            // Index 0 picks the first matching child; the method returns null when the document
            // has no urlReplacement element.
            target = (UrlReplacementDocument.UrlReplacement)get_store().find_element_user(URLREPLACEMENT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    public void setUrlReplacement(UrlReplacementDocument.UrlReplacement urlReplacement)
    {
        synchronized (monitor())
        {
            check_orphaned();
            UrlReplacementDocument.UrlReplacement target = null;
            // The setter looks the element up before creating one, so it overwrites an existing
            // element instead of appending; a new element is added only when none is found.
            target = (UrlReplacementDocument.UrlReplacement)get_store().find_element_user(URLREPLACEMENT$0, 0);
            if (target == null)
            {
                target = (UrlReplacementDocument.UrlReplacement)get_store().add_element_user(URLREPLACEMENT$0);
            }
            target.set(urlReplacement);
        }
    }
    
    public UrlReplacementDocument.UrlReplacement addNewUrlReplacement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            UrlReplacementDocument.UrlReplacement target = null;
            // Appends unconditionally, so repeated calls add several urlReplacement children, and
            // the getter and setter still act only on the first of them.
            target = (UrlReplacementDocument.UrlReplacement)get_store().add_element_user(URLREPLACEMENT$0);
            return target;
        }
    }
    /**
     * An XML urlReplacement(@http://schemas.miberel.org/wsdl/http/).
     *
     * This is a complex type.
     */
    public static class UrlReplacementImpl extends XmlComplexContentImpl implements UrlReplacementDocument.UrlReplacement
    {
        /**
         * The nested element class defines only this constructor; its content handling comes from
         * the schema type supplied here and from the complex-content base class.
         */
        public UrlReplacementImpl(SchemaType sType)
        {
            super(sType);
        }
    }
}
