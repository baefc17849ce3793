// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a method argument.
package com.bea.compiler.info;

public interface IArgument
{
    IType getType();
}
