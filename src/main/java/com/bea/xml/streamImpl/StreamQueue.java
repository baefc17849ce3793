package com.bea.xml.streamImpl;

import java.io.IOException;
import java.util.LinkedList;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Holds the events a source has produced and not yet handed out. All substreams of one source
 * read from this one queue, so reading an event through an inner substream also moves every
 * outer one on; each substream only decides where its own events end.
 */
public class StreamQueue
{
    private XmlStreamSource _source;
    private boolean _sourceDone;
    private LinkedList _events = new LinkedList();
    // the start elements made and not yet ended, innermost last
    private LinkedList _open = new LinkedList();

    public StreamQueue()
    {
    }

    /**
     * The substream over the whole stream. Nothing is parsed here, so the source may be set
     * afterwards.
     */
    public XMLInputStream registerFirstSubstream() throws XMLStreamException
    {
        return new XmlSubStream(this, null);
    }

    public void setSource(XmlStreamSource source)
    {
        _source = source;
    }

    /**
     * Called by the source for each event it makes, in document order; null (no event) is dropped.
     * Each start element is linked to the one enclosing it, for its namespace scope.
     */
    public void putSome(XMLEvent ev)
    {
        if (ev != null)
            _events.add(ev);
        if (ev instanceof XMLEventImpl && ev.getType() == XMLEvent.START_ELEMENT)
        {
            ((XMLEventImpl)ev).setParent(_open.isEmpty() ? null : (XMLEventImpl)_open.getLast());
            _open.add(ev);
        }
        else if (ev != null && ev.getType() == XMLEvent.END_ELEMENT && !_open.isEmpty())
            _open.removeLast();
    }

    /**
     * An event the source may fill again instead of making a new one. Events handed out may still
     * be held by their readers, so none is given back: always null.
     */
    public XMLEvent getUnused()
    {
        return null;
    }

    /**
     * The event i places ahead of the next unread one (0 is the next), parsing as far as needed;
     * null when the source ends before it.
     */
    XMLEvent get(int i) throws XMLStreamException
    {
        while (_events.size() <= i && !_sourceDone)
        {
            if (_source == null)
                throw new XMLStreamException("The stream has no source.");
            if (!_source.parseSome())
                _sourceDone = true;
        }
        if (_events.size() <= i)
            return null;
        return (XMLEvent)_events.get(i);
    }

    /**
     * Takes the next event out of the queue; null at the end.
     */
    XMLEvent remove() throws XMLStreamException
    {
        if (get(0) == null)
            return null;
        return (XMLEvent)_events.removeFirst();
    }

    /**
     * Drops what is queued, stops parsing and closes the source.
     */
    void close() throws XMLStreamException
    {
        _events.clear();
        _sourceDone = true;
        if (_source != null)
        {
            try
            {
                _source.close();
            }
            catch (IOException e)
            {
                throw new XMLStreamException(e);
            }
        }
    }
}
