// Stand-in for the XQuery engine's base of function implementations: built with the context and
// one token iterator per argument; open() runs init(), next() runs fetchNext(), close() runs
// deinit().
package com.bea.xquery.iterators;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.xdbc.Context;
import com.bea.xquery.xdbc.iterators.AbstractTokenIterator;
import com.bea.xquery.xdbc.iterators.TokenIterator;

public abstract class FirstOrderIterator extends AbstractTokenIterator
{
    protected Context m_context;
    protected TokenIterator[] m_subIters;

    public FirstOrderIterator(Context context, TokenIterator[] subIters)
    {
        m_context = context;
        m_subIters = subIters;
    }

    public abstract void init() throws XQRLException;

    protected abstract Token fetchNext() throws XQRLException;

    protected void deinit() throws XQRLException
    {
    }

    protected void doOpen() throws XQRLException
    {
        init();
    }

    protected Token fetch() throws XQRLException
    {
        return fetchNext();
    }

    protected void doClose() throws XQRLException
    {
        deinit();
    }
}
