// Stand-in for the schema-typed XML object runtime: a stored XML document, its loading and its typing.
package com.bea.xbean.store;

import com.bea.xbean.values.XmlAnySimpleTypeImpl;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xbean.values.XmlObjectBase;
import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnySimpleType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlCursor.XmlBookmark;
import com.bea.xml.XmlDocumentProperties;
import com.bea.xml.XmlException;
import com.bea.xml.XmlLineNumber;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * A document of the store: a tree of Splay nodes under _doc, the type loader that types it, and
 * a version that changes with every edit.
 */
public final class Root
{
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final QName XSI_TYPE = new QName(XSI, "type");
    static final String XS = "http://www.w3.org/2001/XMLSchema";

    Splay _doc;
    private SchemaTypeLoader _stl;
    private SchemaType _docType;
    private long _version;
    private XmlDocumentProperties _props;

    /**
     * An empty document typed through stl (the context loader when null). The second argument
     * is not used.
     */
    public Root(SchemaTypeLoader stl, Object unused, XmlOptions options)
    {
        _stl = stl == null ? XmlBeans.getContextTypeLoader() : stl;
        _doc = new Splay(this, Splay.DOC, null, null);
        _docType = XmlObject.type;
    }

    public long getVersion()
    {
        return _version;
    }

    void change()
    {
        _version++;
    }

    public SchemaTypeLoader getSchemaTypeLoader()
    {
        return _stl;
    }

    public Splay getDocument()
    {
        return _doc;
    }

    public XmlObject getObject()
    {
        return getUser(_doc);
    }

    public XmlDocumentProperties documentProperties()
    {
        if (_props == null)
            _props = new XmlDocumentProperties();
        return _props;
    }

    public XmlCursor createCursor()
    {
        return new Cursor(this, _doc, 0);
    }

    /** Checks the links of the tree; true when every node agrees with its neighbours. */
    public boolean validate()
    {
        return validate(_doc);
    }

    private boolean validate(Splay p)
    {
        Splay prev = null;
        boolean content = false;
        for (Splay s = p._first; s != null; s = s._next)
        {
            if (s._parent != p || s._prev != prev || s._root != this)
                return false;
            // Attributes and namespaces come before all content.
            if (s.isAttr() && content)
                return false;
            content |= !s.isAttr();
            if (s.isContainer() && !validate(s))
                return false;
            prev = s;
        }
        return p._last == prev;
    }

    /** Always true: the tree has no pending right-hand state. */
    public boolean isLeftOnly()
    {
        return true;
    }

    // ---------------------------------------------------------------- typing

    /**
     * Types the document: with a document type or anyType (or none) by its root element through
     * the loader, with another type as a fragment of that type (the root element replaced by its
     * contents). Options DOCUMENT_TYPE and LOAD_REPLACE_DOCUMENT_ELEMENT apply.
     */
    public XmlObject autoTypedDocument(SchemaType type, XmlOptions options)
        throws XmlException
    {
        options = XmlOptions.maskNull(options);
        if ((type == null || type == XmlObject.type) && options.get(XmlOptions.DOCUMENT_TYPE) != null)
            type = (SchemaType)options.get(XmlOptions.DOCUMENT_TYPE);
        Splay root = rootElement();
        if (options.hasOption(XmlOptions.LOAD_REPLACE_DOCUMENT_ELEMENT) && root != null)
        {
            QName name = (QName)options.get(XmlOptions.LOAD_REPLACE_DOCUMENT_ELEMENT);
            if (name == null)
                unwrap(root);
            else
                root._name = name;
            root = rootElement();
        }
        if (type == null || type == XmlObject.type || type.isNoType())
        {
            SchemaType found = root == null ? null : _stl.findDocumentType(root._name);
            type = found != null ? found : XmlObject.type;
        }
        else if (type.isDocumentType())
        {
            if (root != null && !root._name.equals(type.getDocumentElementName()))
                throw new XmlException("Element " + root._name + " is not a valid " + type.getDocumentElementName() + " document");
        }
        else if (root != null && !options.hasOption(XmlOptions.LOAD_REPLACE_DOCUMENT_ELEMENT))
        {
            unwrap(root);
        }
        setDocType(type);
        return getObject();
    }

    void setDocType(SchemaType type)
    {
        _docType = type;
        disconnect(_doc);
        change();
    }

    Splay rootElement()
    {
        for (Splay s = _doc._first; s != null; s = s._next)
        {
            if (s.isElem())
                return s;
        }
        return null;
    }

