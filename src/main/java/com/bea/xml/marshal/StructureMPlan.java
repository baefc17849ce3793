/*
 * Builds and runs the marshal side of a structured Java-to-XML mapping. While the plan is being
 * built, each matched Java property is recorded as an attribute part or an element part. At run
 * time, each part reads its value from the parent object by reflection. Parts are persisted
 * through saveCompiled. loadPartInfo always rebuilds a FieldInfo, which is the only part kind
 * recordPropertyMapping creates. The reflective Field or Method is not persisted; it is looked up
 * on first use and cached in the part.
 */
package com.bea.xml.marshal;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StructureMPlan
    extends BaseMPlan
{
    protected void recordPropertyMapping(
        CompiletimeJavaType.JavaProperty jProp,
        CompiletimeXmlType.XmlProperty xProp,
        int style,
        MarshalPlan childPlan)
    {
        // isField is the inverse of isMethod, so a method-backed property is read through its get
        // or is accessor, and any other property through a public field.
        FieldInfo fieldInfo = new FieldInfo(jProp.getName(), style, childPlan, !jProp.isMethod());

        if (xProp.isAttribute())
        {
            addAttributeInfo(xProp.getName(), fieldInfo);
        }
        else
        {
            // Only elements carry the nillable and optional flags; attributes are registered with
            // the name and part alone.
            addElementInfo(xProp.getName(), fieldInfo, xProp.isNillable(), xProp.isOptional());
        }
    }

    /**
     * No type code is written before the part, because loadPartInfo has only one part class to
     * rebuild.
     */
    protected void savePartInfo(BaseMPlan.PartInfo info, PlanSaveContext saveContext) throws IOException
    {
        info.saveCompiled(saveContext);
    }

    protected BaseMPlan.PartInfo loadPartInfo(PlanLoadContext loadContext) throws IOException
    {
        FieldInfo result = new FieldInfo();
        result.loadForRuntime(loadContext);
        return result;
    }

    
    /**
     * Holds one property's access path. _isField chooses between a direct field read and an
     * accessor call, and the two cache fields hold whichever reflective handle was found.
     */
    private static class FieldInfo extends BaseMPlan.PartInfo
    {
        private boolean _isField; // otherwise method
        private String _javaName; // field name or method suffix

        /**
         * Looked up from the class of the first parent object seen and reused for every later
         * parent; saveCompiled does not write these handles.
         */
        private Field _cachedField;
        private Method _cachedMethod;

        private final static Object[] EMPTY_OBJECT_ARRAY = new Object[0];

        FieldInfo() { }

        FieldInfo(String jName, int style, MarshalPlan childPlan, boolean isField)
        {
            super(style, childPlan);
            _javaName = jName;
            _isField = isField;
        }

        String getJavaName() { return _javaName; }
        public boolean isField() { return _isField; }
        
        protected Object dereferenceValue(Object parentObj)
        {
            // parentObj must not be null, since its class drives the reflective lookup.
            assert(parentObj != null);

            if (_isField)
            {
                try
                {
                    if (_cachedField == null)
                        _cachedField = parentObj.getClass().getField(_javaName);

                    return _cachedField.get(parentObj);
                }
                catch (NoSuchFieldException e)
                {
                    assert false : "Bug in PlanBuilder.";
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    assert false : "Bug in PlanBuilder.";
                    e.printStackTrace();
                }

                return null;
            }
            else
            {
                try
                {
                    if (_cachedMethod == null)
                    {
                        Class[] argTypes = new Class[0];

                        try
                        {
                            // For _javaName Price, getPrice() is tried first.
                            _cachedMethod =
                                parentObj.getClass().getMethod("get" + _javaName, argTypes);
                        }
                        catch (NoSuchMethodException e)
                        {
                            try
                            {
                                // Falls back to isPrice(), which is accepted only when it returns
                                // primitive boolean; a Boolean wrapper return prints as a class
                                // name and fails the check.
                                _cachedMethod =
                                    parentObj.getClass().getMethod("is" + _javaName, argTypes);
                                if (! _cachedMethod.getReturnType().toString().equals("boolean") ||
                                    _cachedMethod.getParameterTypes().length != 0)
                                {
                                    throw new MarshalException("Could not dereference value of field '" +
                                            _javaName + "' using 'get' or 'is' method accessors");
                                }
                            }
                            catch (NoSuchMethodException f)
                            {
                                throw new MarshalException("Could not dereference value of field '" +
                                    _javaName + "' using 'get' or 'is' method accessors");
                            }
                        }
                    }

                    return _cachedMethod.invoke(parentObj, EMPTY_OBJECT_ARRAY);
                }
                catch (MarshalException e)
                {
                    // The MarshalException thrown above for a missing accessor is caught here. It
                    // trips the assertion, and with assertions off the trace is printed and null
                    // is returned.
                    assert false : "Bug in PlanBuilder.";
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    assert false : "Bug in PlanBuilder.";
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    // An exception raised by the getter itself is wrapped and rethrown rather than
                    // swallowed.
                    throw new MarshalException(e);
                }

                return null;
            }
        }

        public void saveCompiled(PlanSaveContext saveContext) throws IOException
        {
            // Writes base state, then _isField, then _javaName; loadForRuntime must read them back
            // in this same order.
            super.saveCompiled(saveContext);
            saveContext.writeBoolean(_isField);
            saveContext.writeString(_javaName);
        }

        public void loadForRuntime(PlanLoadContext loadContext) throws IOException
        {
            super.loadForRuntime(loadContext);
            _isField = loadContext.readBoolean();
            _javaName = loadContext.readString();
        }
    }
}
