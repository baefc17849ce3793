// Stand-in for the web-service runtime's XML stream API: an attribute (or namespace declaration) of a start element.
package weblogic.xml.stream;

public interface Attribute
{
    XMLName getName();

    String getValue();

    /** The attribute type, e.g. CDATA. */
    String getType();
}