    /** Replaces the element by its own children (attributes included), in place. */
    private void unwrap(Splay e)
    {
        Splay p = e._parent;
        Splay s = e._first;
        while (s != null)
        {
            Splay n = s._next;
            s.remove();
            if (s.isAttr())
                p.insertAttr(s);
            else
                p.insertBefore(s, e);
            s = n;
        }
        e.remove();
    }

    /** Drops the typed objects of s and everything under it; they are created again on use. */
    void disconnect(Splay s)
    {
        if (s._user != null)
            s._user.detach_store();
        s._user = null;
        s._type = null;
        for (Splay c = s._first; c != null; c = c._next)
            disconnect(c);
    }

    XmlObjectBase getUser(Splay s)
    {
        if (s._user == null)
        {
            if (!s.isContainer() && !s.isNormalAttr())
                return null;
            XmlObjectBase u = createUser(typeFor(s));
            if (s._type == null)
                s._type = new Type(s);
            u.attach_store(s._type);
            s._user = u;
        }
        return s._user;
    }

    /**
     * The type of a node: the document's type; a child's from its parent's property, else from
     * the global declaration, else anyType / anySimpleType; an element's xsi:type of a type derived
     * from that overrides.
     */
    SchemaType typeFor(Splay s)
    {
        if (s._typeOverride != null)
            return s._typeOverride;
        if (s.isDoc())
            return _docType;
        SchemaType pt = getUser(s._parent).schemaType();
        QName name = s._name;
        if (s.isNormalAttr())
        {
            SchemaProperty p = pt.getAttributeProperty(name);
            if (p != null)
                return p.getType();
            if (XSI.equals(name.getNamespaceURI()))
                return builtin("type".equals(name.getLocalPart()) ? "QName" : "nil".equals(name.getLocalPart()) ? "boolean" : "string");
            SchemaGlobalAttribute ga = _stl.findAttribute(name);
            return ga != null ? ga.getType() : builtin("anySimpleType");
        }
        SchemaType t;
        SchemaProperty p = pt.getElementProperty(name);
        if (p != null)
            t = p.getType();
        else
        {
            SchemaGlobalElement ge = _stl.findElement(name);
            t = ge != null ? ge.getType() : XmlObject.type;
        }
        Splay xt = s.findAttr(XSI_TYPE);
        if (xt != null)
        {
            SchemaType x = findType(qnameOf(xt._text, s));
            // a type not derived from the declared one is not taken (its object would not fit)
            if (x != null && t.isAssignableFrom(x))
                t = x;
        }
        return t;
    }

    SchemaType findType(QName name)
    {
        if (name == null)
            return null;
        SchemaType t = _stl.findType(name);
        return t != null ? t : XmlBeans.getBuiltinTypeSystem().findType(name);
    }

    static SchemaType builtin(String local)
    {
        return XmlBeans.getBuiltinTypeSystem().findType(new QName(XS, local));
    }

    /** Resolves "prefix:local" with the namespaces in scope at s; null when the prefix is unbound. */
    static QName qnameOf(String text, Splay s)
    {
        text = text.trim();
        int i = text.indexOf(':');
        String prefix = i < 0 ? "" : text.substring(0, i);
        String uri = s.namespaceForPrefix(prefix);
        if (uri == null)
            return null;
        return new QName(uri, text.substring(i + 1), prefix);
    }

    private static Map _ctors = new HashMap();

    /**
     * Creates the Java object of a type: the generated impl class named by the type, with a
     * (SchemaType) or (SchemaType, boolean) constructor; for built-in types and types without
     * an impl class one plain value class (simple values) or XmlComplexContentImpl.
     */
    static XmlObjectBase createUser(SchemaType type)
    {
        Constructor c;
        synchronized (_ctors)
        {
            c = (Constructor)_ctors.get(type);
            if (c == null && !_ctors.containsKey(type))
            {
                c = implConstructor(type);
                _ctors.put(type, c);
            }
        }
        try
        {
            if (c != null)
            {
                if (c.getParameterTypes().length == 1)
                    return (XmlObjectBase)c.newInstance(new Object[] { type });
                return (XmlObjectBase)c.newInstance(new Object[] { type, Boolean.valueOf(!type.isSimpleType()) });
            }
        }
        catch (Exception e)
        {
            throw new XmlRuntimeException("Cannot create an instance of " + type.getFullJavaImplName(), e);
        }
        if (type.isSimpleType() || type.getContentType() == SchemaType.SIMPLE_CONTENT)
            return new XmlAnySimpleTypeImpl(type);
        return new XmlComplexContentImpl(type);
    }

