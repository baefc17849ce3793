// Stand-in for the web-service runtime's XML stream API: the attributes of a start element, one by one.
package weblogic.xml.stream;

public interface AttributeIterator
{
    boolean hasNext();

    Attribute next();
}
