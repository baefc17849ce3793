/*
 * Unchecked exception that can carry a message, a cause exception, or both.
 */
package com.bea.xml.marshal;

public class XmlEncodingException extends RuntimeException
{
    public XmlEncodingException(String s)
    {
        super(s);
    }

    public XmlEncodingException(String s, Exception e)
    {
        super(s, e);
    }

    public XmlEncodingException(Exception e)
    {
        super(e);
    }

}
