/*
 * Tests TypeMappingFileExtension, the schema-compiler hook that writes a type-mapping document.
 * run compiles schema strings with XmlBeans and writes their sources as s0.xsd, s1.xsd and so on
 * under classes/schema/src/<type system name>/. It then points the extension at those classes and
 * the temporary folder, and parses the types.xml the extension writes. The tests check which
 * schemas are copied in, how imports and includes are cleaned, the entries with their class names,
 * and the failure when classesDir is absent.
 */
package com.bea.xml.wlswebservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3.x2001.xmlSchema.SchemaDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TypeMappingFileExtensionTest {

  static final String XS = "http://www.w3.org/2001/XMLSchema";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Compiles the schemas, keeps their sources under classesDir/schema/src as the schema compiler does (the first
   * `missing` are not kept), runs the extension and parses what it wrote.
   */
  Document run(String[] schemas, int missing, Map params) throws Exception {
    XmlObject[] docs = new XmlObject[schemas.length];
    for (int i = 0; i < schemas.length; i++) docs[i] = SchemaDocument.Factory.parse(schemas[i]);
    // Compiled against the built-in type system with no options.
    SchemaTypeSystem sts = XmlBeans.compileXsd(docs, XmlBeans.getBuiltinTypeSystem(), null);
    File classes = new File(tmp.getRoot(), "classes");
    for (int i = missing; i < schemas.length; i++) {
      // Naming sources s<i>.xsd lets a schemaLocation such as 's1.xsd' in one schema name the
      // second one.
      File f = new File(classes, "schema/src/" + sts.getName() + "/s" + i + ".xsd");
      f.getParentFile().mkdirs();
      OutputStream out = new FileOutputStream(f);
      out.write(schemas[i].getBytes("UTF-8"));
      out.close();
    }
    params.put("classesDir", classes.getPath());
    // No typeMappingFileName is given, and the result is read back as types.xml from this folder.
    params.put("typeMappingFileLocation", tmp.getRoot().getPath());
    new TypeMappingFileExtension().schemaCompilerExtension(sts, params);
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    return dbf.newDocumentBuilder().parse(new File(tmp.getRoot(), "types.xml"));
  }

  static String schema(String tns, String body) {
    // A null tns yields a no-namespace schema; otherwise the prefix t is bound to tns so bodies
    // can refer to t:Name.
    return "<xs:schema xmlns:xs='" + XS + "'" + (tns == null ? "" : " targetNamespace='" + tns + "' xmlns:t='" + tns + "'")
        + ">" + body + "</xs:schema>";
  }

  /**
   * Returns the first entry whose type attribute matches exactly, or null.
   */
  static Element entry(Document d, String type) {
    NodeList l = d.getElementsByTagName("type-mapping-entry");
    for (int i = 0; i < l.getLength(); i++)
      if (((Element) l.item(i)).getAttribute("type").equals(type)) return (Element) l.item(i);
    return null;
  }

  @Test
  public void writesSchemasAndTypeMapping() throws Exception {
    // One schema declares a global element order and a complex type Order, so two entries are
    // expected.
    Document d = run(new String[] { schema("urn:o", "<xs:element name='order' type='t:Order'/>"
        + "<xs:complexType name='Order'><xs:sequence><xs:element name='item' type='xs:string'/></xs:sequence>"
        + "</xs:complexType>") }, 0, new HashMap());
    assertEquals("types", d.getDocumentElement().getTagName());
    // two types from one file: the file is copied once
    assertEquals(1, d.getElementsByTagNameNS(XS, "schema").getLength());
    assertEquals("urn:o", ((Element) d.getElementsByTagNameNS(XS, "schema").item(0)).getAttribute("targetNamespace"));
    assertEquals(1, d.getElementsByTagName("type-mapping").getLength());
    assertEquals(2, d.getElementsByTagName("type-mapping-entry").getLength());
    // The element maps to the generated document class o.OrderDocument, and typeNS resolves to the
    // target namespace at the entry.
    Element doc = entry(d, "typeNS:order");
    assertEquals("urn:o", doc.lookupNamespaceURI("typeNS"));
    assertEquals(XmlBeanCodec.class.getName(), doc.getAttribute("serializer"));
    assertEquals(XmlBeanCodec.class.getName(), doc.getAttribute("deserializer"));
    assertEquals("o.OrderDocument", doc.getAttribute("class-name"));
    assertEquals("urn:o", entry(d, "typeNS:Order").lookupNamespaceURI("typeNS"));
  }

  @Test
  public void cleansImportsIncludesAndChameleons() throws Exception {
    // s0 imports urn:x from s1.xsd and includes the no-namespace s2.xsd twice, so s2 is a
    // chameleon that takes urn:m when included.
    Document d = run(new String[] {
        schema("urn:m", "<xs:import namespace='urn:x' schemaLocation='s1.xsd'/>"
            + "<xs:include schemaLocation='s2.xsd'/><xs:include schemaLocation='s2.xsd'/><xs:element name='m' type='t:Part'/>"),
        schema("urn:x", "<xs:attribute name='flag' type='xs:boolean'/>"),
        schema(null, "<xs:complexType name='Part'/>") }, 0, new HashMap());
    NodeList schemas = d.getElementsByTagNameNS(XS, "schema");
    List namespaces = new ArrayList();
    for (int i = 0; i < schemas.getLength(); i++) {
      Element s = (Element) schemas.item(i);
      namespaces.add(s.getAttribute("targetNamespace"));
      // Every copied schema has its includes removed, and its imports keep the namespace but lose
      // schemaLocation.
      assertEquals(0, s.getElementsByTagNameNS(XS, "include").getLength());
      NodeList imports = s.getElementsByTagNameNS(XS, "import");
      for (int j = 0; j < imports.getLength(); j++) {
        assertEquals("urn:x", ((Element) imports.item(j)).getAttribute("namespace"));
        assertFalse(((Element) imports.item(j)).hasAttribute("schemaLocation"));
      }
    }
    // the attribute-only schema is copied; the chameleon part once as included into urn:m, once as compiled alone
    Collections.sort(namespaces);
    // The no-namespace copy has an empty targetNamespace, so it sorts first.
    assertEquals("[, urn:m, urn:m, urn:x]", namespaces.toString());
    // attribute types get no entry; the chameleon type maps in each of its namespaces
    assertEquals(3, d.getElementsByTagName("type-mapping-entry").getLength());
    assertEquals("urn:m", entry(d, "typeNS:Part").lookupNamespaceURI("typeNS"));
    Element plain = entry(d, "Part");
    // The no-namespace entry declares no typeNS, and its class goes to the noNamespace package.
    assertFalse(plain.hasAttributeNS("http://www.w3.org/2000/xmlns/", "typeNS"));
    assertEquals("noNamespace.Part", plain.getAttribute("class-name"));
  }

  @Test
  public void unreadableSourceIsSkipped() throws Exception {
    // missing = 1, so the only schema source is never written.
    Document d = run(new String[] { schema("urn:c", "<xs:simpleType name='Code'>"
        + "<xs:restriction base='xs:string'/></xs:simpleType>") }, 1, new HashMap());
    // No schema is copied, yet the type still gets its entry.
    assertEquals(0, d.getElementsByTagNameNS(XS, "schema").getLength());
    assertEquals("c.Code", entry(d, "typeNS:Code").getAttribute("class-name"));
  }

  @Test
  public void missingClassesDirFailsAfterDeletingOldFile() throws Exception {
    // An existing mapping file with the same name as the one the extension is told to write.
    File old = tmp.newFile("mapping.xml");
    Map params = new HashMap();
    params.put("typeMappingFileLocation", tmp.getRoot().getPath());
    params.put("typeMappingFileName", "mapping.xml");
    try {
      // No classesDir is given, and the exception message names the missing parameter.
      new TypeMappingFileExtension().schemaCompilerExtension(null, params);
      fail();
    } catch (RuntimeException e) {
      assertTrue(e.getMessage().indexOf("classesDir") >= 0);
    }
    // The old file is gone even though the run failed, so it is deleted before classesDir is
    // checked.
    assertFalse(old.exists());
  }
}
