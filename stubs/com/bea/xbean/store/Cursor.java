// Stand-in for the schema-typed XML object runtime: an XmlCursor over the store's node tree.
package com.bea.xbean.store;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * A position (node, pos) in a Root, as Splay describes it, moved token by token. Edits insert
 * before the position; the cursor stays on its token, so it ends up after what was inserted.
 */
public final class Cursor implements XmlCursor
{
    private Root _root;
    private Splay _s;
    private int _p;
    private ArrayList _selections;
    private int _currentSelection;

    public Cursor(Root r, Splay s, int p)
    {
        _root = r;
        _s = s;
        _p = p;
    }

    public Root getRoot() { return _root; }
    public Splay getSplay() { return _s; }
    public int getPos() { return _p; }

    /** A source of selected nodes for selectPath, filled one selection per call. */
    public interface PathEngine
    {
        boolean next(Selections selections);
    }

    /** The positions a path selected, in document order. */
    public static final class Selections
    {
        ArrayList _list = new ArrayList();

        public void add(Root r, Splay s, int pos)
        {
            _list.add(new Cursor(r, s, pos));
        }

        public void add(Root r, Splay s)
        {
            add(r, s, 0);
        }
    }

    /**
     * The library's dispose leaves the cursor inoperable, so later calls on it fail; this stub
     * only drops the selections, and the cursor keeps moving and editing as before.
     */
    public void dispose()
    {
        _selections = null;
    }

    public XmlCursor newCursor()
    {
        return new Cursor(_root, _s, _p);
    }

    public XmlObject getObject()
    {
        if (_p != 0 || !(_s.isContainer() || _s.isNormalAttr()))
            return null;
        return _s.getObject();
    }

    private static TokenType typeAt(Splay s, int p)
    {
        switch (s._kind)
        {
        case Splay.DOC: return p == 0 ? TokenType.STARTDOC : TokenType.ENDDOC;
        case Splay.ELEM: return p == 0 ? TokenType.START : TokenType.END;
        case Splay.ATTR: return TokenType.ATTR;
        case Splay.XMLNS: return TokenType.NAMESPACE;
        case Splay.TEXT: return TokenType.TEXT;
        case Splay.COMMENT: return TokenType.COMMENT;
        default: return TokenType.PROCINST;
        }
    }

    public TokenType currentTokenType()
    {
        return typeAt(_s, _p);
    }

    private TokenType moveTo(Splay s, int p)
    {
        if (s == null)
            return TokenType.NONE;
        _s = s;
        _p = p;
        return typeAt(s, p);
    }

    private boolean atContainerStart()
    {
        return _s.isContainer() && _p == 0;
    }

    public boolean toCursor(XmlCursor moveTo)
    {
        Cursor c = (Cursor)moveTo;
        if (c._root != _root)
            return false;
        moveTo(c._s, c._p);
        return true;
    }

    public TokenType toNextToken()
    {
        if (atContainerStart())
            return _s._first != null ? moveTo(_s._first, 0) : moveTo(_s, -1);
        if (_s.isDoc())
            return TokenType.NONE;
        if (_s._next != null)
            return moveTo(_s._next, 0);
        return _s._parent != null ? moveTo(_s._parent, -1) : TokenType.NONE;
    }

    private TokenType toLastToken(Splay s)
    {
        return moveTo(s, s.isContainer() ? -1 : 0);
    }

    public TokenType toPrevToken()
    {
        if (_s.isText() && _p > 0)
            return moveTo(_s, 0);
        if (_s.isContainer() && _p == -1)
            return _s._last != null ? toLastToken(_s._last) : moveTo(_s, 0);
        if (_s._prev != null)
            return toLastToken(_s._prev);
        return _s._parent != null ? moveTo(_s._parent, 0) : TokenType.NONE;
    }

    public boolean hasPrevToken()
    {
        return !(_s.isDoc() && _p == 0) && (_s._parent != null || _p != 0 || (_s.isText() && _p > 0));
    }

    public TokenType toFirstContentToken()
    {
        if (!atContainerStart())
            return TokenType.NONE;
        Splay c = _s.firstContent();
        return c != null ? moveTo(c, 0) : moveTo(_s, -1);
    }

    public TokenType toEndToken()
    {
        if (!atContainerStart())
            return TokenType.NONE;
        return moveTo(_s, -1);
    }

