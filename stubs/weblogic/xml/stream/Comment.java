// Stand-in for the web-service runtime's XML stream API: a comment event.
package weblogic.xml.stream;

public interface Comment extends XMLEvent
{
    String getContent();

    boolean hasContent();
}
