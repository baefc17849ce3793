package org.priravio.x2002.x04.wsdl.jms.impl;

import com.bea.xml.SchemaType;

/**
 * An XML bindingType(@http://www.priravio.org/2002/04/wsdl/jms/).
 *
 * This is a complex type.
 */
public class BindingTypeImpl extends org.miberel.schemas.wsdl.impl.TExtensibilityElementImpl implements org.priravio.x2002.x04.wsdl.jms.BindingType
{
    public BindingTypeImpl( SchemaType sType )
    {
        super( sType );
    }
    
}
