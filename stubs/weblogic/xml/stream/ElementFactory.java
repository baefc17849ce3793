// Stand-in for the application server's XML event stream API: builds names, attributes and events.
// Start elements keep their attributes and namespace declarations, and resolve prefixes through
// their own declarations, then the prefixes of their name and attributes, then an enclosing start
// element when one was set.
package weblogic.xml.stream;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static methods build private implementations of names, attributes, attribute iterators, events
 * and start elements, and the class cannot be instantiated. A name stores an empty URI or prefix
 * as null, and names are equal when their URI and local name match under same(), whatever their
 * prefixes. An attribute made without a type, or with a null type, gets CDATA. One Event class
 * carries end-element, character-data and document events, and it reports content only when the
 * content is non-empty. A start element resolves the xml prefix itself only when it has no parent
 * to ask.
 */
public class ElementFactory
{
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    private ElementFactory()
    {
    }

    public static XMLName createXMLName(String uri, String local, String prefix)
    {
        return new Name(uri, local, prefix);
    }

    public static Attribute createAttribute(XMLName name, String value)
    {
        return new Attr(name, value, "CDATA");
    }

    public static Attribute createAttribute(XMLName name, String value, String type)
    {
        return new Attr(name, value, type == null ? "CDATA" : type);
    }

    public static AttributeIterator createAttributeIterator(Iterator attributes)
    {
        return new AttrIterator(attributes);
    }

    public static StartElement createStartElement(XMLName name, AttributeIterator attributes)
    {
        Start start = new Start(name);
        if (attributes != null)
            while (attributes.hasNext())
                start.addAttribute(attributes.next());
        return start;
    }

    public static StartElement createStartElement(String uri, String local, String prefix)
    {
        return new Start(createXMLName(uri, local, prefix));
    }

    public static XMLEvent createEndElement(XMLName name)
    {
        return new Event(XMLEvent.END_ELEMENT, name, null);
    }

    public static XMLEvent createEndElement(String uri, String local, String prefix)
    {
        return new Event(XMLEvent.END_ELEMENT, createXMLName(uri, local, prefix), null);
    }

    public static CharacterData createCharacterData(String content)
    {
        return new Event(XMLEvent.CHARACTER_DATA, null, content);
    }

    public static XMLEvent createStartDocument()
    {
        return new Event(XMLEvent.START_DOCUMENT, null, null);
    }

    public static XMLEvent createEndDocument()
    {
        return new Event(XMLEvent.END_DOCUMENT, null, null);
    }

    /**
     * Makes the start element resolve prefixes it does not declare through the enclosing one.
     */
    static void setParent(StartElement start, StartElement parent)
    {
        if (start instanceof Start)
            ((Start) start)._parent = parent;
    }

    static String typeName(int type)
    {
        switch (type)
        {
            case XMLEvent.START_ELEMENT: return "START_ELEMENT";
            case XMLEvent.END_ELEMENT: return "END_ELEMENT";
            case XMLEvent.PROCESSING_INSTRUCTION: return "PROCESSING_INSTRUCTION";
            case XMLEvent.CHARACTER_DATA: return "CHARACTER_DATA";
            case XMLEvent.COMMENT: return "COMMENT";
            case XMLEvent.SPACE: return "SPACE";
            case XMLEvent.NULL_ELEMENT: return "NULL_ELEMENT";
            case XMLEvent.START_DOCUMENT: return "START_DOCUMENT";
            case XMLEvent.END_DOCUMENT: return "END_DOCUMENT";
            default: return "XML_EVENT";
        }
    }

    private static class Name implements XMLName
    {
        private final String _uri, _local, _prefix;

        Name(String uri, String local, String prefix)
        {
            _uri = uri == null || uri.length() == 0 ? null : uri;
            _local = local;
            _prefix = prefix == null || prefix.length() == 0 ? null : prefix;
        }

        public String getNamespaceUri() { return _uri; }
        public String getLocalName() { return _local; }
        public String getPrefix() { return _prefix; }
        public String getQualifiedName() { return _prefix == null ? _local : _prefix + ":" + _local; }

        public boolean equals(Object o)
        {
            if (!(o instanceof XMLName))
                return false;
            XMLName n = (XMLName) o;
            return same(_uri, n.getNamespaceUri()) && same(_local, n.getLocalName());
        }

        public int hashCode()
        {
            return (_local == null ? 0 : _local.hashCode()) + (_uri == null ? 0 : _uri.hashCode());
        }

