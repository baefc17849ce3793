// Stand-in for the IDE's language API: the thread-bound context that the IDE sets around a compile.
package com.bea.language;

public class Context
{
    private static final ThreadLocal current = new ThreadLocal();

    protected Context()
    {
    }

    /** The context the IDE set on this thread, or null. */
    public static ILangContext get()
    {
        return (ILangContext)current.get();
    }

    /** Sets (or, with null, clears) this thread's context; the IDE does this before it calls a plug-in. */
    public static void set(ILangContext context)
    {
        current.set(context);
    }
}
