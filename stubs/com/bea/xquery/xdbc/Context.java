// Stand-in for the XQuery engine's context: the connection-wide state handed to token iterators and
// to function implementations (here: the class loader that finds external function classes).
package com.bea.xquery.xdbc;

public class Context
{
    ClassLoader getClassLoader()
    {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : Context.class.getClassLoader();
    }
}
