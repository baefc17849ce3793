// Stand-in for the XQuery engine's iterator over a list of tokens already made.
package com.bea.xquery.xdbc.iterators;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.Token;

import java.util.List;

public class ListTokenIterator extends AbstractTokenIterator
{
    protected List _tokens;
    private int _pos;

    public ListTokenIterator(List tokens)
    {
        _tokens = tokens;
    }

    protected void doOpen() throws XQRLException
    {
        _pos = 0;
    }

    protected Token fetch() throws XQRLException
    {
        return _pos < _tokens.size() ? (Token)_tokens.get(_pos++) : null;
    }
}
