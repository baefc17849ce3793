// Stand-in for the schema-for-schema types (XML Schema's own schema, compiled): only the
// parts of a schema document that the code reads, on the small sXMLSchema type system.
package org.w3.x2001.xmlSchema.impl;

import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;

/**
 * A document containing one schema(@http://www.w3.org/2001/XMLSchema) element.
 *
 * This is a complex type.
 */
public class SchemaDocumentImpl extends XmlComplexContentImpl implements org.w3.x2001.xmlSchema.SchemaDocument
{
    public SchemaDocumentImpl( SchemaType sType )
    {
        super( sType );
    }
    
    private static final javax.xml.namespace.QName SCHEMA$0 = 
        new javax.xml.namespace.QName( "http://www.w3.org/2001/XMLSchema", "schema" );
    
    /**
     * Gets the "schema" element
     */
    public org.w3.x2001.xmlSchema.SchemaDocument.Schema getSchema()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.xmlSchema.SchemaDocument.Schema target = null;
            target = (org.w3.x2001.xmlSchema.SchemaDocument.Schema)get_store().find_element_user( SCHEMA$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "schema" element
     */
    public void setSchema( org.w3.x2001.xmlSchema.SchemaDocument.Schema schema )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.xmlSchema.SchemaDocument.Schema target = null;
            target = (org.w3.x2001.xmlSchema.SchemaDocument.Schema)get_store().find_element_user( SCHEMA$0, 0 );
            if ( target == null )
            {
                target = (org.w3.x2001.xmlSchema.SchemaDocument.Schema)get_store().add_element_user( SCHEMA$0 );
            }
            target.set( schema );
        }
    }
    
    /**
     * Appends and returns a new empty "schema" element
     */
    public org.w3.x2001.xmlSchema.SchemaDocument.Schema addNewSchema()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            org.w3.x2001.xmlSchema.SchemaDocument.Schema target = null;
            target = (org.w3.x2001.xmlSchema.SchemaDocument.Schema)get_store().add_element_user( SCHEMA$0 );
            return target;
        }
    }
    
    /**
     * An XML schema(@http://www.w3.org/2001/XMLSchema).
     *
     * This is a complex type.
     */
    public static class SchemaImpl extends XmlComplexContentImpl implements org.w3.x2001.xmlSchema.SchemaDocument.Schema
    {
        public SchemaImpl( SchemaType sType )
        {
            super( sType );
        }
        
        /**
         * This stub maps only the include and import children and the targetNamespace attribute;
         * the library's SchemaImpl also maps the other children of a schema element, such as
         * redefine and annotation, and attributes such as elementFormDefault and version, together
         * with size, insert and unset methods that this stub lacks.
         */
        private static final javax.xml.namespace.QName INCLUDE$0 = 
            new javax.xml.namespace.QName( "http://www.w3.org/2001/XMLSchema", "include" );
        private static final javax.xml.namespace.QName IMPORT$2 = 
            new javax.xml.namespace.QName( "http://www.w3.org/2001/XMLSchema", "import" );
        private static final javax.xml.namespace.QName TARGETNAMESPACE$4 = 
            new javax.xml.namespace.QName( "", "targetNamespace" );
        
        /**
         * Gets array of all "include" elements
         */
        public org.w3.x2001.xmlSchema.IncludeDocument.Include[] getIncludeArray()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users( INCLUDE$0, targetList );
                org.w3.x2001.xmlSchema.IncludeDocument.Include[] result = new org.w3.x2001.xmlSchema.IncludeDocument.Include[targetList.size()];
                targetList.toArray( result );
                return result;
            }
        }
        
        /**
         * Gets ith "include" element
         */
        public org.w3.x2001.xmlSchema.IncludeDocument.Include getIncludeArray( int i )
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                org.w3.x2001.xmlSchema.IncludeDocument.Include target = null;
                target = (org.w3.x2001.xmlSchema.IncludeDocument.Include)get_store().find_element_user( INCLUDE$0, i );
                if ( target == null )
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Removes the ith "include" element
         */
        public void removeInclude( int i )
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                get_store().remove_element( INCLUDE$0, i );
            }
        }
        
        /**
         * Gets array of all "import" elements
         */
        public org.w3.x2001.xmlSchema.ImportDocument.Import[] getImportArray()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users( IMPORT$2, targetList );
                org.w3.x2001.xmlSchema.ImportDocument.Import[] result = new org.w3.x2001.xmlSchema.ImportDocument.Import[targetList.size()];
                targetList.toArray( result );
                return result;
            }
        }
        
        /**
         * Gets ith "import" element
         */
        public org.w3.x2001.xmlSchema.ImportDocument.Import getImportArray( int i )
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                org.w3.x2001.xmlSchema.ImportDocument.Import target = null;
                target = (org.w3.x2001.xmlSchema.ImportDocument.Import)get_store().find_element_user( IMPORT$2, i );
                if ( target == null )
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Gets the "targetNamespace" attribute
         */
        public java.lang.String getTargetNamespace()
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( TARGETNAMESPACE$4 );
                if ( target == null )
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Sets the "targetNamespace" attribute
         */
        public void setTargetNamespace( java.lang.String targetNamespace )
        {
            synchronized ( monitor() )
            {
                check_orphaned();
                com.bea.xml.SimpleValue target = null;
                target = (com.bea.xml.SimpleValue)get_store().find_attribute_user( TARGETNAMESPACE$4 );
                if ( target == null )
                {
                    target = (com.bea.xml.SimpleValue)get_store().add_attribute_user( TARGETNAMESPACE$4 );
                }
                target.setStringValue( targetNamespace );
            }
        }
    }
}
