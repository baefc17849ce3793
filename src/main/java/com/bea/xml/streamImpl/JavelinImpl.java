package com.bea.xml.streamImpl;

import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.ILangToken;
import com.bea.xml.XmlCursor;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.mxp1.MXParser;

/**
 * Involved in parsing events to declarative context tokens and creating annotations.
 */
public final class JavelinImpl implements IJavelin
{
    /**
     * Adds a subrange of xml parser (of the specifice range of the stream passed to MXParser)
     * as tokens in the current declarative context. Annotations are returned that point to these
     * tokens to avoid lookups in the declarative context. If there is no declarative context, null
     * is returned. Diagnostics are added to the current declarative context.
     *
     * Pseudo-code:
     *
     *  1) get current declarative context
     *  2) if parser state is invalid, add xml_invalid diagnostic
     *  3) get list of token descriptions from parser
     *  4) populate parser tokens with actual tokens from the context
     *  5) add each token to nonlocal storage
     *  6) find all token messages and execute each as diagnostic
     *  7) push diagnostic message from parser (if set to the context)
     *  8) reset the token list in the parser...done.
     *
     * @param xpp parser
     * @param startTagRangeStack stack of start tag annotations
     * @param tks list of tokens to be used nonlocally
     * @return XmlBookmark represented by starting token and end token
     */
    public XmlCursor.XmlBookmark addTokens(MXParser xpp, Stack startTagRangeStack, List tks)
    {
        // With no context, nothing is recorded and the parser's token list is not reset.
        ILangContext context = Context.get();
        if (context == null)
            return null;

        // A start-tag error is reported against the range on top of the stack, the innermost open
        // start tag. With an empty stack no diagnostic is added.
        if (xpp.hasErrorStartTag() && !startTagRangeStack.isEmpty())
        {
            String errorStartTagDiag = xpp.getErrorStartTagDiag();
            JavelinAnnotation range = (JavelinAnnotation)startTagRangeStack.peek();
            context.addDiagnostic
                (
                    "xml_invalid", range.getStartToken(), range.getEndToken(), new Object[] { errorStartTagDiag }
                );
        }

        int tkCount = xpp.getTkCount();

        // With no tokens, this returns before resetTks, leaving the parser as it is.
        if (tkCount <= 0)
            return null;

        // A null list is replaced by a new one sized to the count. The caller's reference does not
        // change.
        if (tks == null)
            tks = new ArrayList(tkCount);

        int[] tkTypes = xpp.getTkTypes();
        int[] tkLens = xpp.getTkLens();
        String[] tkDiags = xpp.getTkDiags();

        // Tokens are added in parser order, so index i in tkTypes, tkLens and tkDiags refers to
        // the same token as tks position i once tks starts empty.
        for (int i = 0; i < tkCount; i++)
            tks.add(context.addNextToken(tkTypes[i], tkLens[i]));

        // Each invalid token's diagnostic spans the whole batch, from first to last token, not
        // just that token.
        for (int i = 0; i < tkCount; i++)
        {
            // 34 is the xml_invalid token type
            if (tkTypes[i] == 34)
                context.addDiagnostic("xml_invalid", (ILangToken)tks.get(0), (ILangToken)tks.get(tkCount - 1),
                    new Object[] { tkDiags[i]});
        }

        if (xpp.hasErrorMessage())
        {
            String errorMessage = xpp.getErrorMessage();
            context.addDiagnostic("xml_invalid", (ILangToken)tks.get(0), (ILangToken)tks.get(tkCount - 1),
                new Object[] { errorMessage });
        }

        // Cleared only after all tokens and diagnostics are recorded, so the next call sees only
        // new parser tokens.
        xpp.resetTks();

        // The range 0 to tkCount-1 covers the tokens just added only when tks started empty.
        return createAnnotation(tks, 0, tkCount - 1);
    }


    /**
     * Creates the default XmlBookmark implementation from a list of ILangTokens
     * specifying the start/end range of the list.
     * @param tokens list of tokens from the return result of parser.nextToken() for instance
     * @param start starting index
     * @param end ending index
     * @return JavelinAnnotation object
     */
    public XmlCursor.XmlBookmark createAnnotation(List tokens, int start, int end)
    {
        // Both ends must lie within 0 to size-1, or null is returned. For example, with size 3,
        // (0,2) works and (0,3) gives null. An empty list always gives null. start greater than
        // end is not rejected.
        int size = tokens.size();
        if (start < 0 || start > size - 1 || end < 0 || end > size - 1)
            return null;

        return new JavelinAnnotation((ILangToken) tokens.get(start),
                                    (ILangToken) tokens.get(end));
    }

    /**
     * Creates a single token for all characters left in the doc that wasn't addressed,
     * assuming the doc is a file. This is used for a specific purpose: helping understand
     * if we are reading the entire doc. If we are dealing with a document that is made up
     * of textual data (such as spaces or other invalid content), this shows the entire
     * document. If an incomplete end tag exists, then it shows just that and its data
     * between the last valid token. So if we have
     *
     * 1 <foo><bar></bar>   this is invalid: </fo
     *
     * then the last token created when an error is encountered is:
     *
     * 2 xml_invalid: </fo
     *
     * This can be used in diagnostics to explain what pieces of a document we didn't
     * analyze (next to our flattened declarative context tree view).
     *
     * @param xpp parser
     * @param reader underlying reader
     * @throws java.io.IOException
     */
    public void createErrorToken(MXParser xpp, Reader reader)
        throws IOException
    {
        ILangContext context = Context.get();
        if (context == null)
            return;

        // Everything left in the reader becomes one invalid token whose length is the count of
        // characters read. End of stream (-1) ends the loop.
        int charCount = 0;
        while(reader.read() >= 0)
            charCount++;
        // 34 is the xml_invalid token type
        ILangToken tk = context.addNextToken(34, charCount);

        // When the reader knows the file size, a second invalid token covers the gap from the end
        // of the first token to the file size. For example, a size of 100 and an end of 80 give a
        // length of 20.
        if (reader instanceof IReaderAdaptor)
        {
            long filesize = ((IReaderAdaptor)reader).getReaderSize();
            context.addNextToken(34, (int)(filesize - tk.getEnd()));
        }
    }

}
