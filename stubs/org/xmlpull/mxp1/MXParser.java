// Stand-in for the XML pull parser the stream runs on: an XmlPull parser (namespaces, nextToken) that also
// records the lexical tokens of the text (their lengths add up to the whole document), their diagnostics,
// the character number of each event, and, with the recover feature, reports errors instead of throwing.
package org.xmlpull.mxp1;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the whole input on the first nextToken, then parses it one token event at a time.
 *
 * Token types (the numbers the IDE colours by): 0 byte order mark, 1 '<', 2 '>', 3 '</', 4 '/>',
 * 5/6/7 element prefix, ':' and local name, 8/9/10 the same for an attribute, 11 'xmlns',
 * 12 ':' after it, 13 the declared prefix, 14 whitespace inside a tag, 15 '=', 16 a quote,
 * 17 attribute value text, 18 namespace URI text, 19/20/21 '<?', its content, '?>',
 * 22/23/24 '<!--', its content, '-->', 25 an entity or character reference, 26 text,
 * 27/28/29 '<![CDATA[', its content, ']]>', 30 a document type declaration, 31 whitespace-only
 * text, 34 text that could not be parsed.
 *
 * With the recover feature on, errors do not throw: an error in the form of the text turns the
 * rest of the document into one type-34 token carrying the message, after which the open
 * elements get end tags and the document ends; an end tag that does not match, or an element
 * left open at the end, is reported against its start tag (hasErrorStartTag); other errors
 * (unbound prefix, repeated attribute, unknown entity) are reported by hasErrorMessage.
 */
public class MXParser implements XmlPullParser
{
    public static final String FEATURE_RECOVER = "http://bea.com/xml/parser#recover";
    private static final String XML_URI = "http://www.w3.org/XML/1998/namespace";
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    private static final int TK_BOM = 0, TK_LT = 1, TK_GT = 2, TK_LT_SLASH = 3, TK_SLASH_GT = 4,
        TK_ELEM_PREFIX = 5, TK_ATT_PREFIX = 8, TK_XMLNS = 11, TK_XMLNS_COLON = 12, TK_NS_PREFIX = 13,
        TK_SPACE = 14, TK_EQ = 15, TK_QUOTE = 16, TK_ATT_VALUE = 17, TK_NS_URI = 18,
        TK_PI_START = 19, TK_PI = 20, TK_PI_END = 21, TK_COMMENT_START = 22, TK_COMMENT = 23,
        TK_COMMENT_END = 24, TK_ENTITY = 25, TK_TEXT = 26, TK_CDATA_START = 27, TK_CDATA = 28,
        TK_CDATA_END = 29, TK_DOCDECL = 30, TK_WS = 31, TK_ERROR = 34;

    private boolean processNamespaces;
    private boolean recover;
    private HashMap entities = new HashMap();

    private Reader reader;
    private InputStream inputStream;
    private String inputEncoding;
    private char[] buf;
    private int len;
    private int pos;

    private int line;
    private int column;
    private int lcPos;
    private boolean lastCR;

    private int[] tkTypes = new int[64];
    private int[] tkLens = new int[64];
    private String[] tkDiags = new String[64];
    private int tkCount;
    private int tkPos;

    private int eventType;
    private String text;
    private String name;
    private String prefix;
    private String namespace;
    private boolean emptyPending;
    private boolean popPending;
    private boolean failed;
    private boolean rootSeen;
    private boolean rootClosed;
    private boolean docdeclSeen;

    private int depth;
    private String[] elRaw = new String[16];
    private String[] elName = new String[16];
    private String[] elPrefix = new String[16];
    private String[] elUri = new String[16];
    private int[] nsCountAt = new int[16];
    private String[] nsPrefix = new String[16];
    private String[] nsUri = new String[16];
    private int nsEnd;

    private int attCount;
    private String[] attName = new String[8];
    private String[] attPrefix = new String[8];
    private String[] attUri = new String[8];
    private String[] attValue = new String[8];

    private boolean errorStartTag;
    private String errorStartTagDiag;
    private String errorMessage;

    public MXParser()
    {
    }

    /**
     * Hook for names and prefixes; MXParserCachingStrings interns them.
     */
    protected String newName(String s)
    {
        return s;
    }

    /**
     * Writes s to standard error when the system property org.xmlpull.mxp1.debug is true.
     */
    public static void debug(String s)
    {
        if (Boolean.getBoolean("org.xmlpull.mxp1.debug"))
            System.err.println(s);
    }

