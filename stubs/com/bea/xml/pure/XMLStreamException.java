// Stand-in for the pure XML writer API's checked exception (com.bea.xml.pure).
package com.bea.xml.pure;

public class XMLStreamException extends Exception
{
    public XMLStreamException(String message)
    {
        super(message);
    }

    public XMLStreamException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
