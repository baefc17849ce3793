// Stand-in for the XQuery engine's error raised by its own machinery (not by the query), such as
// a token that cannot give its content.
package com.bea.xquery.exceptions;

public class XQRLSystemException extends XQRLException
{
    public XQRLSystemException(String message, Throwable cause)
    {
        super(DYNAMIC_ERROR, message, new Object[0], cause);
    }
}