    // ---- features, input ----

    public void setFeature(String feature, boolean state) throws XmlPullParserException
    {
        if (FEATURE_PROCESS_NAMESPACES.equals(feature))
            processNamespaces = state;
        else if (FEATURE_RECOVER.equals(feature))
            recover = state;
        else if (state)
            throw new XmlPullParserException("unsupported feature " + feature);
    }

    public boolean getFeature(String feature)
    {
        if (FEATURE_PROCESS_NAMESPACES.equals(feature))
            return processNamespaces;
        if (FEATURE_RECOVER.equals(feature))
            return recover;
        return false;
    }

    public void setProperty(String property, Object value) throws XmlPullParserException
    {
        // This stub refuses every property, while the XPP3 MXParser accepts its location property
        // (a string used in position descriptions) instead of throwing.
        throw new XmlPullParserException("unsupported property " + property);
    }

    public Object getProperty(String property)
    {
        // This stub always gives null, while the XPP3 MXParser answers properties such as the
        // version and standalone value of the XML declaration and the location set through
        // setProperty.
        return null;
    }

    public void setInput(Reader in) throws XmlPullParserException
    {
        reset();
        reader = in;
    }

    public void setInput(InputStream in, String encoding) throws XmlPullParserException
    {
        if (in == null)
            throw new IllegalArgumentException("input stream can not be null");
        reset();
        inputStream = in;
        inputEncoding = encoding;
    }

    private void reset()
    {
        reader = null;
        inputStream = null;
        inputEncoding = null;
        buf = null;
        len = pos = tkPos = lcPos = tkCount = 0;
        line = 1;
        column = 0;
        lastCR = false;
        eventType = START_DOCUMENT;
        text = name = prefix = namespace = null;
        emptyPending = popPending = failed = rootSeen = rootClosed = docdeclSeen = false;
        depth = nsEnd = attCount = 0;
        errorStartTag = false;
        errorStartTagDiag = errorMessage = null;
    }

    public String getInputEncoding()
    {
        return inputEncoding;
    }

    public void defineEntityReplacementText(String entityName, String replacementText)
        throws XmlPullParserException
    {
        entities.put(entityName, replacementText);
    }

    private void load() throws XmlPullParserException, IOException
    {
        if (buf != null)
            return;
        if (reader == null && inputStream == null)
            throw new XmlPullParserException("no input set", this, null);
        StringBuffer sb = new StringBuffer();
        if (reader != null)
        {
            char[] chunk = new char[8192];
            int n;
            while ((n = reader.read(chunk)) > 0)
                sb.append(chunk, 0, n);
        }
        else
            sb.append(decode(inputStream));
        len = sb.length();
        buf = new char[len];
        sb.getChars(0, len, buf, 0);
    }

