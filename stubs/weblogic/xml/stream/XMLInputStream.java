// Stand-in for the web-service runtime's XML stream API: a pull stream of XML events.
package weblogic.xml.stream;

public interface XMLInputStream
{
    XMLEvent next() throws XMLStreamException;

    boolean hasNext() throws XMLStreamException;

    /** The next event, left unread. */
    XMLEvent peek() throws XMLStreamException;

    void skip() throws XMLStreamException;

    /** Skips to the next event whose type is in the mask, left unread; false at the end. */
    boolean skip(int elementType) throws XMLStreamException;

    /** Skips to the next start or end element of that name, left unread; false at the end. */
    boolean skip(XMLName name) throws XMLStreamException;

    boolean skip(XMLName name, int elementType) throws XMLStreamException;

    /** Reads through the end of the element that the next start element opens. */
    void skipElement() throws XMLStreamException;

    void close() throws XMLStreamException;

    /** A stream over the current element only. */
    XMLInputStream getSubStream() throws XMLStreamException;

    ReferenceResolver getReferenceResolver();

    void setReferenceResolver(ReferenceResolver resolver);
}
