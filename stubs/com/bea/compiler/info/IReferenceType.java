// Stand-in for the IDE compiler's type-model API (com.bea.compiler.info): a class, interface or array type.
package com.bea.compiler.info;

import java.util.Iterator;

public interface IReferenceType extends IType
{
    boolean isNested();
    boolean isInterface();
    /** True when this type is the named type or implements or extends it. */
    boolean isImplementorOf(IName name);
    boolean isArray();
    /** True when this type is the named type or a subtype of it. */
    boolean isSubclassOf(IName name);
    boolean isStatic();
    boolean isInnerClass();
    boolean isAbstract();
    IAccess getAccess();
    /** A public field, inherited ones included; null if none. */
    IField getField(String name);
    /** Iterator of IField: the public fields, inherited ones included, base classes' first. */
    Iterator getFields();
    /** Iterator of IMethod: the public methods, inherited ones included, ordered by name. */
    Iterator getMethods();
    /** Iterator of IMethod: the public constructors taking argCount arguments. */
    Iterator getConstructors(int argCount);
    String getName(char packageSeparator, char nestingSeparator);
    /** The simple name. */
    String getID();
    IType getSuperclass();
}
