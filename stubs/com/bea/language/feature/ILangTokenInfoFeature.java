// Stand-in for the IDE's token information feature: the style name of each token, for colouring.
package com.bea.language.feature;

import com.bea.compiler.IToken;

public interface ILangTokenInfoFeature extends ILangFeature
{
  String getTokenName(IToken token);

  /**
   * Every name getTokenName can give.
   */
  String[] getTokenNames();
}
