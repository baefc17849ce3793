// Stand-in for the schema-for-schema types (XML Schema's own schema, compiled): only the
// parts of a schema document that the code reads, on the small sXMLSchema type system.
package org.w3.x2001.xmlSchema.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one import(@http://www.w3.org/2001/XMLSchema) element.
 *
 * This is a complex type.
 */
public class ImportDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.xmlSchema.ImportDocument
{
    public ImportDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    private static final javax.xml.namespace.QName IMPORT$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/XMLSchema", "import" );
    
    /**
     * Gets the "import" element
     */
    public org.w3.x2001.xmlSchema.ImportDocument.Import getImport()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.xmlSchema.ImportDocument.Import target = null;
            target = (org.w3.x2001.xmlSchema.ImportDocument.Import)get_store().find_element_user( IMPORT$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * An XML import(@http://www.w3.org/2001/XMLSchema).
     *
     * This is a complex type.
     */
    public static class ImportImpl extends XmlComplexContentImpl implements org.w3.x2001.xmlSchema.ImportDocument.Import
    {
        public ImportImpl( SchemaType sType )
        {
            super( sType );
        }
        
        private static final javax.xml.namespace.QName NAMESPACE$0 = 
            new javax.xml.namespace.QName( "", "namespace" );
        private static final javax.xml.namespace.QName SCHEMALOCATION$2 = 
            new javax.xml.namespace.QName( "", "schemaLocation" );
        
        /**
         * Gets the "namespace" attribute
         */
        public java.lang.String getNamespace()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( NAMESPACE$0 );
                if ( target == null )
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets the "schemaLocation" attribute
         */
        public java.lang.String getSchemaLocation()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( SCHEMALOCATION$2 );
                if ( target == null )
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Unsets the "schemaLocation" attribute
         */
        public void unsetSchemaLocation()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                get_store().remove_attribute( SCHEMALOCATION$2 );
            }
        }
    }
}
