// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): the access of a member or type.
package com.bea.compiler.info;

public interface IAccess
{
    boolean isPublic();
}
