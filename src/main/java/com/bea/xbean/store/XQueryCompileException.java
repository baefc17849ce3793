/*
 * Reports a failed XQuery compile step as one of the numeric codes below, optionally with a cause
 * or an info string; the line and column stay -1 until setPositionInfo is called.
 */
package com.bea.xbean.store;

public class XQueryCompileException extends Exception {
    /**
     * The codes are plain static ints, passed to the constructors and returned by getErrorCode;
     * parseConstant uses WRONG_CONSTANT_ERROR.
     */
    public static int XQUERY_PARSE_ERROR = 1;
    public static int SCHEMA_PARSE_ERROR = 2;
    public static int UNSUPPORTED_TYPE_ERROR = 3;
    public static int INVALID_FUNCTION_ERROR = 4;
    public static int PARAM_LIST_ERROR = 5;
    public static int WRONG_CONSTANT_ERROR = 6;
    public static int XQUERY_PARAM_ERROR = 7;
    public static int XQUERY_TYPE_MISMATCH = 8;

    /**
     * -1 marks a position that has not been set.
     */
    int _lineNumber = -1;
    int _colNumber = -1;
    int _errorCode;
    String _errorToken;
    String _info;
    
    public XQueryCompileException(int errorCode, Throwable cause) {
        super (cause);
        _errorCode = errorCode;
    }

    public XQueryCompileException(int errorCode) {
        _errorCode = errorCode;
    }
    public XQueryCompileException(int errorCode, String info) {
        this(errorCode);
        _info = info;
    }
    public void setPositionInfo(int lineNumber, int colNumber) {
        _lineNumber = lineNumber;
        _colNumber = colNumber;
    }
    public int getLineNumber() {
        return _lineNumber;
    }
    public int getColNumber() {
        return _colNumber;
    }
    public int getErrorCode() {
        return _errorCode;
    }
    public String getErrorToken() {
        return _errorToken;
    }
}
