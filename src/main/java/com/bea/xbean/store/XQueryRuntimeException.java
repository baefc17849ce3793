/*
 * Checked exception carrying a message, and optionally a cause, for XQuery runtime failures.
 */
package com.bea.xbean.store;

public class XQueryRuntimeException extends Exception
{
    public XQueryRuntimeException(String message)
    {
        super(message);
    }

    public XQueryRuntimeException(String message, Throwable t)
    {
        super(message, t);
    }
}
