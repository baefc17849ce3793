package com.bea.xml.marshal;

/**
 * Exception thrown to indicate an error during marshalling.
 */
public class MarshalException extends java.lang.RuntimeException
{
    /**
     * Unchecked, so it passes through marshal methods that declare no exceptions.
     */
    public MarshalException() {}
    public MarshalException(String mes) { super(mes); }
    public MarshalException(String mes, Throwable cause) {super(mes, cause); }
    public MarshalException(Throwable cause) {super(cause); }
}
