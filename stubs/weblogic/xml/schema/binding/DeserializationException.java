// Stand-in for the web-service runtime's binding: the error a codec throws when it cannot read a value.
package weblogic.xml.schema.binding;

public class DeserializationException extends Exception {

  public DeserializationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
