package com.bea.xml.wlswebservice;

import com.bea.xbean.schema.SchemaTypeImpl;
import com.bea.xbean.tool.SchemaCompilerExtension;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3.x2001.xmlSchema.ImportDocument;
import org.w3.x2001.xmlSchema.IncludeDocument;
import org.w3.x2001.xmlSchema.SchemaDocument;

/**
 * Schema compiler extension that writes one types file: every source schema of the compiled type
 * system, then a type-mapping block that maps each document and global type to its Java class,
 * with XmlBeanCodec as serializer and deserializer.
 */
public class TypeMappingFileExtension implements SchemaCompilerExtension {

  Map schemaSourceMap;
  File typeMappingFile;
  XmlCursor typeMappingCursor;
  SchemaTypeSystem schemaTypeSystem;
  String schemaSourceDir;

  /**
   * Order matters: the output file is resolved and any existing one deleted before classesDir is
   * checked. A missing classesDir therefore throws after the old file is gone.
   */
  public void schemaCompilerExtension(SchemaTypeSystem schemaTypeSystem, Map params) {

    this.schemaTypeSystem = schemaTypeSystem;

    // Deduct the typeMappingFile from the params
    createTypeMappingFile(params);

    File classesDir = null;
    Object obj = params.get("classesDir");
    if (obj instanceof String) {
      classesDir = new File((String) obj);
    } else if (obj instanceof File) {
      classesDir = (File) obj;
    }
    if (classesDir == null) {
      throw new RuntimeException("TypeMappingFileExtension requires 'classesDir' in the param map.");
    }
    // Source schemas are read relative to this directory. For example, classesDir "/build/classes"
    // and source "a/b.xsd" read "/build/classes/schema/src/a/b.xsd" on a '/' file system.
    schemaSourceDir = classesDir.getAbsolutePath() + "/schema/src";

    // Now create the xml type mapping object use for generating the type mappings
    XmlObject typeMappingObj = XmlObject.Factory.newInstance();
    typeMappingCursor = typeMappingObj.newCursor();
    // Moves from the document start into the empty document, so the element begun next becomes the
    // root. beginElement leaves the cursor inside "types", so everything added later becomes its
    // child.
    typeMappingCursor.toNextToken();
    //-- <types>
    typeMappingCursor.beginElement("types");
    //-- Now add the schemas to the xml tree if they are not already there
    addSchemas();
    //-- Now add the type mappings to the tree
    addTypeMapping();

    //-- Save out the cleaned up version
    XmlOptions xmlOptions = new XmlOptions();
    xmlOptions.put(XmlOptions.SAVE_PRETTY_PRINT);
    try {
      typeMappingObj.save(typeMappingFile, xmlOptions);
    } catch (java.io.IOException e) {
      // The earlier delete means no types file is left behind, so the compile is told.
      throw new RuntimeException("Could not save the file :" + typeMappingFile, e);
    }
  }

  public void addSchemas() {

    // Keep track of namespace/loc pairs we've seen to strip out duplicates
    HashSet nsLocPairs = new HashSet();

    // Now add all the types to the cursor
    List allSeenTypes = new ArrayList();
    // Attribute types are included so a schema that declares only global attributes is still
    // copied.
    allSeenTypes.addAll(Arrays.asList(schemaTypeSystem.documentTypes()));
    allSeenTypes.addAll(Arrays.asList(schemaTypeSystem.attributeTypes()));
    allSeenTypes.addAll(Arrays.asList(schemaTypeSystem.globalTypes()));
    Iterator i = allSeenTypes.iterator();
    while (i.hasNext()) {
      SchemaTypeImpl type = (SchemaTypeImpl) i.next();
      String namespace = emptyStringIfNull(type.getTargetNamespace());
      String source = type.getSourceName();

      // Make sure namespace/loc Pair is not already in hash
      NsLocPair key = new NsLocPair(namespace, source);
      // Many types share one schema file, so only the first type per namespace/source pair copies
      // it. A chameleon schema used under two namespaces gives two pairs and is copied once for
      // each namespace.
      if (nsLocPairs.contains(key)) continue;

      // Now load the xml doc for that schema
      try {
        // If loading or parsing throws, the pair is never recorded. Each later type from the same
        // source retries the file and prints the failure again.
        InputStream schemaStream = getSchemaStream(source);
        SchemaDocument doc;
        try {
          doc = SchemaDocument.Factory.parse(schemaStream);
        } finally {
          schemaStream.close();
        }

        // Remove the schemaLocation attribute from imports
        ImportDocument.Import[] imports = doc.getSchema().getImportArray();
        // Imports keep their namespace but lose the location, so nothing points back at the
        // separate schema files.
        for (int j = 0; j < imports.length; j++) imports[j].unsetSchemaLocation();

        // Remove the entire include
        IncludeDocument.Include[] includes = doc.getSchema().getIncludeArray();
        // Each removal shifts the rest down, so index 0 is removed includes.length times. Removing
        // index j would skip every other include and run past the end.
        for (int j = 0; j < includes.length; j++) doc.getSchema().removeInclude(0);

        // If this is a chameleon Description, we need to set it in the targetNamespace
        if (type.isChameleon()) doc.getSchema().setTargetNamespace(namespace);

        // Copy the xml structure to the cursor
        nsLocPairs.add(key);
        // The schema is inserted at the cursor, which stays after it, so schemas appear in type
        // iteration order.
        doc.newCursor().copyXmlContents(typeMappingCursor);

        // Add separator line
        typeMappingCursor.insertChars("\n\n");

      } catch (java.io.IOException e) {
        System.out.println("Failed to load '" + source + "':" + e.getMessage());
      } catch (XmlException e) {
        System.out.println("Failed to parse '" + source + "':" + e.getMessage());
      }
    }
  }

