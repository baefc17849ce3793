/*
 * Holds a soap-encoding arrayCoordinate as a plain string value through JavaStringHolderEx and
 * adds no members of its own.
 */
package org.w3.x2001.x06.soapEncoding.impl;

import com.bea.xml.SchemaType;

/**
 * An XML arrayCoordinate(@http://www.w3.org/2001/06/soap-encoding).
 *
 * This is an atomic type.
 */
public class ArrayCoordinateImpl extends com.bea.xbean.values.JavaStringHolderEx implements org.w3.x2001.x06.soapEncoding.ArrayCoordinate
{
    public ArrayCoordinateImpl( SchemaType sType )
    {
        // Passes false as the base flag, whereas AnyURIImpl passes true.
        super( sType, false );
    }
    
    protected ArrayCoordinateImpl( SchemaType sType, boolean b )
    {
        super( sType, b );
    }
}