    private static Constructor implConstructor(SchemaType type)
    {
        if (type.isBuiltinType() || type.getFullJavaImplName() == null)
            return null;
        try
        {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Class jc = type.getJavaClass();
            if (jc != null && jc.getClassLoader() != null)
                cl = jc.getClassLoader();
            Class impl = Class.forName(type.getFullJavaImplName(), true, cl);
            try
            {
                return impl.getConstructor(new Class[] { SchemaType.class });
            }
            catch (NoSuchMethodException e)
            {
                return impl.getConstructor(new Class[] { SchemaType.class, boolean.class });
            }
        }
        catch (Exception e)
        {
            return null;
        }
        catch (LinkageError e)
        {
            return null;
        }
    }

    // ---------------------------------------------------------------- edits for typed objects

    public XmlObject changeType(Splay s, SchemaType type)
    {
        if (s.isDoc())
            _docType = type;
        else
            s._typeOverride = type;
        disconnect(s);
        change();
        return getUser(s);
    }

    /** A new document holding a copy of the attributes and content of s, typed as s. */
    public XmlObject copy(Splay s)
    {
        Root r = new Root(_stl, null, null);
        if (s.isContainer())
        {
            for (Splay c = s._first; c != null; c = c._next)
                r._doc.insertBefore(Saver.copy(c, r), null);
        }
        else
            r._doc.insertBefore(new Splay(r, Splay.TEXT, null, s._text), null);
        Saver.addInScopeNamespaces(r._doc, s._parent);
        r._docType = getUser(s).schemaType();
        return r.getObject();
    }

    /** Replaces the attributes and content of dst by a copy of those of src. */
    public void setContents(Splay dst, Splay src)
    {
        // Copied first, so that src may be dst itself or a part of it.
        Splay copy = Saver.copy(src, this);
        Saver.addInScopeNamespaces(copy, src._parent);
        Splay c = dst._first;
        while (c != null)
        {
            Splay n = c._next;
            c.remove();
            disconnect(c);
            c = n;
        }
        while ((c = copy._first) != null)
        {
            c.remove();
            dst.insertBefore(c, null);
        }
        change();
    }

    public void setText(Splay s, String text)
    {
        s.setTextValue(text);
        change();
    }

    /** A prefix for uri in scope at s, declared on its element when there is none yet. */
    public String ensurePrefix(Splay s, String uri, String suggested)
    {
        Splay e = s.isContainer() ? s : s._parent;
        String p = e.prefixForNamespace(uri);
        if (p != null)
            return p;
        p = suggested != null && suggested.length() > 0 && e.namespaceForPrefix(suggested) == null
            ? suggested : Saver.newPrefix(e, "ns");
        e.insertAttr(new Splay(this, Splay.XMLNS, new QName(uri, p), uri));
        change();
        return p;
    }

    public String xmlText(Splay s, XmlOptions options)
    {
        return Saver.xmlText(s, false, options);
    }

    public void save(Splay s, XmlOptions options, java.io.Writer w, boolean decl)
        throws IOException
    {
        Saver.save(s, false, options, w, decl);
    }

    public XMLInputStream newXMLInputStream(Splay s, XmlOptions options)
    {
        return StreamLoader.events(s, options);
    }

    // ---------------------------------------------------------------- entry points for the loaders

    public static XmlObject newInstance(SchemaTypeLoader stl, SchemaType type, XmlOptions options)
    {
        Root r = new Root(stl, null, options);
        try
        {
            return r.autoTypedDocument(type, options);
        }
        catch (XmlException e)
        {
            throw new XmlRuntimeException(e.getMessage(), e);
        }
    }

    /** A free-standing value of a type, set from a String or another Java value. */
    public static XmlAnySimpleType newValue(SchemaType type, Object value)
    {
        SimpleValue v = (SimpleValue)newInstance(XmlBeans.getContextTypeLoader(), type, null);
        if (value instanceof String)
            v.setStringValue((String)value);
        else
            v.setObjectValue(value);
        return (XmlAnySimpleType)v;
    }

    public static XmlObject parse(SchemaTypeLoader stl, Object source, SchemaType type, XmlOptions options)
        throws XmlException, IOException
    {
        Root r = new Root(stl, null, options);
        LoadContext ctx = new LoadContext(r, options);
        if (source instanceof Node)
            loadNode(ctx, inScope((Node)source));
        else if (source instanceof String)
            loadStax(ctx, new StringReader((String)source), null);
        else if (source instanceof Reader)
            loadStax(ctx, (Reader)source, null);
        else
        {
            InputStream in = source instanceof File ? new FileInputStream((File)source)
                : source instanceof URL ? ((URL)source).openStream() : (InputStream)source;
            try
            {
                loadStax(ctx, null, in);
            }
            finally
            {
                if (in != source)
                    in.close();
            }
        }
        ctx.finishLoad();
        return r.autoTypedDocument(type, options);
    }

