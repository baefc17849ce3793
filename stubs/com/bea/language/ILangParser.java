// Stand-in for the IDE's parse stage: parses the text of the current Context into tokens, diagnostics and
// a parse tree.
package com.bea.language;

import java.io.IOException;

public interface ILangParser
{
  void parse() throws IOException;
}