    /**
     * Uses the given encoding, else a byte order mark, else the encoding the XML declaration
     * names, else UTF-8.
     */
    private String decode(InputStream in) throws XmlPullParserException, IOException
    {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0)
            bytes.write(chunk, 0, n);
        byte[] b = bytes.toByteArray();
        int skip = 0;
        String enc = inputEncoding;
        if (enc == null)
        {
            if (b.length >= 3 && (b[0] & 0xff) == 0xef && (b[1] & 0xff) == 0xbb && (b[2] & 0xff) == 0xbf)
            {
                enc = "UTF-8";
                skip = 3;
            }
            else if (b.length >= 2 && (b[0] & 0xff) == 0xfe && (b[1] & 0xff) == 0xff)
            {
                enc = "UTF-16BE";
                skip = 2;
            }
            else if (b.length >= 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xfe)
            {
                enc = "UTF-16LE";
                skip = 2;
            }
            else if (b.length >= 2 && b[0] == 0 && b[1] == '<')
                enc = "UTF-16BE";
            else if (b.length >= 2 && b[0] == '<' && b[1] == 0)
                enc = "UTF-16LE";
            else
            {
                String head = new String(b, 0, Math.min(b.length, 1024), "ISO-8859-1");
                java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("^<\\?xml[^>]*encoding\\s*=\\s*[\"']([^\"']+)[\"']").matcher(head);
                enc = m.find() ? m.group(1) : "UTF-8";
            }
            inputEncoding = enc;
        }
        try
        {
            return new String(b, skip, b.length - skip, enc);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new XmlPullParserException("unsupported encoding " + enc, this, e);
        }
    }

    // ---- the extra members: tokens, diagnostics, character numbers ----

    public int getCharNumber()
    {
        return lcPos;
    }

    public int getTkCount()
    {
        return tkCount;
    }

    public int[] getTkTypes()
    {
        return tkTypes;
    }

    public int[] getTkLens()
    {
        return tkLens;
    }

    public String[] getTkDiags()
    {
        return tkDiags;
    }

    /**
     * Empties the token list (the arrays keep their contents) and drops the error message.
     */
    public void resetTks()
    {
        tkCount = 0;
        errorMessage = null;
    }

    /**
     * True when the current event ends an element whose start tag is in error (an end tag that
     * does not match it, or the end of the document while it is open).
     */
    public boolean hasErrorStartTag()
    {
        return errorStartTag;
    }

    public String getErrorStartTagDiag()
    {
        return errorStartTagDiag;
    }

    public boolean hasErrorMessage()
    {
        return errorMessage != null;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    private void addTk(int type, int end)
    {
        addTk(type, end, null);
    }

    private void addTk(int type, int end, String diag)
    {
        if (end == tkPos && type != TK_ERROR)
            return;
        if (tkCount == tkTypes.length)
        {
            int[] t = new int[tkCount * 2];
            System.arraycopy(tkTypes, 0, t, 0, tkCount);
            tkTypes = t;
            int[] l = new int[tkCount * 2];
            System.arraycopy(tkLens, 0, l, 0, tkCount);
            tkLens = l;
            String[] d = new String[tkCount * 2];
            System.arraycopy(tkDiags, 0, d, 0, tkCount);
            tkDiags = d;
        }
        tkTypes[tkCount] = type;
        tkLens[tkCount] = end - tkPos;
        tkDiags[tkCount] = diag;
        tkCount++;
        tkPos = end;
    }

    // ---- parsing ----

    public int nextToken() throws XmlPullParserException, IOException
    {
        load();
        errorStartTag = false;
        errorStartTagDiag = null;
        if (eventType == END_DOCUMENT)
            return eventType;
        if (popPending)
        {
            popPending = false;
            nsEnd = nsCountAt[depth - 1];
            if (--depth == 0)
                rootClosed = true;
        }
        text = name = prefix = namespace = null;
        attCount = 0;
        if (emptyPending)
        {
            emptyPending = false;
            eventType = endTagOfCurrent();
        }
        else if (failed)
            eventType = depth > 0 ? endTagOfCurrent() : END_DOCUMENT;
        else
        {
            try
            {
                eventType = parseNext();
            }
            catch (XmlPullParserException e)
            {
                if (!recover)
                    throw e;
                // The rest of the text is one invalid token; the open elements are closed next.
                addTk(TK_ERROR, len, e.getMessage());
                pos = len;
                failed = true;
                text = name = prefix = namespace = null;
                attCount = 0;
                eventType = depth > 0 ? endTagOfCurrent() : END_DOCUMENT;
            }
        }
        updateLineColumn(pos);
        return eventType;
    }

    private int endTagOfCurrent()
    {
        name = elName[depth];
        prefix = elPrefix[depth];
        namespace = elUri[depth];
        popPending = true;
        return END_TAG;
    }

    private int parseNext() throws XmlPullParserException
    {
        if (pos >= len)
        {
            if (depth > 0)
            {
                String msg = "element <" + elRaw[depth] + "> is not closed";
                if (!recover)
                    throw error("unexpected end of document: " + msg);
                errorStartTag = true;
                errorStartTagDiag = msg;
                return endTagOfCurrent();
            }
            if (!rootSeen)
                throw error("the document has no root element");
            return END_DOCUMENT;
        }
        if (pos == 0 && buf[0] == '\uFEFF')
        {
            pos = 1;
            addTk(TK_BOM, pos);
            return parseNext();
        }
        char c = buf[pos];
        if (c == '<')
        {
            if (startsWith("<?"))
                return parsePI();
            if (startsWith("<!--"))
                return parseComment();
            if (startsWith("<![CDATA["))
                return parseCData();
            if (startsWith("<!DOCTYPE"))
                return parseDocdecl();
            if (startsWith("</"))
                return parseEndTag();
            return parseStartTag();
        }
        if (c == '&')
        {
            if (depth == 0)
                throw error("entity reference outside the root element");
            String value = parseReference(TK_ENTITY);
            text = value;
            return ENTITY_REF;
        }
        return parseText();
    }

    private boolean startsWith(String s)
    {
        if (pos + s.length() > len)
            return false;
        for (int i = 0; i < s.length(); i++)
        {
            if (buf[pos + i] != s.charAt(i))
                return false;
        }
        return true;
    }

    private int indexOf(String s, int from)
    {
        for (int i = from; i + s.length() <= len; i++)
        {
            int j = 0;
            while (j < s.length() && buf[i + j] == s.charAt(j))
                j++;
            if (j == s.length())
                return i;
        }
        return -1;
    }

    private static boolean isSpace(char c)
    {
        return c == ' ' || c == '\n' || c == '\r' || c == '\t';
    }

    private static boolean isNameStart(char c)
    {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_' || c == ':' || c >= 0x80;
    }

    private static boolean isNameChar(char c)
    {
        return isNameStart(c) || (c >= '0' && c <= '9') || c == '-' || c == '.';
    }

    private int parseText() throws XmlPullParserException
    {
        int start = pos;
        boolean white = true;
        while (pos < len && buf[pos] != '<' && buf[pos] != '&')
        {
            if (!isSpace(buf[pos]))
                white = false;
            pos++;
        }
        if (depth == 0 && !white)
        {
            pos = start;
            throw error("content is not allowed outside the root element");
        }
        addTk(white ? TK_WS : TK_TEXT, pos);
        text = new String(buf, start, pos - start);
        return depth == 0 ? IGNORABLE_WHITESPACE : TEXT;
    }

    private int parsePI() throws XmlPullParserException
    {
        int end = indexOf("?>", pos + 2);
        if (end < 0)
            throw error("processing instruction is not closed");
        String content = new String(buf, pos + 2, end - pos - 2);
        int t = 0;
        while (t < content.length() && !isSpace(content.charAt(t)))
            t++;
        if (t == 0)
            throw error("processing instruction has no target");
        boolean atStart = pos == 0 || (pos == 1 && buf[0] == '\uFEFF');
        if (content.substring(0, t).equalsIgnoreCase("xml") && !atStart)
            throw error("the XML declaration is only allowed at the start of the document");
        addTk(TK_PI_START, pos + 2);
        addTk(TK_PI, end);
        pos = end + 2;
        addTk(TK_PI_END, pos);
        text = content;
        return PROCESSING_INSTRUCTION;
    }

    private int parseComment() throws XmlPullParserException
    {
        int end = indexOf("-->", pos + 4);
        if (end < 0)
            throw error("comment is not closed");
        text = new String(buf, pos + 4, end - pos - 4);
        addTk(TK_COMMENT_START, pos + 4);
        addTk(TK_COMMENT, end);
        pos = end + 3;
        addTk(TK_COMMENT_END, pos);
        return COMMENT;
    }

    private int parseCData() throws XmlPullParserException
    {
        if (depth == 0)
            throw error("CDATA section outside the root element");
        int end = indexOf("]]>", pos + 9);
        if (end < 0)
            throw error("CDATA section is not closed");
        text = new String(buf, pos + 9, end - pos - 9);
        addTk(TK_CDATA_START, pos + 9);
        addTk(TK_CDATA, end);
        pos = end + 3;
        addTk(TK_CDATA_END, pos);
        return CDSECT;
    }

    private int parseDocdecl() throws XmlPullParserException
    {
        if (rootSeen || docdeclSeen)
            throw error("a document type declaration is only allowed once, before the root element");
        int i = pos + 9;
        char quote = 0;
        int brackets = 0;
        for (; i < len; i++)
        {
            char c = buf[i];
            if (quote != 0)
            {
                if (c == quote)
                    quote = 0;
            }
            else if (c == '"' || c == '\'')
                quote = c;
            else if (c == '[')
                brackets++;
            else if (c == ']')
                brackets--;
            else if (c == '>' && brackets == 0)
                break;
        }
        if (i >= len)
            throw error("document type declaration is not closed");
        text = new String(buf, pos + 9, i - pos - 9);
        pos = i + 1;
        addTk(TK_DOCDECL, pos);
        docdeclSeen = true;
        return DOCDECL;
    }

    /**
     * Reads a name at pos, or returns null when none starts there.
     */
    private String readName()
    {
        if (pos >= len || !isNameStart(buf[pos]))
            return null;
        int start = pos;
        while (pos < len && isNameChar(buf[pos]))
            pos++;
        return new String(buf, start, pos - start);
    }

    /**
     * Records the tokens of a name that ends at pos: prefix, ':' and local name (first type
     * given), or the local name alone.
     */
    private void nameTokens(String raw, int prefixType)
    {
        int colon = processNamespaces ? raw.indexOf(':') : -1;
        if (colon > 0)
        {
            int start = pos - raw.length();
            addTk(prefixType, start + colon);
            addTk(prefixType + 1, start + colon + 1);
        }
        addTk(prefixType + 2, pos);
    }

    private int skipSpace()
    {
        int start = pos;
        while (pos < len && isSpace(buf[pos]))
            pos++;
        addTk(TK_SPACE, pos);
        return pos - start;
    }

    private int parseStartTag() throws XmlPullParserException
    {
        if (rootClosed)
            throw error("only one root element is allowed");
        pos++;
        addTk(TK_LT, pos);
        String raw = readName();
        if (raw == null)
            throw error("expected an element name after <");
        nameTokens(raw, TK_ELEM_PREFIX);

        java.util.ArrayList rawAtts = new java.util.ArrayList();
        boolean empty;
        while (true)
        {
            int ws = skipSpace();
            if (pos >= len)
                throw error("unexpected end of document in start tag <" + raw + ">");
            if (buf[pos] == '>')
            {
                pos++;
                addTk(TK_GT, pos);
                empty = false;
                break;
            }
            if (startsWith("/>"))
            {
                pos += 2;
                addTk(TK_SLASH_GT, pos);
                empty = true;
                break;
            }
            if (ws == 0)
                throw error("whitespace is required before an attribute in <" + raw + ">");
            String an = readName();
            if (an == null)
                throw error("unexpected character '" + buf[pos] + "' in start tag <" + raw + ">");
            boolean isNs = processNamespaces && (an.equals("xmlns") || an.startsWith("xmlns:"));
            if (isNs)
            {
                int start = pos - an.length();
                addTk(TK_XMLNS, start + 5);
                if (an.length() > 5)
                {
                    addTk(TK_XMLNS_COLON, start + 6);
                    addTk(TK_NS_PREFIX, pos);
                }
            }
            else
                nameTokens(an, TK_ATT_PREFIX);
            skipSpace();
            if (pos >= len || buf[pos] != '=')
                throw error("expected = after attribute name " + an);
            pos++;
            addTk(TK_EQ, pos);
            skipSpace();
            if (pos >= len || (buf[pos] != '"' && buf[pos] != '\''))
                throw error("expected a quote to start the value of attribute " + an);
            char quote = buf[pos++];
            addTk(TK_QUOTE, pos);
            int valueType = isNs ? TK_NS_URI : TK_ATT_VALUE;
            StringBuffer value = new StringBuffer();
            while (true)
            {
                if (pos >= len)
                    throw error("the value of attribute " + an + " is not closed");
                char c = buf[pos];
                if (c == quote)
                    break;
                if (c == '<')
                    throw error("'<' is not allowed in the value of attribute " + an);
                if (c == '&')
                {
                    addTk(valueType, pos);
                    String r = parseReference(TK_ENTITY);
                    if (r != null)
                        value.append(r);
                    continue;
                }
                value.append(c == '\n' || c == '\r' || c == '\t' ? ' ' : c);
                pos++;
            }
            addTk(valueType, pos);
            pos++;
            addTk(TK_QUOTE, pos);
            rawAtts.add(new String[] { an, value.toString(), isNs ? "ns" : null });
        }

        // the element is open from here; its declarations come first
        depth++;
        if (depth == elRaw.length)
            growElements();
        nsCountAt[depth] = nsCountAt[depth - 1];
        for (int i = 0; i < rawAtts.size(); i++)
        {
            String[] a = (String[])rawAtts.get(i);
            if (a[2] == null)
                continue;
            String p = a[0].length() > 5 ? a[0].substring(6) : null;
            if (p != null && (p.equals("xmlns") || (p.equals("xml") && !XML_URI.equals(a[1]))))
                throw error("prefix " + p + " can not be declared");
            if (p != null && a[1].length() == 0)
                throw error("prefix " + p + " can not be bound to an empty namespace");
            for (int j = nsCountAt[depth - 1]; j < nsEnd; j++)
            {
                if (p == null ? nsPrefix[j] == null : p.equals(nsPrefix[j]))
                    report("namespace prefix " + a[0] + " is declared twice");
            }
            if (nsEnd == nsPrefix.length)
            {
                String[] np = new String[nsEnd * 2];
                System.arraycopy(nsPrefix, 0, np, 0, nsEnd);
                nsPrefix = np;
                String[] nu = new String[nsEnd * 2];
                System.arraycopy(nsUri, 0, nu, 0, nsEnd);
                nsUri = nu;
            }
            nsPrefix[nsEnd] = newName(p);
            nsUri[nsEnd] = a[1];
            nsEnd++;
        }
        nsCountAt[depth] = nsEnd;

        elRaw[depth] = raw;
        String[] qn = resolve(raw, true);
        elPrefix[depth] = prefix = qn[0];
        elName[depth] = name = qn[1];
        elUri[depth] = namespace = qn[2];

        attCount = 0;
        for (int i = 0; i < rawAtts.size(); i++)
        {
            String[] a = (String[])rawAtts.get(i);
            if (a[2] != null)
                continue;
            if (attCount == attName.length)
                growAttributes();
            String[] an = resolve(a[0], false);
            for (int j = 0; j < attCount; j++)
            {
                if (attName[j].equals(an[1]) && attUri[j].equals(an[2]))
                    report("attribute " + a[0] + " is repeated in <" + raw + ">");
            }
            attPrefix[attCount] = an[0];
            attName[attCount] = an[1];
            attUri[attCount] = an[2];
            attValue[attCount] = a[1];
            attCount++;
        }
        rootSeen = true;
        emptyPending = empty;
        return START_TAG;
    }

    /**
     * prefix (or null), local name and namespace URI ("" for none) of a raw name.
     */
    private String[] resolve(String raw, boolean element) throws XmlPullParserException
    {
        if (!processNamespaces)
            return new String[] { null, newName(raw), "" };
        int colon = raw.indexOf(':');
        String p = colon > 0 ? raw.substring(0, colon) : null;
        String local = colon > 0 ? raw.substring(colon + 1) : raw;
        String uri;
        if (p == null && !element)
            uri = "";
        else
        {
            uri = getNamespace(p);
            if (uri == null)
            {
                if (p != null)
                    report("prefix " + p + " of " + raw + " is not bound to a namespace");
                uri = "";
            }
        }
        return new String[] { newName(p), newName(local), uri };
    }

    /**
     * An error that leaves the text readable: thrown, or with recover on kept as the error
     * message of the current event.
     */
    private void report(String msg) throws XmlPullParserException
    {
        if (!recover)
            throw error(msg);
        errorMessage = errorMessage == null ? msg : errorMessage + "; " + msg;
    }

    private int parseEndTag() throws XmlPullParserException
    {
        pos += 2;
        addTk(TK_LT_SLASH, pos);
        String raw = readName();
        if (raw == null)
            throw error("expected an element name after </");
        nameTokens(raw, TK_ELEM_PREFIX);
        skipSpace();
        if (pos >= len || buf[pos] != '>')
            throw error("expected > to end the end tag </" + raw + ">");
        pos++;
        addTk(TK_GT, pos);
        if (depth == 0)
            throw error("end tag </" + raw + "> has no start tag");
        if (!raw.equals(elRaw[depth]))
        {
            String msg = "end tag </" + raw + "> does not match start tag <" + elRaw[depth] + ">";
            if (!recover)
                throw error(msg);
            errorStartTag = true;
            errorStartTagDiag = msg;
        }
        return endTagOfCurrent();
    }

    /**
     * Reads an entity or character reference at pos as one token; returns its text, or null for
     * an entity that is declared in a document type declaration this parser does not read.
     */
    private String parseReference(int tkType) throws XmlPullParserException
    {
        int start = pos;
        int end = start + 1;
        while (end < len && buf[end] != ';' && (isNameChar(buf[end]) || buf[end] == '#'))
            end++;
        if (end >= len || buf[end] != ';' || end == start + 1)
            throw error("entity reference is not closed with ;");
        String ref = new String(buf, start + 1, end - start - 1);
        pos = end + 1;
        addTk(tkType, pos);
        name = newName(ref);
        if (ref.charAt(0) == '#')
        {
            try
            {
                int cp = ref.length() > 1 && ref.charAt(1) == 'x'
                    ? Integer.parseInt(ref.substring(2), 16) : Integer.parseInt(ref.substring(1));
                return new String(Character.toChars(cp));
            }
            catch (RuntimeException e)
            {
                throw error("bad character reference &" + ref + ";");
            }
        }
        if (ref.equals("lt"))
            return "<";
        if (ref.equals("gt"))
            return ">";
        if (ref.equals("amp"))
            return "&";
        if (ref.equals("apos"))
            return "'";
        if (ref.equals("quot"))
            return "\"";
        if (entities.containsKey(ref))
            return (String)entities.get(ref);
        if (!docdeclSeen)
            report("entity &" + ref + "; is not declared");
        return null;
    }

    private void growElements()
    {
        int n = elRaw.length * 2;
        String[] a = new String[n];
        System.arraycopy(elRaw, 0, a, 0, elRaw.length);
        elRaw = a;
        a = new String[n];
        System.arraycopy(elName, 0, a, 0, elName.length);
        elName = a;
        a = new String[n];
        System.arraycopy(elPrefix, 0, a, 0, elPrefix.length);
        elPrefix = a;
        a = new String[n];
        System.arraycopy(elUri, 0, a, 0, elUri.length);
        elUri = a;
        int[] c = new int[n];
        System.arraycopy(nsCountAt, 0, c, 0, nsCountAt.length);
        nsCountAt = c;
    }

    private void growAttributes()
    {
        int n = attName.length * 2;
        String[] a = new String[n];
        System.arraycopy(attName, 0, a, 0, attCount);
        attName = a;
        a = new String[n];
        System.arraycopy(attPrefix, 0, a, 0, attCount);
        attPrefix = a;
        a = new String[n];
        System.arraycopy(attUri, 0, a, 0, attCount);
        attUri = a;
        a = new String[n];
        System.arraycopy(attValue, 0, a, 0, attCount);
        attValue = a;
    }

    private void updateLineColumn(int to)
    {
        for (; lcPos < to; lcPos++)
        {
            char c = buf[lcPos];
            if (c == '\r')
            {
                line++;
                column = 0;
                lastCR = true;
            }
            else if (c == '\n')
            {
                if (!lastCR)
                {
                    line++;
                    column = 0;
                }
                lastCR = false;
            }
            else
            {
                column++;
                lastCR = false;
            }
        }
    }

    private XmlPullParserException error(String msg)
    {
        if (buf != null)
            updateLineColumn(Math.min(pos, len));
        return new XmlPullParserException(msg, this, null);
    }

    // ---- the XmlPull view of the current event ----

    public int getEventType() throws XmlPullParserException
    {
        return eventType;
    }

    public int getLineNumber()
    {
        return line;
    }

    public int getColumnNumber()
    {
        return column;
    }

    public String getPositionDescription()
    {
        return TYPES[eventType] + " @" + line + ":" + column;
    }

    public int getDepth()
    {
        return depth;
    }

    public int getNamespaceCount(int d) throws XmlPullParserException
    {
        if (d < 0 || d > depth)
            throw new IllegalArgumentException("depth " + d + " is outside 0.." + depth);
        return nsCountAt[d];
    }

    /**
     * null for the default namespace.
     */
    public String getNamespacePrefix(int i) throws XmlPullParserException
    {
        if (i < 0 || i >= nsEnd)
            throw new IndexOutOfBoundsException("namespace " + i);
        return nsPrefix[i];
    }

    public String getNamespaceUri(int i) throws XmlPullParserException
    {
        if (i < 0 || i >= nsEnd)
            throw new IndexOutOfBoundsException("namespace " + i);
        return nsUri[i];
    }

    public String getNamespace(String p)
    {
        if ("xml".equals(p))
            return XML_URI;
        if ("xmlns".equals(p))
            return XMLNS_URI;
        for (int i = nsEnd - 1; i >= 0; i--)
        {
            if (p == null ? nsPrefix[i] == null : p.equals(nsPrefix[i]))
                return nsUri[i];
        }
        return null;
    }

    public String getText()
    {
        return text;
    }

    public char[] getTextCharacters(int[] holderForStartAndLength)
    {
        if (text == null)
        {
            holderForStartAndLength[0] = -1;
            holderForStartAndLength[1] = -1;
            return null;
        }
        holderForStartAndLength[0] = 0;
        holderForStartAndLength[1] = text.length();
        // This stub returns a fresh copy with start 0. The XPP3 MXParser instead returns its
        // internal buffer, with the offset and length of the text inside it.
        return text.toCharArray();
    }

    public boolean isWhitespace() throws XmlPullParserException
    {
        if (eventType != TEXT && eventType != IGNORABLE_WHITESPACE && eventType != CDSECT)
            throw new XmlPullParserException("no text to test", this, null);
        for (int i = 0; i < text.length(); i++)
        {
            if (!isSpace(text.charAt(i)))
                return false;
        }
        return true;
    }

    public String getNamespace()
    {
        if (eventType == START_TAG || eventType == END_TAG)
            return namespace;
        return null;
    }

    public String getName()
    {
        return name;
    }

    public String getPrefix()
    {
        return prefix;
    }

    public boolean isEmptyElementTag() throws XmlPullParserException
    {
        if (eventType != START_TAG)
            throw new XmlPullParserException("not a start tag", this, null);
        return emptyPending;
    }

    public int getAttributeCount()
    {
        return eventType == START_TAG ? attCount : -1;
    }

    private void checkAttribute(int i)
    {
        if (eventType != START_TAG || i < 0 || i >= attCount)
            throw new IndexOutOfBoundsException("attribute " + i);
    }

    public String getAttributeNamespace(int i)
    {
        checkAttribute(i);
        return attUri[i];
    }

    public String getAttributeName(int i)
    {
        checkAttribute(i);
        return attName[i];
    }

    public String getAttributePrefix(int i)
    {
        checkAttribute(i);
        return attPrefix[i];
    }

    public String getAttributeType(int i)
    {
        checkAttribute(i);
        return "CDATA";
    }

    public boolean isAttributeDefault(int i)
    {
        checkAttribute(i);
        return false;
    }

    public String getAttributeValue(int i)
    {
        checkAttribute(i);
        return attValue[i];
    }

    public String getAttributeValue(String ns, String local)
    {
        // Off a start tag this stub returns null, where the XPP3 MXParser throws
        // IndexOutOfBoundsException. With namespaces on and ns null, this stub matches the local
        // name in any namespace, where the XPP3 MXParser treats null as the empty namespace. With
        // namespaces off and a non-empty ns, the XPP3 MXParser throws IllegalArgumentException,
        // while this stub just compares ns with the stored empty URI.
        for (int i = 0; eventType == START_TAG && i < attCount; i++)
        {
            if (attName[i].equals(local) && (ns == null || ns.equals(attUri[i])))
                return attValue[i];
        }
        return null;
    }

    /**
     * nextToken with text, CDATA and references joined into one TEXT event, and comments,
     * processing instructions, the document type and whitespace outside the root skipped.
     */
    public int next() throws XmlPullParserException, IOException
    {
        StringBuffer sb = null;
        while (true)
        {
            int t = nextToken();
            if (t == TEXT || t == CDSECT || t == ENTITY_REF)
            {
                if (sb == null)
                    sb = new StringBuffer();
                if (text != null)
                    sb.append(text);
            }
            else if (t != COMMENT && t != PROCESSING_INSTRUCTION && t != DOCDECL && t != IGNORABLE_WHITESPACE)
                return t;
            if (sb != null && !textAhead())
            {
                eventType = TEXT;
                text = sb.toString();
                name = null;
                return TEXT;
            }
        }
    }

    private boolean textAhead()
    {
        if (emptyPending || failed || pos >= len)
            return false;
        return buf[pos] != '<' || startsWith("<!--") || startsWith("<?") || startsWith("<![CDATA[");
    }

    public void require(int type, String ns, String local) throws XmlPullParserException, IOException
    {
        if (type != eventType || (ns != null && !ns.equals(getNamespace()))
            || (local != null && !local.equals(getName())))
            throw new XmlPullParserException("expected " + TYPES[type] + " " + local, this, null);
    }

    public String nextText() throws XmlPullParserException, IOException
    {
        if (eventType != START_TAG)
            throw new XmlPullParserException("the parser must be on a start tag", this, null);
        int t = next();
        if (t == TEXT)
        {
            String result = text;
            if (next() != END_TAG)
                throw new XmlPullParserException("expected an end tag after the text", this, null);
            return result;
        }
        if (t == END_TAG)
            return "";
        throw new XmlPullParserException("expected text", this, null);
    }

    public int nextTag() throws XmlPullParserException, IOException
    {
        int t = next();
        if (t == TEXT && isWhitespace())
            t = next();
        if (t != START_TAG && t != END_TAG)
            throw new XmlPullParserException("expected a start or end tag", this, null);
        return t;
    }
}