    public static XmlObject parse(SchemaTypeLoader stl, XMLInputStream source, SchemaType type, XmlOptions options)
        throws XmlException, XMLStreamException
    {
        Root r = new Root(stl, null, options);
        LoadContext ctx = new LoadContext(r, options);
        StreamLoader.load(ctx, source, null);
        ctx.finishLoad();
        return r.autoTypedDocument(type, options);
    }

    /**
     * Reads the whole source into a store, types and validates it, and gives its events back
     * unchanged; an invalid document fails with an XMLStreamException naming its errors.
     */
    public static XMLInputStream newValidatingXMLInputStream(SchemaTypeLoader stl, XMLInputStream source,
        SchemaType type, XmlOptions options)
        throws XmlException, XMLStreamException
    {
        Root r = new Root(stl, null, options);
        LoadContext ctx = new LoadContext(r, options);
        java.util.List events = new java.util.ArrayList();
        StreamLoader.load(ctx, source, events);
        ctx.finishLoad();
        r.autoTypedDocument(type, options);
        java.util.List errors = new java.util.ArrayList();
        if (!Validator.validate(r._doc, errors))
            throw new XMLStreamException(errors.get(0).toString());
        return StreamLoader.replay(events);
    }

    /**
     * None of the load options are read here, so comments and processing instructions are always
     * kept and no line-number bookmarks are attached; the library strips or annotates when options
     * such as LOAD_STRIP_COMMENTS or LOAD_LINE_NUMBERS are set.
     */
    private static void loadStax(LoadContext ctx, Reader reader, InputStream in)
        throws XmlException
    {
        try
        {
            XMLInputFactory f = XMLInputFactory.newInstance();
            f.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.TRUE);
            f.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
            f.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            XMLStreamReader xr = reader != null ? f.createXMLStreamReader(reader) : f.createXMLStreamReader(in);
            XmlDocumentProperties props = ctx._root.documentProperties();
            if (xr.getEncoding() != null)
                props.setEncoding(xr.getCharacterEncodingScheme() != null ? xr.getCharacterEncodingScheme() : xr.getEncoding());
            if (xr.getVersion() != null)
                props.setVersion(xr.getVersion());
            while (xr.hasNext())
            {
                switch (xr.next())
                {
                case XMLStreamConstants.START_ELEMENT:
                    ctx.begin(xr.getName());
                    for (int i = 0; i < xr.getNamespaceCount(); i++)
                        ctx.xmlns(xr.getNamespacePrefix(i), xr.getNamespaceURI(i));
                    for (int i = 0; i < xr.getAttributeCount(); i++)
                        ctx.attr(xr.getAttributeName(i), xr.getAttributeValue(i));
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    ctx.end();
                    break;
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.CDATA:
                case XMLStreamConstants.SPACE:
                    ctx.text(xr.getText());
                    break;
                case XMLStreamConstants.COMMENT:
                    ctx.comment(xr.getText());
                    break;
                case XMLStreamConstants.PROCESSING_INSTRUCTION:
                    ctx.procinst(xr.getPITarget(), xr.getPIData());
                    break;
                default:
                    break;
                }
            }
            xr.close();
        }
        catch (javax.xml.stream.XMLStreamException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
    }

    /**
     * An element taken out of a larger DOM tree keeps the namespaces declared on its ancestors
     * (QName values such as message="tns:m" refer to them): a copy declares them itself.
     */
    private static Node inScope(Node n)
    {
        if (n.getNodeType() != Node.ELEMENT_NODE || n.getParentNode() == null || n.getParentNode().getNodeType() != Node.ELEMENT_NODE)
            return n;
        Element copy = (Element)n.cloneNode(true);
        for (Node p = n.getParentNode(); p != null && p.getNodeType() == Node.ELEMENT_NODE; p = p.getParentNode())
        {
            NamedNodeMap atts = p.getAttributes();
            for (int i = 0; i < atts.getLength(); i++)
            {
                String name = atts.item(i).getNodeName();
                if ((name.equals("xmlns") || name.startsWith("xmlns:")) && !copy.hasAttribute(name))
                    copy.setAttributeNS("http://www.w3.org/2000/xmlns/", name, atts.item(i).getNodeValue());
            }
        }
        return copy;
    }

