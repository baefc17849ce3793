// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a Java type, memoized per
// signature so that equal types are the same object.
package com.bea.compiler.info;

public interface IType
{
    /** Type codes of the primitives; reference and array types have REFERENCE, void VOID. */
    int BOOLEAN = 0;
    int BYTE = 1;
    int SHORT = 2;
    int INT = 3;
    int LONG = 4;
    int CHAR = 5;
    int FLOAT = 6;
    int DOUBLE = 7;
    int VOID = 8;
    int REFERENCE = 9;
    int ERROR = 10;

    /** JVM descriptor, e.g. "I", "Ljava/lang/String;", "[B". */
    String getSignature();
    boolean isReferenceType();
    boolean isPrimitiveType();
    boolean isErrorType();
    boolean isVoidType();
    int getTypeCode();
    String getDisplayName();
}
