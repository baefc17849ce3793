// Stand-in for the IDE's language API: the context of one compile of one source text.
package com.bea.language;

public interface ILangContext
{
    /**
     * Appends a token of that type and length right after the last one added; the tokens tile
     * the text from offset 0.
     */
    ILangToken addNextToken(int type, int length);

    /** Reports a diagnostic (a message key and its arguments) over the tokens from..to. */
    void addDiagnostic(String key, ILangToken from, ILangToken to, Object[] args);

    ILangReader getReader();

    /** Hands the IDE the tree the parse built. */
    void setParseTree(Object tree);

    /**
     * The Java type for a JVM signature ("I", "Ljava/lang/String;", "[B"), from the type model over
     * reflection; the marshalling plans call it as Context.get().getType(signature).
     */
    default com.bea.compiler.info.IType getType(String signature)
    {
        return com.bea.language.info.LangInfoFactory.get().getType(signature);
    }
}
