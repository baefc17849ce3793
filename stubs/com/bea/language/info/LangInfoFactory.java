// Stand-in for the IDE's language-info factory: names, and a Java type model (com.bea.compiler.info)
// over java.lang.reflect. Types are memoized per JVM signature, so equal types are the same object.
package com.bea.language.info;

import com.bea.compiler.info.IAccess;
import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.compiler.info.Name;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns JVM type signatures into type objects backed by java.lang.reflect, through the single
 * instance that get returns. getType caches each result in a synchronized map keyed by the
 * signature, so asking twice for the same signature gives the same object; a signature that is
 * malformed or names a class that cannot be loaded gives an error type, which is cached in the
 * same way. Classes load through the thread's context class loader, or through this class's own
 * loader when that is null, without being initialized. The nested wrappers for classes, arrays,
 * fields and methods look up their field, argument, return, element and superclass types only when
 * asked, by building a signature with signatureOf and going back through getType, so those types
 * come from the same cache.
 */
public class LangInfoFactory
{
    private static final LangInfoFactory INSTANCE = new LangInfoFactory();

    private final Map _types = new HashMap();

    public static LangInfoFactory get()
    {
        return INSTANCE;
    }

    public IName createName(String dottedName)
    {
        return new Name(dottedName);
    }

    public IType createArray(IType itemType)
    {
        return getType("[" + itemType.getSignature());
    }

    /**
     * The type for a JVM signature ("I", "Lp/C;", "[Lp/C;", "V"); classes are loaded through the
     * thread's context class loader. An unknown class gives an error type.
     */
    public synchronized IType getType(String signature)
    {
        IType t = (IType) _types.get(signature);
        if (t == null)
        {
            Class c = classForSignature(signature);
            if (c == null)
                t = new ErrorType(signature);
            else if (c.isPrimitive())
                t = new PrimitiveType(c, signature);
            else if (c.isArray())
                t = new ArrayType(c, signature);
            else
                t = new RefType(c, signature);
            _types.put(signature, t);
        }
        return t;
    }

    IType typeFor(Class c)
    {
        return getType(signatureOf(c));
    }

    static String signatureOf(Class c)
    {
        if (c.isArray())
            return c.getName().replace('.', '/');
        if (c == Boolean.TYPE) return "Z";
        if (c == Byte.TYPE) return "B";
        if (c == Short.TYPE) return "S";
        if (c == Integer.TYPE) return "I";
        if (c == Long.TYPE) return "J";
        if (c == Character.TYPE) return "C";
        if (c == Float.TYPE) return "F";
        if (c == Double.TYPE) return "D";
        if (c == Void.TYPE) return "V";
        return "L" + c.getName().replace('.', '/') + ";";
    }

    private static Class classForSignature(String sig)
    {
        if (sig == null || sig.length() == 0)
            return null;
        switch (sig.charAt(0))
        {
            case 'Z': return sig.length() == 1 ? Boolean.TYPE : null;
            case 'B': return sig.length() == 1 ? Byte.TYPE : null;
            case 'S': return sig.length() == 1 ? Short.TYPE : null;
            case 'I': return sig.length() == 1 ? Integer.TYPE : null;
            case 'J': return sig.length() == 1 ? Long.TYPE : null;
            case 'C': return sig.length() == 1 ? Character.TYPE : null;
            case 'F': return sig.length() == 1 ? Float.TYPE : null;
            case 'D': return sig.length() == 1 ? Double.TYPE : null;
            case 'V': return sig.length() == 1 ? Void.TYPE : null;
            case 'L':
            case '[':
                String name = sig.charAt(0) == '['
                    ? sig.replace('/', '.')
                    : (sig.endsWith(";") ? sig.substring(1, sig.length() - 1).replace('/', '.') : null);
                if (name == null)
                    return null;
                try
                {
                    ClassLoader cl = Thread.currentThread().getContextClassLoader();
                    if (cl == null)
                        cl = LangInfoFactory.class.getClassLoader();
                    return Class.forName(name, false, cl);
                }
                catch (ClassNotFoundException e)
                {
                    return null;
                }
                catch (LinkageError e)
                {
                    return null;
                }
            default:
                return null;
        }
    }

