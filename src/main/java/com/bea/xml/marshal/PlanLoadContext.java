/*
 * Reads the plan stream that PlanSaveContext writes: an optional version header, then primitive
 * values, strings, QNames, classes and references to shared types and plans. A negative handle
 * means the object's content follows, and the new object is appended to a list; a positive handle
 * indexes that list. Reads must therefore happen in the same order as the writes. The schema type
 * loader, class loader and xmap given to the constructor are handed to the type and plan loaders
 * that call back into this context.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.soap.SOAPArrayType;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class PlanLoadContext
{
	public static final Object DUMMY_NULL = new Object();
	
	private int _majorVer, _minorVer;
	private SchemaTypeLoader _sLoader;
	private ClassLoader _cLoader;
	private DataInputStream _dataIn;
	private Object _xmap;
	/**
	 * Objects decoded so far, indexed by handle. Position n holds the n-th first occurrence,
	 * matching the save-side counter that also starts at 1.
	 */
	private List _readObjects = new ArrayList();
	
	public PlanLoadContext(InputStream in, SchemaTypeLoader sLoader, ClassLoader cLoader, Object xmap)
		throws IOException
	{
		_readObjects.add(null); // handle 0 stands for null
		
		_sLoader = sLoader;
		_cLoader = cLoader;
		_dataIn = extractVersionAndDataStream(in);
		_xmap = xmap;
	}

	private DataInputStream extractVersionAndDataStream(InputStream in)
		throws IOException
	{
		BufferedInputStream bis = new BufferedInputStream(in);
		// Sixteen bytes of mark cover the 4-byte cookie, so reset can rewind to the very first
		// byte.
		bis.mark(16);
		DataInputStream result = new DataInputStream(bis);
		int cookie = 0;
		try
		{
			// A stream shorter than four bytes throws here; the cookie stays 0 and the stream is
			// treated as unversioned.
			cookie = result.readInt();			
		}
		catch (IOException ioe) {}
		
		// streams without the cookie are unversioned; reread them from the start
		if (cookie != PlanSaveContext.COOKIE) {
			_majorVer = 0;
			_minorVer = 0;
			bis.reset();
			result = new DataInputStream(bis);
		}
		else
		{
			_majorVer = result.readShort();
			_minorVer = result.readShort();
			// Rejects streams newer than this reader: with 2.0 supported, a stored 2.1 or 3.0
			// throws, while 1.5 or 2.0 loads.
			if (_majorVer > PlanSaveContext.MAJOR_VER ||
				(_majorVer == PlanSaveContext.MAJOR_VER && _minorVer >
				PlanSaveContext.MINOR_VER))
			{
				throw new IOException("Plan stream (" + _majorVer + "." +
					_minorVer + ") version newer than wlxbean.jar plan version (" +
					PlanSaveContext.MAJOR_VER + "." + PlanSaveContext.MINOR_VER +
					") - upgrade to newer wlxbean.jar");
			}
		}
		return result;
	}

	/**
	 * Takes the minor version first. Returns true when the stored version is at least
	 * majorVer.minorVer: a higher stored major is enough, an equal one needs a minor at least
	 * the given one.
	 */
	public boolean atLeast(int minorVer, int majorVer)
	{
		// For example, with a stored version of 2.0, atLeast(1, 2) is false and atLeast(5, 1) is
		// true.
		if (_majorVer != majorVer)
			return _majorVer > majorVer;
		if (_minorVer < minorVer)
			return false;
		return true;
	}
	
	public SchemaType schemaTypeForSignature(String sig) {
	    return _sLoader.typeForSignature(sig);
	}
	
	public ClassLoader getClassLoader() {
		return _cLoader;
	}
	
	public Object getXMap() {
		return _xmap;
	}
	
	public int readInt()
			throws IOException {
		return _dataIn.readInt();
	}

	public String readString()
			throws IOException {
		// One flag byte comes first: 0 means null and nothing follows, otherwise a modified UTF-8
		// string read by readUTF.
		byte b = _dataIn.readByte();
		String result;
		if (b != 0)
			result = _dataIn.readUTF();
		else
			result = null;
		return result;
	}

	public boolean readBoolean()
			throws IOException {
		return _dataIn.readBoolean();
	}
	
	public QName readQName() throws IOException {
		String localName = readString();
		String uri = readString();
		
		QName result;
		// Both parts being null is how writeQName encodes a null name.
		if (localName == null && uri == null)
			result = null;
		else
			result = QNameHelper.forLNS(localName, uri);
		return result;
	}
	
	protected SOAPArrayType readSOAPArrayType() throws IOException {
		QName name = readQName();
		// A null QName means no array type was saved, and no signature string follows it.
		if (name == null) return null;
		String sig = readString();
		
		return new SOAPArrayType(name, sig);
	}
	
	public RuntimeJavaType readJavaTypeRef() throws IOException
	{
		int handle = _dataIn.readInt();
		
		if (handle < 0) {
			RuntimeJavaType result = RuntimeJavaType.loadForRuntime(
					"JType #" + handle, this);
			_readObjects.add(result);
			return result;
		}
		else
			return (RuntimeJavaType) _readObjects.get(handle);
	}
	
	public RuntimeXmlType readXmlTypeRef() throws IOException
	{
		int handle = _dataIn.readInt();
		
		if (handle < 0) {
			RuntimeXmlType result = RuntimeXmlType.loadForRuntime(
					"XType #" + handle, this);
			_readObjects.add(result);
			return result;
		}
		else
			return (RuntimeXmlType) _readObjects.get(handle);
	}
		
	
	public UnmarshalPlan readUPlanRef() throws IOException
	{
		int handle = _dataIn.readInt();
		
		// The instance type is read first, and the plan is registered before its content loads, so
		// a reference to it inside its own content resolves to this same object through its
		// handle.
		if (handle < 0) {
			UnmarshalPlan result = (UnmarshalPlan) ConversionPlan.loadInstanceType(this);
			_readObjects.add(result);
			result.loadForRuntime(this);
			return result;
		}
		else
			return (UnmarshalPlan) _readObjects.get(handle);
	}
		
	public MarshalPlan readMPlanRef() throws IOException
	{
		int handle = _dataIn.readInt();
		
		if (handle < 0) {
			MarshalPlan result = (MarshalPlan) ConversionPlan.loadInstanceType(this);
			_readObjects.add(result);
			result.loadForRuntime(this);
			return result;
		}
		else
			return (MarshalPlan) _readObjects.get(handle);		
	}		
	
	public Class readClass() throws IOException
	{
		String name = readString();
		
		// single-letter names are primitive type signatures
		Class result = null;
		// An unmatched single letter, like any longer name, falls through to Class.forName.
		if (name == null)
			result = null;
		else if (name.length() == 1)
		{
		    if ("B".equals(name))
		        result = byte.class;
		    else if ("C".equals(name))
		        result = char.class;
		    else if ("D".equals(name))
		        result = double.class;
		    else if ("F".equals(name))
		        result =  float.class;
		    else if ("I".equals(name))
		        result = int.class;
		    else if ("J".equals(name))
		        result = long.class;
		    else if ("S".equals(name))
		        result = short.class;
		    else if ("Z".equals(name))
		        result = boolean.class;
		    else if ("V".equals(name))
		        result = void.class;
		}
		if (result == null && name != null)
			try {
				// Loads without running static initializers; array signatures such as
				// [Ljava.lang.String; are accepted in this form. Any failure is rethrown
				// unchecked, with the original as its cause.
				result = Class.forName(name, false, _cLoader);
			}
			catch (Exception e) {
				IllegalStateException ise = new IllegalStateException();
				ise.initCause(e);
				throw ise;
			}
	    return result;	
	}	
}