        public String toString()
        {
            return (_uri == null ? "" : "['" + _uri + "']:") + getQualifiedName();
        }
    }

    public static boolean same(String a, String b)
    {
        if (a == null || a.length() == 0)
            return b == null || b.length() == 0;
        return a.equals(b);
    }

    private static class Attr implements Attribute
    {
        private final XMLName _name;
        private final String _value, _type;

        Attr(XMLName name, String value, String type)
        {
            _name = name;
            _value = value;
            _type = type;
        }

        public XMLName getName() { return _name; }
        public String getValue() { return _value; }
        public String getType() { return _type; }
        public String toString() { return _name.getQualifiedName() + "='" + _value + "'"; }
    }

    private static class AttrIterator implements AttributeIterator
    {
        private final Iterator _it;

        AttrIterator(Iterator it)
        {
            _it = it;
        }

        public boolean hasNext() { return _it.hasNext(); }
        public Attribute next() { return (Attribute) _it.next(); }
    }

    private static class Event implements CharacterData
    {
        private final int _type;
        private final XMLName _name;
        private final String _content;

        Event(int type, XMLName name, String content)
        {
            _type = type;
            _name = name;
            _content = content;
        }

        public int getType() { return _type; }
        public String getTypeAsString() { return typeName(_type); }
        public XMLName getName() { return _name; }
        public String getContent() { return _content; }
        public boolean hasContent() { return _content != null && _content.length() > 0; }

        public String toString()
        {
            if (_type == XMLEvent.END_ELEMENT)
                return "</" + _name.getQualifiedName() + ">";
            return "[" + getTypeAsString() + (_content == null ? "" : " " + _content) + "]";
        }
    }

    /**
     * Attributes named xmlns or with the xmlns prefix are kept apart as namespace declarations.
     */
    static class Start implements StartElement
    {
        private final XMLName _name;
        private final List _attributes = new ArrayList();
        private final List _namespaces = new ArrayList();
        StartElement _parent;

        Start(XMLName name)
        {
            _name = name;
        }

        void addAttribute(Attribute a)
        {
            XMLName n = a.getName();
            if ("xmlns".equals(n.getPrefix()) || (n.getPrefix() == null && "xmlns".equals(n.getLocalName()))
                || XMLNS_URI.equals(n.getNamespaceUri()))
                _namespaces.add(a);
            else
                _attributes.add(a);
        }

        public int getType() { return XMLEvent.START_ELEMENT; }
        public String getTypeAsString() { return "START_ELEMENT"; }
        public XMLName getName() { return _name; }
        public AttributeIterator getAttributes() { return new AttrIterator(_attributes.iterator()); }
        public AttributeIterator getNamespaces() { return new AttrIterator(_namespaces.iterator()); }

        public Attribute getAttributeByName(XMLName name)
        {
            for (int i = 0; i < _attributes.size(); i++)
            {
                Attribute a = (Attribute) _attributes.get(i);
                if (same(a.getName().getNamespaceUri(), name.getNamespaceUri())
                    && same(a.getName().getLocalName(), name.getLocalName()))
                    return a;
            }
            return null;
        }

        public String getNamespaceUri(String prefix)
        {
            String p = prefix == null ? "" : prefix;
            for (int i = 0; i < _namespaces.size(); i++)
            {
                Attribute a = (Attribute) _namespaces.get(i);
                String declared = "xmlns".equals(a.getName().getLocalName()) && a.getName().getPrefix() == null
                    ? "" : a.getName().getLocalName();
                if (declared.equals(p))
                    return a.getValue();
            }
            if (same(_name.getPrefix(), p) && _name.getNamespaceUri() != null)
                return _name.getNamespaceUri();
            for (int i = 0; i < _attributes.size(); i++)
            {
                XMLName n = ((Attribute) _attributes.get(i)).getName();
                if (p.length() > 0 && p.equals(n.getPrefix()) && n.getNamespaceUri() != null)
                    return n.getNamespaceUri();
            }
            if (_parent != null)
                return _parent.getNamespaceUri(prefix);
            if ("xml".equals(p))
                return "http://www.w3.org/XML/1998/namespace";
            return null;
        }

        public String toString()
        {
            StringBuffer sb = new StringBuffer("<" + _name.getQualifiedName());
            for (int i = 0; i < _namespaces.size(); i++)
                sb.append(' ').append(_namespaces.get(i));
            for (int i = 0; i < _attributes.size(); i++)
                sb.append(' ').append(_attributes.get(i));
            return sb.append('>').toString();
        }
    }
}