  public InputStream getSchemaStream(String source)
      throws IOException {
    return new FileInputStream(schemaSourceDir + File.separatorChar + source);
  }

  /**
   * Attribute types get no mapping entry. A type named {urn:x}Foo gives <type-mapping-entry
   * xmlns:typeNS="urn:x" class-name="..." type="typeNS:Foo" .../>. A type with no namespace gives
   * type="Foo" and no xmlns.
   */
  public void addTypeMapping() {

    // Add Separator comment
    typeMappingCursor.insertChars("\n");
    typeMappingCursor.insertComment("Type mapping");

    // Get the type information of all the type system types.
    // For all document types, use document element names; else use type name
    List allDocsAndGlobalTypes = new ArrayList();
    allDocsAndGlobalTypes.addAll(Arrays.asList(schemaTypeSystem.documentTypes()));
    allDocsAndGlobalTypes.addAll(Arrays.asList(schemaTypeSystem.globalTypes()));

    //-- <type-mapping>
    typeMappingCursor.beginElement("type-mapping");
    // After the attributes, the cursor steps past the entry's end, so the next entry is a sibling
    // rather than a child. The prefix is declared on each entry, so entries from different
    // namespaces never clash.
    for (int i = 0; i < allDocsAndGlobalTypes.size(); i++) {
      SchemaType schemaType = (SchemaType) allDocsAndGlobalTypes.get(i);
      QName schemaTypeQName;
      if (schemaType.isDocumentType()) {
        schemaTypeQName = schemaType.getDocumentElementName();
      } else {
        schemaTypeQName = schemaType.getName();
      }

      //-- <type-mapping-entry>
      typeMappingCursor.beginElement("type-mapping-entry");
      String typeNSPrefix = schemaTypeQName.getNamespaceURI().length() > 0 ? "typeNS" : "";
      if (typeNSPrefix.length() != 0) {
        //-- <type-mapping-entry xmlns:typeNS="...">
        typeMappingCursor.insertNamespace(typeNSPrefix, schemaTypeQName.getNamespaceURI());
      }
      //-- class-name attribute
      typeMappingCursor.insertAttributeWithValue("class-name", schemaType.getFullJavaName());
      //-- type attribute
      typeMappingCursor.insertAttributeWithValue("type",
          ((typeNSPrefix.length() == 0) ? "" : typeNSPrefix + ":") + schemaTypeQName.getLocalPart());
      //-- serializer/deserializer attributes
      typeMappingCursor.insertAttributeWithValue("serializer", "com.bea.xml.wlswebservice.XmlBeanCodec");
      typeMappingCursor.insertAttributeWithValue("deserializer", "com.bea.xml.wlswebservice.XmlBeanCodec");
      //-- </type-mapping-entry>
      typeMappingCursor.toNextToken();
    }
  }

  /**
   * Defaults are "." and "types.xml", giving "./types.xml". A non-String value for either key
   * throws ClassCastException. The result of the delete is not checked.
   */
  public void createTypeMappingFile(Map params) {
    String typeMappingFileLocation = null;
    if (params.get("typeMappingFileLocation") == null) {
      typeMappingFileLocation = ".";
    } else {
      typeMappingFileLocation = (String) params.get("typeMappingFileLocation");
    }

    String typeMappingFileName = null;
    if (params.get("typeMappingFileName") == null) {
      typeMappingFileName = "types.xml";
    } else {
      typeMappingFileName = (String) params.get("typeMappingFileName");
    }

    typeMappingFile = new File(typeMappingFileLocation, typeMappingFileName);

    if (typeMappingFile.exists()) {
      typeMappingFile.delete();
    }
  }

  public String getExtensionName() {
    return "Weblogic Webservice Schema Compiler Type Mapping File Extension";
  }

  /**
   * Value key for de-duplicating schemas. A null field equals only null, and the hash is 29 *
   * namespace hash + location hash.
   */
  private static class NsLocPair {
    private String namespaceURI;
    private String locationURL;

    public NsLocPair(String namespaceURI, String locationURL) {
      this.namespaceURI = namespaceURI;
      this.locationURL = locationURL;
    }

    public String getNamespaceURI() {
      return namespaceURI;
    }

    public String getLocationURL() {
      return locationURL;
    }

    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof NsLocPair)) return false;

      final NsLocPair nsLocPair = (NsLocPair) o;

      if (locationURL != null ? !locationURL.equals(nsLocPair.locationURL) : nsLocPair.locationURL != null)
        return false;
      if (namespaceURI != null ? !namespaceURI.equals(nsLocPair.namespaceURI) : nsLocPair.namespaceURI != null)
        return false;

      return true;
    }

    public int hashCode() {
      int result;
      result = (namespaceURI != null ? namespaceURI.hashCode() : 0);
      result = 29 * result + (locationURL != null ? locationURL.hashCode() : 0);
      return result;
    }

  }

  /**
   * Types without a target namespace are keyed under "", so null and "" count as the same
   * namespace.
   */
  private static String emptyStringIfNull(String s) {
    if (s == null) return "";
    else return s;
  }

}
