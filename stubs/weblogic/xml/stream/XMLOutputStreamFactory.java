// Stand-in for the application server's XML event stream API (output side): output streams that
// build a DOM tree from events, and in-memory streams that events are added to and read back from.
package weblogic.xml.stream;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import weblogic.xml.stream.events.NullEvent;
import weblogic.xml.stream.util.XMLSubStreamBase;

public class XMLOutputStreamFactory
{
    private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

    protected XMLOutputStreamFactory()
    {
    }

    public static XMLOutputStreamFactory newInstance()
    {
        return new XMLOutputStreamFactory();
    }

    /** Events added go into the document as new children (elements, text, comments, PIs). */
    public XMLOutputStream newOutputStream(Document document)
    {
        return new DOMOutputStream(document);
    }

    public XMLInputOutputStream newInputOutputStream()
    {
        return new BufferStream();
    }

    /** Shared by both streams: add(XMLInputStream) copies the rest of the stream. */
    private abstract static class Base implements XMLOutputStream
    {
        public void add(XMLInputStream stream) throws XMLStreamException
        {
            while (stream.hasNext())
            {
                XMLEvent ev = stream.next();
                if (ev.getType() == XMLEvent.NULL_ELEMENT)
                    break;
                add(ev);
            }
        }

        public void flush() throws XMLStreamException
        {
        }
    }

    private static class DOMOutputStream extends Base
    {
        private final Document _doc;
        private Node _current;
        private Element _lastStarted;

        DOMOutputStream(Node node)
        {
            _current = node;
            _doc = node.getNodeType() == Node.DOCUMENT_NODE ? (Document) node : node.getOwnerDocument();
        }

        public void add(XMLEvent event) throws XMLStreamException
        {
            switch (event.getType())
            {
                case XMLEvent.START_ELEMENT:
                {
                    StartElement se = (StartElement) event;
                    Element e = _doc.createElementNS(uri(se.getName()), qname(se.getName()));
                    _current.appendChild(e);
                    _current = e;
                    _lastStarted = e;
                    AttributeIterator ns = se.getNamespaces();
                    while (ns.hasNext())
                        add(ns.next());
                    AttributeIterator atts = se.getAttributes();
                    while (atts.hasNext())
                        add(atts.next());
                    break;
                }
                case XMLEvent.END_ELEMENT:
                    if (_current.getNodeType() != Node.ELEMENT_NODE)
                        throw new XMLStreamException("End element " + event.getName() + " without a start");
                    _current = _current.getParentNode();
                    _lastStarted = null;
                    break;
                case XMLEvent.CHARACTER_DATA:
                case XMLEvent.SPACE:
                    if (_current.getNodeType() != Node.DOCUMENT_NODE)
                        _current.appendChild(_doc.createTextNode(((CharacterData) event).getContent()));
                    _lastStarted = null;
                    break;
                case XMLEvent.COMMENT:
                    _current.appendChild(_doc.createComment(((Comment) event).getContent()));
                    _lastStarted = null;
                    break;
                case XMLEvent.PROCESSING_INSTRUCTION:
                {
                    ProcessingInstruction pi = (ProcessingInstruction) event;
                    _current.appendChild(_doc.createProcessingInstruction(pi.getTarget(), pi.getData()));
                    _lastStarted = null;
                    break;
                }
                default:
                    break;
            }
        }

        public void add(Attribute attribute) throws XMLStreamException
        {
            if (_lastStarted == null)
                throw new XMLStreamException("Attribute " + attribute.getName() + " outside a start element");
            XMLName n = attribute.getName();
            if ("xmlns".equals(n.getPrefix()) || XMLNS_URI.equals(n.getNamespaceUri()))
                _lastStarted.setAttributeNS(XMLNS_URI, "xmlns:" + n.getLocalName(), attribute.getValue());
            else if (n.getPrefix() == null && "xmlns".equals(n.getLocalName()))
                _lastStarted.setAttributeNS(XMLNS_URI, "xmlns", attribute.getValue());
            else
                _lastStarted.setAttributeNS(uri(n), qname(n), attribute.getValue());
        }

