// Stand-in for the web-service runtime's XML stream API: a start-element event.
package weblogic.xml.stream;

public interface StartElement extends XMLEvent
{
    /** The attributes, namespace declarations left out. */
    AttributeIterator getAttributes();

    /**
     * The namespace declarations made on this element, each as an attribute named xmlns:prefix
     * (prefix xmlns, local name the prefix) or xmlns (the default namespace), valued by the URI.
     */
    AttributeIterator getNamespaces();

    /** The attribute with this namespace URI and local name, or null. */
    Attribute getAttributeByName(XMLName name);

    /** The URI bound to prefix ("" or null for the default namespace) as this element sees it, or null. */
    String getNamespaceUri(String prefix);
}
