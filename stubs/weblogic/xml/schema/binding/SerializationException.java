// Stand-in for the web-service runtime's binding: the error a codec throws when it cannot write a value.
package weblogic.xml.schema.binding;

public class SerializationException extends Exception {

  public SerializationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
