package com.bea.xml.marshal;

import com.bea.xbean.common.EncodingMap;
import com.bea.xbean.common.PushedInputStream;
import com.bea.xbean.common.XMLChar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * This is a framework for pushing XML in a document order
 * through a character stream.  This class is low level and
 * uses lazy delayed writing.  Because writing happens at the very
 * last minute, changes can be remembered and applied before
 * starting a begin tag's output.  This simplifies the process
 * of having to tweak attributes, namespace prefixes, and other
 * syntactic element after knowing more about the marshalled
 * entity.
 */
public class SimpleXmlWriter extends Writer
{
    /**
     * Pairs of prefix and namespace URI. These prefixes are reserved for their URIs from the
     * start.
     */
    private static final String[] commonNamespaces =
    {
        "s",    "http://www.w3.org/2001/XMLSchema",
        "xsi",  "http://www.w3.org/2001/XMLSchema-instance",
        "soap", "http://schemas.miberel.org/wsdl/soap/",
        "wsdl", "http://schemas.miberel.org/wsdl/",
        "env",  "http://schemas.miberel.org/soap/envelope/",
        "enc",  "http://schemas.miberel.org/soap/encoding/"
    };

    private RememberedBegin _rememberedBegin;
    /**
     * Insertion order decides the order of the root's namespace declarations.
     */
    private Set _seenNamespaces = new LinkedHashSet();
    /**
     * Holds RememberedBegin, String and QName items, and null for an end tag.
     */
    private LinkedList _queue = new LinkedList();

    private int _depth = 0;

    private String _xmlVersion;
    private String _xmlEncoding;
    private Charset _javaEncoding;

    private int _outputDepth = 0;
    private boolean _pendingBegin = false;
    private boolean _pendingXmlDecl = true;
    private boolean _skipNewline = false;
    private static final String LINE_SEPARATOR =
        System.getProperty("line.separator") == null ?
            "\n" : System.getProperty("line.separator");
    private static final String SPACES_40 = "                                        ";

    // QNames may be output in attributes as well as in element content, so
    // namespace declarations are tracked per element scope: the element
    // nesting is remembered, along with the namespaces ensured at each level.
    private List _outputQNameStack = new ArrayList();           //array of QNames, used as stack of elements
    private int[] _outputXmlnsOffset = new int[4];              //parallel array of offsets to push/pop active namespaces
    private List _outputNamespaces = new ArrayList();           //stack for output namespaces, maintained linear for lookup
    private List _outputPrefixes = new ArrayList();             //parallel stack for output prefixes
    private int _outputGenericNsCount = 0;

    private Map _outputPrefixChoices;
    private Set _outputPrefixesUsed;

    private AttachedInputStream _attachedStream;
    private Writer _writer;
    private int _indent;
    private int _offset;

    /**
     * Create a new writer not attached to a stream.  Use getString
     * at the end of writing to get a String object -- may
     * not be interleaved with use of an attached input stream.
     */
    public SimpleXmlWriter() {
        try
        {
            init(null, "UTF-8", 2, 0);
        }
        catch (UnsupportedEncodingException e)
        {
            // The mapping for "UTF-8" is expected to exist, so the checked exception is not
            // declared.
            throw new IllegalStateException();
        }
    }

    /**
     * Create a new writer attached to a stream produced from charset
     * encoding and XML 1.0 conformant data.
     * @param xmlVersion the version to declare in the XML declaration,
     * i.e. "1.0".  May be null to disable XML Declaration.
     * @param xmlEncoding the IANA name of the encoding to use to
     * transcode data and declare in the XML Declaration (if not null).
     * Must not be null.
     */
    public SimpleXmlWriter(String xmlVersion, String xmlEncoding)
        throws UnsupportedEncodingException
    {
        init(xmlVersion, xmlEncoding, 2, 0);
    }

    /**
     * Create a new writer attached to a stream produced from charset
     * encoding and XML 1.0 conformant data.
     * @param xmlVersion the version to declare in the XML declaration,
     * i.e. "1.0".  May be null to disable XML Declaration.
     * @param xmlEncoding the IANA name of the encoding to use to
     * transcode data and declare in the XML Declaration (if not null),
     * must not be null.
     * @param indent the number of spaces to indent nested levels,
     * -1 to disable newlines (producing a single long line of output).
     * @param offset the number of spaces to indent the very top
     * level of output.  No newlines occur unless indent >= 0.
     */
    public SimpleXmlWriter(String xmlVersion, String xmlEncoding,
        int indent, int offset)
        throws UnsupportedEncodingException
    {
        init(xmlVersion, xmlEncoding, indent, offset);
    }

