// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a field.
package com.bea.compiler.info;

public interface IField
{
    boolean isStatic();
    boolean isFinal();
    IAccess getAccess();
    IType getType();
    String getID();
}
