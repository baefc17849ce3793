package xmlext.xml;

import com.bea.compiler.IToken;
import com.bea.language.IParseNode;
import com.bea.xml.XmlCursor;
import com.bea.xml.streamImpl.JavelinAnnotation;

import xmlext.xmlstruct.XmlStructure;

public class XmlParseNode
  implements IParseNode
{
  private IToken _firstToken;
  private IToken _lastToken;
  private XmlCursor _cursor;

  /**
   * Keeps its own copy of the cursor, so later moves of the caller's cursor do not change it.
   * Codes other than DOCUMENT_CODE, ELEMENT_CODE and ATTRIBUTE_CODE throw.
   */
  XmlParseNode(XmlCursor cursor, XmlStructure struc)
  {
    this._cursor = cursor.newCursor();
    switch (struc.getCode()) {
    case XmlStructure.DOCUMENT_CODE:
      XmlCursor cur = cursor.newCursor();
      JavelinAnnotation annStart = null;
      // search forward for the first annotation carrying a start token
      do {
        annStart = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
      }
      while (((annStart == null) || (annStart.getStartToken() == null)) && (cur.toNextToken() != XmlCursor.TokenType.NONE));
      // Restart from the given cursor so the backward search begins at its end token.
      cur.toCursor(cursor);
      cur.toEndToken();
      JavelinAnnotation annEnd = null;
      // search backward from the end for an annotation carrying an end token
      do {
        annEnd = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
      }
      while (((annEnd == null) || (annEnd.getEndToken() == null)) && (cur.toPrevToken() != XmlCursor.TokenType.NONE));
      // A search that ran out of tokens can leave an annotation whose token is null, so either
      // field may still be null.
      if ((annStart != null) && (annEnd != null)) {
        this._firstToken = annStart.getStartToken();
        this._lastToken = annEnd.getEndToken();
      }
      else {
        this._firstToken = null;
        this._lastToken = null;
      }
      cur.dispose();
      break;
    case XmlStructure.ELEMENT_CODE:
      // Back up to the previous start or end of the document or an element, then forward to the
      // next start of the document or an element, or comment; that annotation's start token is the
      // first token.
      cur = cursor.newCursor();
      while (!isStartOrEnd(cur.toPrevToken()));
      while (!isStartOrComment(cur.toNextToken()));
      // Where an annotation is missing, its token stays null.
      JavelinAnnotation startAnn = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
      this._firstToken = startAnn != null ? startAnn.getStartToken() : null;
      cur.toCursor(cursor);
      // The annotation at the cursor gives a provisional last token; one at its end token
      // overrides it.
      startAnn = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
      this._lastToken = startAnn != null ? startAnn.getEndToken() : null;
      cur.toEndToken();
      JavelinAnnotation endAnn = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
      if (endAnn != null)
        this._lastToken = endAnn.getEndToken();
      // Otherwise search backward from the end token; the assignment in the condition stops at the
      // first end token found.
      if (this._lastToken == null) {
        do {
          endAnn = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
        }
        while (((endAnn == null) || ((this._lastToken = endAnn.getEndToken()) == null)) && (cur.toPrevToken() != XmlCursor.TokenType.NONE));
      }
      cur.dispose();
      break;
    case XmlStructure.ATTRIBUTE_CODE:
      cur = cursor.newCursor();
      // Only the annotation at the cursor is used; without one both tokens stay null.
      JavelinAnnotation ann = (JavelinAnnotation)cur.getBookmark(JavelinAnnotation.class);
      if (ann != null) {
        this._firstToken = ann.getStartToken();
        this._lastToken = ann.getEndToken();
      }
      cur.dispose();
      break;
    default:
      throw new IllegalStateException("Unrecognized XmlStructure type");
    }
  }

  /**
   * The starts and ends of the document and of elements stop the backward walk in the constructor's
   * second case.
   */
  boolean isStartOrEnd(XmlCursor.TokenType tokType) {
    switch (tokType.intValue())
    {
    case XmlCursor.TokenType.INT_STARTDOC:
    case XmlCursor.TokenType.INT_ENDDOC:
    case XmlCursor.TokenType.INT_START:
    case XmlCursor.TokenType.INT_END:
      return true;
    }
    return false;
  }

  boolean isStartOrComment(XmlCursor.TokenType tokType) {
    switch (tokType.intValue())
    {
    case XmlCursor.TokenType.INT_STARTDOC:
    case XmlCursor.TokenType.INT_START:
    case XmlCursor.TokenType.INT_COMMENT:
      return true;
    }
    return false;
  }

  public IToken getFirstToken() {
    return this._firstToken;
  }

  public IToken getLastToken() {
    return this._lastToken;
  }

  public XmlCursor getCursor()
  {
    return this._cursor;
  }
}
