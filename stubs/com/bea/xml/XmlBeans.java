// Stand-in for the schema-typed XML object runtime: static entry points to type loaders, the built-in types and the XSD compiler.
package com.bea.xml;

import com.bea.xbean.schema.SchemaTypeLoaderImpl;
import com.bea.xbean.schema.SchemaTypeSystemImpl;

public final class XmlBeans
{
    private XmlBeans()
    {
    }

    /**
     * The loader of the thread's context class loader: every type system whose holder class is
     * listed by a schema/system/<name>/index.txt visible to it, after the built-in types.
     */
    public static SchemaTypeLoader getContextTypeLoader()
    {
        return SchemaTypeLoaderImpl.getContextTypeLoader();
    }

    public static SchemaTypeSystem getBuiltinTypeSystem()
    {
        return SchemaTypeLoaderImpl.getBuiltinTypeSystem();
    }

    /**
     * Compiles schema documents (XmlObjects whose text is an xs:schema) against the components
     * of typepath; a null typepath means the context loader.
     */
    public static SchemaTypeSystem compileXsd(XmlObject[] schemas, SchemaTypeLoader typepath, XmlOptions options)
        throws XmlException
    {
        return SchemaTypeSystemImpl.compile(schemas, typepath, options);
    }

    public static SchemaTypeLoader typeLoaderUnion(SchemaTypeLoader[] typeLoaders)
    {
        return SchemaTypeLoaderImpl.build(typeLoaders, null, null);
    }

    /**
     * The schema type of a generated interface or of a built-in Xml* interface, read from its
     * static "type" field; null for other classes.
     */
    public static SchemaType typeForClass(Class c)
    {
        if (c == null || !XmlObject.class.isAssignableFrom(c))
            return null;
        try
        {
            java.lang.reflect.Field f = c.getField("type");
            if (!SchemaType.class.isAssignableFrom(f.getType()))
                return null;
            return (SchemaType)f.get(null);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
