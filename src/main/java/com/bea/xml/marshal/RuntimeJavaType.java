/*
 * Java type as seen at runtime: a Class, possibly null, paired with a handle string used as its
 * label. It is read from a plan stream as one class name, the same string saveAtCompiletime
 * writes, or it is built directly by forJClass.
 */
package com.bea.xml.marshal;

import java.io.IOException;

public class RuntimeJavaType extends JavaType
{
	private Class _clazz;
	private String _handle;
	
	public static void saveAtCompiletime(String signature, PlanSaveContext ctx)
	throws IOException
	{
		ctx.writeString(signature);
	}
	
	public static RuntimeJavaType loadForRuntime(String handle, PlanLoadContext ctx)
		throws IOException
	{
		return new RuntimeJavaType(handle, ctx.readClass());
	}
	
	static RuntimeJavaType forJClass(Class clazz)
	{
		return new RuntimeJavaType("implicit", clazz);
	}
	
	private RuntimeJavaType(String handle, Class clazz)
	{
		_handle = handle;
		_clazz = clazz;		
	}

	public Class getJavaClass()
	{
		return _clazz;
	}
	public String getHandle()
	{
		return _handle;
	}
	
	
	public boolean isAssignableFrom(RuntimeJavaType type)
	{
		if (type == this) return true;
		if (_clazz == null) return false;
		
		Class otherClass = type.getJavaClass();
		if (otherClass == null) return false;

		// primitives are treated as assignable to Object
		if (otherClass.isPrimitive() && _clazz == Object.class)
			return true;

		return _clazz.isAssignableFrom(otherClass);
	}
	
	public int hashCode() {
		// Equal classes give equal hashes. With no class, identity is used, which matches equals,
		// since equals then accepts only the same object.
		if (_clazz != null) return _clazz.hashCode();
		return super.hashCode();
	}
	
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj.getClass() != getClass())
			return false;
		RuntimeJavaType jType = (RuntimeJavaType) obj;
		if ((jType._clazz == null) != (_clazz == null))
			return false;		
		return _clazz != null && _clazz.equals(jType._clazz);
	}
	
	public String toString() {
		if (_clazz != null)
			return _clazz.toString();
		return _handle;
	}
	
}