        public void close() throws XMLStreamException
        {
        }

        private static String uri(XMLName n)
        {
            String uri = n.getNamespaceUri();
            return uri == null || uri.length() == 0 ? null : uri;
        }

        private static String qname(XMLName n)
        {
            String prefix = n.getPrefix();
            return prefix == null || prefix.length() == 0 || uri(n) == null ? n.getLocalName() : prefix + ":" + n.getLocalName();
        }
    }

    /**
     * Events are read back in the order they were added; an attribute goes to the last start
     * element added. Start elements resolve undeclared prefixes through their enclosing ones.
     */
    private static class BufferStream extends Base implements XMLInputOutputStream
    {
        private final LinkedList _queue = new LinkedList();
        private final List _open = new ArrayList();
        private ElementFactory.Start _lastStarted;
        private boolean _closed;
        private ReferenceResolver _resolver;

        public void add(XMLEvent event) throws XMLStreamException
        {
            if (event.getType() == XMLEvent.START_ELEMENT)
            {
                if (!_open.isEmpty())
                    ElementFactory.setParent((StartElement) event, (StartElement) _open.get(_open.size() - 1));
                _open.add(event);
                _lastStarted = event instanceof ElementFactory.Start ? (ElementFactory.Start) event : null;
            }
            else
            {
                if (event.getType() == XMLEvent.END_ELEMENT && !_open.isEmpty())
                    _open.remove(_open.size() - 1);
                _lastStarted = null;
            }
            _queue.add(event);
        }

        public void add(Attribute attribute) throws XMLStreamException
        {
            if (_lastStarted == null)
                throw new XMLStreamException("Attribute " + attribute.getName() + " outside a start element");
            _lastStarted.addAttribute(attribute);
        }

        public boolean hasNext() throws XMLStreamException
        {
            return !_closed && !_queue.isEmpty();
        }

        public XMLEvent next() throws XMLStreamException
        {
            if (!hasNext())
                return new NullEvent();
            return (XMLEvent) _queue.removeFirst();
        }

        public XMLEvent peek() throws XMLStreamException
        {
            if (!hasNext())
                return new NullEvent();
            return (XMLEvent) _queue.getFirst();
        }

        public void skip() throws XMLStreamException
        {
            next();
        }

        public boolean skip(int elementType) throws XMLStreamException
        {
            while (hasNext())
            {
                if ((peek().getType() & elementType) != 0)
                    return true;
                next();
            }
            return false;
        }

        public boolean skip(XMLName name) throws XMLStreamException
        {
            return skip(name, XMLEvent.START_ELEMENT | XMLEvent.END_ELEMENT);
        }

        public boolean skip(XMLName name, int elementType) throws XMLStreamException
        {
            while (hasNext())
            {
                XMLEvent ev = peek();
                if ((ev.getType() & elementType) != 0 && ev.getName() != null
                    && ElementFactory.same(name.getNamespaceUri(), ev.getName().getNamespaceUri())
                    && ElementFactory.same(name.getLocalName(), ev.getName().getLocalName()))
                    return true;
                next();
            }
            return false;
        }

        public void skipElement() throws XMLStreamException
        {
            int depth = 0;
            while (hasNext())
            {
                XMLEvent ev = next();
                if (ev.getType() == XMLEvent.START_ELEMENT)
                    depth++;
                else if (ev.getType() == XMLEvent.END_ELEMENT && --depth <= 0)
                    return;
            }
        }

        public void close() throws XMLStreamException
        {
            _closed = true;
            _queue.clear();
        }

        public XMLInputStream getSubStream() throws XMLStreamException
        {
            return new XMLSubStreamBase(this);
        }

        public ReferenceResolver getReferenceResolver()
        {
            return _resolver;
        }

        public void setReferenceResolver(ReferenceResolver resolver)
        {
            _resolver = resolver;
        }
    }
}
