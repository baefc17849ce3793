package com.bea.xml.marshal;

/**
 * The Java side of a binding: CompiletimeJavaType while plans are compiled, RuntimeJavaType once
 * they are loaded. Declares no members, like XmlType.
 */
public abstract class JavaType
{
}
