// Stand-in for the IDE's language API: a token that a language plug-in added to the context.
package com.bea.language;

import com.bea.compiler.IToken;

public interface ILangToken extends IToken
{
}