    private void init(String xmlVersion, String xmlEncoding,
        int indent, int offset)
        throws UnsupportedEncodingException
    {
        _xmlVersion = xmlVersion;
        _xmlEncoding = xmlEncoding;
        _indent = indent;
        _offset = offset;
        String javaEncoding = EncodingMap.getIANA2JavaMapping(xmlEncoding);
        // Names that EncodingMap cannot map are rejected here, before any output is written.
        if (javaEncoding == null)
            throw new UnsupportedEncodingException();
        _javaEncoding = Charset.forName(javaEncoding);

        _outputPrefixChoices = new HashMap();
        _outputPrefixesUsed = new HashSet();
        for (int i = 0; i < commonNamespaces.length; i += 2)
        {
            _outputPrefixChoices.put(commonNamespaces[i + 1], commonNamespaces[i]);
            _outputPrefixesUsed.add(commonNamespaces[i]);
        }
    }

    /**
     * Output a begin tag.  Might be dynamically changed
     * later in case of namespaces and attributes.
     */
    public void writeBegin(QName name)
    {
        // Queues any earlier pending begin first, so begins reach the queue in document order.
        startBegin(name);
        _depth += 1;
    }

    /**
     * Output character content.
     */
    public void writeString(String str)
    {
        flushBegin();
        if (_depth == 0) throw new IllegalStateException();
        // null adds nothing. An empty string is queued but writes no output.
        if (str == null) return;

        enqueue(str);
    }
    /**
     * Output a value as a QName.
     */
    public void writeQName(QName value)
    {
        flushBegin();
        if (_depth == 0) throw new IllegalStateException();
        if (value == null) return;

        if (_queue.size() == 0 ||
            !(_queue.getLast() instanceof RememberedBegin))
            throw new IllegalStateException();

        // QName content is only accepted directly after its element's begin tag: the last queued
        // item must be that begin.
        noteQName(value);
        enqueue(value);
    }
    /**
     * Set an attribute on the currently pending begin tag event.
     * Note that namespace is an empty string.
     */
    public void setAttributeString(String attrName,
        String value)
    {
        setAttributeString(new QName(attrName), value);
    }

    /**
     * Set an attribute on the currently pending begin tag event.
     * Note that namespace is an empty string.
     */
    public void setAttributeQName(String attrName,
        QName value)
    {
        setAttributeQName(new QName(attrName), value);
    }

    /**
     * Set an attribute on the currently pending begin tag event.
     */
    public void setAttributeString(QName attrName,
        String value)
    {
        RememberedBegin begin = getRememberedBegin();
        if (begin == null) throw new IllegalStateException();

        // Unqualified attribute names are written without a prefix, so their namespace is not
        // noted.
        if (attrName.getNamespaceURI().length() > 0)
            noteQName(attrName);

        begin.setAttribute(attrName, value);
    }

    /**
     * Set an attribute on the currently pending begin tag event.
     */
    public void setAttributeQName(QName attrName,
        QName value)
    {
        RememberedBegin begin = getRememberedBegin();
        if (begin == null) throw new IllegalStateException();

        if (attrName.getNamespaceURI().length() > 0)
            noteQName(attrName);
        noteQName(value);

        begin.setAttribute(attrName, value);
    }

    /**
     * Remember the prefix being used for a particular namespace.
     * This is used for attributes too.  Once requested, the user
     * may expect it to appear in a current or future elements'
     * namespaces declarations.
     * @throws IllegalStateException if not inside an element's
     * begin tag.
     */
    public String prefixForNamespace(String uri)
    {
        RememberedBegin begin = getRememberedBegin();
        if (begin == null) throw new IllegalStateException();

        // Noted here so the root declares it. The prefix returned is cached, so the same one
        // appears in the output later.
        _seenNamespaces.add(uri);
        begin.addEnsuredNamespace(uri);

        return pickPrefixForUri(uri);
    }

    /**
     * Output an end tag.
     */
    public void endElement()
    {
        flushBegin();
        if (_depth <= 0) throw new IllegalStateException();

        _depth -= 1;
        enqueue(null);
    }

