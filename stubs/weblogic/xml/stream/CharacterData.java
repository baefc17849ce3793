// Stand-in for the web-service runtime's XML stream API: a text event (also whitespace).
package weblogic.xml.stream;

public interface CharacterData extends XMLEvent
{
    String getContent();

    boolean hasContent();
}
