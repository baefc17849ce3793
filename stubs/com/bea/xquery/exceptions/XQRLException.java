// Stand-in for the XQuery engine's checked error: a code, a message and the error's parameters
// (for code 4502, unknown functions, the names of those functions).
package com.bea.xquery.exceptions;

public class XQRLException extends Exception
{
    public static final int SYNTAX_ERROR = 1;
    public static final int TYPE_ERROR = 2;
    public static final int DYNAMIC_ERROR = 3;
    public static final int UNKNOWN_FUNCTION = 4502;

    private int _code;
    private Object[] _params;

    public XQRLException(int code, String message)
    {
        this(code, message, new Object[0], null);
    }

    public XQRLException(int code, String message, Object[] params, Throwable cause)
    {
        super(message, cause);
        _code = code;
        _params = params;
    }

    public int getCode()
    {
        return _code;
    }

    public Object[] getErrorParameters()
    {
        return _params;
    }
}
