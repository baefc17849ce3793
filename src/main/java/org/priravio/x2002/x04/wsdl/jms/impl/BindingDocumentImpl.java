/*
 * Holds a document whose single child is the binding element, kept in the XmlBeans store under one
 * qualified name. Each accessor locks the object's monitor and checks that it is not orphaned
 * before it touches the store. Reads and sets act on the first matching child at index 0, while
 * adding always appends.
 */
package org.priravio.x2002.x04.wsdl.jms.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one binding(@http://www.priravio.org/2002/04/wsdl/jms/) element.
 *
 * This is a complex type.
 */
public class BindingDocumentImpl extends XmlComplexContentImpl implements org.priravio.x2002.x04.wsdl.jms.BindingDocument
{
    public BindingDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Every accessor finds or adds the child by this name, so it must match the schema's namespace
     * and local name.
     */
    private static final javax.xml.namespace.QName BINDING$0 = 
        new javax.xml.namespace.QName( "http://www.priravio.org/2002/04/wsdl/jms/", "binding" );
    
    
    /**
     * Gets the "binding" element
     */
    public org.priravio.x2002.x04.wsdl.jms.BindingType getBinding()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.jms.BindingType target = null;
            target = (org.priravio.x2002.x04.wsdl.jms.BindingType)get_store().find_element_user( BINDING$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "binding" element
     */
    public void setBinding( org.priravio.x2002.x04.wsdl.jms.BindingType binding )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.jms.BindingType target = null;
            target = (org.priravio.x2002.x04.wsdl.jms.BindingType)get_store().find_element_user( BINDING$0, 0 );
            // When no binding exists yet, one is created so the set still works on an empty
            // document.
            if ( target == null )
            {
                target = (org.priravio.x2002.x04.wsdl.jms.BindingType)get_store().add_element_user( BINDING$0 );
            }
            // An existing element has its contents replaced rather than a second element being
            // appended.
            target.set( binding );
        }
    }
    
    /**
     * Appends and returns a new empty "binding" element
     */
    public org.priravio.x2002.x04.wsdl.jms.BindingType addNewBinding()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.priravio.x2002.x04.wsdl.jms.BindingType target = null;
            // There is no check for an existing element, so two calls leave two binding children,
            // and getBinding still returns the first.
            target = (org.priravio.x2002.x04.wsdl.jms.BindingType)get_store().add_element_user( BINDING$0 );
            return target;
        }
    }
}
