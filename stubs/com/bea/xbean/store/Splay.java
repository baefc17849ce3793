// Stand-in for the schema-typed XML object runtime: one node of the XML store's tree.
package com.bea.xbean.store;

import com.bea.xbean.values.XmlObjectBase;
import com.bea.xml.XmlCursor.XmlBookmark;

import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * A node of a store: the document, an element, an attribute, a namespace declaration, text, a
 * comment or a processing instruction. Attributes and namespace declarations come first among an
 * element's children, content after them. A position in the store is a node and an int: 0 is the
 * node's first token (START, STARTDOC, or the node itself), -1 the END/ENDDOC of a container,
 * and inside a text node the offset of a character.
 */
public final class Splay
{
    public static final int DOC = 1;
    public static final int ELEM = 2;
    public static final int ATTR = 3;
    public static final int XMLNS = 4;
    public static final int TEXT = 5;
    public static final int COMMENT = 6;
    public static final int PROCINST = 7;

    int _kind;
    // ELEM and ATTR: the name; XMLNS: namespace URI and (as local part) the prefix, "" for the
    // default namespace; PROCINST: the target as local part.
    QName _name;
    // ATTR and XMLNS value, TEXT characters, COMMENT text, PROCINST data.
    String _text;
    Root _root;
    Splay _parent;
    Splay _first;
    Splay _last;
    Splay _prev;
    Splay _next;
    XmlObjectBase _user;
    // Set by changeType: the type this node keeps whatever its context says.
    com.bea.xml.SchemaType _typeOverride;
    Type _type;
    // Pairs of (Integer pos, XmlBookmark), in the order they were set.
    ArrayList _bookmarks;

    Splay(Root root, int kind, QName name, String text)
    {
        _root = root;
        _kind = kind;
        _name = name;
        _text = text;
    }

    public int getKind() { return _kind; }
    public QName getName() { return _name; }
    public String getText() { return _text; }
    public Root getRoot() { return _root; }
    public Splay getParent() { return _parent; }
    public Splay getFirstChild() { return _first; }
    public Splay getLastChild() { return _last; }
    public Splay getNextSibling() { return _next; }
    public Splay getPrevSibling() { return _prev; }

    public boolean isDoc() { return _kind == DOC; }
    public boolean isElem() { return _kind == ELEM; }
    public boolean isContainer() { return _kind == DOC || _kind == ELEM; }
    public boolean isAttr() { return _kind == ATTR || _kind == XMLNS; }
    public boolean isNormalAttr() { return _kind == ATTR; }
    public boolean isXmlns() { return _kind == XMLNS; }
    public boolean isText() { return _kind == TEXT; }
    public boolean isComment() { return _kind == COMMENT; }
    public boolean isProcinst() { return _kind == PROCINST; }

    /** A node with no content of its own: attribute, namespace, text, comment, PI. */
    public boolean isLeaf() { return !isContainer(); }

    /** Values are kept as text, so a node is never stale. */
    public boolean isInvalid() { return false; }

    public void ensureValueValid() { }

    public void ensureContentValid() { }

    /** The node after this one in document order (its first child, else the next node outside). */
    public Splay nextSplay()
    {
        if (_first != null)
            return _first;
        for (Splay s = this; s != null; s = s._parent)
        {
            if (s._next != null)
                return s._next;
        }
        return null;
    }

    /** The prefix of an XMLNS node ("" for a default namespace declaration). */
    public String getXmlnsPrefix() { return _name.getLocalPart(); }

    /** The URI of an XMLNS node. */
    public String getXmlnsUri() { return _name.getNamespaceURI(); }

    /** The typed object of a document, element or attribute node, created on first use. */
    public XmlObjectBase getObject()
    {
        return _root.getUser(this);
    }

    public boolean isAttached()
    {
        Splay s = this;
        while (s._parent != null)
            s = s._parent;
        return s == _root._doc;
    }

    // ---- tree edits (no versioning here; Root.change() is called by the editors)

    void insertBefore(Splay child, Splay before)
    {
        child._parent = this;
        if (before == null)
        {
            child._prev = _last;
            child._next = null;
            if (_last != null)
                _last._next = child;
            else
                _first = child;
            _last = child;
        }
        else
        {
            child._next = before;
            child._prev = before._prev;
            if (before._prev != null)
                before._prev._next = child;
            else
                _first = child;
            before._prev = child;
        }
    }

