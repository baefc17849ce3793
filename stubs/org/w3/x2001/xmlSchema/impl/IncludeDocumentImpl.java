// Stand-in for the schema-for-schema types (XML Schema's own schema, compiled): only the
// parts of a schema document that the code reads, on the small sXMLSchema type system.
package org.w3.x2001.xmlSchema.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one include(@http://www.w3.org/2001/XMLSchema) element.
 *
 * This is a complex type.
 */
public class IncludeDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.xmlSchema.IncludeDocument
{
    public IncludeDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    private static final javax.xml.namespace.QName INCLUDE$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/XMLSchema", "include" );
    
    /**
     * Gets the "include" element
     */
    public org.w3.x2001.xmlSchema.IncludeDocument.Include getInclude()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.xmlSchema.IncludeDocument.Include target = null;
            target = (org.w3.x2001.xmlSchema.IncludeDocument.Include)get_store().find_element_user( INCLUDE$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * An XML include(@http://www.w3.org/2001/XMLSchema).
     *
     * This is a complex type.
     */
    public static class IncludeImpl extends XmlComplexContentImpl implements org.w3.x2001.xmlSchema.IncludeDocument.Include
    {
        public IncludeImpl( SchemaType sType )
        {
            super( sType );
        }
        
        private static final javax.xml.namespace.QName SCHEMALOCATION$0 = 
            new javax.xml.namespace.QName( "", "schemaLocation" );
        
        /**
         * Gets the "schemaLocation" attribute
         */
        public java.lang.String getSchemaLocation()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( SCHEMALOCATION$0 );
                if ( target == null )
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
    }
}
