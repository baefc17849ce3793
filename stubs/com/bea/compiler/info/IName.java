// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a dotted Java type name.
package com.bea.compiler.info;

public interface IName
{
    String getDottedName();
}