    public boolean toParent()
    {
        Splay c = _s.isContainer() && _p == -1 ? _s : _s._parent;
        if (c == null)
            return false;
        moveTo(c, 0);
        return true;
    }

    public boolean toFirstChild()
    {
        return toChild(null);
    }

    private boolean toChild(QName name)
    {
        if (!atContainerStart())
            return false;
        for (Splay c = _s._first; c != null; c = c._next)
        {
            if (c.isElem() && (name == null || name.equals(c._name)))
            {
                moveTo(c, 0);
                return true;
            }
        }
        return false;
    }

    public boolean toNextSibling()
    {
        if (_p != 0 && !_s.isText())
            return false;
        for (Splay c = _s._next; c != null; c = c._next)
        {
            if (c.isElem())
            {
                moveTo(c, 0);
                return true;
            }
        }
        return false;
    }

    public boolean toFirstAttribute()
    {
        if (!atContainerStart())
            return false;
        for (Splay c = _s._first; c != null && c.isAttr(); c = c._next)
        {
            if (c.isNormalAttr())
            {
                moveTo(c, 0);
                return true;
            }
        }
        return false;
    }

    public boolean toNextAttribute()
    {
        if (!_s.isNormalAttr())
            return false;
        for (Splay c = _s._next; c != null && c.isAttr(); c = c._next)
        {
            if (c.isNormalAttr())
            {
                moveTo(c, 0);
                return true;
            }
        }
        return false;
    }

    public QName getName()
    {
        if (_s.isElem() && _p == 0 || _s.isAttr() || _s.isProcinst())
            return _s._name;
        return null;
    }

    public String getTextValue()
    {
        if (_s.isText())
            return _s._text.substring(_p);
        if (_s.isContainer() && _p != 0)
            return null;
        return _s.getTextValue();
    }

    public void setTextValue(String text)
    {
        if (_s.isText() || (_s.isContainer() && _p != 0))
            throw new IllegalStateException("Can't set text here: " + currentTokenType());
        _s.setTextValue(text);
        _root.change();
    }

    public String getChars()
    {
        return _s.isText() ? _s._text.substring(_p) : "";
    }

    public String namespaceForPrefix(String prefix)
    {
        return _s.namespaceForPrefix(prefix == null ? "" : prefix);
    }

    /**
     * The prefix bound to the namespace here; when there is none, a new prefix is declared on the
     * nearest element at or above the cursor.
     */
    public String prefixForNamespace(String namespace)
    {
        String p = _s.prefixForNamespace(namespace);
        if (p != null)
            return p;
        if (namespace.length() == 0 && "".equals(_s.namespaceForPrefix("")))
            return "";
        Splay e = _s.isContainer() ? _s : _s._parent;
        if (e.isDoc() && _root.rootElement() != null)
            e = _root.rootElement();
        p = Saver.newPrefix(e, "ns");
        e.insertAttr(new Splay(_root, Splay.XMLNS, new QName(namespace, p), namespace));
        _root.change();
        return p;
    }

    public String xmlText()
    {
        return xmlText(null);
    }

    public String xmlText(XmlOptions options)
    {
        return Saver.xmlText(_s, _s.isContainer() && _p == 0 || _s.isAttr(), options);
    }

    public void setBookmark(XmlBookmark annotation)
    {
        _s.setBookmark(_p, annotation);
    }

    public XmlBookmark getBookmark(Object key)
    {
        return _s.getBookmark(_p, key);
    }

    /** Removes the node at the cursor; the cursor moves to the token after it. */
    public boolean removeXml()
    {
        // At STARTDOC the library throws an IllegalStateException rather than removing a whole
        // document; this stub returns false there instead.
        if (_s.isDoc() || _p != 0)
            return false;
        Splay s = _s;
        if (s._next != null)
            moveTo(s._next, 0);
        else
            moveTo(s._parent, -1);
        s.remove();
        _root.disconnect(s);
        _root.change();
        return true;
    }

    /** Removes the content of the container at the cursor, its attributes and namespace declarations too. */
    public boolean removeXmlContents()
    {
        if (!atContainerStart())
            return false;
        Splay c = _s._first;
        if (c == null)
            return false;
        // The library's removeXmlContents leaves attributes and namespace declarations in place
        // and removes only the content after them; this loop removes every child, those included.
        while (c != null)
        {
            Splay n = c._next;
            c.remove();
            _root.disconnect(c);
            c = n;
        }
        _root.change();
        return true;
    }

