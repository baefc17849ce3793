// Stand-in for the pure XML writer API (com.bea.xml.pure): a push writer that chooses and declares
// namespace prefixes itself. TextXMLWriter is the one implementation; it writes XML text.
package com.bea.xml.pure;

public interface XMLWriter
{
    /**
     * Prefer this prefix ("" for the default namespace) when the namespace must be declared; on an open
     * start tag, declare a namespace not in scope there when the prefix is free on it.
     */
    void sugestNamespacePrefix(String uri, String prefix);

    /** "prefix:local" for the namespace, declaring it on the open element if it is not in scope. */
    String buildQName(String uri, String local);

    void writeStartElement(String prefix, String local, String uri) throws XMLStreamException;

    void writeEmptyElement(String prefix, String local, String uri) throws XMLStreamException;

    void writeEmptyElement(String uri, String local) throws XMLStreamException;

    void writeEndElement() throws XMLStreamException;

    /** Ends the open element, which must have this name. */
    void writeEndElement(String uri, String local) throws XMLStreamException;

    void writeAttribute(String uri, String local, String value) throws XMLStreamException;

    void writeAttribute(String local, String value) throws XMLStreamException;

    void writeCharacterData(String text) throws XMLStreamException;

    void writeProcessingInstruction(String target, String data) throws XMLStreamException;

    void writeComment(String text) throws XMLStreamException;

    /** Ends every open element and flushes the output. */
    void close() throws XMLStreamException;
}
