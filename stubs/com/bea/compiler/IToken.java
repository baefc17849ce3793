// Stand-in for the IDE's compiler API: a token of a source text, as a range of characters with a type.
package com.bea.compiler;

public interface IToken
{
    /** Offset of the first character. */
    int getStart();

    /** Offset just past the last character. */
    int getEnd();

    int getType();
}
