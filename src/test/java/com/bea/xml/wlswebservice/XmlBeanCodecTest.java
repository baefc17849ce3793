/*
 * Tests XmlBeanCodec. An object is serialized and then deserialized through one in-memory
 * input/output stream. Stream failures in both directions are checked to come out as the codec's
 * own exceptions. getSchema is checked to find a generated type's schema source and to give null
 * for anything else.
 */
package com.bea.xml.wlswebservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.xml.streamImpl.XmlStreamFactory;
import com.bea.xml.streamImpl.XppXmlStreamImpl;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlString;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.namespace.QName;

import org.junit.Test;
import org.w3.x2001.x06.soapEncoding.GYearDocument;

import weblogic.xml.schema.binding.DeserializationException;
import weblogic.xml.schema.binding.SerializationException;
import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputOutputStream;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

public class XmlBeanCodecTest {

  static final String ENC = "http://www.w3.org/2001/06/soap-encoding";

  @Test
  public void serializesAndDeserializes() throws Exception {
    // A gYear document in the SOAP encoding namespace; deserializing it must yield the generated
    // GYearDocument type, found from the element name.
    XmlObject obj = XmlObject.Factory.parse("<e:gYear xmlns:e='" + ENC + "' id='y'>2004</e:gYear>");
    // The same stream is written by serialize and then read by deserialize.
    XMLInputOutputStream wire = XMLOutputStreamFactory.newInstance().newInputOutputStream();
    new XmlBeanCodec().serialize(obj, null, wire, null);
    XmlObject back = (XmlObject) new XmlBeanCodec().deserialize(null, wire, null);
    assertTrue(back instanceof GYearDocument);
    assertEquals(obj.xmlText(), back.xmlText());
  }

  @Test
  public void wrapsStreamErrors() throws Exception {
    // Its add(XMLEvent) always throws, so serialization fails on the first event written.
    XMLOutputStream broken = new XMLOutputStream() {
      public void add(XMLEvent event) throws XMLStreamException {
        throw new XMLStreamException("closed");
      }
      public void add(XMLInputStream stream) throws XMLStreamException {
        add(stream.next());
      }
      public void add(Attribute attribute) {
      }
      public void flush() {
      }
      public void close() {
      }
    };
    try {
      new XmlBeanCodec().serialize(XmlObject.Factory.parse("<a/>"), null, broken, null);
      fail();
    } catch (SerializationException e) {
      // The XMLStreamException surfaces as a SerializationException with the message "stream
      // error".
      assertEquals("stream error", e.getMessage());
    }
    try {
      new XmlBeanCodec().deserialize(null,
          XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new StringReader("<a><b></a>"))), null);
      fail();
    } catch (DeserializationException e) {
      assertEquals("stream error", e.getMessage());
    }
  }

  @Test
  public void getSchemaReturnsSourceOfGeneratedType() throws Exception {
    Reader r = new XmlBeanCodec().getSchema(new QName(ENC, "gYear"), GYearDocument.class.getName());
    StringWriter w = new StringWriter();
    // Reads the schema text one character at a time until read returns -1.
    for (int c = r.read(); c >= 0; c = r.read()) w.write(c);
    String text = w.toString();
    // The text must declare the SOAP encoding namespace; it is passed as the message so a failure
    // shows it.
    assertTrue(text, text.indexOf("targetNamespace=\"" + ENC + "\"") > 0);
  }

  @Test
  public void getSchemaIsNullForOtherClasses() {
    // The built-in XmlString, a plain Java class and an unknown class name all give null.
    assertNull(new XmlBeanCodec().getSchema(null, XmlString.class.getName()));
    assertNull(new XmlBeanCodec().getSchema(null, String.class.getName()));
    assertNull(new XmlBeanCodec().getSchema(null, "no.such.Type"));
  }
}