    private static void loadNode(LoadContext ctx, Node n)
    {
        switch (n.getNodeType())
        {
        case Node.DOCUMENT_NODE:
        case Node.DOCUMENT_FRAGMENT_NODE:
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                loadNode(ctx, c);
            break;
        case Node.ELEMENT_NODE:
            ctx.begin(new QName(n.getNamespaceURI() == null ? "" : n.getNamespaceURI(),
                n.getLocalName() == null ? n.getNodeName() : n.getLocalName(), n.getPrefix() == null ? "" : n.getPrefix()));
            NamedNodeMap atts = n.getAttributes();
            for (int i = 0; i < atts.getLength(); i++)
            {
                Attr a = (Attr)atts.item(i);
                String name = a.getName();
                if (name.equals("xmlns") || name.startsWith("xmlns:"))
                    ctx.xmlns(name.equals("xmlns") ? "" : name.substring(6), a.getValue());
                else
                    ctx.attr(new QName(a.getNamespaceURI() == null ? "" : a.getNamespaceURI(),
                        a.getLocalName() == null ? name : a.getLocalName()), a.getValue());
            }
            for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                loadNode(ctx, c);
            ctx.end();
            break;
        case Node.TEXT_NODE:
        case Node.CDATA_SECTION_NODE:
            ctx.text(n.getNodeValue());
            break;
        case Node.COMMENT_NODE:
            ctx.comment(n.getNodeValue());
            break;
        case Node.PROCESSING_INSTRUCTION_NODE:
            ctx.procinst(n.getNodeName(), n.getNodeValue());
            break;
        default:
            break;
        }
    }

    // ---------------------------------------------------------------- loading

    /**
     * Builds the tree of a Root item by item. An annotation (bookmark) given after an item is
     * attached to that item's token.
     */
    public static final class LoadContext
    {
        Root _root;
        private XmlOptions _options;
        private Splay _cur;
        private Splay _last;
        private int _lastPos;
        private boolean _finished;

        public LoadContext(Root root, XmlOptions options)
        {
            _root = root;
            _options = options;
            _cur = root._doc;
            _last = root._doc;
            _lastPos = 0;
        }

        private void add(Splay s)
        {
            _cur.insertBefore(s, null);
            _last = s;
            _lastPos = 0;
        }

        public void begin(QName name)
        {
            Splay e = new Splay(_root, Splay.ELEM, name, null);
            add(e);
            _cur = e;
        }

        public void end()
        {
            _last = _cur;
            _lastPos = -1;
            if (_cur._parent != null)
                _cur = _cur._parent;
        }

        public void attr(QName name, String value)
        {
            Splay a = new Splay(_root, Splay.ATTR, name, value);
            _cur.insertAttr(a);
            _last = a;
            _lastPos = 0;
        }

        public void xmlns(QName ns)
        {
            xmlns(ns.getLocalPart(), ns.getNamespaceURI());
        }

        public void xmlns(String prefix, String uri)
        {
            Splay a = new Splay(_root, Splay.XMLNS, new QName(uri == null ? "" : uri, prefix == null ? "" : prefix), uri);
            _cur.insertAttr(a);
            _last = a;
            _lastPos = 0;
        }

        public void text(String text)
        {
            if (text == null || text.length() == 0)
                return;
            Splay t = _cur._last;
            if (t != null && t.isText())
            {
                _last = t;
                _lastPos = t._text.length();
                t._text = t._text + text;
                return;
            }
            add(new Splay(_root, Splay.TEXT, null, text));
        }

        public void comment(String text)
        {
            add(new Splay(_root, Splay.COMMENT, null, text == null ? "" : text));
        }

        public void procinst(String target, String data)
        {
            add(new Splay(_root, Splay.PROCINST, new QName("", target), data == null ? "" : data));
        }

        public void javelinAnnotation(XmlBookmark annotation)
        {
            if (annotation != null)
                _last.setBookmark(_lastPos, annotation);
        }

        /** Attaches the line, column and offset of the event to the last item as an XmlLineNumber. */
        public void lineNumberAnnotation(Object event)
        {
            XmlLineNumber ln = StreamLoader.lineNumber(event);
            if (ln != null)
                _last.setBookmark(_lastPos, ln);
        }

        /** Ends loading (more than one call does nothing more) and types the document. */
        public void finish()
            throws XmlException
        {
            if (finishLoad())
                _root.autoTypedDocument(null, _options);
        }

        boolean finishLoad()
        {
            if (_finished)
                return false;
            _finished = true;
            while (_cur != _root._doc)
                _cur = _cur._parent;
            _last = _root._doc;
            _lastPos = -1;
            _root.change();
            return true;
        }
    }
}
