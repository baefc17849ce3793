/*
 * Registers XML as a language named "xml". It hands out a fresh compiler bound to the XmlObject
 * schema type, a structure or token-info feature on request, and a new XmlEncoder for each
 * project.
 */
package xmlext.xml;

import com.bea.compiler.ICustomEncoder;
import com.bea.compiler.IEncoding;
import com.bea.compiler.IProject;
import com.bea.language.ILangCompiler;
import com.bea.language.ILangLanguage;
import com.bea.language.feature.ILangFeature;
import com.bea.language.feature.ILangStructureFeature;
import com.bea.language.feature.ILangTokenInfoFeature;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;

public class XmlLanguage
  implements ILangLanguage, ICustomEncoder
{
  public String getName()
  {
    return "xml";
  }

  public ILangCompiler getCompiler() {
    return new XmlCompiler(getDocumentSchemaType());
  }

  public SchemaType getDocumentSchemaType() {
    return InitHelper.getAnyType();
  }

  /**
   * Keys are matched by identity; any other feature class gives null.
   */
  public ILangFeature getFeature(Class key) {
    if (key == ILangStructureFeature.class)
      return new XmlStructureFeature();
    if (key == ILangTokenInfoFeature.class)
      return new XmlTokenInfoFeature();
    return null;
  }

  public boolean isNameRestricted() {
    return false;
  }

  public IEncoding getEncoding(IProject project) {
    return new XmlEncoder();
  }

  /**
   * As a holder class, it is initialized, and XmlObject.type read, only when getAnyType is first
   * called.
   */
  private static final class InitHelper
  {
    private static final SchemaType _anyType = XmlObject.type;

    static SchemaType getAnyType() {
      return _anyType;
    }
  }
}
