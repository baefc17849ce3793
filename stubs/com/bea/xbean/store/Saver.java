// Stand-in for the schema-typed XML object runtime: writes a part of the store as XML text, declaring its namespaces.
package com.bea.xbean.store;

import com.bea.xml.XmlOptions;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import javax.xml.namespace.QName;

/**
 * Writes nodes as XML text. Namespace declarations in the store are written where they are; a
 * name whose namespace has no prefix in scope gets a declaration on its element; a part of a
 * document starts with the declarations in scope at its place.
 */
final class Saver
{
    private static final QName FRAGMENT = new QName("", "xml-fragment");

    private Writer _w;
    private boolean _pretty;
    /**
     * The indent is fixed at two spaces in this stub and the SAVE_PRETTY_PRINT_INDENT option is
     * never read, unlike XMLBeans, where that option sets the number of spaces per pretty-printed
     * level.
     */
    private int _indent = 2;
    private int _offset;
    // Pairs {prefix, uri} in scope, innermost last.
    private ArrayList _ns = new ArrayList();

    private Saver(Writer w, XmlOptions options)
    {
        _w = w;
        _pretty = options.hasOption(XmlOptions.SAVE_PRETTY_PRINT);
        if (options.get(XmlOptions.SAVE_PRETTY_PRINT_OFFSET) != null)
            _offset = ((Integer)options.get(XmlOptions.SAVE_PRETTY_PRINT_OFFSET)).intValue();
    }