    /**
     * Closes the attached output stream.
     */
    public void close()
        throws IOException
    {
        // Closes any elements still open before flushing, so the output ends well-formed.
        while (_depth > 0)
            endElement();
        if (_writer != null)
        {
            flush();
            _writer.close();
        }
    }

    /**
     * Flushes the attached output stream to underlying storage.
     */
    public void flush()
        throws IOException
    {
        if (_writer != null)
            _writer.flush();
    }

    /**
     * Writes cbuff data into the character stream.
     */
    public void write(char[] cbuf, int off, int len)
        throws IOException
    {
        // Writes raw, unescaped characters straight to the attached writer, ahead of anything
        // still queued. _writer must already exist.
        _writer.write(cbuf, off, len);
    }

    private void noteQName(QName qname)
    {
        _seenNamespaces.add(qname.getNamespaceURI());
    }

    private void startBegin(QName name)
    {
        flushBegin();
        _rememberedBegin = new RememberedBegin(name);
    }

    private RememberedBegin getRememberedBegin()
    {
        return _rememberedBegin;
    }

    private void flushBegin()
    {
        if (_rememberedBegin == null) return;
        enqueue(_rememberedBegin);
        _rememberedBegin = null;
    }

    private void enqueue(Object obj)
    {
        _queue.add(obj);
    }

    /**
     * If true, suppress pull operations.
     */
    protected boolean isPushed()
    {
        return false;
    }
    /**
     * Fill buffer, upon entry the buffer is empty.
     */
    protected void fill()
    {
    }

    private void writeMore()
        throws IOException
    {
        // flush out joint queue to stream until we have requested
        // or we can't get any more data.
        boolean filled = false;
        // With no attached stream (getString) the whole queue is drained. Otherwise encoding stops
        // once 8196 bytes wait unread.
        while (_attachedStream == null ||
            _attachedStream.available() < 8196)
        {
            // Might need on-demand data for pending value
            // objects.
            while (_queue.isEmpty())
            {
                // fill runs at most once per call. If it queues nothing, the method returns with
                // fewer bytes than asked.
                if (filled) return;
                fill();
                filled = true;
            }


            // Simple copy a little bit of data available.
            for (int count = 50; !_queue.isEmpty() && count-- > 0; )
            {
                Object next = _queue.removeFirst();

                // A null item marks an end tag, as queued by endElement.
                if (next == null)
                    outputEnd();
                else if (next instanceof RememberedBegin)
                    outputBegin((RememberedBegin)next);
                else if (next instanceof String)
                    outputEscapedContent((String)next);
                else if (next instanceof QName)
                    outputQNameContent((QName)next);
            }

            _writer.flush();
        }
    }

    private class AttachedInputStream extends PushedInputStream
    {
        SimpleXmlWriter _outer;

        private AttachedInputStream(SimpleXmlWriter outer)
        {
            _outer = outer;
        }

        protected void fill(int requestedBytes)
            throws IOException
        {
            _outer.writeMore();
        }
    }

    public InputStream getInputStream()
    {
        // Reading may only start once every element is closed and something is queued.
        if (isPushed() || _depth != 0 || _queue.size() == 0)
            throw new IllegalStateException();

        if (_attachedStream == null)
        {
            _attachedStream = new AttachedInputStream(this);
            _writer = new OutputStreamWriter(_attachedStream.getOutputStream(), _javaEncoding);
        }

        return _attachedStream;
    }

    private static class RememberedBegin
    {
        private QName _name;
        private Map _attrs;
        private Set _ensuredNamespaces;
        private RememberedBegin(QName name)
        {
            _name = name;
        }
        private QName getName()
        {
            return _name;
        }
        private void setAttribute(QName attr, Object value)
        {
            // LinkedHashMap keeps attributes in first-set order. Setting one again replaces the
            // value but keeps its position.
            if (_attrs == null)
                _attrs = new LinkedHashMap();

            _attrs.put(attr, value);
        }
        private void addEnsuredNamespace(String uri)
        {
            if (_ensuredNamespaces == null)
                _ensuredNamespaces = new LinkedHashSet();
            _ensuredNamespaces.add(uri);
        }
        private Map getAttributes()
        {
            return _attrs;
        }
        private Set getEnsuredNamespaces()
        {
            return _ensuredNamespaces;
        }
    }

