// Stand-in for the IDE's language feature interface, with the thread-bound context the IDE sets for a
// document while it asks a feature: the parse tree, the text and text edits.
package com.bea.language.feature;

public interface ILangFeature
{
  /**
   * A 1-based line and column of a text offset.
   */
  class LineColumn
  {
    private final int _line;
    private final int _column;

    public LineColumn(int line, int column)
    {
      _line = line;
      _column = column;
    }

    public int getColumn()
    {
      return _column;
    }
  }

  /**
   * The document a feature works on.
   */
  interface IContext
  {
    /**
     * The tree the parser set for the document.
     */
    Object getParseTree();

    /**
     * The text from start to end (clipped to the text), or null when start is past the end.
     */
    String getText(int start, int end);

    /**
     * Replaces the text from start to end with text.
     */
    void replaceText(String text, int start, int end);

    LineColumn toLineColumn(int offset);
  }

  /**
   * The context of the current thread, set by the IDE.
   */
  class Context
  {
    private static final ThreadLocal _current = new ThreadLocal();

    public static IContext get()
    {
      return (IContext)_current.get();
    }

    public static void set(IContext context)
    {
      _current.set(context);
    }
  }
}