    /**
     * Copies the content of the container at the cursor to toHere; copied elements take the
     * namespace declarations in scope here that they rely on.
     */
    public boolean copyXmlContents(XmlCursor toHere)
    {
        if (!atContainerStart())
            return false;
        Cursor to = (Cursor)toHere;
        for (Splay c = _s.firstContent(); c != null; c = c._next)
        {
            Splay copy = Saver.copy(c, to._root);
            if (copy.isElem())
                Saver.addInScopeNamespaces(copy, _s);
            to.insertNode(copy);
        }
        return true;
    }

    // ---- insertion before the cursor

    /** Splits a text node when the cursor is inside it, so that it is at a node boundary. */
    private void split()
    {
        if (!_s.isText() || _p == 0)
            return;
        Splay t = new Splay(_root, Splay.TEXT, null, _s._text.substring(_p));
        _s._text = _s._text.substring(0, _p);
        _s._parent.insertBefore(t, _s._next);
        _s = t;
        _p = 0;
    }

    private Splay insertParent()
    {
        if (_s.isDoc() && _p == 0)
            throw new IllegalStateException("Can't insert before the start of the document");
        split();
        return _s.isContainer() && _p == -1 ? _s : _s._parent;
    }

    private Splay insertBefore()
    {
        return _s.isContainer() && _p == -1 ? null : _s;
    }

    void insertNode(Splay n)
    {
        Splay parent = insertParent();
        if (n.isAttr())
            parent.insertAttr(n);
        else
            parent.insertBefore(n, insertBefore());
        _root.change();
    }

    public void insertChars(String text)
    {
        if (text == null || text.length() == 0)
            return;
        Splay parent = insertParent();
        Splay before = insertBefore();
        Splay prev = before == null ? parent._last : before._prev;
        if (prev != null && prev.isText())
        {
            prev._text = prev._text + text;
            _root.change();
        }
        else
            insertNode(new Splay(_root, Splay.TEXT, null, text));
    }

    public void beginElement(QName name)
    {
        Splay e = new Splay(_root, Splay.ELEM, name, null);
        insertNode(e);
        moveTo(e, -1);
    }

    public void beginElement(String localName)
    {
        beginElement(new QName("", localName));
    }

    public void beginElement(String localName, String uri)
    {
        beginElement(new QName(uri == null ? "" : uri, localName));
    }

    public void insertAttributeWithValue(QName name, String value)
    {
        insertNode(new Splay(_root, Splay.ATTR, name, value == null ? "" : value));
    }

    public void insertAttributeWithValue(String localName, String value)
    {
        insertAttributeWithValue(new QName("", localName), value);
    }

    public void insertNamespace(String prefix, String namespace)
    {
        insertNode(new Splay(_root, Splay.XMLNS, new QName(namespace, prefix == null ? "" : prefix), namespace));
    }

    public void insertComment(String text)
    {
        insertNode(new Splay(_root, Splay.COMMENT, null, text == null ? "" : text));
    }

    // ---- queries

    public void selectPath(String path)
    {
        selectPath(path, null);
    }

    public void selectPath(String path, XmlOptions options)
    {
        Selections sel = new Selections();
        PathEngine engine = Path.getCompiledPath(path, options).executePath(_root, _s, _p, options);
        while (engine.next(sel))
            ;
        _selections = sel._list;
        _currentSelection = -1;
    }

    private boolean hasNextSelection()
    {
        return _selections != null && _currentSelection + 1 < _selections.size();
    }

    public boolean toNextSelection()
    {
        if (!hasNextSelection())
            return false;
        Cursor c = (Cursor)_selections.get(++_currentSelection);
        moveTo(c._s, c._p);
        return true;
    }

    public int getSelectionCount()
    {
        return _selections == null ? 0 : _selections.size();
    }

    ArrayList selections()
    {
        return _selections;
    }

    public XmlCursor execQuery(String query)
    {
        return execQuery(query, null);
    }

    public XmlCursor execQuery(String query, XmlOptions options)
    {
        return Path.getCompiledQuery(query, options).executeQuery(this, options);
    }
}
