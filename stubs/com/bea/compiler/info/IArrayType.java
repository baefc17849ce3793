// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): an array type.
package com.bea.compiler.info;

public interface IArrayType extends IReferenceType
{
    IType getElementType();
}
