// Stand-in for the web-service runtime's XML stream API: a processing-instruction event.
package weblogic.xml.stream;

public interface ProcessingInstruction extends XMLEvent
{
    String getTarget();

    String getData();
}
