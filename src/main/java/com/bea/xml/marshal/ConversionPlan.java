/*
 * Base of all plans. It holds the Java and XML type pair that a plan converts between. compile
 * checks that the Java type can be accessed and then records the pair once. saveCompiled writes
 * references to the Java type and then the XML type, and loadForRuntime reads them in that order.
 * The stored types are compile-time objects before saving and runtime objects after loading. The
 * static helpers write and read a numeric code for the concrete plan class, so a loaded plan is
 * built with its no-argument constructor and then filled by its own loadForRuntime.
 */
package com.bea.xml.marshal;

import java.io.IOException;

/**
 * Marshal/unmarshal plan for a particular java type given a matching xml type
 */
abstract public class ConversionPlan
{
    private XmlType _xType;
    private JavaType _jType;

    protected ConversionPlan()
    {
    }

    //
    // Compilation Methods
    //

    protected void clear()
    {
        _xType = null;
        _jType = null;
    }

    protected boolean compile(CompiletimeJavaType jType,
        CompiletimeXmlType xType,
        CompiletimePlanHolder ctx)
    {
        // On failure the result of ctx.error is returned and no type pair is recorded.
        if (!jType.isAccesible())
        {
            return ctx.error("Java type '" + jType + "' is not accessible for un/marshaling. " +
                "Make sure it is public and if it's an inner class it must be static.");
        }

        initTypePair(jType, xType);
        return true;
    }


    /**
     * May be set only once after construction or clear, and both types must be non-null. A second
     * call trips the assertion.
     */
    protected void initTypePair(JavaType jType, XmlType xType)
    {
        assert _jType == null &&
            _xType == null &&
            jType != null &&
            xType != null;

        _jType = jType;
        _xType = xType;
    }

    //
    // Type accessor methods
    //

    CompiletimeXmlType getCompiletimeXmlType()
    {
        // These casts fail if the plan is in the wrong phase, for example when asking for a
        // runtime type on a plan that was just compiled.
        return (CompiletimeXmlType)_xType;
    }
    CompiletimeJavaType getCompiletimeJavaType()
    {
        return (CompiletimeJavaType)_jType;
    }

    RuntimeXmlType getRuntimeXmlType()
    {
        return (RuntimeXmlType)_xType;
    }
    RuntimeJavaType getRuntimeJavaType()
    {
        return (RuntimeJavaType)_jType;
    }

    //
    // Save methods (compiletime)
    //

    public void saveCompiled(PlanSaveContext saveContext)
        throws IOException
    {
        saveContext.writeJavaTypeRef(getCompiletimeJavaType());
        saveContext.writeXmlTypeRef(getCompiletimeXmlType());
    }

    //
    // Load methods (runtime)
    //

    public void loadForRuntime(PlanLoadContext loadContext)
        throws IOException
    {
        _jType = loadContext.readJavaTypeRef();
        _xType = loadContext.readXmlTypeRef();
    }

    //
    // Utility methods
    //

    static void saveInstanceType(ConversionPlan cPlan, PlanSaveContext saveCtx)
        throws IOException
    {
        // The code comes from KnownPlans, and loadInstanceType turns it back into the class.
        saveCtx.writeInt(KnownPlans.codeForPlanClass(cPlan.getClass()));
    }

    static ConversionPlan loadInstanceType(PlanLoadContext loadCtx)
        throws IOException
    {
        // Any failure to create the instance, for example a missing public no-argument
        // constructor, becomes an IllegalStateException that keeps the original cause.
        Class planType = KnownPlans.classForPlanCode(loadCtx.readInt());
        try
        {
            return (ConversionPlan)planType.newInstance();
        }
        catch (Exception e)
        {
            throw (IllegalStateException)new IllegalStateException(e.getMessage()).initCause(e);
        }
    }

    public String toString()
    {
        String classname = getClass().getName();
        // Keeps only the simple class name. A name without a dot gives lastIndexOf -1 and so keeps
        // the whole string.
        classname = classname.substring(classname.lastIndexOf('.') + 1);
        if (this instanceof UnmarshalPlan)
        {
            // Unmarshal plans print XML -> Java and marshal plans print Java -> XML, with NULL for
            // a type not yet set.
            return classname + " " +
                (_xType == null ? "NULL" : _xType.toString()) +
                " -> " +
                (_jType == null ? "NULL" : _jType.toString());
        }
        else if (this instanceof MarshalPlan)
        {
            return classname + " " +
                (_jType == null ? "NULL" : _jType.toString()) +
                " -> " +
                (_xType == null ? "NULL" : _xType.toString());
        }
        return classname + " - ERROR - not marshal or unmarshal plan???";
    }
}
