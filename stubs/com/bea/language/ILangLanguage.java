// Stand-in for the IDE's language plug-in interface: the object the IDE loads for a language, from which
// it reaches the compiler and the features.
package com.bea.language;

import com.bea.language.feature.ILangFeature;
import com.bea.xml.SchemaType;

public interface ILangLanguage
{
  String getName();

  ILangCompiler getCompiler();

  /**
   * The schema type of a parsed document of this language.
   */
  SchemaType getDocumentSchemaType();

  /**
   * The feature for this key (a feature interface), or null.
   */
  ILangFeature getFeature(Class key);

  boolean isNameRestricted();
}
