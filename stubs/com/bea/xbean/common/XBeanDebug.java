// Stand-in for the XML object runtime's debug log: writes to stderr when the system property
// "xmlbean.debug" is set, otherwise nothing.
package com.bea.xbean.common;

public class XBeanDebug
{
    private static final boolean ON = System.getProperty("xmlbean.debug") != null;

    private XBeanDebug()
    {
    }

    public static void log(String message)
    {
        if (ON)
            System.err.println(message);
    }

    public static void logStackTrace(String message)
    {
        if (ON)
            new Throwable(message).printStackTrace();
    }
}
