// Stand-in for the XQuery engine's token source: opened, read token by token until null, closed.
package com.bea.xquery.xdbc.iterators;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.Token;

public interface TokenSource
{
    void open() throws XQRLException;

    Token next() throws XQRLException;

    void close() throws XQRLException;
}
