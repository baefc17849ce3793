/*
 * Maps each XML token type number to the name of a highlighting category, and lists the distinct
 * categories.
 */
package xmlext.xml;

import com.bea.compiler.IToken;
import com.bea.language.feature.ILangTokenInfoFeature;

public class XmlTokenInfoFeature implements ILangTokenInfoFeature
{
  /**
   * Category names; several token types share the same one.
   */
  private static final String TEXT        = "xml.text";
  private static final String ATTR        = "xml.attrval";
  private static final String SIGN        = "xml.sign";
  private static final String NAME        = "xml.name";
  private static final String NS          = "xml.namespace";
  private static final String ENTITY      = "xml.entity-reference";
  private static final String COMMENT     = "xml.comment";
  private static final String PI          = "xml.pi";
  private static final String DOCDECL     = "xml.docdecl";
  private static final String EMPTY       = "xml.whitespace";
  private static final String ERROR       = "xml.error";

  // Indexed by token type
  private static String[] tokenNames =
  {
    EMPTY,
    SIGN,
    SIGN,
    SIGN,
    SIGN,
    NAME,
    NAME,
    NAME,
    NAME,
    NAME,
    NAME,
    NS,
    NS,
    NS,
    EMPTY,
    SIGN,
    SIGN,
    ATTR,
    NS,
    SIGN,
    PI,
    SIGN,
    SIGN,
    COMMENT,
    SIGN,
    ENTITY,
    TEXT,
    SIGN,
    TEXT,
    SIGN,
    DOCDECL,
    EMPTY,
    SIGN,
    SIGN,
    ERROR
  };

  /**
   * Looks the type up directly in tokenNames, which has 35 entries, so the type must be in the
   * range 0 to 34.
   */
  public String getTokenName(IToken token)
  {
    return tokenNames[token.getType()];
  }

  /**
   * Returns each of the 11 categories exactly once, in a new array on every call.
   */
  public String[] getTokenNames()
  {
    return new String[]
    {
      TEXT, ATTR, SIGN, NAME, NS, ENTITY, COMMENT, PI, DOCDECL, EMPTY, ERROR
    };
  }
}
