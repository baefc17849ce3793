/*
 * Bridges XmlBeans objects into the web-service stack's encoding layer as a codec. serialize
 * streams an XmlObject's own XML events into the output stream, and deserialize parses the
 * incoming stream back into a generic XmlObject. getSchema goes from a class name to its XmlBeans
 * SchemaType, then through getSchemaForType to the schema file that type was compiled from, read
 * from the context type loader's resources. The class keeps no state, so its methods need no call
 * order.
 */
package com.bea.xml.wlswebservice;

import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.namespace.QName;

import weblogic.webservice.encoding.AbstractCodec;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.schema.binding.SerializationException;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLStreamException;

public final class XmlBeanCodec
    extends AbstractCodec {

  public void serialize(Object obj, XMLName name, XMLOutputStream writer, SerializationContext context)
      throws SerializationException {
    try {
      // The object is cast to XmlObject, so any other kind of object fails with a
      // ClassCastException before anything is written. Its whole XML event stream is appended
      // unchanged.
      writer.add(((XmlObject) obj).newXMLInputStream());
    } catch (XMLStreamException xse) {
      throw new SerializationException("stream error", xse);
    }
  }

  /**
   * Returns the source schema of the XmlBeans type generated for the named class,
   * or null if it cannot be loaded.
   */
  public Reader getSchema(QName qname, String className) {
    try {
      // The class is loaded through the thread's context class loader without running its static
      // initializers. XmlBeans.typeForClass then gives null for a class that is not an XmlBeans
      // type, which ends the method with a null result.
      Class javaClass = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
      SchemaType docType = XmlBeans.typeForClass(javaClass);
      if (docType == null) return null;
      return getSchemaForType(docType);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (XmlException e) {
      e.printStackTrace();
    }
    // Reached only after one of the three caught failures. The trace is printed and the caller
    // sees null, just as for a class with no XmlBeans type.
    return null;
  }


  protected static Reader getSchemaForType(SchemaType docType)
      throws IOException, XmlException {
    // Find which file the document was compiled from
    String sourceName = docType.getSourceName();

    // A type with no recorded source name has no schema file to return, so the method prints a
    // console note and answers null.
    if (sourceName == null) {
      System.out.println("Unable to find source schema for type:" + docType);
      return null;
    }

    SchemaTypeLoader xmlBeansClassPathLoader = XmlBeans.getContextTypeLoader();
    InputStream stream = xmlBeansClassPathLoader.getSourceAsStream(sourceName);
    XmlObject xobj = XmlObject.Factory.parse(stream);
    stream.close();
    // The doctype, encoding and version properties carried over from the parsed file are cleared,
    // so the reader is built without them.
    xobj.documentProperties().setDoctypeName(null);
    xobj.documentProperties().setDoctypePublicId(null);
    xobj.documentProperties().setDoctypeSystemId(null);
    xobj.documentProperties().setEncoding(null);
    xobj.documentProperties().setVersion(null);
    return xobj.newReader();
  }

  public Object deserialize(XMLName name, XMLInputStream reader, DeserializationContext context)
      throws DeserializationException {
    try {
      // Parses from the reader's current position into an untyped XmlObject. Stream failures and
      // parse failures are both printed and rethrown as DeserializationException.
      return XmlObject.Factory.parse(reader);
    } catch (XMLStreamException xse) {
      xse.printStackTrace();
      throw new DeserializationException("stream error", xse);
    } catch (XmlException e) {
      e.printStackTrace();
      throw new DeserializationException("stream error", e);
    }
  }

  public Object deserialize(XMLName name, Attribute att, DeserializationContext context)
      throws DeserializationException {
    return null;
  }
}
