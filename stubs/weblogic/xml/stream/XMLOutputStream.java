// Stand-in for the application server's XML event stream API (output side): a sink of events.
package weblogic.xml.stream;

public interface XMLOutputStream
{
    void add(XMLEvent event) throws XMLStreamException;

    /** Adds every remaining event of the stream. */
    void add(XMLInputStream stream) throws XMLStreamException;

    /** Adds an attribute (or an xmlns declaration) to the last start element added. */
    void add(Attribute attribute) throws XMLStreamException;

    void flush() throws XMLStreamException;

    void close() throws XMLStreamException;
}
