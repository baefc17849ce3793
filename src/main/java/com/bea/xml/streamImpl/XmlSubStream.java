package com.bea.xml.streamImpl;

import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

/**
 * A stream over part of a StreamQueue: the whole stream (the first substream), or the current
 * element. Substreams nest; every event read through one is also counted by the ones around it,
 * and closing one reads past the rest of its part, so the outer stream goes on after it.
 */
public class XmlSubStream implements XMLInputStream
{
    // How the extent ends: never (the whole stream), after the end element that matches the
    // start element it begins with, or after the end element of the element it began inside.
    private static final int WHOLE = 0;
    private static final int ELEMENT = 1;
    private static final int REST = 2;

    private StreamQueue _queue;
    private XmlSubStream _parent;
    private int _mode;
    private int _depth;
    private boolean _finished;
    private boolean _closed;
    private ReferenceResolver _referenceResolver;

    XmlSubStream(StreamQueue queue, XmlSubStream parent) throws XMLStreamException
    {
        _queue = queue;
        _parent = parent;
        if (parent == null)
        {
            _mode = WHOLE;
            return;
        }

        if (!parent.hasNext())
        {
            _finished = true;
            return;
        }

        // Prefix mappings come before the start element they belong to; the element decides.
        int i = 0;
        XMLEvent ev = queue.get(i);
        while (ev != null && (ev.getType() == XMLEvent.START_PREFIX_MAPPING
                              || ev.getType() == XMLEvent.CHANGE_PREFIX_MAPPING
                              || ev.getType() == XMLEvent.END_PREFIX_MAPPING))
            ev = queue.get(++i);
        _mode = (ev != null && ev.getType() == XMLEvent.START_ELEMENT) ? ELEMENT : REST;
    }

    /**
     * Counts an event read through this substream or one inside it, and marks the end of the
     * extent once it is reached.
     */
    private void account(XMLEvent ev)
    {
        int type = ev.getType();
        if (type == XMLEvent.START_ELEMENT)
            _depth++;
        else if (type == XMLEvent.END_ELEMENT)
        {
            _depth--;
            if ((_mode == ELEMENT && _depth == 0) || (_mode == REST && _depth < 0))
                _finished = true;
        }
    }

    public boolean hasNext() throws XMLStreamException
    {
        if (_finished || _closed)
            return false;
        return _queue.get(0) != null;
    }

    public XMLEvent next() throws XMLStreamException
    {
        if (!hasNext())
            throw new XMLStreamException("No more events in this stream.");
        XMLEvent ev = _queue.remove();
        for (XmlSubStream s = this; s != null; s = s._parent)
            s.account(ev);
        return ev;
    }

    /**
     * The next event as the project's event class, or null at the end.
     */
    public XMLEventImpl nextImpl() throws XMLStreamException
    {
        if (!hasNext())
            return null;
        return (XMLEventImpl)next();
    }

    public XMLEvent peek() throws XMLStreamException
    {
        if (!hasNext())
            return null;
        return _queue.get(0);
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
        while (hasNext())
        {
            XMLEvent ev = peek();
            if ((ev.getType() == XMLEvent.START_ELEMENT || ev.getType() == XMLEvent.END_ELEMENT)
                && sameName(name, ev.getName()))
                return true;
            next();
        }
        return false;
    }

    public boolean skip(XMLName name, int elementType) throws XMLStreamException
    {
        while (skip(name))
        {
            if ((peek().getType() & elementType) != 0)
                return true;
            next();
        }
        return false;
    }

    /**
     * Reads through the end element that balances the first start element read; an end element
     * before any start element (the end of the enclosing element) also stops it.
     */
    public void skipElement() throws XMLStreamException
    {
        int depth = 0;
        while (hasNext())
        {
            int type = next().getType();
            if (type == XMLEvent.START_ELEMENT)
                depth++;
            else if (type == XMLEvent.END_ELEMENT && --depth <= 0)
                return;
        }
    }

    /**
     * An inner substream reads past the rest of its extent, so the outer one goes on after it; the
     * first substream drops the queue and closes the source.
     */
    public void close() throws XMLStreamException
    {
        if (_closed)
            return;
        if (_parent == null)
            _queue.close();
        else
        {
            while (hasNext())
                next();
        }
        _closed = true;
    }

    public XMLInputStream getSubStream() throws XMLStreamException
    {
        return new XmlSubStream(_queue, this);
    }

    public ReferenceResolver getReferenceResolver()
    {
        return _referenceResolver;
    }

    public void setReferenceResolver(ReferenceResolver resolver)
    {
        _referenceResolver = resolver;
    }

    private static boolean sameName(XMLName a, XMLName b)
    {
        if (a == null || b == null)
            return false;
        String ua = a.getNamespaceUri() == null ? "" : a.getNamespaceUri();
        String ub = b.getNamespaceUri() == null ? "" : b.getNamespaceUri();
        return ua.equals(ub) && a.getLocalName() != null && a.getLocalName().equals(b.getLocalName());
    }
}