    public String getString()
    {
        // This cannot be used after getInputStream has attached a writer. _writer is reset
        // afterwards, so it can be called again and continue from the same state.
        if (_writer != null) throw new IllegalStateException();
        _writer = new StringWriter();
        try
        {
            writeMore();
        }
        catch (IOException e)
        {
            throw (IllegalStateException)new IllegalStateException(
                "IOException writing to string?"
            ).initCause(e);
        }
        String result = _writer.toString();
        _writer = null;
        return result;
    }

    /**
     * The first output writes the XML declaration. Later outputs close the begin tag still left
     * open.
     */
    private void outputPending()
        throws IOException
    {
        if (_pendingBegin)
        {
            _writer.write(">");
            _pendingBegin = false;
        }
        else if (_pendingXmlDecl)
        {
            // The empty namespace and the xml namespace are bound below every element mark, so
            // they are never declared and never popped.
            _outputNamespaces.add("");
            _outputPrefixes.add("");

            _outputNamespaces.add("http://www.w3.org/XML/1998/namespace");
            _outputPrefixes.add("xml");

            if (_xmlVersion != null)
            {
                _writer.write("<?xml version=\"");
                outputEscapedAttribute(_xmlVersion);
                if (_xmlEncoding != null)
                {
                    _writer.write("\" encoding=\"");
                    outputEscapedAttribute(_xmlEncoding);
                }
                _writer.write("\"?>");
            }
            else
            {
                // No newline before the first begin tag.
                _skipNewline = true;

                // Only the offset (if any) needs to be output
                // before the first begin tag.
                if (_offset > 0)
                {
                    int spaces = _offset;
                    if (spaces > SPACES_40.length())
                        spaces = SPACES_40.length();
                    _writer.write(SPACES_40, 0, spaces);
                }
            }
            _pendingXmlDecl = false;
        }
    }

    private void outputNewline()
        throws IOException
    {
        // Set after text or QName content, so the following end tag stays on the same line.
        if (_skipNewline)
        {
            _skipNewline = false;
            return;
        }
        if (_indent < 0) return;

        // Indentation boundaries versus indent == 0 precludes a
        // single code path for all indent >= 0 cases.
        _writer.write(LINE_SEPARATOR);
        // With indent 0 lines break but nothing is indented, not even by the offset.
        if (_indent == 0) return;
        // For example, indent 2 at depth 3 with offset 1 gives 7 spaces. Anything over 40 is
        // capped at 40.
        int spaces = _indent * _outputDepth + _offset;
        if (spaces > SPACES_40.length())
            spaces = SPACES_40.length();

        if (spaces > 0)
            _writer.write(SPACES_40, 0, spaces);
    }

    private void outputEnd()
        throws IOException
    {
        assert(_outputDepth == _outputQNameStack.size());
        assert(_outputDepth > 0);
        // The depth is lowered first, so popXmlnsOffset reads the mark this element set when it
        // began.
        _outputDepth -= 1;
        QName name = (QName)_outputQNameStack.remove(_outputDepth);

        if (_pendingBegin)
        {
            _writer.write("/>");
            _pendingBegin = false;
        }
        else
        {
            outputNewline();
            _writer.write("</");
            outputQName(name);
            _writer.write('>');
        }
        // Drops the declarations this element introduced, so siblings declare them again if
        // needed.
        popXmlnsOffset();
    }

    private void outputQNameContent(QName name)
        throws IOException
    {
        outputPending();
        _skipNewline = true;
        outputQName(name);
    }

    private void outputQName(QName name)
        throws IOException
    {
        String prefix = ensurePrefixForUri(name.getNamespaceURI());
        if (prefix.length() != 0)
        {
            _writer.write(prefix);
            _writer.write(':');
        }
        _writer.write(name.getLocalPart());
    }

    private void outputAttrName(QName name)
        throws IOException
    {
        if (name.getNamespaceURI().length() == 0)
            _writer.write(name.getLocalPart());
        else
            outputQName(name);
    }

    private static boolean isEscapedInContent(int i)
    {
        return XMLChar.isInvalid(i) || XMLChar.isMarkup(i);
    }

    private static boolean isEscapedInAttribute(int i)
    {
        return XMLChar.isInvalid(i) || XMLChar.isMarkup(i) || i == '\"';
    }

