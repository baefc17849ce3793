package com.bea.xml.marshal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A GeneratedJavaType represents a type to be created by anything
 * which uses this package.  It might be a class, an interface, a
 * primitive, or a simple predefined type such as String etc.
 **/
public class GeneratedJavaType
{
    private String _name;
    private Set _usedNames;
    private StringBuffer _implbuf;
    private String _impl;

    /**
     * The platform line separator, or "\n" when the property is unset.
     */
    private static String _separator =
           System.getProperty("line.separator") == null ? "\n" :
           System.getProperty("line.separator");

    /**
     * Creates a reference to a GeneratedJavaType with a given name.
     * This assumes some other GeneratedJavaType with that name will be
     * in scope and usable for the code being generated.  It cannot
     * have fields added or be closed.  It has no implementation.
     */  
    public static GeneratedJavaType forReference(String name)
    {
        return new GeneratedJavaType(name);
    }

    /**
     * Create a new java type based on the given simple type name
     * and possibly inner type.  The names must not be primitive names.
     *
     * @param nonunique determines if a note is put into the generated
     *                  classes that its name is not unique
     */
    public static GeneratedJavaType named(String name, GeneratedJavaType base,
        boolean inner, boolean nonunique)
    {
        return new GeneratedJavaType( name, base, inner, nonunique);
    }

    /**
     * Adds a public field to this java type, which must still be open.
     */
    public void addField(String name, GeneratedJavaType type)
    {
        // The type must still be open. The name is recorded so that subclasses start with it among
        // their used names.
        assert this.isOpen();
        _usedNames.add(name);
        emit("    public " + type.getTypeName() + " " + name + ";");
    }

    /**
     * Used names start as a copy of the base's names. The base must already be closed, because
     * getUsedNames asserts that.
     */
    private GeneratedJavaType(
            String name, GeneratedJavaType base, boolean inner, boolean nonunique)
    {
        _name = name;
        _usedNames = new HashSet(
            base == null ? Collections.EMPTY_SET : base.getUsedNames());

        _implbuf = new StringBuffer();
        // The note is emitted before the class declaration.
        if (nonunique) {
            emit("/* The class name " + name + " is not unique, "
                    + "because the WSDL for the service defines");
            emit(" * multiple types or elements with the same name. Instead of generating ordinary Java");
            emit(" * classes from the WSDL, XMLBeans should be used. */");
        }
        // The header is written now, and fields follow it. close appends the final brace.
        emit("public " + (inner ? "static " : "") + "class " + name);
        if (base != null)
        {
            emit("    extends " + base.getTypeName());
        }
        emit("    implements java.io.Serializable");
        emit("{");
    }

    public Set getUsedNames()
    {
        assert !this.isOpen();
        return Collections.unmodifiableSet(_usedNames);
    }

    private void emit(String s)
    {
        _implbuf.append(s);
        _implbuf.append(_separator);
    }

    /**
     * After this call isOpen is false and getImplementation returns the text. Before it,
     * getImplementation returns null.
     */
    public void close()
    {
        emit("}");
        _impl = _implbuf.toString();
        _implbuf = null;
    }

    public boolean isOpen()
    {
        return _implbuf != null;
    }

    /**
     * A reference has no buffer, so it is never open and has no implementation. It has no used
     * names, so a type based on it starts with none.
     */
    private GeneratedJavaType(String name)
    {
        _name = name;
        _usedNames = Collections.EMPTY_SET;
    }

    /**
     * Introspect on the current name of this type.
     */
    public String getTypeName()
    {
        return _name;
    }

    /**
     * Introspect on the current implemenation
     */
    public String getImplementation()
    {
        return _impl;
    }
}
