// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a method or constructor.
package com.bea.compiler.info;

import java.util.Iterator;

public interface IMethod
{
    boolean isStatic();
    IAccess getAccess();
    String getID();
    int getArgumentCount();
    IType getReturnType();
    /** Iterator of IArgument. */
    Iterator getArguments();
}
