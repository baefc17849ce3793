// Stand-in for the schema-typed XML object runtime: the source line of a loaded item, kept as a bookmark.
package com.bea.xml;

public class XmlLineNumber extends XmlCursor.XmlBookmark
{
    private int _line;
    private int _column;
    private int _offset;

    public XmlLineNumber(int line, int column, int offset)
    {
        _line = line;
        _column = column;
        _offset = offset;
    }

    public int getLine() { return _line; }
    public int getColumn() { return _column; }
    public int getOffset() { return _offset; }
}
