// Stand-in for the schema-typed XML object runtime: the compiled path or query that selectPath and execQuery run.
package com.bea.xbean.store;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Paths and queries are compiled by the query engine, com.bea.xbean.store.XqrlImpl, which is
 * reached by name: compilePath(String, XmlOptions) and compileQuery(String, XmlOptions, Boolean).
 */
public final class Path
{
    private Path()
    {
    }

    /** A compiled path or query, run over a node of a store. */
    public interface Query
    {
        Cursor.PathEngine executePath(Root root, Splay splay, int pos, XmlOptions options);

        XmlCursor executeQuery(Cursor cursor, XmlOptions options);

        XmlObject[] executeQuery(Type type, XmlOptions options);

        String getQueryExpr();
    }

    private static final String ENGINE = "com.bea.xbean.store.XqrlImpl";

    public static Query getCompiledPath(String path, XmlOptions options)
    {
        return (Query)invoke("compilePath", new Class[] { String.class, XmlOptions.class },
            new Object[] { path, options });
    }

    public static Query getCompiledQuery(String query, XmlOptions options)
    {
        return (Query)invoke("compileQuery", new Class[] { String.class, XmlOptions.class, Boolean.class },
            new Object[] { query, options, Boolean.TRUE });
    }

    private static Object invoke(String name, Class[] params, Object[] args)
    {
        try
        {
            Class c = Class.forName(ENGINE, true, Path.class.getClassLoader());
            Method m = c.getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m.invoke(null, args);
        }
        catch (InvocationTargetException e)
        {
            Throwable t = e.getTargetException();
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            throw new XmlRuntimeException(t.getMessage(), t);
        }
        catch (Exception e)
        {
            throw new XmlRuntimeException("The query engine " + ENGINE + " is not available", e);
        }
        catch (LinkageError e)
        {
            throw new XmlRuntimeException("The query engine " + ENGINE + " is not available", e);
        }
    }
}
