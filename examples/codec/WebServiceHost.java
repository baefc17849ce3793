// Host driver for the web-service codec: does the schema compiler's part (compile an XSD, keep its source under
// classesDir/schema/src, call the type-mapping extension) and the web-service runtime's part (load the codec that
// types.xml names, serialize an object through it into an XMLOutputStream and deserialize it back).
package codec;

import com.bea.xbean.tool.SchemaCompilerExtension;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3.x2001.xmlSchema.SchemaDocument;
import org.w3c.dom.Element;

import weblogic.webservice.encoding.AbstractCodec;
import weblogic.xml.schema.binding.DeserializationContext;
import weblogic.xml.schema.binding.SerializationContext;
import weblogic.xml.stream.ElementFactory;
import weblogic.xml.stream.XMLInputOutputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLOutputStreamFactory;

/**
 * Each step in main depends on what the step before it left behind, so the order must not change:
 * the XSD source must be on disk before the extension runs, types.xml exists only after the
 * extension has run, and the codec classes named in it must be loadable through Class.forName at
 * that point.
 */
public class WebServiceHost {

  /**
   * The schema has one global element, order, of complex type Order: a sequence of one or more
   * item strings and an optional int attribute id.
   */
  static final String XSD =
      "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:o='urn:orders'\n"
      + "    targetNamespace='urn:orders' elementFormDefault='qualified'>\n"
      + "  <xs:element name='order' type='o:Order'/>\n"
      + "  <xs:complexType name='Order'>\n"
      + "    <xs:sequence><xs:element name='item' type='xs:string' maxOccurs='unbounded'/></xs:sequence>\n"
      + "    <xs:attribute name='id' type='xs:int'/>\n"
      + "  </xs:complexType>\n"
      + "</xs:schema>\n";

  public static void main(String[] args) throws Exception {
    // The first argument is the output directory, else target/codec-host relative to the working
    // directory; the kept source and types.xml both go under it.
    File classesDir = new File(args.length > 0 ? args[0] : "target/codec-host");

    // The schema compiler: compile, keep the sources under classesDir/schema/src, call the extension.
    SchemaTypeSystem sts = XmlBeans.compileXsd(new XmlObject[] { SchemaDocument.Factory.parse(XSD) },
        XmlBeans.getBuiltinTypeSystem(), null);
    // The document type of the order element is used here, not the Order complex type; its source
    // name sets the path under schema/src that the source is copied to.
    SchemaType orderDoc = sts.findDocumentType(new QName("urn:orders", "order"));
    File source = new File(classesDir, "schema/src/" + orderDoc.getSourceName());
    // Creates schema/src and any missing parents, so the FileOutputStream below can open in a
    // fresh directory.
    source.getParentFile().mkdirs();
    InputStream in = sts.getSourceAsStream(orderDoc.getSourceName());
    OutputStream out = new FileOutputStream(source);
    // Copies one byte at a time until read returns -1 at the end of the source.
    for (int c = in.read(); c >= 0; c = in.read()) out.write(c);
    out.close();
    System.out.println("compiled " + sts + ", source kept as " + source);

    // The extension reads these parameters by key; the type-mapping location is the same directory
    // given as a path string, which is why types.xml is then looked for directly in classesDir.
    Map params = new HashMap();
    params.put("classesDir", classesDir);
    params.put("typeMappingFileLocation", classesDir.getPath());
    // The extension is loaded by name through reflection, so it must be on the run-time classpath
    // and have a public no-argument constructor.
    SchemaCompilerExtension ext = (SchemaCompilerExtension)
        Class.forName("com.bea.xml.wlswebservice.TypeMappingFileExtension").newInstance();
    System.out.println("calling " + ext.getExtensionName());
    ext.schemaCompilerExtension(sts, params);
    File typesFile = new File(classesDir, "types.xml");
    System.out.println("wrote " + typesFile);

    // The web-service runtime: the codec classes come from the type-mapping entry of the element.
    Element entry = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(typesFile)
        .getElementsByTagName("type-mapping-entry").item(0);
    System.out.println("entry type=" + entry.getAttribute("type") + " serializer=" + entry.getAttribute("serializer")
        + " deserializer=" + entry.getAttribute("deserializer"));
    AbstractCodec serializer = (AbstractCodec) Class.forName(entry.getAttribute("serializer")).newInstance();
    AbstractCodec deserializer = (AbstractCodec) Class.forName(entry.getAttribute("deserializer")).newInstance();

    // Parsing against orderDoc gives a typed XmlObject of the order document type, which is what
    // the serializer receives.
    XmlObject order = sts.parse("<order xmlns='urn:orders' id='7'><item>pen</item><item>ink</item></order>",
        orderDoc, null);
    XMLName name = ElementFactory.createXMLName("urn:orders", "order", null);
    // One input-output stream acts as the wire: serialize writes events into it and deserialize
    // reads those same events back, so serialize has to run first.
    XMLInputOutputStream wire = XMLOutputStreamFactory.newInstance().newInputOutputStream();
    serializer.serialize(order, name, wire, new SerializationContext());
    XmlObject back = (XmlObject) deserializer.deserialize(name, wire, new DeserializationContext());
    System.out.println("sent:     " + order.xmlText());
    System.out.println("received: " + back.xmlText());
    // The round trip is judged only by comparing the xmlText of what was sent with what was
    // received.
    System.out.println("equal: " + back.xmlText().equals(order.xmlText()));
  }
}
