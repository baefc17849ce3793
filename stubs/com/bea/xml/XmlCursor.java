// Stand-in for the schema-typed XML object runtime: the cursor over an XML store.
package com.bea.xml;

import javax.xml.namespace.QName;

/**
 * Extends no other interface in this stub; in XmlBeans, XmlCursor extends XmlTokenSource, so here
 * methods such as xmlText and newCursor are only declared on this interface.
 */
public interface XmlCursor
{
    /**
     * A mark that an application attaches to a place in the store; found again by its key,
     * which is its class unless a subclass says otherwise.
     */
    public static abstract class XmlBookmark
    {
        public XmlBookmark ( )
        {
        }

        public Object getKey ( )
        {
            return this.getClass();
        }
    }

    /**
     * The kind of token a cursor is at; the int codes are those the code switches on.
     */
    public static final class TokenType
    {
        public static final int INT_NONE = 0;
        public static final int INT_STARTDOC = 1;
        public static final int INT_ENDDOC = 2;
        public static final int INT_START = 3;
        public static final int INT_END = 4;
        public static final int INT_TEXT = 5;
        public static final int INT_ATTR = 6;
        public static final int INT_NAMESPACE = 7;
        public static final int INT_COMMENT = 8;
        public static final int INT_PROCINST = 9;

        public static final TokenType NONE = new TokenType("NONE", INT_NONE);
        public static final TokenType STARTDOC = new TokenType("STARTDOC", INT_STARTDOC);
        public static final TokenType ENDDOC = new TokenType("ENDDOC", INT_ENDDOC);
        public static final TokenType START = new TokenType("START", INT_START);
        public static final TokenType END = new TokenType("END", INT_END);
        public static final TokenType TEXT = new TokenType("TEXT", INT_TEXT);
        public static final TokenType ATTR = new TokenType("ATTR", INT_ATTR);
        public static final TokenType NAMESPACE = new TokenType("NAMESPACE", INT_NAMESPACE);
        public static final TokenType COMMENT = new TokenType("COMMENT", INT_COMMENT);
        public static final TokenType PROCINST = new TokenType("PROCINST", INT_PROCINST);

        private String _name;
        private int _value;

        private TokenType(String name, int value)
        {
            _name = name;
            _value = value;
        }

        public int intValue()
        {
            return _value;
        }

        public String toString()
        {
            return _name;
        }

    }

    void dispose();

    XmlCursor newCursor();

    XmlObject getObject();

    TokenType currentTokenType();

    boolean toCursor(XmlCursor moveTo);

    TokenType toNextToken();
    TokenType toPrevToken();
    boolean hasPrevToken();
    TokenType toFirstContentToken();
    TokenType toEndToken();
    boolean toParent();
    boolean toFirstChild();
    boolean toNextSibling();
    boolean toFirstAttribute();
    boolean toNextAttribute();

    QName getName();
    String getTextValue();
    void setTextValue(String text);
    String getChars();
    String namespaceForPrefix(String prefix);
    String prefixForNamespace(String namespace);
    String xmlText();
    String xmlText(XmlOptions options);

    void setBookmark(XmlBookmark annotation);
    XmlBookmark getBookmark(Object key);

    boolean removeXml();
    boolean removeXmlContents();
    boolean copyXmlContents(XmlCursor toHere);

    void insertChars(String text);
    void beginElement(QName name);
    void beginElement(String localName);
    void beginElement(String localName, String uri);
    void insertAttributeWithValue(QName name, String value);
    void insertAttributeWithValue(String localName, String value);
    void insertNamespace(String prefix, String namespace);
    void insertComment(String text);

    void selectPath(String path);
    void selectPath(String path, XmlOptions options);
    boolean toNextSelection();
    int getSelectionCount();
    XmlCursor execQuery(String query);
    XmlCursor execQuery(String query, XmlOptions options);
}
