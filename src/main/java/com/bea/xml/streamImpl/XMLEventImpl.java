/*
 * Holds a single streamed XML event of any kind, built by the static create methods, which either
 * refill an event passed in or make a new one. Start elements get their attributes and namespace
 * declarations through addAttribute and addNamespace, kept in an ExtraInfo made on the first add.
 * StreamQueue.putSome links each start element to its enclosing one with setParent, and
 * getNamespaceUri follows that chain when a prefix is not bound on the element itself. The parser
 * may set line, column and character position with setLineInfo after creation.
 */
package com.bea.xml.streamImpl;

import com.bea.xml.XmlCursor;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Comment;
import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;

/**
 * One event of the stream, of any type: the type code says which of its members mean something.
 * Each event carries its javelin annotation (or null) and the line, column and character number
 * the parser gave it.
 */
public class XMLEventImpl
    implements XMLEvent, StartElement, CharacterData, Comment, ProcessingInstruction
{
    private int _type;
    private XMLName _name;
    // text of character data, space and comments; data of a processing instruction
    private String _content;
    private boolean _ignorable;
    private String _version;
    private String _encoding;
    private boolean _standalone;
    // prefix mappings: the prefix, its URI, and the URI it had before a change
    private String _prefix;
    private String _uri;
    private String _oldUri;
    private int _attsCount;
    private int _nsCount;
    private ExtraInfo _extraInfo;
    // the enclosing start element, whose bindings are in scope here
    private XMLEventImpl _parent;
    private XmlCursor.XmlBookmark _javelinAnnotation;
    private int _line;
    private int _column;
    private int _charNo;

    /**
     * Instances come from the static create methods, or from subclasses.
     */
    protected XMLEventImpl()
    {
    }

    /**
     * Fills unused again when there is one, else makes a new event.
     */
    private static XMLEventImpl make(XMLEventImpl unused, int type, XmlCursor.XmlBookmark ann)
    {
        // Every field the create methods use is reset here, so a refilled event carries nothing
        // over from its previous use.
        XMLEventImpl ev = unused == null ? new XMLEventImpl() : unused;
        ev._type = type;
        ev._name = null;
        ev._content = null;
        ev._ignorable = false;
        ev._version = null;
        ev._encoding = null;
        ev._standalone = false;
        ev._prefix = null;
        ev._uri = null;
        ev._oldUri = null;
        ev._attsCount = 0;
        ev._nsCount = 0;
        ev._extraInfo = null;
        ev._javelinAnnotation = ann;
        // The -1 positions mean no position is known until setLineInfo is called.
        ev._line = -1;
        ev._column = -1;
        ev._charNo = -1;
        return ev;
    }

    public static XMLEventImpl createStartDocument(XMLEventImpl unused, XmlCursor.XmlBookmark ann)
    {
        return make(unused, START_DOCUMENT, ann);
    }

    public static XMLEventImpl createStartDocument(String version, String encoding, boolean standalone,
                                                   XmlCursor.XmlBookmark ann, XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, START_DOCUMENT, ann);
        ev._version = version;
        ev._encoding = encoding;
        ev._standalone = standalone;
        return ev;
    }

    public static XMLEventImpl createEndDocument(XMLEventImpl unused, XmlCursor.XmlBookmark ann)
    {
        return make(unused, END_DOCUMENT, ann);
    }

    /**
     * The counts size the lists that addAttribute and addNamespace fill.
     */
    public static XMLEventImpl createStartElement(XMLName name, int attsCount, int nsCount,
                                                  XmlCursor.XmlBookmark ann, XMLEventImpl unused)
    {
        // The counts are kept only to size the ExtraInfo that the first addAttribute or
        // addNamespace creates.
        XMLEventImpl ev = make(unused, START_ELEMENT, ann);
        ev._name = name;
        ev._attsCount = attsCount;
        ev._nsCount = nsCount;
        return ev;
    }

    public static XMLEventImpl createEndElement(XMLName name, XmlCursor.XmlBookmark ann, XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, END_ELEMENT, ann);
        ev._name = name;
        return ev;
    }

    public static XMLEventImpl createCharacterData(String content, XmlCursor.XmlBookmark ann, XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, CHARACTER_DATA, ann);
        ev._content = content;
        return ev;
    }

    public static XMLEventImpl createSpace(String content, boolean ignorable, XmlCursor.XmlBookmark ann,
                                           XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, SPACE, ann);
        ev._content = content;
        ev._ignorable = ignorable;
        return ev;
    }

    public static XMLEventImpl createComment(String content, XmlCursor.XmlBookmark ann, XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, COMMENT, ann);
        ev._content = content;
        return ev;
    }

    public static XMLEventImpl createProcessingInstruction(XMLName target, String data, XmlCursor.XmlBookmark ann,
                                                           XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, PROCESSING_INSTRUCTION, ann);
        ev._name = target;
        ev._content = data;
        return ev;
    }

    public static XMLEventImpl createStartPrefix(String prefix, String uri, XMLEventImpl unused)
    {
        // Prefix mapping events never carry an annotation.
        XMLEventImpl ev = make(unused, START_PREFIX_MAPPING, null);
        ev._prefix = prefix;
        ev._uri = uri;
        return ev;
    }

    public static XMLEventImpl createEndPrefix(String prefix, XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, END_PREFIX_MAPPING, null);
        ev._prefix = prefix;
        return ev;
    }

    public static XMLEventImpl createChangePrefix(String oldUri, String newUri, String prefix, XMLEventImpl unused)
    {
        XMLEventImpl ev = make(unused, CHANGE_PREFIX_MAPPING, null);
        ev._oldUri = oldUri;
        ev._uri = newUri;
        ev._prefix = prefix;
        return ev;
    }

    /**
     * Empty URIs and prefixes are kept as null: the name has no namespace or no prefix.
     */
    public static XMLName createXMLName(String uri, String local, String prefix)
    {
        // Name turns an empty URI or prefix into null, so createXMLName("", "x", "") and
        // createXMLName(null, "x", null) give equal names.
        return new Name(uri, local, prefix);
    }

    /**
     * A name as written, prefix:local or local, with no namespace URI.
     */
    public static XMLName createXMLName(String name)
    {
        // Splits at the first colon only: "a:b" gives prefix "a" and local "b", "a:b:c" gives
        // prefix "a" and local "b:c", and ":x" gives an empty prefix, stored as null, and local
        // "x".
        int colon = name.indexOf(':');
        if (colon < 0)
            return new Name(null, name, null);
        return new Name(null, name.substring(colon + 1), name.substring(0, colon));
    }

    public void setLineInfo(int line, int col, int charNo)
    {
        // Overwrites the -1 values that make sets.
        _line = line;
        _column = col;
        _charNo = charNo;
    }

    /**
     * The line (from 1) where the parser stood after reading this event; -1 when it has none.
     */
    public int getLineNumber()
    {
        return _line;
    }

    /**
     * The column on that line, counted in characters read on it; -1 when it has none.
     */
    public int getColumnNumber()
    {
        return _column;
    }

    /**
     * The count of characters of the document read up to the end of this event; -1 when it has
     * none.
     */
    public int getCharNumber()
    {
        return _charNo;
    }

    public void addAttribute(XMLName name, String value, String type, XmlCursor.XmlBookmark ann)
    {
        // Only start elements are expected here; on any other event the counts are 0, so the
        // ExtraInfo starts with empty lists and grows.
        extraInfo().addAttribute(name, value, type, ann);
    }

    public void addNamespace(String prefix, String uri, XmlCursor.XmlBookmark ann)
    {
        extraInfo().addNamespace(prefix, uri, ann);
    }

    private ExtraInfo extraInfo()
    {
        // Created on the first add, so a start element with no attributes and no declarations
        // keeps _extraInfo null.
        if (_extraInfo == null)
            _extraInfo = new ExtraInfo(_attsCount, _nsCount);
        return _extraInfo;
    }

    /**
     * Null when the start element has no attributes and no namespace declarations.
     */
    public ExtraInfo getExtraInfo()
    {
        return _extraInfo;
    }

    public XmlCursor.XmlBookmark getJavelinAnnotation()
    {
        return _javelinAnnotation;
    }

    public int getType()
    {
        return _type;
    }

    public String getTypeAsString()
    {
        // The cases use the XMLEvent type constants inherited through the interface; an unknown
        // code falls to "XML_EVENT".
        switch (_type)
        {
            case START_ELEMENT: return "START_ELEMENT";
            case END_ELEMENT: return "END_ELEMENT";
            case PROCESSING_INSTRUCTION: return "PROCESSING_INSTRUCTION";
            case CHARACTER_DATA: return "CHARACTER_DATA";
            case COMMENT: return "COMMENT";
            case SPACE: return "SPACE";
            case START_DOCUMENT: return "START_DOCUMENT";
            case END_DOCUMENT: return "END_DOCUMENT";
            case START_PREFIX_MAPPING: return "START_PREFIX_MAPPING";
            case CHANGE_PREFIX_MAPPING: return "CHANGE_PREFIX_MAPPING";
            case END_PREFIX_MAPPING: return "END_PREFIX_MAPPING";
            default: return "XML_EVENT";
        }
    }

    public XMLName getName()
    {
        return _name;
    }

    /**
     * Whitespace the parser found where no text belongs.
     */
    public boolean ignorable()
    {
        return _ignorable;
    }

    public String getContent()
    {
        return _content;
    }

    public boolean hasContent()
    {
        // An empty string counts as no content, as does null.
        return _content != null && _content.length() > 0;
    }

    public String getTarget()
    {
        // The target is stored as an XMLName, so a prefixed target keeps its colon form here.
        return _name == null ? null : _name.getQualifiedName();
    }

    public String getData()
    {
        return _content;
    }

    public String getVersion()
    {
        return _version;
    }

    public String getCharacterEncodingScheme()
    {
        return _encoding;
    }

    public boolean isStandalone()
    {
        return _standalone;
    }

    /**
     * The prefix of a prefix mapping ("" for the default namespace).
     */
    public String getPrefix()
    {
        return _prefix;
    }

    /**
     * The URI a start or change prefix mapping binds.
     */
    public String getNamespaceUri()
    {
        return _uri;
    }

    /**
     * The URI a change prefix mapping replaces.
     */
    public String getOldNamespaceUri()
    {
        return _oldUri;
    }

    public AttributeIterator getAttributes()
    {
        // The iterator takes the ExtraInfo present at this call; if none exists yet, it stays
        // empty even after later adds.
        return new Attributes(this, false);
    }

    public AttributeIterator getNamespaces()
    {
        return new Attributes(this, true);
    }

    public Attribute getAttributeByName(XMLName name)
    {
        if (_extraInfo == null || name == null)
            return null;
        // A null namespace URI is compared as "" on both sides, so names with no namespace match
        // each other.
        String uri = name.getNamespaceUri() == null ? "" : name.getNamespaceUri();
        for (int i = 0; i < _extraInfo.getAttsCount(); i++)
        {
            XMLName n = _extraInfo.getAttname(i);
            String u = n.getNamespaceUri() == null ? "" : n.getNamespaceUri();
            // Prefixes are not compared: a query {urn:1}x finds an attribute written a:x or b:x
            // when either prefix is bound to urn:1, and the first match in document order wins.
            if (u.equals(uri) && n.getLocalName().equals(name.getLocalName()))
                return new Att(n, _extraInfo.getAttval(i), _extraInfo.getAtttype(i));
        }
        return null;
    }

    /**
     * StreamQueue.putSome passes the innermost open start element, or null for the root.
     */
    void setParent(XMLEventImpl parent)
    {
        _parent = parent;
    }

    /**
     * Looks in this element's own declarations, then in its name and its attributes' names, then
     * in the enclosing element (when the queue that read it linked one).
     */
    public String getNamespaceUri(String prefix)
    {
        // A null prefix asks for the default namespace, which the declaration lists store as null
        // or "".
        String p = prefix == null ? "" : prefix;
        // The xml prefix is bound to this URI by the XML Namespaces rules and needs no
        // declaration.
        if ("xml".equals(p))
            return "http://www.w3.org/XML/1998/namespace";
        if (_extraInfo != null)
        {
            // The first declaration with a matching prefix wins; an unlisted prefix falls through
            // to the name checks.
            for (int i = 0; i < _extraInfo.getNsCount(); i++)
            {
                String q = _extraInfo.getNsPrefix(i) == null ? "" : _extraInfo.getNsPrefix(i);
                if (q.equals(p))
                    return _extraInfo.getNsUri(i);
            }
        }
        // The element's own name counts as a binding: with p "" it matches an unprefixed name that
        // has a URI, which makes it the default namespace.
        String uri = uriFor(_name, p);
        for (int i = 0; uri == null && _extraInfo != null && i < _extraInfo.getAttsCount(); i++)
        {
            // Attribute names are checked only for a non-empty prefix, because an unprefixed
            // attribute is in no namespace rather than the default one.
            if (p.length() > 0)
                uri = uriFor(_extraInfo.getAttname(i), p);
        }
        // Walks outward until some level binds the prefix; e.g. for <a:x
        // xmlns:a="urn:1"><y/></a:x>, y binds nothing, so y.getNamespaceUri("a") asks x and gets
        // urn:1. With no match and no parent the result is null.
        return uri == null && _parent != null ? _parent.getNamespaceUri(p) : uri;
    }

    private static String uriFor(XMLName name, String prefix)
    {
        // A name with no namespace URI binds no prefix.
        if (name == null || name.getNamespaceUri() == null)
            return null;
        String q = name.getPrefix() == null ? "" : name.getPrefix();
        return q.equals(prefix) ? name.getNamespaceUri() : null;
    }

    /**
     * The type and what the event carries, e.g. StartElement <c a1="a1v">, CharacterData "text".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        switch (_type)
        {
            case START_ELEMENT:
                sb.append("StartElement <").append(qname(_name));
                // Declarations are printed before attributes, each group in the order it was
                // added.
                for (int i = 0; _extraInfo != null && i < _extraInfo.getNsCount(); i++)
                {
                    String p = _extraInfo.getNsPrefix(i);
                    sb.append(p == null || p.length() == 0 ? " xmlns" : " xmlns:" + p);
                    sb.append("=\"").append(_extraInfo.getNsUri(i)).append('"');
                }
                for (int i = 0; _extraInfo != null && i < _extraInfo.getAttsCount(); i++)
                {
                    sb.append(' ').append(qname(_extraInfo.getAttname(i)));
                    sb.append("=\"").append(_extraInfo.getAttval(i)).append('"');
                }
                sb.append('>');
                break;
            case END_ELEMENT:
                sb.append("EndElement </").append(qname(_name)).append('>');
                break;
            case CHARACTER_DATA:
                sb.append("CharacterData \"").append(escape(_content)).append('"');
                break;
            case SPACE:
                sb.append(_ignorable ? "Space (ignorable) \"" : "Space \"").append(escape(_content)).append('"');
                break;
            case COMMENT:
                sb.append("Comment <!--").append(escape(_content)).append("-->");
                break;
            case PROCESSING_INSTRUCTION:
                sb.append("ProcessingInstruction <?").append(getTarget());
                if (_content != null && _content.length() > 0)
                    sb.append(' ').append(escape(_content));
                sb.append("?>");
                break;
            case START_DOCUMENT:
                sb.append("StartDocument");
                if (_version != null)
                    sb.append(" version=\"").append(_version).append('"');
                if (_encoding != null)
                    sb.append(" encoding=\"").append(_encoding).append('"');
                // Standalone is shown only when a version is set, so an event from the short
                // createStartDocument prints just "StartDocument".
                if (_version != null)
                    sb.append(" standalone=\"").append(_standalone ? "yes" : "no").append('"');
                break;
            case END_DOCUMENT:
                sb.append("EndDocument");
                break;
            case START_PREFIX_MAPPING:
                sb.append("StartPrefixMapping ").append(prefixText()).append("=\"").append(_uri).append('"');
                break;
            case CHANGE_PREFIX_MAPPING:
                sb.append("ChangePrefixMapping ").append(prefixText()).append("=\"").append(_oldUri)
                  .append("\" -> \"").append(_uri).append('"');
                break;
            case END_PREFIX_MAPPING:
                sb.append("EndPrefixMapping ").append(prefixText());
                break;
            default:
                sb.append(getTypeAsString());
        }
        return sb.toString();
    }

    private String prefixText()
    {
        // A null or empty prefix is shown as the default declaration, xmlns.
        return _prefix == null || _prefix.length() == 0 ? "xmlns" : "xmlns:" + _prefix;
    }

    private static String qname(XMLName name)
    {
        return name == null ? "" : name.getQualifiedName();
    }

    private static String escape(String s)
    {
        // Only newline, carriage return and tab are escaped, so text across several lines prints
        // on one line, as a backslash followed by n, r or t; other characters, quotes included,
        // pass unchanged.
        if (s == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (ch == '\n')
                sb.append("\\n");
            else if (ch == '\r')
                sb.append("\\r");
            else if (ch == '\t')
                sb.append("\\t");
            else
                sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * A name; equal to another XMLName with the same namespace URI and local name.
     */
    private static final class Name implements XMLName
    {
        private String _uri;
        private String _local;
        private String _prefix;

        Name(String uri, String local, String prefix)
        {
            // Empty strings become null here, and getQualifiedName, equals and hashCode rely on
            // that.
            _uri = uri == null || uri.length() == 0 ? null : uri;
            _local = local;
            _prefix = prefix == null || prefix.length() == 0 ? null : prefix;
        }

        public String getNamespaceUri()
        {
            return _uri;
        }

        public String getLocalName()
        {
            return _local;
        }

        public String getPrefix()
        {
            return _prefix;
        }

        public String getQualifiedName()
        {
            return _prefix == null ? _local : _prefix + ":" + _local;
        }

        public boolean equals(Object o)
        {
            // Works with any XMLName: the other side's null URI is read as "", and prefixes are
            // not compared, so {urn:1}p:x equals {urn:1}q:x.
            if (!(o instanceof XMLName))
                return false;
            XMLName n = (XMLName)o;
            String u = n.getNamespaceUri() == null ? "" : n.getNamespaceUri();
            return u.equals(_uri == null ? "" : _uri)
                   && (_local == null ? n.getLocalName() == null : _local.equals(n.getLocalName()));
        }

        public int hashCode()
        {
            // Uses only the URI and the local name, matching equals; empty URIs are already null,
            // so they hash the same as absent ones.
            return (_uri == null ? 0 : _uri.hashCode()) * 31 + (_local == null ? 0 : _local.hashCode());
        }

        public String toString()
        {
            // Clark-style form with the prefix kept, e.g. {urn:1}p:x; a name without a URI prints
            // just its qualified name.
            return _uri == null ? getQualifiedName() : "{" + _uri + "}" + getQualifiedName();
        }
    }

    /**
     * Hands out one attribute's name, value and type as read from ExtraInfo.
     */
    private static final class Att implements Attribute
    {
        private XMLName _name;
        private String _value;
        private String _type;

        Att(XMLName name, String value, String type)
        {
            _name = name;
            _value = value;
            _type = type;
        }

        public XMLName getName()
        {
            return _name;
        }

        public String getValue()
        {
            return _value;
        }

        public String getType()
        {
            return _type;
        }
    }

    /**
     * The attributes, or the namespace declarations as xmlns attributes, of a start element.
     */
    private static final class Attributes implements AttributeIterator
    {
        private ExtraInfo _info;
        private boolean _namespaces;
        private int _i;

        Attributes(XMLEventImpl ev, boolean namespaces)
        {
            // Reads the event's ExtraInfo once; a null one makes hasNext always false.
            _info = ev._extraInfo;
            _namespaces = namespaces;
        }

        public boolean hasNext()
        {
            if (_info == null)
                return false;
            // The count is read on each call, so items added to the same ExtraInfo during
            // iteration are still visited.
            return _i < (_namespaces ? _info.getNsCount() : _info.getAttsCount());
        }

        public Attribute next()
        {
            if (!hasNext())
                throw new java.util.NoSuchElementException();
            // _i advances only after hasNext has passed, so a failed next leaves the position
            // unchanged.
            int i = _i++;
            if (!_namespaces)
                return new Att(_info.getAttname(i), _info.getAttval(i), _info.getAtttype(i));
            String p = _info.getNsPrefix(i);
            // A default declaration becomes an attribute named xmlns; xmlns:a="urn:1" becomes
            // prefix xmlns, local name a, value urn:1. Neither name has a namespace URI.
            XMLName name = (p == null || p.length() == 0)
                ? createXMLName(null, "xmlns", null)
                : createXMLName(null, p, "xmlns");
            // Every namespace declaration is reported with type CDATA.
            return new Att(name, _info.getNsUri(i), "CDATA");
        }
    }
}
