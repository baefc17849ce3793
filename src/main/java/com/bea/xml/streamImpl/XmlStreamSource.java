package com.bea.xml.streamImpl;

import java.io.IOException;

import weblogic.xml.stream.XMLStreamException;

/**
 * A producer of XML events for a StreamQueue. The queue calls parseSome whenever a reader needs an
 * event it does not hold yet.
 */
public interface XmlStreamSource
{
    /**
     * The queue that parseSome puts its events into; set before the first parseSome.
     */
    void setStreamQueue(StreamQueue sq);

    /**
     * Puts the next event (or null when there is none) into the queue. Returns whether more may
     * follow.
     */
    boolean parseSome() throws XMLStreamException;

    boolean hasMore() throws XMLStreamException;

    void setFeature(String name, boolean state) throws XMLStreamException;

    boolean getFeature(String name);

    /**
     * Releases what the source reads from.
     */
    void close() throws IOException;
}
