/*
 * Implements the document that holds one soap-encoding anyURI element, typed as AnyURI. The
 * getter, the setter and the appender all lock the monitor and check for orphaning before they use
 * the store.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one anyURI(@http://www.w3.org/2001/06/soap-encoding) element.
 *
 * This is a complex type.
 */
public class AnyURIDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.x06.soapEncoding.AnyURIDocument
{
    public AnyURIDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    /**
     * Namespace-qualified name of the root element, used for every lookup and insertion.
     */
    private static final javax.xml.namespace.QName ANYURI$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/06/soap-encoding", "anyURI" );
    
    
    /**
     * Gets the "anyURI" element
     */
    public org.w3.x2001.x06.soapEncoding.AnyURI getAnyURI()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.AnyURI target = null;
            // The first matching child, cast to AnyURI; null when the document has no such element
            // yet.
            target = (org.w3.x2001.x06.soapEncoding.AnyURI)get_store().find_element_user( ANYURI$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "anyURI" element
     */
    public void setAnyURI(org.w3.x2001.x06.soapEncoding.AnyURI anyURI)
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.AnyURI target = null;
            target = (org.w3.x2001.x06.soapEncoding.AnyURI)get_store().find_element_user( ANYURI$0, 0 );
            if ( target == null )
            {
                // The element is added only when the lookup finds none, so repeated calls
                // overwrite the same element.
                target = (org.w3.x2001.x06.soapEncoding.AnyURI)get_store().add_element_user( ANYURI$0 );
            }
            // Writes the caller's AnyURI into the stored element and does not replace the element
            // object itself.
            target.set( anyURI );
        }
    }
    
    /**
     * Appends and returns a new empty "anyURI" element
     */
    public org.w3.x2001.x06.soapEncoding.AnyURI addNewAnyURI()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.x06.soapEncoding.AnyURI target = null;
            // Always appends, even if an anyURI element already exists, so a second call gives two
            // children.
            target = (org.w3.x2001.x06.soapEncoding.AnyURI)get_store().add_element_user( ANYURI$0 );
            return target;
        }
    }
}
