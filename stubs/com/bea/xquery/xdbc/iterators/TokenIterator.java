// Stand-in for the XQuery engine's token iterator: a token source with look-ahead, a name, a
// token window and the sequence type of what it gives.
package com.bea.xquery.xdbc.iterators;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;

public interface TokenIterator extends TokenSource
{
    boolean isOpen();

    XQueryType getXQueryType() throws XQRLException;

    boolean hasNext() throws XQRLException;

    Token peekNext() throws XQRLException;

    /** Tokens before this index (counted from 0 after open) are skipped. */
    void setBeginTokenIndex(int i);

    /** Tokens from this index on (counted from 0 after open) are not given; -1 for no limit. */
    void setEndTokenIndex(int i);

    /** Drops the rest of the node whose tokens are being read. */
    void skipToNextNode() throws XQRLException;

    void setName(String name);

    String getName();
}