    private static IAccess access(final int modifiers)
    {
        return new IAccess()
        {
            public boolean isPublic()
            {
                return Modifier.isPublic(modifiers);
            }
        };
    }

    private static abstract class BaseType implements IType
    {
        final String _sig;

        BaseType(String sig)
        {
            _sig = sig;
        }

        public String getSignature() { return _sig; }
        public boolean isReferenceType() { return false; }
        public boolean isPrimitiveType() { return false; }
        public boolean isErrorType() { return false; }
        public boolean isVoidType() { return false; }
        public String toString() { return getDisplayName(); }
    }

    private static class ErrorType extends BaseType
    {
        ErrorType(String sig) { super(sig); }
        public boolean isErrorType() { return true; }
        public int getTypeCode() { return ERROR; }
        public String getDisplayName() { return "<error>"; }
    }

    private static class PrimitiveType extends BaseType
    {
        private final Class _class;

        PrimitiveType(Class c, String sig)
        {
            super(sig);
            _class = c;
        }

        public boolean isPrimitiveType() { return _class != Void.TYPE; }
        public boolean isVoidType() { return _class == Void.TYPE; }
        public String getDisplayName() { return _class.getName(); }

        public int getTypeCode()
        {
            switch (_sig.charAt(0))
            {
                case 'Z': return BOOLEAN;
                case 'B': return BYTE;
                case 'S': return SHORT;
                case 'I': return INT;
                case 'J': return LONG;
                case 'C': return CHAR;
                case 'F': return FLOAT;
                case 'D': return DOUBLE;
                default: return VOID;
            }
        }
    }

    private static class RefType extends BaseType implements IReferenceType
    {
        final Class _class;

        RefType(Class c, String sig)
        {
            super(sig);
            _class = c;
        }

        public boolean isReferenceType() { return true; }
        public int getTypeCode() { return REFERENCE; }
        public String getDisplayName() { return _class.getTypeName(); }
        public boolean isNested() { return _class.getDeclaringClass() != null; }
        public boolean isInterface() { return _class.isInterface(); }
        public boolean isArray() { return _class.isArray(); }
        public boolean isStatic() { return Modifier.isStatic(_class.getModifiers()); }
        public boolean isInnerClass() { return isNested() && !isStatic(); }
        public boolean isAbstract() { return Modifier.isAbstract(_class.getModifiers()); }
        public IAccess getAccess() { return access(_class.getModifiers()); }

        public boolean isImplementorOf(IName name)
        {
            return isSubclassOf(name);
        }

        public boolean isSubclassOf(IName name)
        {
            Class other = classForSignature("L" + ((Name) name).getDottedName().replace('.', '/') + ";");
            return other != null && other.isAssignableFrom(_class);
        }

        public IField getField(String name)
        {
            try
            {
                return new ReflectField(_class.getField(name));
            }
            catch (NoSuchFieldException e)
            {
                return null;
            }
        }

        /** Base classes' fields first, each class's in declaration order, then interface constants. */
        public Iterator getFields()
        {
            List chain = new ArrayList();
            for (Class c = _class; c != null; c = c.getSuperclass())
                chain.add(0, c);
            List fields = new ArrayList();
            for (int i = 0; i < chain.size(); i++)
            {
                Field[] declared = ((Class) chain.get(i)).getDeclaredFields();
                for (int j = 0; j < declared.length; j++)
                    if (Modifier.isPublic(declared[j].getModifiers()) && !declared[j].isSynthetic())
                        fields.add(declared[j]);
            }
            Field[] all = _class.getFields();
            for (int i = 0; i < all.length; i++)
                if (!fields.contains(all[i]))
                    fields.add(all[i]);
            List result = new ArrayList();
            for (int i = 0; i < fields.size(); i++)
                result.add(new ReflectField((Field) fields.get(i)));
            return result.iterator();
        }

