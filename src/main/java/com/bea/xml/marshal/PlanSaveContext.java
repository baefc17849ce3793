/*
 * Writes the plan stream that PlanLoadContext reads: an 8-byte header of cookie, major version and
 * minor version, then values in the order callers write them. Each type or plan reference is
 * written in full once, and afterwards only as a numeric handle found in a map of objects already
 * written.
 */
package com.bea.xml.marshal;

import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.xml.soap.SOAPArrayType;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import javax.xml.namespace.QName;

public class PlanSaveContext
{
	/**
	 * These header values are written by the constructor, and the reader rejects any stream whose
	 * version is newer than these.
	 */
	public static int COOKIE = 2116358209;
	public static int MAJOR_VER = 2;
	public static int MINOR_VER = 0;
	
	DataOutputStream _dataOut;
	HashMap _writtenObjects;
	int _handleCount;
	
	public PlanSaveContext(OutputStream out)
		throws IOException
	{
		_dataOut = new DataOutputStream(out);
		_dataOut.writeInt(COOKIE);
		_dataOut.writeShort(MAJOR_VER);
		_dataOut.writeShort(MINOR_VER);
		_writtenObjects = new HashMap();
		// Handles start at 1 because 0 stands for null on both sides.
		_handleCount = 1;
	}
	
	public void writeInt(int value)
			throws IOException 
	{
		_dataOut.writeInt(value);
	}

	public void writeString(String s)
			throws IOException 
	{
		// writeUTF rejects a string whose modified UTF-8 form exceeds 65535 bytes.
		_dataOut.writeByte((s == null) ? 0 : 1);
		if (s != null)
			_dataOut.writeUTF(s);
	}
	
	public void writeBoolean(boolean value)
			throws IOException 
	{
		_dataOut.writeBoolean(value);
	}
	
	public void writeQName(QName name) throws IOException 
	{
		if (name == null) {
			writeString(null);
			writeString(null);
		}
		else {
			writeString(name.getLocalPart());
			writeString(name.getNamespaceURI());
		}
	}
	
	protected void writeSOAPArrayType(SOAPArrayType t)
			throws IOException 
	{
		if (t == null)
			writeQName(null);
		else {
			writeQName(t.getQName());
			writeString(t.soap11DimensionString());
		}
	}
	
	// writes 0 for null, -1 for a first occurrence (returns true), otherwise the existing handle
	private boolean writeHandleIsFirst(Object obj) throws IOException
	{
		if (obj == null)
		{
			_dataOut.writeInt(0);
		    return false;
		}
				
		Integer handle = (Integer) _writtenObjects.get(obj);
		if (handle == null)
		{
			// The object is registered before its content is written, so a reference back to it
			// from inside its own content is written as this handle instead of recursing.
			_writtenObjects.put(obj, new Integer(_handleCount++));
			_dataOut.writeInt(-1);
			return true;
		}
		_dataOut.writeInt(handle.intValue());
		return false;
	}
	
	public void writeJavaTypeRef(CompiletimeJavaType jType) throws IOException
	{
		if (writeHandleIsFirst(jType))
			jType.saveCompiled(this);
	}

	public void writeXmlTypeRef(CompiletimeXmlType xType) throws IOException
	{
		if (writeHandleIsFirst(xType))
			xType.saveCompiled(this);
	}
	
	public void writeUPlanRef(UnmarshalPlan plan) throws IOException 
	{
		if (writeHandleIsFirst(plan)) {
			// The instance type goes before the plan's content, which is the order readUPlanRef
			// expects.
			ConversionPlan.saveInstanceType(plan, this);
			plan.saveCompiled(this);
		}
	}
		
	public void writeMPlanRef(MarshalPlan plan) throws IOException 
	{
		if (writeHandleIsFirst(plan)) {
			ConversionPlan.saveInstanceType(plan, this);
			plan.saveCompiled(this);
		}
	}
	
  
    private static String nameForType(IType iType) {
        // A non-array reference type yields a dotted binary name such as java.util.Map$Entry.
        // Arrays and primitives yield their signature with slashes turned to dots, such as
        // [Ljava.lang.String; or I, and readClass turns these back into a Class.
        if (iType == null)
            return null;
        else if (
            iType.isReferenceType()
                && !((IReferenceType) iType).isArray()) 
            return ((IReferenceType) iType).getName('.', '$');
        else
            return iType.getSignature().replace('/', '.');
    }

    public void writeClassname(IType iType)
        throws IOException
    {
        writeString(nameForType(iType));
    }		
}
