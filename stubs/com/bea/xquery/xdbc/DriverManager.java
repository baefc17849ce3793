// Stand-in for the XQuery engine's driver manager: gives a connection to the in-process engine.
package com.bea.xquery.xdbc;

import com.bea.xquery.exceptions.XQRLException;

public class DriverManager
{
    public static Connection getConnection() throws XQRLException
    {
        return new Connection();
    }
}
