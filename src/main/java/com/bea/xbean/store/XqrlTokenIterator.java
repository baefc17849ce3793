package com.bea.xbean.store;

import com.bea.xbean.values.XmlObjectBase;
import com.bea.xml.XmlObject;
import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.exceptions.XQRLSystemException;
import com.bea.xquery.tokens.BeginAttributeToken;
import com.bea.xquery.tokens.BeginDocumentToken;
import com.bea.xquery.tokens.BeginElementToken;
import com.bea.xquery.tokens.CommentToken;
import com.bea.xquery.tokens.EndAttributeToken;
import com.bea.xquery.tokens.EndDocumentToken;
import com.bea.xquery.tokens.EndElementToken;
import com.bea.xquery.tokens.FullNodeToken;
import com.bea.xquery.tokens.NamespaceToken;
import com.bea.xquery.tokens.PCDataToken;
import com.bea.xquery.tokens.PIToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.tokens.TextToken;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.Context;
import com.bea.xquery.xdbc.iterators.AbstractTokenIterator;
import com.bea.xquery.xdbc.iterators.TokenIterator;
import com.bea.xquery.xdbc.iterators.TokenSource;

import java.util.LinkedList;

import javax.xml.namespace.QName;

/**
 * The XQuery token stream of one store node: a document, an element with its attributes,
 * namespace declarations and content, an attribute, or a leaf. The tokens that start a node are
 * the Splay* classes below, which are the engine's token types and also tell which splay (and, for
 * text, which position) they come from, so a query that gives back input nodes gives back places
 * in this store. The tree is walked as the tokens are read.
 */
public final class XqrlTokenIterator extends AbstractTokenIterator
{
    private Context _context;
    private Splay _top;
    private int _pos;

    private Splay _splay;
    private boolean _atEnd;
    private boolean _done;
    private LinkedList _pending = new LinkedList();

    /**
     * Streams the node at (s, p): p 0 is the whole node, p inside a text node starts its text
     * there, and p -1 (the end of a container) streams nothing.
     */
    public XqrlTokenIterator(Context context, Root r, Splay s, int p)
    {
        _context = context;
        _top = s;
        _pos = p;
    }

    /** The token stream of the node behind an XmlObject. */
    public static TokenIterator getIterator(XmlObject xobj, Context context)
    {
        Splay s = ((XmlObjectBase)xobj).get_store().getSplay();
        return new XqrlTokenIterator(context, s.getRoot(), s, 0);
    }

    protected void doOpen() throws XQRLException
    {
        _pending.clear();
        _splay = _top;
        _atEnd = false;
        _done = _top == null || _pos < 0;
    }

    public XQueryType getXQueryType() throws XQRLException
    {
        return XQueryType.NODE;
    }

    protected Token fetch() throws XQRLException
    {
        while (_pending.isEmpty() && !_done)
            step();
        return _pending.isEmpty() ? null : (Token)_pending.removeFirst();
    }

    /** Queues the tokens of the current place and moves to the next place in document order. */
    private void step()
    {
        Splay s = _splay;
        if (_atEnd)
            _pending.add(s.isDoc() ? (Token)new EndDocumentToken() : new EndElementToken());
        else
        {
            switch (s.getKind())
            {
                case Splay.DOC:
                    _pending.add(new SplayBeginDocumentToken(s));
                    break;
                case Splay.ELEM:
                    _pending.add(new SplayBeginElementToken(s));
                    break;
                case Splay.ATTR:
                    _pending.add(new SplayBeginAttributeToken(s));
                    _pending.add(new PCDataToken(s.getText()));
                    _pending.add(new EndAttributeToken());
                    break;
                case Splay.XMLNS:
                    _pending.add(new SplayNamespaceToken(s));
                    break;
                case Splay.TEXT:
                    _pending.add(new SplayTextToken(s, s == _top ? _pos : 0));
                    break;
                case Splay.COMMENT:
                    _pending.add(new SplayCommentToken(s));
                    break;
                case Splay.PROCINST:
                    _pending.add(new SplayPIToken(s));
                    break;
            }
        }

        if (s.isContainer() && !_atEnd)
        {
            if (s.getFirstChild() != null)
                _splay = s.getFirstChild();
            else
                _atEnd = true;
        }
        else if (s == _top)
            _done = true;
        else if (s.getNextSibling() != null)
        {
            _splay = s.getNextSibling();
            _atEnd = false;
        }
        else
        {
            _splay = s.getParent();
            _atEnd = true;
        }
    }

    static QNameToken qnameToken(QName name)
    {
        return new QNameToken(name.getNamespaceURI(), name.getPrefix(), name.getLocalPart());
    }

    /** A token that starts a whole splay (every Splay* token except text). */
    public interface SplayBaseToken
    {
        Splay getSplay();
    }

    public static final class SplayBeginDocumentToken extends BeginDocumentToken implements SplayBaseToken
    {
        private Splay _splay;

        SplayBeginDocumentToken(Splay s)
        {
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }
    }

    public static final class SplayBeginElementToken extends BeginElementToken implements SplayBaseToken
    {
        private Splay _splay;

        SplayBeginElementToken(Splay s)
        {
            super(qnameToken(s.getName()));
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }
    }

    public static final class SplayBeginAttributeToken extends BeginAttributeToken implements SplayBaseToken
    {
        private Splay _splay;

        SplayBeginAttributeToken(Splay s)
        {
            super(qnameToken(s.getName()));
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }
    }

    /** A namespace declaration: the name's local part is the prefix, its URI the namespace. */
    public static final class SplayNamespaceToken extends NamespaceToken implements SplayBaseToken
    {
        private Splay _splay;

        SplayNamespaceToken(Splay s)
        {
            super(new QNameToken(s.getXmlnsUri(), "", s.getXmlnsPrefix()));
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }
    }

    public static final class SplayCommentToken extends CommentToken implements SplayBaseToken
    {
        private Splay _splay;

        SplayCommentToken(Splay s)
        {
            super(new PCDataToken(s.getText()));
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }
    }

    public static final class SplayPIToken extends PIToken implements SplayBaseToken
    {
        private Splay _splay;

        SplayPIToken(Splay s)
        {
            super(new QNameToken("", "", s.getName().getLocalPart()), new PCDataToken(s.getText()));
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }
    }

    /** A whole node as one token; its tokens come from a new iterator over the splay. */
    public static final class SplayFullNodeToken extends FullNodeToken implements SplayBaseToken
    {
        private Context _context;
        private Splay _splay;

        SplayFullNodeToken(Context context, Splay s)
        {
            _context = context;
            _splay = s;
        }

        public Splay getSplay()
        {
            return _splay;
        }

        public TokenSource getSource() throws XQRLSystemException
        {
            return new XqrlTokenIterator(_context, _splay.getRoot(), _splay, 0);
        }
    }

    /** Text, from a position in a text splay to its end. */
    public static final class SplayTextToken extends TextToken
    {
        private Splay _splay;
        private int _pos;

        SplayTextToken(Splay s, int pos)
        {
            super(new PCDataToken(s.getText().substring(pos)));
            _splay = s;
            _pos = pos;
        }

        public Splay getSplay()
        {
            return _splay;
        }

        public int getPos()
        {
            return _pos;
        }
    }
}
