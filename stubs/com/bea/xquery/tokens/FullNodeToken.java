// Stand-in for the XQuery engine's full-node token: one token standing for a whole node, whose
// own token stream comes from getSource().
package com.bea.xquery.tokens;

import com.bea.xquery.exceptions.XQRLSystemException;
import com.bea.xquery.xdbc.iterators.TokenSource;

public abstract class FullNodeToken extends Token
{
    protected FullNodeToken()
    {
        super(Kind.FULL_NODE);
    }

    public abstract TokenSource getSource() throws XQRLSystemException;
}
