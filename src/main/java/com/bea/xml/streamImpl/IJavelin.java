package com.bea.xml.streamImpl;

import com.bea.xml.XmlCursor;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Stack;

import org.xmlpull.mxp1.MXParser;

/**
 * Implementations may return null bookmarks. JavelinMissing always does, so callers must accept
 * null from addTokens and createAnnotation.
 */
public interface IJavelin
{
    /**
     * Adds a sub range of a list of tokens to the declarative context and returns a XmlBookmark
     * object associated with the tokens that was added.
     *
     * The following needs to occur on each call:
     *
     * -if parser has found an xml_invalid error, add a diagnostic
     * -obtain list of tokens from parser
     * -create tokens
     * -create any diagnostics
     * -reset the parser's token list
     *
     * If there are no parser tokens, then no annotation is created and a null reference is returned.
     *
     * @param xpp the parser
     * @param startTagRangeStack
     * @param tks
     * @return XmlBookmark that represents the added "annotation"
     */
    XmlCursor.XmlBookmark addTokens(MXParser xpp, Stack startTagRangeStack, List tks);

    /**
     * Creates the default javelin annotation from a list of ILangTokens tied to a context, specifying
     * the start/end indexes of the list.
     *
     * @param tokens  list of ILangTokens
     * @param start   zero based index of the starting element
     * @param end     zero based index of the ending element
     * @return XmlBookmark that represents the "annotation"
     */
    XmlCursor.XmlBookmark createAnnotation(List tokens, int start, int end);

    /**
     * Adds an xml_invalid token representing the rest of the document not yet addressed if the
     * Reader is derived from a file.
     *
     * @param xpp the parser
     * @param reader underlying reader
     * @throws java.io.IOException
     */
    void createErrorToken(MXParser xpp, Reader reader) throws IOException;
}
