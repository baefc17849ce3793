/*
 * Holds one immutable compile-time diagnostic made of a severity, a numeric problem code and a
 * message, each taken from the constants below or given by the caller.
 */
package com.bea.xml.marshal;

public class CompiletimeError
{
    private int _severity;
    private int _code;
    private String _message;

    /**
     * Severity levels, where a lower number is more severe.
     */
    public static final int SEVERITY_ERROR = 0;
    public static final int SEVERITY_WARNING = 1;
    public static final int SEVERITY_INFO = 2;

    /**
     * Problem codes start at 1 and are separate from the severity numbers.
     */
    public static final int FIELD_DOESNT_MATCH = 1;

    /** a java item is an array, but the matching xml thing is not. */
    public static final int ARRAYITEM_DOESNT_MATCH = 2;

    public static final int XBEANTYPE_NOT_COMPATIBLE = 3;

    public static final int ATOMICTYPE_NOT_COMPATIBLE = 4;

    public static final int FIELDS_UNMAPPED = 5;
    public static final int ELEMENTS_UNMAPPED = 6;
    public static final int FIELD_MULIPLICITY_WRONG = 7;
    /**
     * Reported by BaseUPlan.compile when either the Java or the XML type has no property array.
     */
    public static final int TYPES_UNMATCHED = 8;
    public static final int NO_MATCHING_XMLTYPE = 9;
    public static final int UNSUPPORTED_JAVA_TYPE = 10;
    public static final int UNSUPPORTED_INNER_XBEAN = 11;
    public static final int ELEMENTS_UNMAPPED_TO_GET = 12;
    public static final int ELEMENTS_UNMAPPED_TO_SET = 13;

    public CompiletimeError(int severity, int code, String message)
    {
        _severity = severity;
        _code = code;
        _message = message;
    }

    public String getMessage()
    {
        return _message;
    }

    public int getSeverity()
    {
        return _severity;
    }
}
