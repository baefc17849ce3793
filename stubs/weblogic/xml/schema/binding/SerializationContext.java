// Stand-in for the web-service runtime's binding: the state of one serialization, handed to a codec.
package weblogic.xml.schema.binding;

public class SerializationContext {
}
