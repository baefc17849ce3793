package com.bea.xml.streamImpl;

import com.bea.language.ILangToken;
import com.bea.xml.XmlCursor;

/**
 * POJO to manage the start token and the end token for a set of tokens. This class is created
 * by the JavelinImpl class and returned as a XmlBookmark. Pushing/popping to/from XmlCursors
 * selectively reveals the declarative context annotations.
 */
public final class JavelinAnnotation extends XmlCursor.XmlBookmark
{
    /**
     * Both tokens are set only in the constructor and are not checked for null.
     */
    private ILangToken _startToken;
    private ILangToken _endToken;

    /**
     * Create annotation initialized with the start / end tokens if given.
     * @param startToken token
     * @param endToken token
     */
    public JavelinAnnotation(ILangToken startToken, ILangToken endToken)
    {
        _startToken = startToken;
        _endToken = endToken;
    }

    /**
     * @return starting ILangToken
     */
    public ILangToken getStartToken()
    {
        return _startToken;
    }

    /**
     * @return ending ILangToken
     */
    public ILangToken getEndToken()
    {
        return _endToken;
    }
}
