// Stand-in for the schema compiler's extension hook: called with the compiled type system and the
// extension's parameters after a compile.
package com.bea.xbean.tool;

import com.bea.xml.SchemaTypeSystem;

import java.util.Map;

public interface SchemaCompilerExtension {

  void schemaCompilerExtension(SchemaTypeSystem sts, Map params);

  String getExtensionName();
}
