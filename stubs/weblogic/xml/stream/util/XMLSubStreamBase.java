// Stand-in for the application server's XML event stream API: a substream that reads one element
// (from the parent's next start element through its matching end element) out of the parent.
package weblogic.xml.stream.util;

import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;
import weblogic.xml.stream.events.NullEvent;

/**
 * Reads only the parent's next element. The constructor drops parent events ahead of its start
 * element, and marks the substream done if an end element, null event, end of document or the
 * parent's end comes first. next tracks nesting depth and ends the substream once depth returns to
 * zero after the first start, so hasNext and peek stop at the element's end.
 */
public class XMLSubStreamBase implements XMLInputStream
{
    private XMLInputStream _parent;
    private int _depth;
    private boolean _started;
    private boolean _done;
    private ReferenceResolver _resolver;

    public XMLSubStreamBase(XMLInputStream parent) throws XMLStreamException
    {
        _parent = parent;
        // events before the element's start are not part of it
        while (_parent.hasNext())
        {
            int type = _parent.peek().getType();
            if (type == XMLEvent.START_ELEMENT)
                break;
            if (type == XMLEvent.END_ELEMENT || type == XMLEvent.NULL_ELEMENT || type == XMLEvent.END_DOCUMENT)
            {
                _done = true;
                break;
            }
            _parent.next();
        }
        if (!_parent.hasNext())
            _done = true;
    }

    public boolean hasNext() throws XMLStreamException
    {
        return !_done && _parent.hasNext();
    }

    public XMLEvent next() throws XMLStreamException
    {
        if (!hasNext())
            return new NullEvent();
        XMLEvent ev = _parent.next();
        if (ev.getType() == XMLEvent.START_ELEMENT)
        {
            _depth++;
            _started = true;
        }
        else if (ev.getType() == XMLEvent.END_ELEMENT)
            _depth--;
        if (_started && _depth == 0)
            _done = true;
        return ev;
    }

    public XMLEvent peek() throws XMLStreamException
    {
        if (!hasNext())
            return new NullEvent();
        return _parent.peek();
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

    /** Reads what is left of the element, so the parent stands after it. */
    public void close() throws XMLStreamException
    {
        while (hasNext())
            next();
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