    void remove()
    {
        if (_parent == null)
            return;
        if (_prev != null)
            _prev._next = _next;
        else
            _parent._first = _next;
        if (_next != null)
            _next._prev = _prev;
        else
            _parent._last = _prev;
        _parent = null;
        _prev = null;
        _next = null;
    }

    /** The first content child: the first one that is no attribute or namespace. */
    Splay firstContent()
    {
        Splay s = _first;
        while (s != null && s.isAttr())
            s = s._next;
        return s;
    }

    /** Where an attribute goes: before the first content child. */
    void insertAttr(Splay attr)
    {
        insertBefore(attr, firstContent());
    }

    Splay findAttr(QName name)
    {
        for (Splay s = _first; s != null && s.isAttr(); s = s._next)
        {
            if (s._kind == ATTR && s._name.equals(name))
                return s;
        }
        return null;
    }

    /** The text of a container's descendants, or the value of a leaf. */
    public String getTextValue()
    {
        if (!isContainer())
            return _text;
        StringBuffer sb = new StringBuffer();
        appendText(sb);
        return sb.toString();
    }

    private void appendText(StringBuffer sb)
    {
        for (Splay s = _first; s != null; s = s._next)
        {
            if (s._kind == TEXT)
                sb.append(s._text);
            else if (s._kind == ELEM)
                s.appendText(sb);
        }
    }

    /** Replaces a container's content (not its attributes) with one text node, or a leaf's value. */
    void setTextValue(String text)
    {
        if (!isContainer())
        {
            _text = text;
            return;
        }
        Splay s = firstContent();
        while (s != null)
        {
            Splay n = s._next;
            s.remove();
            _root.disconnect(s);
            s = n;
        }
        if (text != null && text.length() > 0)
            insertBefore(new Splay(_root, TEXT, null, text), null);
    }

    /** The namespace bound to prefix at this node ("" prefix: default namespace), or null. */
    public String namespaceForPrefix(String prefix)
    {
        if ("xml".equals(prefix))
            return "http://www.w3.org/XML/1998/namespace";
        for (Splay e = isContainer() ? this : _parent; e != null; e = e._parent)
        {
            for (Splay s = e._first; s != null && s.isAttr(); s = s._next)
            {
                if (s._kind == XMLNS && s.getXmlnsPrefix().equals(prefix))
                    return s.getXmlnsUri();
            }
        }
        return prefix.length() == 0 ? "" : null;
    }

    /** A prefix bound to uri at this node and not hidden by a nearer binding, or null. */
    public String prefixForNamespace(String uri)
    {
        if ("http://www.w3.org/XML/1998/namespace".equals(uri))
            return "xml";
        for (Splay e = isContainer() ? this : _parent; e != null; e = e._parent)
        {
            for (Splay s = e._first; s != null && s.isAttr(); s = s._next)
            {
                if (s._kind == XMLNS && s.getXmlnsUri().equals(uri) && uri.equals(namespaceForPrefix(s.getXmlnsPrefix())))
                    return s.getXmlnsPrefix();
            }
        }
        return null;
    }

    // ---- bookmarks

    void setBookmark(int pos, XmlBookmark b)
    {
        clearBookmark(pos, b.getKey());
        if (_bookmarks == null)
            _bookmarks = new ArrayList();
        _bookmarks.add(new Integer(pos));
        _bookmarks.add(b);
    }

    XmlBookmark getBookmark(int pos, Object key)
    {
        if (_bookmarks == null)
            return null;
        for (int i = 0; i < _bookmarks.size(); i += 2)
        {
            XmlBookmark b = (XmlBookmark)_bookmarks.get(i + 1);
            if (((Integer)_bookmarks.get(i)).intValue() == pos && b.getKey().equals(key))
                return b;
        }
        return null;
    }

    void clearBookmark(int pos, Object key)
    {
        if (_bookmarks == null)
            return;
        for (int i = 0; i < _bookmarks.size(); i += 2)
        {
            XmlBookmark b = (XmlBookmark)_bookmarks.get(i + 1);
            if (((Integer)_bookmarks.get(i)).intValue() == pos && b.getKey().equals(key))
            {
                _bookmarks.remove(i);
                _bookmarks.remove(i);
                return;
            }
        }
    }
}
