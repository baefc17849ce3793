// Stand-in for the pure XML writer API (com.bea.xml.pure): the one XMLWriter, writing XML text to a
// java.io.Writer. Prefixes are chosen when a name is written: a prefix already in scope for the
// namespace, else the suggested one, else a generated "nsN"; declarations go on the open element.
package com.bea.xml.pure;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TextXMLWriter implements XMLWriter
{
    private static final String XML_NS = "http://www.w3.org/XML/1998/namespace";

    private final Writer _out;
    private final Map _suggested = new HashMap();
    private final List _frames = new ArrayList();
    private StringBuffer _startTag;
    private boolean _empty;
    private int _generated;

    private static class Frame
    {
        String uri;
        String local;
        String qname;
        Map decls = new HashMap();
    }

    public TextXMLWriter(Writer out)
    {
        _out = out;
    }

    /**
     * Records the preferred prefix. Made on an open start tag, it also copies a declaration: a
     * namespace not in scope is declared there when the prefix is free there (not declared on that
     * element, nor the prefix of its name or of an attribute already written on it).
     */
    public void sugestNamespacePrefix(String uri, String prefix)
    {
        uri = uri == null ? "" : uri;
        prefix = prefix == null ? "" : prefix;
        _suggested.put(uri, prefix);
        if (_startTag == null || uri.length() == 0 || prefix.startsWith("xml") || prefixInScope(uri, true) != null)
            return;
        String qname = current().qname;
        if (!current().decls.containsKey(prefix) && !prefix.equals(qname.substring(0, Math.max(qname.indexOf(':'), 0)))
                && (prefix.length() == 0 || _startTag.indexOf(" " + prefix + ":") < 0))
            declare(prefix, uri);
    }

    public String buildQName(String uri, String local)
    {
        if (uri == null || uri.length() == 0)
            return local;
        String prefix = prefixInScope(uri, true);
        if (prefix == null)
        {
            if (_startTag == null)
                throw new IllegalStateException("No open start tag to declare " + uri + " on");
            prefix = newPrefix(uri);
            declare(prefix, uri);
        }
        return prefix.length() == 0 ? local : prefix + ":" + local;
    }

    public void writeStartElement(String prefix, String local, String uri) throws XMLStreamException
    {
        begin(prefix, local, uri);
    }

    public void writeEmptyElement(String prefix, String local, String uri) throws XMLStreamException
    {
        begin(prefix, local, uri);
        _empty = true;
    }

    public void writeEmptyElement(String uri, String local) throws XMLStreamException
    {
        begin(null, local, uri);
        _empty = true;
    }

    public void writeEndElement() throws XMLStreamException
    {
        if (_frames.isEmpty())
            throw new XMLStreamException("No open element to end");
        if (_startTag != null && !_empty)
        {
            _empty = true;
            flushStartTag();
            return;
        }
        flushStartTag();
        Frame f = (Frame) _frames.remove(_frames.size() - 1);
        write("</" + f.qname + ">");
    }

    public void writeEndElement(String uri, String local) throws XMLStreamException
    {
        if (_frames.isEmpty())
            throw new XMLStreamException("No open element to end");
        Frame f = (Frame) _frames.get(_frames.size() - 1);
        if (!f.local.equals(local) || !f.uri.equals(uri == null ? "" : uri))
            throw new XMLStreamException("End of {" + uri + "}" + local + " does not match {" + f.uri + "}" + f.local);
        writeEndElement();
    }

    public void writeAttribute(String uri, String local, String value) throws XMLStreamException
    {
        if (_startTag == null)
            throw new XMLStreamException("Attribute " + local + " outside a start tag");
        String name = local;
        if (uri != null && uri.length() > 0)
        {
            String prefix = prefixInScope(uri, false);
            if (prefix == null)
            {
                prefix = newPrefix(uri);
                if (prefix.length() == 0)
                    prefix = generated(uri);
                declare(prefix, uri);
            }
            name = prefix + ":" + local;
        }
        _startTag.append(' ').append(name).append("=\"").append(escape(value, true)).append('"');
    }

    public void writeAttribute(String local, String value) throws XMLStreamException
    {
        writeAttribute(null, local, value);
    }

    public void writeCharacterData(String text) throws XMLStreamException
    {
        flushStartTag();
        write(escape(text, false));
    }

    public void writeProcessingInstruction(String target, String data) throws XMLStreamException
    {
        flushStartTag();
        write("<?" + target + (data == null || data.length() == 0 ? "" : " " + data) + "?>");
    }

    public void writeComment(String text) throws XMLStreamException
    {
        flushStartTag();
        write("<!--" + text + "-->");
    }

    public void close() throws XMLStreamException
    {
        while (!_frames.isEmpty())
            writeEndElement();
        try
        {
            _out.flush();
        }
        catch (IOException e)
        {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    private void begin(String prefixHint, String local, String uri) throws XMLStreamException
    {
        flushStartTag();
        uri = uri == null ? "" : uri;
        Frame f = new Frame();
        f.uri = uri;
        f.local = local;
        _frames.add(f);
        _startTag = new StringBuffer();
        _empty = false;
        String prefix;
        if (uri.length() == 0)
        {
            String def = lookupPrefix("");
            if (def != null && def.length() > 0)
                declare("", "");
            prefix = "";
        }
        else
        {
            prefix = prefixInScope(uri, true);
            if (prefix == null)
            {
                if (!_suggested.containsKey(uri) && prefixHint != null && prefixHint.length() > 0
                        && lookupPrefix(prefixHint) == null)
                    prefix = prefixHint;
                else
                    prefix = newPrefix(uri);
                declare(prefix, uri);
            }
        }
        f.qname = prefix.length() == 0 ? local : prefix + ":" + local;
    }

    /** The suggested prefix if it is free on the open element, else a generated one. */
    private String newPrefix(String uri)
    {
        String s = (String) _suggested.get(uri);
        if (s != null && !s.startsWith("xml") && !current().decls.containsKey(s))
            return s;
        return generated(uri);
    }

    private String generated(String uri)
    {
        String p;
        do
            p = "ns" + (_generated++);
        while (lookupPrefix(p) != null);
        return p;
    }

    private Frame current()
    {
        return (Frame) _frames.get(_frames.size() - 1);
    }

    private void declare(String prefix, String uri)
    {
        current().decls.put(prefix, uri);
        _startTag.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix)
            .append("=\"").append(escape(uri, true)).append('"');
    }

    /** The namespace bound to prefix in scope, or null. */
    private String lookupPrefix(String prefix)
    {
        for (int i = _frames.size() - 1; i >= 0; i--)
        {
            Frame f = (Frame) _frames.get(i);
            if (f.decls.containsKey(prefix))
                return (String) f.decls.get(prefix);
        }
        return null;
    }

    /** A prefix in scope bound to uri and not shadowed; "" (the default) only if allowDefault. */
    private String prefixInScope(String uri, boolean allowDefault)
    {
        if (XML_NS.equals(uri))
            return "xml";
        for (int i = _frames.size() - 1; i >= 0; i--)
        {
            Frame f = (Frame) _frames.get(i);
            for (Iterator it = f.decls.entrySet().iterator(); it.hasNext(); )
            {
                Map.Entry e = (Map.Entry) it.next();
                String p = (String) e.getKey();
                if (!uri.equals(e.getValue()) || (!allowDefault && p.length() == 0))
                    continue;
                if (uri.equals(lookupPrefix(p)))
                    return p;
            }
        }
        return null;
    }

    private void flushStartTag() throws XMLStreamException
    {
        if (_startTag == null)
            return;
        Frame f = current();
        write("<" + f.qname + _startTag + (_empty ? "/>" : ">"));
        _startTag = null;
        if (_empty)
        {
            _frames.remove(_frames.size() - 1);
            _empty = false;
        }
    }

    private void write(String s) throws XMLStreamException
    {
        try
        {
            _out.write(s);
        }
        catch (IOException e)
        {
            throw new XMLStreamException(e.getMessage(), e);
        }
    }

    private static String escape(String s, boolean attr)
    {
        if (s == null)
            return "";
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append(attr ? "&quot;" : "\""); break;
                case '\n': b.append(attr ? "&#10;" : "\n"); break;
                case '\r': b.append("&#13;"); break;
                case '\t': b.append(attr ? "&#9;" : "\t"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
