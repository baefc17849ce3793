/*
 * Compiles and runs the unmarshal side of a structured mapping. During plan building, each XML
 * attribute or element is recorded with a part that stores a decoded value into the Java object,
 * through either a public field or a set-prefixed method. At run time, the plan creates the target
 * object with its no-argument constructor, and fillValue writes a value into a given parent. Parts
 * are persisted with a leading type code that loadPartInfo reads to choose the part class. While
 * loading, each part resolves its Field or Method against the plan's runtime Java class.
 */
package com.bea.xml.marshal;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.xml.namespace.QName;

public class StructureUPlan extends BaseUPlan
{
    
    /**
     * Filled by getConstructor on first use and reused for every later instance.
     */
    private Constructor ctr ;

    /**
     * Type codes written ahead of each part by savePartInfo and read back by loadPartInfo; they
     * must stay stable for stored plans to load.
     */
    public static final int PARTINFO_SETTER = 1;
    public static final int PARTINFO_FIELD = 2;


    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx)
    {
        // Fails with UNSUPPORTED_JAVA_TYPE when the type has no default constructor, because
        // newInstance depends on one.
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");

        if (!jType.hasDefaultConstructor())
        {
            return ctx.error(
                CompiletimeError.UNSUPPORTED_JAVA_TYPE,
                "Java type " + jType +
                " has no default constructor and cannot be unmarshaled from XML.");
        }

        return true;
    }

    protected void recordPropertyMapping(
        CompiletimeJavaType.JavaProperty jProp,
        CompiletimeXmlType.XmlProperty xProp,
        int style,
        UnmarshalPlan childPlan)
    {
        // Method-backed properties become setter parts that carry the argument type; other
        // properties become field parts.
        if (jProp.isMethod())
            recordSetter(xProp.getName(), xProp.isAttribute(), jProp.getName(), jProp.getType(), style, childPlan);
        else
            recordField(xProp.getName(), xProp.isAttribute(), jProp.getName(), style, childPlan);
    }

    protected Object newInstance()
    {
        try
        {
            Constructor ctr = getConstructor();
            // A null argument array calls the constructor with no arguments. Every failure,
            // including the one getConstructor raises for a missing constructor, is rethrown
            // wrapped in XmlEncodingException.
            return ctr.newInstance(null);
        }
        catch (Exception e)
        {
            throw new XmlEncodingException(e);
        }
    }

    /**
     * Synchronized so concurrent first calls store a single constructor. getDeclaredConstructor
     * also finds non-public constructors, and setAccessible lets a private one be called.
     */
    private synchronized Constructor getConstructor()
    {
        if (this.ctr == null)
        {
            try
            {
                Constructor constructor = getRuntimeJavaType().getJavaClass().getDeclaredConstructor(null);
                constructor.setAccessible(true);
                this.ctr = constructor;
            }
            catch (NoSuchMethodException e)
            {
                throw new XmlEncodingException(
                    "The class: " + getRuntimeJavaType().getJavaClass().getName() + " must have a no argument constructor.", e);
            }
        }

        return this.ctr;
    }

    protected void savePartInfo(BaseUPlan.PartInfo info, PlanSaveContext saveContext) throws IOException
    {
        // The code goes first so that loadPartInfo can choose the class before reading the part's
        // own data.
        if (info instanceof SetterInfo)
            saveContext.writeInt(PARTINFO_SETTER);
        else if (info instanceof FieldInfo)
            saveContext.writeInt(PARTINFO_FIELD);
        else
        {
            assert false;
            throw new IllegalStateException();
        }

        info.saveCompiled(saveContext);
    }

    protected BaseUPlan.PartInfo loadPartInfo(PlanLoadContext loadContext) throws IOException
    {
        int code = loadContext.readInt();

        BaseUPlan.PartInfo info;

        switch (code)
        {
            case PARTINFO_SETTER:
                info = new SetterInfo();
                break;
            case PARTINFO_FIELD:
                info = new FieldInfo();
                break;
            // An unknown code cannot be decoded further, so loading stops with
            // IllegalStateException.
            default:
                assert false : "Expected recognized partinfo code, got " + code;
                throw new IllegalStateException();
        }

        info.loadForRuntime(loadContext);

        return info;
    }

    

    //should be called from plan builder
    public void recordField(QName qName,
                               boolean isAttribute,
                               String fieldName,
                               int collectionType,
                               UnmarshalPlan subPlan) {
        BaseUPlan.PartInfo info = new FieldInfo(fieldName, collectionType, subPlan);
        if (isAttribute)
            addAttributeInfo(qName, info);
        else
            addElementInfo(qName, info);
    }

    //should be called from plan builder
    public void recordSetter(
        QName qName,
        boolean isAttribute,
        String setterName,
        CompiletimeJavaType setterArgClass,
        int collectionType,
        UnmarshalPlan subPlan)
    {
        BaseUPlan.PartInfo info = new SetterInfo(setterName, setterArgClass, collectionType, subPlan);
        if (isAttribute)
            addAttributeInfo(qName, info);
        else
            addElementInfo(qName, info);
    }


    /**
     * An inner rather than static class, because loading resolves the field against the enclosing
     * plan's runtime Java class.
     */
    public class FieldInfo extends BaseUPlan.PartInfo
    {
        String _fieldName;
        Field _field;

        protected void saveCompiled(PlanSaveContext saveContext) throws IOException
        {
            // The name is written before base state, and loadForRuntime reads it first to match.
            saveContext.writeString(_fieldName);
            super.saveCompiled(saveContext);
        }

        protected void loadForRuntime(PlanLoadContext loadContext) throws IOException
        {
            _fieldName = loadContext.readString();

            Class parentClass = getRuntimeJavaType().getJavaClass();
            try {
                // Only public fields, including inherited ones, resolve here; any failure becomes
                // an IOException that keeps the cause.
                _field = parentClass.getField(_fieldName);
            } catch (Exception e) {
                throw (IOException) new IOException("Problem finding field").initCause(e);
            }

            super.loadForRuntime(loadContext);
        }

        public FieldInfo() { }

        public FieldInfo(String fieldName, int collectionType, UnmarshalPlan fieldPlan)
        {
            super(collectionType, fieldPlan);
            _fieldName = fieldName;
        }

        /**
         * Binds an already resolved Field; _fieldName stays null in this case.
         */
        public FieldInfo(Field field, int collectionType, UnmarshalPlan fieldPlan) {
            super(collectionType, fieldPlan);
            _field = field;
        }

        protected void fillValue(Object parent, Object value) {
            try {
                // Any reflective failure is rethrown as XmlEncodingException with the original
                // message and cause.
                _field.set(parent, value);
            }
            catch (Exception e) {
                RuntimeException ex = new XmlEncodingException(e.getMessage());
                ex.initCause(e);
                throw ex;
            }
        }
        
    }
    
    public class SetterInfo extends BaseUPlan.PartInfo
    {
        String _setterName;
        JavaType _setterArgClass;
        Method _setterMethod;

        protected void saveCompiled(PlanSaveContext saveContext) throws IOException
        {
            saveContext.writeString(_setterName);
            // The cast means only compile-time types can be saved; loadForRuntime reads the
            // reference back as a runtime type.
            saveContext.writeJavaTypeRef((CompiletimeJavaType) _setterArgClass);
            super.saveCompiled(saveContext);
        }

        protected void loadForRuntime(PlanLoadContext loadContext) throws IOException
        {
            _setterName = loadContext.readString();
            _setterArgClass = loadContext.readJavaTypeRef();
            try {
                Class argClass = ((RuntimeJavaType) _setterArgClass).getJavaClass();
                Class parentClass = getRuntimeJavaType().getJavaClass();
                // Needs a public method whose single parameter type equals argClass exactly. For
                // example, name Price with a double argument resolves setPrice(double).
                _setterMethod =
                    parentClass.getMethod("set" + _setterName, argClass);
            } catch (Exception e) {
                throw (IOException) new IOException("Problem resolving classes").initCause(e);
            }

            super.loadForRuntime(loadContext);
        }

        public SetterInfo() { }

        public SetterInfo(String setterName, JavaType setterArgClass, int collectionType, UnmarshalPlan fieldPlan) {
            super(collectionType, fieldPlan);
            _setterName = setterName;
            _setterArgClass = setterArgClass;
        }

        /**
         * Binds an already resolved setter; the name and argument type stay unset.
         */
        public SetterInfo(Method setterMethod, int collectionType, UnmarshalPlan fieldPlan) {
            super(collectionType, fieldPlan);
            _setterMethod = setterMethod;
        }

        protected void fillValue(Object parent, Object value) {
            try {
                // Invokes the setter with the value as its only argument, wrapping any failure
                // like the field variant.
                _setterMethod.invoke(parent, new Object[] {value});
            }
            catch (Exception e) {
                RuntimeException ex = new XmlEncodingException(e.getMessage());
                ex.initCause(e);
                throw ex;
            }
        }
    }
    
}
