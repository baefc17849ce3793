// Stand-in for the web-service runtime's XML stream API: a qualified name as the events carry it.
package weblogic.xml.stream;

public interface XMLName
{
    /** The namespace URI, or null when the name has none. */
    String getNamespaceUri();

    String getLocalName();

    /** The prefix, or null when the name has none. */
    String getPrefix();

    /** prefix:local, or the local name alone. */
    String getQualifiedName();
}
