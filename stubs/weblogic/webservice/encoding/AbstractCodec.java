// Stand-in for the web-service runtime's codec base: the serializer/deserializer that types.xml names.
package weblogic.webservice.encoding;

import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.schema.binding.SerializationException;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;

/**
 * The runtime creates a codec by its class name (no-arg constructor) and calls these to write a Java
 * value as the element <code>name</code> and to read one back from an element or an attribute.
 */
public abstract class AbstractCodec {

  public abstract void serialize(Object obj, XMLName name, XMLOutputStream writer, SerializationContext context)
      throws SerializationException;

  public abstract Object deserialize(XMLName name, XMLInputStream reader, DeserializationContext context)
      throws DeserializationException;

  public abstract Object deserialize(XMLName name, Attribute att, DeserializationContext context)
      throws DeserializationException;
}