        public Iterator getMethods()
        {
            Method[] methods = _class.getMethods();
            Arrays.sort(methods, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    Method m1 = (Method) a;
                    Method m2 = (Method) b;
                    int c = m1.getName().compareTo(m2.getName());
                    if (c != 0)
                        return c;
                    return m1.getParameterTypes().length - m2.getParameterTypes().length;
                }
            });
            List result = new ArrayList();
            for (int i = 0; i < methods.length; i++)
                if (!methods[i].isBridge() && !methods[i].isSynthetic())
                    result.add(new ReflectMethod(methods[i].getName(), methods[i].getModifiers(),
                        methods[i].getReturnType(), methods[i].getParameterTypes()));
            return result.iterator();
        }

        public Iterator getConstructors(int argCount)
        {
            Constructor[] ctors = _class.getConstructors();
            List result = new ArrayList();
            for (int i = 0; i < ctors.length; i++)
                if (ctors[i].getParameterTypes().length == argCount)
                    result.add(new ReflectMethod("<init>", ctors[i].getModifiers(), Void.TYPE,
                        ctors[i].getParameterTypes()));
            return result.iterator();
        }

        public String getName(char packageSeparator, char nestingSeparator)
        {
            String pkg = "";
            Class outer = _class;
            String nested = outer.getSimpleName();
            while (outer.getDeclaringClass() != null)
            {
                outer = outer.getDeclaringClass();
                nested = outer.getSimpleName() + nestingSeparator + nested;
            }
            String full = outer.getName();
            int dot = full.lastIndexOf('.');
            if (dot >= 0)
                pkg = full.substring(0, dot).replace('.', packageSeparator) + packageSeparator;
            return pkg + nested;
        }

        public String getID()
        {
            return _class.getSimpleName();
        }

        public IType getSuperclass()
        {
            Class sup = _class.getSuperclass();
            return sup == null ? null : get().typeFor(sup);
        }
    }

    private static class ArrayType extends RefType implements IArrayType
    {
        ArrayType(Class c, String sig)
        {
            super(c, sig);
        }

        public IType getElementType()
        {
            return get().typeFor(_class.getComponentType());
        }
    }

    private static class ReflectField implements IField
    {
        private final Field _field;

        ReflectField(Field f)
        {
            _field = f;
        }

        public boolean isStatic() { return Modifier.isStatic(_field.getModifiers()); }
        public boolean isFinal() { return Modifier.isFinal(_field.getModifiers()); }
        public IAccess getAccess() { return access(_field.getModifiers()); }
        public IType getType() { return get().typeFor(_field.getType()); }
        public String getID() { return _field.getName(); }
    }

    private static class ReflectMethod implements IMethod
    {
        private final String _name;
        private final int _modifiers;
        private final Class _returnType;
        private final Class[] _argTypes;

        ReflectMethod(String name, int modifiers, Class returnType, Class[] argTypes)
        {
            _name = name;
            _modifiers = modifiers;
            _returnType = returnType;
            _argTypes = argTypes;
        }

        public boolean isStatic() { return Modifier.isStatic(_modifiers); }
        public IAccess getAccess() { return access(_modifiers); }
        public String getID() { return _name; }
        public int getArgumentCount() { return _argTypes.length; }
        public IType getReturnType() { return get().typeFor(_returnType); }

        public Iterator getArguments()
        {
            List result = new ArrayList();
            for (int i = 0; i < _argTypes.length; i++)
            {
                final IType t = get().typeFor(_argTypes[i]);
                result.add(new IArgument()
                {
                    public IType getType() { return t; }
                });
            }
            return result.iterator();
        }
    }
}
