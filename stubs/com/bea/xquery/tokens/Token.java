// Stand-in for the XQuery engine's token: one item of a token stream (a node boundary, a leaf
// node, or an atomic value), identified by its kind.
package com.bea.xquery.tokens;

public abstract class Token
{
    private final short _kind;

    protected Token(short kind)
    {
        _kind = kind;
    }

    public final short getKind()
    {
        return _kind;
    }

    public static final class Kind
    {
        public static final short BEGIN_ELEMENT = 1;
        public static final short BEGIN_ATTRIBUTE = 2;
        public static final short BEGIN_DOCUMENT = 3;
        public static final short END_ELEMENT = 4;
        public static final short END_ATTRIBUTE = 5;
        public static final short END_DOCUMENT = 6;
        public static final short COMMENT = 7;
        public static final short NAMESPACE = 8;
        public static final short PI = 9;
        public static final short TEXT = 10;
        public static final short PCDATA = 19;
        public static final short QNAME = 20;
        public static final short FULL_NODE = 32;

        private Kind()
        {
        }

        public static boolean isBegin(short kind)
        {
            return kind == BEGIN_ELEMENT || kind == BEGIN_ATTRIBUTE || kind == BEGIN_DOCUMENT;
        }

        public static boolean isEnd(short kind)
        {
            return kind == END_ELEMENT || kind == END_ATTRIBUTE || kind == END_DOCUMENT;
        }
    }
}
