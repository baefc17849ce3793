// Stand-in for the XQuery engine's connection: prepares statements, with a prologue (declarations
// such as "define external function") put in front of every query it prepares.
package com.bea.xquery.xdbc;

import com.bea.xquery.exceptions.XQRLException;

public class Connection
{
    private Context _context = new Context();
    private String _prologue = "";

    public PreparedStatement prepareStatement(String query) throws XQRLException
    {
        return new PreparedStatement(this, new QueryParser(_prologue + "\n" + query).parseModule());
    }

    public void loadPrologue(String prologue) throws XQRLException
    {
        _prologue = prologue == null ? "" : prologue;
    }

    public Context getContext()
    {
        return _context;
    }
}
