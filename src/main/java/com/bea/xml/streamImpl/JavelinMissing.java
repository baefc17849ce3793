package com.bea.xml.streamImpl;

import com.bea.xml.XmlCursor;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Stack;

import org.xmlpull.mxp1.MXParser;

/**
 * Used as a dummy implementation to avoid checking for null when creating annotations.
 */
public final class JavelinMissing implements IJavelin
{
    /**
     * Every method does nothing, and addTokens and createAnnotation return null, so callers need
     * no null check on the javelin itself.
     */
    public XmlCursor.XmlBookmark addTokens(MXParser xpp, Stack startTagRangeStack, List tks)
    {
        return null;
    }

    public XmlCursor.XmlBookmark createAnnotation(List tokens, int start, int end)
    {
        return null;
    }

    public void createErrorToken(MXParser xpp, Reader reader)
        throws IOException
    {
    }
}
