// Stand-in for the XQuery engine's common token iterator machinery: look-ahead, the token window,
// node skipping and the iterator's name, over a subclass's fetch().
package com.bea.xquery.xdbc.iterators;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;

public abstract class AbstractTokenIterator implements TokenIterator
{
    private boolean _open;
    private Token _peeked;
    private boolean _hasPeeked;
    private int _index;
    private int _begin;
    private int _end = -1;
    private int _depth;
    private String _name;

    /** Gives the next token, or null at the end. */
    protected abstract Token fetch() throws XQRLException;

    protected void doOpen() throws XQRLException
    {
    }

    protected void doClose() throws XQRLException
    {
    }

    public void open() throws XQRLException
    {
        _open = true;
        _hasPeeked = false;
        _index = 0;
        _depth = 0;
        doOpen();
    }

    public boolean isOpen()
    {
        return _open;
    }

    public void close() throws XQRLException
    {
        if (_open)
        {
            _open = false;
            doClose();
        }
    }

    public Token next() throws XQRLException
    {
        Token t = peekNext();
        _hasPeeked = false;
        if (t != null)
        {
            if (Token.Kind.isBegin(t.getKind()))
                _depth++;
            else if (Token.Kind.isEnd(t.getKind()))
                _depth--;
        }
        return t;
    }

    public Token peekNext() throws XQRLException
    {
        if (!_open)
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Token iterator is not open");
        if (!_hasPeeked)
        {
            Token t;
            while ((t = (_end < 0 || _index < _end) ? fetch() : null) != null && _index < _begin)
                _index++;
            if (t != null)
                _index++;
            _peeked = t;
            _hasPeeked = true;
        }
        return _peeked;
    }

    public boolean hasNext() throws XQRLException
    {
        return peekNext() != null;
    }

    public XQueryType getXQueryType() throws XQRLException
    {
        return XQueryType.ITEM_STAR;
    }

    public void setBeginTokenIndex(int i)
    {
        _begin = i;
    }

    public void setEndTokenIndex(int i)
    {
        _end = i;
    }

    public void skipToNextNode() throws XQRLException
    {
        while (_depth > 0 && next() != null)
            ;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }
}