    static String xmlText(Splay s, boolean outer, XmlOptions options)
    {
        StringWriter w = new StringWriter();
        try
        {
            save(s, outer, options, w, false);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.toString());
        }
        return w.toString();
    }

    /**
     * Writes s: outer, the node itself (a document, an element, or a leaf inside a fragment);
     * otherwise its content inside a fragment element (the synthetic document element of the
     * options, else xml-fragment). A document whose content is one element is written as is.
     */
    static void save(Splay s, boolean outer, XmlOptions options, Writer w, boolean decl)
        throws IOException
    {
        options = XmlOptions.maskNull(options);
        Saver sv = new Saver(w, options);
        if (decl)
        {
            String enc = (String)options.get(XmlOptions.CHARACTER_ENCODING);
            w.write("<?xml version=\"1.0\" encoding=\"" + (enc == null ? "UTF-8" : enc) + "\"?>\n");
        }
        // The offset of pretty printing starts every line, the first one too.
        for (int i = 0; sv._pretty && i < sv._offset; i++)
            w.write(' ');
        QName synthetic = (QName)options.get(XmlOptions.SAVE_SYNTHETIC_DOCUMENT_ELEMENT);
        if (s.isDoc() && synthetic == null && isSingleRoot(s))
            sv.writeContent(s, 0);
        else if (outer && s.isElem())
            sv.writeElement(s, null, inScope(s._parent), 0);
        else
        {
            Splay ctx = s.isContainer() ? s : s._parent;
            Splay wrapper = new Splay(s._root, Splay.ELEM, synthetic == null ? FRAGMENT : synthetic, null);
            sv.writeElement(wrapper, s, inScope(ctx), 0);
        }
        w.flush();
    }

    private static boolean isSingleRoot(Splay doc)
    {
        int elems = 0;
        for (Splay c = doc._first; c != null; c = c._next)
        {
            if (c.isAttr() || (c.isText() && c._text.trim().length() > 0))
                return false;
            if (c.isElem())
                elems++;
        }
        return elems == 1;
    }

    /** The namespace bindings in scope at s, as {prefix, uri} pairs, outermost first. */
    static ArrayList inScope(Splay s)
    {
        ArrayList l = new ArrayList();
        ArrayList seen = new ArrayList();
        for (; s != null; s = s._parent)
        {
            int at = 0;
            for (Splay c = s._first; c != null && c.isAttr(); c = c._next)
            {
                if (c.isXmlns() && !seen.contains(c.getXmlnsPrefix()))
                {
                    seen.add(c.getXmlnsPrefix());
                    l.add(at++, new String[] { c.getXmlnsPrefix(), c.getXmlnsUri() });
                }
            }
        }
        return l;
    }

    static void addInScopeNamespaces(Splay copy, Splay context)
    {
        ArrayList l = inScope(context);
        for (int i = 0; i < l.size(); i++)
        {
            String[] pu = (String[])l.get(i);
            boolean declared = false;
            for (Splay c = copy._first; c != null && c.isAttr(); c = c._next)
                declared |= c.isXmlns() && c.getXmlnsPrefix().equals(pu[0]);
            if (!declared)
                copy.insertAttr(new Splay(copy._root, Splay.XMLNS, new QName(pu[1], pu[0]), pu[1]));
        }
    }

    static String newPrefix(Splay e, String base)
    {
        for (int i = 1; ; i++)
        {
            if (e.namespaceForPrefix(base + i) == null)
                return base + i;
        }
    }

    /** A deep copy of src, for the store of dst. */
    static Splay copy(Splay src, Root dst)
    {
        Splay n = new Splay(dst, src._kind, src._name, src._text);
        for (Splay c = src._first; c != null; c = c._next)
            n.insertBefore(copy(c, dst), null);
        return n;
    }

    // ---- namespace scope while writing

    private String uriOf(String prefix)
    {
        for (int i = _ns.size() - 1; i >= 0; i--)
        {
            String[] pu = (String[])_ns.get(i);
            if (pu[0].equals(prefix))
                return pu[1];
        }
        return prefix.length() == 0 ? "" : null;
    }

    private String prefixOf(String uri, boolean attr)
    {
        for (int i = _ns.size() - 1; i >= 0; i--)
        {
            String[] pu = (String[])_ns.get(i);
            if (pu[1].equals(uri) && !(attr && pu[0].length() == 0) && uri.equals(uriOf(pu[0])))
                return pu[0];
        }
        return null;
    }

    private void declare(String prefix, String uri, StringBuffer out)
    {
        if (uri.equals(uriOf(prefix)))
            return;
        _ns.add(new String[] { prefix, uri });
        out.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix).append("=\"");
        escape(uri, out, true);
        out.append('"');
    }

    private String qname(QName name, boolean attr, StringBuffer decls)
    {
        String uri = name.getNamespaceURI();
        if (uri.length() == 0)
        {
            if (!attr && uriOf("").length() > 0)
                declare("", "", decls);
            return name.getLocalPart();
        }
        String p = prefixOf(uri, attr);
        if (p == null)
        {
            p = name.getPrefix();
            if (p.length() == 0 || uriOf(p) != null)
            {
                // A namespace with no usable prefix gets the first free one of ns1, ns2 and so on;
                // this stub never consults the SAVE_SUGGESTED_PREFIXES option, unlike XMLBeans,
                // which tries the prefix suggested there for a URI before making one up.
                for (int i = 1; uriOf(p = "ns" + i) != null; i++)
                    ;
            }
            declare(p, uri, decls);
        }
        return p.length() == 0 ? name.getLocalPart() : p + ":" + name.getLocalPart();
    }

    // ---- writing

    /**
     * Writes element e. Its start tag also declares the pairs in extra, and, for a fragment
     * wrapper, carries the attributes and content of body (a container) or body itself (a leaf).
     */
    private void writeElement(Splay e, Splay body, ArrayList extra, int depth)
        throws IOException
    {
        int mark = _ns.size();
        StringBuffer decls = new StringBuffer();
        if (extra != null)
        {
            for (int i = 0; i < extra.size(); i++)
            {
                String[] pu = (String[])extra.get(i);
                declare(pu[0], pu[1], decls);
            }
        }
        Splay content = body == null ? e : body.isContainer() ? body : null;
        if (content != null)
        {
            for (Splay c = content._first; c != null && c.isAttr(); c = c._next)
            {
                if (c.isXmlns())
                    declare(c.getXmlnsPrefix(), c.getXmlnsUri(), decls);
            }
        }
        // A fragment wrapper with no namespace is no element of the content; it keeps the default namespace.
        String name = body != null && e._name.getNamespaceURI().length() == 0 ? e._name.getLocalPart() : qname(e._name, false, decls);
        StringBuffer atts = new StringBuffer();
        if (content != null)
        {
            for (Splay c = content._first; c != null && c.isAttr(); c = c._next)
            {
                if (c.isNormalAttr())
                    attribute(c, atts, decls);
            }
        }
        else if (body.isNormalAttr())
            attribute(body, atts, decls);
        _w.write("<" + name);
        _w.write(decls.toString());
        _w.write(atts.toString());
        boolean empty = content == null ? !body.isText() && !body.isComment() && !body.isProcinst() : content.firstContent() == null;
        if (empty)
            _w.write("/>");
        else
        {
            _w.write(">");
            if (content != null)
                writeContent(content, depth + 1);
            else
                writeLeaf(body, depth + 1);
            _w.write("</" + name + ">");
        }
        while (_ns.size() > mark)
            _ns.remove(_ns.size() - 1);
    }

    private void attribute(Splay a, StringBuffer atts, StringBuffer decls)
    {
        atts.append(' ').append(qname(a._name, true, decls)).append("=\"");
        escape(a._text, atts, true);
        atts.append('"');
    }

    private void writeContent(Splay p, int depth)
        throws IOException
    {
        boolean indent = _pretty && hasElementsOnly(p);
        boolean any = false;
        for (Splay c = p.firstContent(); c != null; c = c._next)
        {
            if (indent && c.isText())
                continue;
            if (indent && (any || !p.isDoc()))
                newline(depth);
            any = true;
            if (c.isElem())
                writeElement(c, null, null, depth);
            else
                writeLeaf(c, depth);
        }
        if (indent && any && !p.isDoc())
            newline(depth - 1);
    }

    private static boolean hasElementsOnly(Splay p)
    {
        boolean elems = false;
        for (Splay c = p.firstContent(); c != null; c = c._next)
        {
            if (c.isText() && c._text.trim().length() > 0)
                return false;
            elems |= !c.isText();
        }
        return elems;
    }

    private void newline(int depth)
        throws IOException
    {
        _w.write('\n');
        for (int i = 0; i < _offset + depth * _indent; i++)
            _w.write(' ');
    }

    private void writeLeaf(Splay c, int depth)
        throws IOException
    {
        StringBuffer sb = new StringBuffer();
        if (c.isText())
            escape(c._text, sb, false);
        else if (c.isComment())
            sb.append("<!--").append(c._text).append("-->");
        else if (c.isProcinst())
            sb.append("<?").append(c._name.getLocalPart()).append(c._text.length() > 0 ? " " + c._text : "").append("?>");
        _w.write(sb.toString());
    }

    private static void escape(String s, StringBuffer sb, boolean attr)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            switch (ch)
            {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append(attr ? "&quot;" : "\""); break;
            case '\n': sb.append(attr ? "&#xa;" : "\n"); break;
            case '\r': sb.append("&#xd;"); break;
            case '\t': sb.append(attr ? "&#x9;" : "\t"); break;
            default: sb.append(ch);
            }
        }
    }
}