    private void outputEscapedContent(String s)
        throws IOException
    {
        if (s.length() == 0) return;
        outputPending();
        _skipNewline = true;

        for (int i = 0; i < s.length(); i++)
        {
            // Text with no escaped character is written in one call at the end. The first escaped
            // character switches to writing runs between escapes.
            if (isEscapedInContent(s.charAt(i)))
            {
                int start = 0;
                while (true)
                {
                    _writer.write(s, start, i - start);
                    if (i >= s.length()) break;

                    char ch = s.charAt(i);

                    if (ch == '<') _writer.write("&lt;");
                    else if (ch == '>') _writer.write("&gt;");
                    else if (ch == '&') _writer.write("&amp;");
                    else if (!XMLChar.isValid(ch)) _writer.write('?');
                    else _writer.write("&#" + (int)ch + ";");

                    start = i + 1;
                    if (start >= s.length()) break;
                    for (i = start;
                         i < s.length() && !isEscapedInContent(s.charAt(i));
                         i ++)
                    {
                    }
                }
                return;
            }
        }
        _writer.write(s);
    }

    private void outputEscapedAttribute(String s)
        throws IOException
    {
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (isEscapedInAttribute(s.charAt(i)) || ch == '"')
            {
                int start = 0;
                while (true)
                {
                    _writer.write(s, start, i - start);
                    if (i >= s.length()) break;

                    ch = s.charAt(i);
                    if (ch == '<') _writer.write("&lt;");
                    else if (ch == '>') _writer.write("&gt;");
                    else if (ch == '&') _writer.write("&amp;");
                    else if (ch == '"') _writer.write("&quot;");
                    else if (!XMLChar.isValid(ch)) _writer.write('?');
                    else _writer.write("&#" + (int)ch + ";");

                    start = i + 1;
                    if (start >= s.length()) break;
                    for (i = start;
                         i < s.length() && !isEscapedInAttribute(s.charAt(i));
                         i ++)
                    {
                    }
                }
                return;
            }
        }
        _writer.write(s);
    }

    private void outputBegin(RememberedBegin begin)
        throws IOException
    {
        outputPending();
        outputNewline();

        // The mark must be taken before any ensurePrefixForUri call below, so that prefixes added
        // for this tag fall above it. They are then declared on this tag and dropped at its end.
        pushXmlnsOffset();

        _writer.write('<');
        outputQName(begin.getName());
        Map attrs = begin.getAttributes();
        if (attrs != null)
        {
            Iterator i = attrs.entrySet().iterator();
            while (i.hasNext())
            {
                Map.Entry entry = (Map.Entry)i.next();
                _writer.write(' ');
                outputAttrName((QName)entry.getKey());
                _writer.write("=\"");
                if (entry.getValue() instanceof QName)
                    outputQName((QName)entry.getValue());
                else
                    outputEscapedAttribute((String)entry.getValue());
                _writer.write('"');
            }
        }
        Set sn = begin.getEnsuredNamespaces();
        if (sn != null)
        {
           Iterator i = sn.iterator();
           while (i.hasNext()) ensurePrefixForUri((String)i.next());
        }

        // writeQName only queues a QName right after its begin tag, so the QName content's
        // namespace is declared on the element that contains it.
        if (_queue.size() > 0)
        {
           Object next =_queue.getFirst();
           if (next instanceof QName)
               ensurePrefixForUri(((QName)next).getNamespaceURI());
        }
        // The root element declares every namespace noted so far, in first-seen order.
        if (_outputDepth == 0)
        {
            Iterator i = _seenNamespaces.iterator();
            while (i.hasNext()) ensurePrefixForUri((String)i.next());
        }
        // Output any new namespace declarations.  Prefixes are
        // dynamically remembered and the active namespaces
        // are just the ones pending on the prefixes/namespaces
        // lists.  Not quite the full scope -- just active and
        // removed at the end of the element.
        if (curXmlnsOffset() < _outputPrefixes.size())
        {
           for (int i = curXmlnsOffset();
                i < _outputPrefixes.size(); i++)
            {
                _writer.write(" xmlns:");
                _writer.write((String)_outputPrefixes.get(i));
                _writer.write("=\"");
                outputEscapedAttribute((String)_outputNamespaces.get(i));
                _writer.write('\"');
            }
        }
        // The tag is left open so that an end coming straight after it can close it as "/>".
        _pendingBegin = true;
        _outputQNameStack.add(begin.getName());
        _outputDepth += 1;
    }

    private String ensurePrefixForUri(String uri)
    {
        String prefix = null;

        // Linear search works for a handful.
        for (int i = _outputNamespaces.size(); i-- > 0; )
        {
            if (_outputNamespaces.get(i).equals(uri))
                return (String)_outputPrefixes.get(i);
        }
        prefix = pickPrefixForUri(uri);
        _outputNamespaces.add(uri);
        _outputPrefixes.add(prefix);

        return prefix;
    }
    /**
     * Get a prefix used to bind to the given URI.
     */
    private String pickPrefixForUri(String uri)
    {
        if (uri.equals(""))
            return "";

        String result = (String)_outputPrefixChoices.get(uri);

        if (result == null)
        {
            // Let's generate one from the URI.
            int len = uri.length();
            int i;

            // we look for text starting just after the last slash of a URI.
            // A trailing slash is stripped off first, so the segment
            // before it is used.
            i = uri.lastIndexOf('/');
            // A trailing slash is dropped and the segment before it is used. For example,
            // "a/b/Order/" gives i = 4, len = 9, the run "Order", trimmed to "ord".
            if (i > 0 && i == uri.length() - 1)
            {
                len = i;
                i = uri.lastIndexOf('/', i - 1);
            }
            i += 1;

            // From prefix starting just after the last slash, check if
            // it starts with "www.", if so, skip past that.
            if (uri.startsWith("www.", i))
                i += 4;

            // Skip forward to a character that can start an NCName.
            while (i < len && !XMLChar.isNCNameStart(uri.charAt(i)))
                i += 1;

            // Take the following run of letters and digits.
            int end = i + 1;
            // Stops at the first character that is not both an NCName character and a letter or
            // digit, so the base holds letters and digits only.
            while (end < len)
            {
                if (!XMLChar.isNCName(uri.charAt(end)) ||
                        !Character.isLetterOrDigit(uri.charAt(end)))
                {
                    len = end;
                    break;
                }
                end++;
            }
            // Trim back to 3 characters if longer than 4.
            if (len - i > 4)
                len = i + 3;

            String base = null;
            int n = 2;
            // No usable letters gives the generic base "ns". The first such URI tries plain "ns",
            // and later suffixes come from _outputGenericNsCount.
            if (len - i == 0)
            {
                base = "ns";
                n = _outputGenericNsCount;
                _outputGenericNsCount += 1;
            }
            else
            {
                base = uri.substring(i, len).toLowerCase();
            }
            // While we are at it, if it begins with the character
            // sequence "xml", then we replace that "xml" with "x".
            if (base.startsWith("xml"))
                base = "x" + base.substring(3);

            result = base;
            // Adds counters until the prefix is unused, for example "ord", then "ord2", "ord3". A
            // prefix is never handed to a second URI.
            while (_outputPrefixesUsed.contains(result))
            {
                result = base + n;
                n += 1;
            }
            _outputPrefixesUsed.add(result);
            // The choice is cached for the writer's lifetime, so a URI keeps the same prefix in
            // every element and every later call.
            _outputPrefixChoices.put(uri, result);
        }

        return result;
    }

    /**
     * Begins a new xmlns scope at the current output depth for the
     * next outputBegin.
     */
    private void pushXmlnsOffset()
    {
        // The array doubles, for example from 4 to 8, when nesting passes its length.
        if (_outputDepth >= _outputXmlnsOffset.length)
        {
            int[] expand = new int[_outputXmlnsOffset.length * 2];
            System.arraycopy(_outputXmlnsOffset, 0, expand, 0, _outputXmlnsOffset.length);
            _outputXmlnsOffset = expand;
        }
        _outputXmlnsOffset[_outputDepth] = _outputPrefixes.size();
    }

    /**
     * Removes all namespaces ensured earlier at the current level.
     */
    private void popXmlnsOffset()
    {
        // Remove namespaces until we find the mark for the starting
        // list.... when we went into this element.
        while (_outputNamespaces.size() > _outputXmlnsOffset[_outputDepth])
            _outputNamespaces.remove(_outputNamespaces.size() - 1);
        while (_outputPrefixes.size() > _outputXmlnsOffset[_outputDepth])
            _outputPrefixes.remove(_outputPrefixes.size() - 1);
    }

    /**
     * Base namespaces for the level on the top of the stack.
     */
    private int curXmlnsOffset()
    {
        return _outputXmlnsOffset[_outputDepth];
    }
} //end SimpleXmlWriter
