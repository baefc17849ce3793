/*
 * Builds an outline of the parsed XML (a document node, element nodes and attribute nodes) and
 * edits the source text when nodes are replaced, removed or added. createStructure walks the
 * XmlCursor tree depth-first and stores an XmlParseNode as each node's cookie. getRangeInSource,
 * getSourceValue and the edit methods read that cookie's cursor and token span later. Each edit
 * works out a text span plus a prefix and suffix, then calls replaceText on the current language
 * context. New values are escaped by format, which writes them into per-thread scratch documents
 * and cuts the serialized value back out. Indentation for new elements comes from the parent start
 * token's column, rounded to a multiple of four.
 */
package xmlext.xml;

import com.bea.compiler.feature.IStructureFeature;
import com.bea.language.ILangToken;
import com.bea.language.feature.ILangFeature;
import com.bea.language.feature.ILangStructureFeature;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.streamImpl.JavelinAnnotation;

import java.util.List;
import java.util.Stack;

import javax.xml.namespace.QName;

import xmlext.xmlstruct.XmlStructure;

public class XmlStructureFeature implements ILangStructureFeature
{
  /**
   * INDENT_SIZE is the step between nesting levels in buildElement, and getIndent pads with
   * INDENT_STRING.
   */
  private static final int INDENT_SIZE = 4;
  private static final String INDENT_STRING = "    ";
  
  /**
   * Holds one EltCache per thread, built lazily by getEltCache, so format calls on different
   * threads never write into the same scratch cursors.
   */
  private static final ThreadLocal _threadLocalEltCache = new ThreadLocal();
  
  /**
   * Returns true only if every character is a space, tab, LF or CR, so an empty string also counts
   * as whitespace.
   */
  private static boolean isWhitespace(String chars)
  {
    for(int i=0; i<chars.length(); i++)
      switch(chars.charAt(i))
      {
        case ' ':
        case '\t':
        case '\n':
        case '\r':
          continue;
        default:
          return false;
      }

    return true;
  }

  /**
   * Walks backwards over whitespace-only text tokens and returns the text of the first comment
   * found. It returns null on any other token, on text with non-blank characters, or when no
   * earlier token is left. For example, for "<!-- a -->\n  <x/>" seen from x, the "\n  " text is
   * skipped and " a " is returned.
   */
  private static String findPriorCommentText(XmlCursor cur)
  {
    // Works on a copy so the caller's cursor stays on its node; the copy is disposed on both exit
    // paths.
    cur = cur.newCursor();
    
    while (true)
    {
      XmlCursor.TokenType t = cur.toPrevToken();

      if (t == XmlCursor.TokenType.COMMENT)
      {
        String text = cur.getTextValue();
        cur.dispose();
        return text;
      }

      if (t != XmlCursor.TokenType.TEXT || !isWhitespace(cur.getChars()) || !cur.hasPrevToken())
      {
        cur.dispose();
        return null;
      }
    }
  }

    /**
     * Traverses the tree iteratively, depth-first in document order, and returns the document node
     * as the root. A document with no root element yields that node alone.
     */
    public IStructureNode createStructure(IStructureFeature.IStructureBuilder builder)
    {
      XmlObject obj = (XmlObject) ILangFeature.Context.get().getParseTree();
      XmlCursor cur = obj.newCursor();
  
      IStructureNode parent = builder.createNode(XmlStructure.DOCUMENT, new XmlParseNode(cur, XmlStructure.DOCUMENT));
  
      if (!cur.toFirstChild())
        return parent;
      
        // Holds the ancestors of the current parent; its size equals the current element's depth
        // below the document.
        Stack nodestack = new Stack();
  
      while (true)
        {
        IStructureNode child = builder.createNode(XmlStructure.ELEMENT, new XmlParseNode(cur, XmlStructure.ELEMENT));
  
        builder.setProperty(child, XmlStructure.NAMEPROP, cur.getName());
        builder.setProperty(child, XmlStructure.COMMENTPROP, findPriorCommentText(cur));
          
        builder.addChild(parent, child);
  
            // The new element becomes the parent, so its attributes and child elements attach to
            // it.
            nodestack.push(parent);
            parent = child;
  
        // add all the attributes
  
        XmlCursor c = cur.newCursor();
        for (boolean more = c.toFirstAttribute();
             more;
             more = c.toNextAttribute())
          {
          child = builder.createNode(XmlStructure.ATTRIBUTE, new XmlParseNode(c, XmlStructure.ATTRIBUTE));
  
          builder.setProperty(child, XmlStructure.NAMEPROP, c.getName());
          builder.setProperty(child, XmlStructure.TEXTPROP, c.getTextValue());
          
          builder.addChild(parent, child);
        }
        c.dispose();

        // On success cur now sits on the first child element and the outer loop handles it next.
        // Otherwise the element is a leaf.
        if (!cur.toFirstChild())
          {
          // Only elements without child elements get TEXTPROP here, which matches getSourceValue
          // returning null text for the others.
          builder.setProperty(parent, XmlStructure.TEXTPROP, cur.getTextValue());
          
          // Unwinds upward until some ancestor has a next sibling. When the stack empties, parent
          // is the document node again.
          while (true)
          {
            if (nodestack.isEmpty())
              return parent;
  
            // The popped node is the parent of cur's element, which is where a sibling found next
            // must be attached.
            parent = (IStructureNode) nodestack.pop();
  
            if (cur.toNextSibling())
              break;
  
            // No sibling here, so cur climbs one level and the next pass pops the grandparent and
            // tries its sibling.
            cur.toParent();
          }
        }
        }
    }

  /**
   * The range runs from the start of the node's first token to the end of its last token. A node
   * missing either token gets the empty range (0,0).
   */
  public Range[] getRangeInSource(IStructureNode node)
  {
    XmlParseNode xpn = (XmlParseNode) node.getCookie();

    if (xpn.getFirstToken() == null || xpn.getLastToken() == null)
      return new Range[] { new Range(0, 0) };

    return new Range[] { new Range(xpn.getFirstToken().getStart(), xpn.getLastToken().getEnd()) };
  }

  public Range[] getRangeInSource(IStructureNode node, StructureCode propCode)
  {
    throw new RuntimeException("Not Yet Implemented");
  }

  /**
   * NAMEPROP gives the name and TEXTPROP the text value. For elements, COMMENTPROP gives the preceding
   * comment. Any other combination returns null.
   */
  public Object getSourceValue(IStructureNode node, StructureCode propCode)
  {
    // Values are read live from the node's cursor, not from the properties set at build time.
    XmlCursor cursor = ((XmlParseNode)node.getCookie()).getCursor();
    StructureCode code = node.getTypeCode();
    
    if (code == XmlStructure.ATTRIBUTE)
    {
      switch (propCode.getCode())
      {
        case XmlStructure.NAMEPROP_CODE:     
          return cursor.getName(); 
        case XmlStructure.TEXTPROP_CODE:     
          return cursor.getTextValue(); 
      }
    }
    else if ((code == XmlStructure.ELEMENT))
    {
      switch (propCode.getCode())
      {
        case XmlStructure.NAMEPROP_CODE:     
          return cursor.getName(); 
        case XmlStructure.TEXTPROP_CODE:  
          // A copy keeps the toFirstChild probe from moving the node's cursor.
          cursor = cursor.newCursor(); 
          if (cursor.toFirstChild())
            return null;
          else
            return cursor.getTextValue();
        case XmlStructure.COMMENTPROP_CODE: 
            return findPriorCommentText(cursor); 
      }
    }
     
    return null;
  }

  /**
   * Rewrites only the value of an attribute or the text of a leaf element, found by searching the
   * node's old source for the first occurrence of the new node's local name. For example, with old
   * text a='x"y', apos=2 and quot=4, so the quote is ', start becomes 3 and end becomes 6, which
   * selects x"y.
   */
  public void replaceNode(IStructureNode oldNode, IAuthorNode newNode)
  {
    assert (newNode.getTypeCode() != XmlStructure.DOCUMENT) : "Trying to Replace the docunment ??";
      assert (newNode.getTypeCode() == oldNode.getTypeCode()) : "Trying to replace two different nodes";
      assert (newNode.getChildren().size() == 0) : "Trying to replace by a complex element";
      
      XmlParseNode old = (XmlParseNode)oldNode.getCookie();
    String oldText = ILangFeature.Context.get().getText(old.getFirstToken().getStart(), old.getLastToken().getEnd());
      boolean attribute = (newNode.getTypeCode() == XmlStructure.ATTRIBUTE);
    QName qname = (QName)newNode.getProperties().get(XmlStructure.NAMEPROP);

    // Locate the value
    int start = oldText.indexOf(qname.getLocalPart());
      // the value's quote is the first ' or " after the name
      int apos = oldText.indexOf('\'', start), quot = oldText.indexOf('"', start);
      char quote = apos >= 0 && (quot < 0 || apos < quot) ? '\'' : '"';
      // For elements, the value sits between the first '>' after the name and the next '<'.
      start = oldText.indexOf(attribute ? quote : '>', start)+1;
      int end = oldText.indexOf(attribute ? quote : '<', start);
      // The offsets so far are relative to oldText and are shifted to absolute source positions
      // here.
      start += old.getFirstToken().getStart();
      end += old.getFirstToken().getStart();

      String value = (String)newNode.getProperties().get(XmlStructure.TEXTPROP);
      // Blank or whitespace-only values are written as given; all others are escaped first.
      if (value.trim().length() > 0)
          value = format(value, attribute);
    
    ILangFeature.Context.get().replaceText(value, start , end);
  }

  /**
   * Deletes the node's token span, widened by type so that no stray whitespace or empty line is
   * left behind.
   */
  public void removeChild(IStructureNode child)
  {
    assert (child.getTypeCode() != XmlStructure.DOCUMENT) : "Trying to Replace the docunment ??";
    
    XmlParseNode cookie = (XmlParseNode)child.getCookie();
    int start = cookie.getFirstToken().getStart();
    int end = cookie.getLastToken().getEnd();
    Range range;
    if (child.getTypeCode() == XmlStructure.ATTRIBUTE)
        range = getAttributeRemoveRange(start, end);
    else
        range = getElementRemoveRange(start, end);
    
    ILangFeature.Context.get().replaceText("", range.start , range.end);
  }
  
  /**
   * If the attribute has a space on both sides, one trailing space is removed too. For example,
   * removing a from <e a="1" b="2"> leaves <e b="2">.
   */
  private Range getAttributeRemoveRange(int start, int end)
  {
      // Calculate the range of text that must be replaced
      String before = ILangFeature.Context.get().getText(start-1, start);
      String after = ILangFeature.Context.get().getText(end, end+1);
      if (before.charAt(0) == ' ' && after.charAt(0) == ' ')
          end += 1;
      
      return new Range(start, end);
  }
  /**
   * The line start is start minus (column - 1). If only whitespace precedes the element on its
   * line, removal starts there, and toNewLine extends the end through the trailing newline, so the
   * whole line goes.
   */
  private Range getElementRemoveRange(int start, int end)
  {
      // Calculate the range of text that must be replaced
      ILangFeature.IContext ctx = ILangFeature.Context.get();
      int offset = ctx.toLineColumn(start).getColumn() -1;
      offset = start - offset;
      String text = ctx.getText(offset, start);
      if (isWhitespace(text))
          start = offset;
      
      end = toNewLine(end);
      
      
      return new Range(start, end);
  }

  /**
   * The assertions require an attribute to go under an element, and an element under an element or
   * the document. The INDEX property picks the position and defaults to 0.
   */
  public void addChild(IStructureNode parent, IAuthorNode child)
  {
    assert (child.getTypeCode() != XmlStructure.DOCUMENT) : "Trying to Replace the docunment ??";
      assert ((child.getTypeCode() == XmlStructure.ATTRIBUTE && parent.getTypeCode() == XmlStructure.ELEMENT) ||
                  (child.getTypeCode() == XmlStructure.ELEMENT && parent.getTypeCode() != XmlStructure.ATTRIBUTE)) : "Trying to add a child to an non-element node";
      
      Integer index = (Integer)child.getProperties().get(IAuthorNode.INDEX);
      int idx = index == null ? 0 : index;
      
      InsertionInfo info;
      String newText;  
      if (child.getTypeCode() == XmlStructure.ATTRIBUTE)
      {
          info = getAttributeInsertionInfo(parent, idx);
          newText = buildAttribute(parent, child);
      }
      else 
      {
          // This must run before buildElement, because buildElement reads and rounds the _indent
          // set here.
          info = getElementInsertionInfo(parent, idx);
          newText = buildElement(parent, child, info);
      }
    
          StringBuffer strBuf = new StringBuffer();
          strBuf.append(info._prefix);
          strBuf.append(newText);
          strBuf.append(info._suffix);
    
          // Replaces [_start,_end) with prefix, new text and suffix; when the two offsets are
          // equal this is a pure insertion.
          ILangFeature.Context.get().replaceText(strBuf.toString(), info._start , info._end);
  }
  
      
      /**
       * A namespace prefix is written only when the attribute's namespace is non-blank and differs
       * from the element's. The value is escaped for attribute context and wrapped in double
       * quotes.
       */
      private String buildAttribute(IStructureNode parent, IAuthorNode child)
      {
          StringBuffer strBuf = new StringBuffer();
          XmlCursor cursor = ((XmlParseNode)parent.getCookie()).getCursor();
          QName eltName = cursor.getName();
          QName attrName = (QName)child.getProperties().get(XmlStructure.NAMEPROP);
  
          // Resolve the prefix and check to see if it should be displayed
          String str = attrName.getNamespaceURI();
          if (str != null && str.trim().length() > 0 && !str.equals(eltName.getNamespaceURI()))
          {
              str = cursor.prefixForNamespace(attrName.getNamespaceURI());
              strBuf.append(str);
              strBuf.append(":");
          }
          strBuf.append(attrName.getLocalPart());
          strBuf.append("=\"");
          str = (String)child.getProperties().get(XmlStructure.TEXTPROP);
          str = format(str, true);
          strBuf.append(str);
          strBuf.append("\"");
          
          return strBuf.toString();
      }
     
  /**
   * Index 0 inserts before the first attribute's start token, followed by a space. Index k>0 steps
   * to the k-th attribute (1-based) and inserts after its end token with a leading space. For
   * example, index 2 makes one toNextAttribute call and lands on the second attribute.
   */
  private InsertionInfo getAttributeInsertionInfo(IStructureNode parent, int index)   
  {
      InsertionInfo info = new InsertionInfo();
      XmlParseNode cookie = (XmlParseNode)parent.getCookie();
      XmlCursor cursor = cookie.getCursor();
      cursor = cursor.newCursor(); // to prevent to add cursor in the info from tree
      if (cursor.toFirstAttribute())
      {
          if (index == 0)
          {
              JavelinAnnotation ann = (JavelinAnnotation)cursor.getBookmark(JavelinAnnotation.class);
          ILangToken tk = ann.getStartToken();
          info._start = info._end = tk.getStart();
              info._prefix = "";
              info._suffix = " ";
          }
          else
          {
              // move the cursor to the attribute's index position
              for (int i=1; i<index; i++)
                  cursor.toNextAttribute();
              JavelinAnnotation ann = (JavelinAnnotation)cursor.getBookmark(JavelinAnnotation.class);
          ILangToken tk = ann.getEndToken();
          info._start = info._end = tk.getEnd();
              info._prefix = " ";
              info._suffix = "";
          }
      }
      else // the parent does not have an atribute, so get the position from the end of the element
      {
          // No cursor movement is needed here, so the node's own cursor is used.
          cursor = cookie.getCursor();
          JavelinAnnotation ann = (JavelinAnnotation)cursor.getBookmark(JavelinAnnotation.class);
        ILangToken tk = ann.getEndToken();
        info._start = info._end = tk.getStart();
          info._prefix = " ";
          info._suffix = "";    
      }
      
      return info;
  }
  
  private String buildElement(IStructureNode parent, IAuthorNode child, InsertionInfo info)
  {
      XmlCursor cursor = ((XmlParseNode)parent.getCookie()).getCursor();
      StringBuffer strBuf = new StringBuffer();
      
              
      // Rounds to the next multiple of four strictly above the parent's indent: 0 becomes 4, 4
      // becomes 8, and 6 becomes 8.
      info._indent = (info._indent +4) & ~0x3;
      buildElement(strBuf, getIndent("", info._indent), cursor, child);
              
      return strBuf.toString();
  }
  /**
   * Writes the indent, the start tag with its attributes, then either the escaped text (when
   * TEXTPROP is non-null) or a newline. Child elements follow one level deeper, then the closing
   * indent and end tag plus newline. The parent's cursor is passed to every descendant, so all
   * prefixes are resolved in the parent's scope.
   */
  private void buildElement(StringBuffer strbuf, String indent, XmlCursor cursor, IAuthorNode element)
  {      
      QName qname = (QName)element.getProperties().get(XmlStructure.NAMEPROP);
      
      strbuf.append(indent);
      strbuf.append('<');
       
      // Resolve the prefix and check to see if it should be displayed
      String name;
      String ns = qname.getNamespaceURI();
      if (ns != null && ns.trim().length() > 0)
      {
          String prefix = cursor.prefixForNamespace(ns);
          if (prefix != null && prefix.length() > 0)
          {
              StringBuffer bufName = new StringBuffer();
              bufName.append(prefix);
              bufName.append(':');
              bufName.append(qname.getLocalPart());
              name = bufName.toString();
          }        
          else
              name = qname.getLocalPart();
      }
      else
          name = qname.getLocalPart();
       
      strbuf.append(name);
   
      buildAttributes(strbuf, cursor, element);
  
      strbuf.append('>');
  
      // Check if it is leaf element
      String value = (String) element.getProperties().get(XmlStructure.TEXTPROP);
      if (value != null)
      {
          value = format(value, false);
          strbuf.append(value);
      }
      else
      {
          strbuf.append('\n');
          // getIndent extends the current indent string, keeping any tabs already in it and
          // padding with spaces.
          indent = getIndent(indent, indent.length() + INDENT_SIZE);
          
          // Manually iterate over all the children elements to prevent at getting the attributes
          List children = element.getChildren();
          for (int i=0; i<children.size(); i++)
          {
              IAuthorNode node = (IAuthorNode)children.get(i);

              if (node.getTypeCode() == XmlStructure.ELEMENT)
                  buildElement(strbuf, indent, cursor, node);
          }

          indent = getIndent(indent, indent.length() - INDENT_SIZE);

          strbuf.append(indent);
      }
      
      strbuf.append("</");
      strbuf.append(name);
      strbuf.append(">\n");
   }
   
   /**
    * Appends only the ATTRIBUTE children, each preceded by a space. Element children are skipped
    * here and handled by buildElement.
    */
   private void buildAttributes(StringBuffer strbuf, XmlCursor cursor, IAuthorNode element)
   {
      String ns = ((QName)element.getProperties().get(XmlStructure.NAMEPROP)).getNamespaceURI();
      List children = element.getChildren();     
      for (int i=0; i<children.size(); i++)
      {
          IAuthorNode node = (IAuthorNode)children.get(i);

          if (node.getTypeCode() == XmlStructure.ATTRIBUTE)
          {
              QName qname = (QName)node.getProperties().get(XmlStructure.NAMEPROP);
              String str = qname.getNamespaceURI();
              strbuf.append(' ');
        
              // Resolve the prefix and check to see if it should be displayed
              // A prefix is used only when the attribute namespace differs from the element's. A
              // null or empty prefix is left out.
              if (str != null && str.trim().length() > 0 && !str.equals(ns))
              {
                  str = cursor.prefixForNamespace(qname.getNamespaceURI());
                  if (str != null && str.length() > 0)
                  {
                      strbuf.append(str);
                      strbuf.append(":");
                  }
              }
              strbuf.append(qname.getLocalPart());
              strbuf.append("=\"");
              str = (String)node.getProperties().get(XmlStructure.TEXTPROP);
              str = format(str, true);
              
              strbuf.append(str);
              strbuf.append("\"");
          }
      }
  }
  
  /**
   * A child of the document is appended after the document's last token on a new line at indent 0.
   * For an element parent, the indent is its start token's column minus 1.
   */
  private InsertionInfo getElementInsertionInfo(IStructureNode parent, int idx)
  {
      InsertionInfo info = new InsertionInfo();
      XmlParseNode node = (XmlParseNode)parent.getCookie();
      if (parent.getTypeCode() == XmlStructure.DOCUMENT)
      {
          info._start = info._end = node.getLastToken().getEnd();
        info._prefix = "\n";
          info._suffix = "";
          info._indent = 0;
          return info;
      }
      XmlCursor cursor = node.getCursor();
      JavelinAnnotation ann = (JavelinAnnotation)cursor.getBookmark(JavelinAnnotation.class);
      
      // Calculate the indentation level
      ILangToken tk = ann.getStartToken();
      info._indent = ILangFeature.Context.get().toLineColumn(tk.getStart()).getColumn()-1;
      
      // An empty element gets its end token replaced
      tk = ann.getEndToken();
      if (tk.getType() == 4)
      {
          info._start = tk.getStart();
          info._end = tk.getEnd();
          info._prefix = ">\n";

          StringBuffer strBuf = new StringBuffer();
          String elementText = ILangFeature.Context.get().getText(ann.getStartToken().getStart(), ann.getEndToken().getEnd());
          // The prefix is the element text between its '<' and the local name; the suffix closes
          // the element that the prefix opened.
          int n = elementText.indexOf(cursor.getName().getLocalPart());
          // Dropping the leading '<' leaves any prefix with its colon. For example, "<p:item/>"
          // has n=3, giving "p:", so the suffix becomes "</p:item>".
          elementText = elementText.substring(1, n);
          
          strBuf.append(getIndent("", info._indent));
          strBuf.append("</");
          strBuf.append(elementText.trim());
          strBuf.append(cursor.getName().getLocalPart());
          strBuf.append('>');
          info._suffix = strBuf.toString();
          return info;
      }
      
      // The parent has some children
      
      // move the cursor to the correct child
      XmlCursor child = cursor;
      // A copy, to prevent to add cursor to the source tree. A parent without a child element
      // takes the new one right after its start tag, as for index 0.
      if (idx > 0 && (cursor = cursor.newCursor()).toFirstChild())
      {
          // For idx>0 the cursor ends on the idx-th child element, so the new element follows it.
          for (int i=1; i<idx; i++)
              cursor.toNextSibling(); // This might produce a TokenType.None
          // The copy keeps the child's start position before the cursor moves to the end token,
          // for the fallback parse node below.
          child = cursor.newCursor();
          cursor.toEndToken();
      }

      ann = (JavelinAnnotation)cursor.getBookmark(JavelinAnnotation.class);
      // The end of an empty child has no annotation of its own; its parse node finds its last token.
      tk = ann != null ? ann.getEndToken() : (ILangToken)new XmlParseNode(child, XmlStructure.ELEMENT).getLastToken();

      // Calculate the position, always right after the CR if there is only white space
      // between the last element and the end of the line
      int offset = toNewLine(tk.getEnd());
      info._end = offset;
      info._start = offset;
      // When toNewLine left the offset unchanged, non-blank text follows, so a newline is
      // prepended to put the new element on its own line.
      info._prefix = offset == tk.getEnd() ? "\n" : "";
      info._suffix = "";
      
      return info;
  }
  /**
   * Scans forward in 20-character chunks. It returns the position just after the first '\n' if
   * only spaces, tabs or CRs come before it. It returns the original offset on any other
   * character, or when getText returns null. For example, after "<a/>" followed by "  \n" it
   * returns offset+3.
   */
  private int toNewLine(int offset)
  {
      int start = offset;
      while (true)
      {
          String text = ILangFeature.Context.get().getText(start, start+20);
          if (text == null)
              break;
          
          for (int i=0; i<text.length(); i++)
          {
              switch(text.charAt(i))
              {
                  case '\n':
                      return start+i+1;
                  case ' ':
                  case '\t':
                  case '\r':
                      break; // Found some whitespace we can move append this new node after it
                  default:
                      return offset; // keep it 
              }
          }
          start += 20;
      }
      return offset;
  }
  
  /**
   * Scratch cursors: ELT_CURSOR is on the element of "<elt></elt>", ATTR_ELT_CURSOR is on the
   * element of "<elt attr=\"\" />", and ATTR_CURSOR is on its attribute.
   */
  private static class EltCache
  {
    XmlCursor ELT_CURSOR;
    XmlCursor ATTR_CURSOR;    
    XmlCursor ATTR_ELT_CURSOR;
  }
  
  /**
   * Builds the scratch documents once per thread and reuses them afterwards.
   */
  private EltCache getEltCache()
  {
    if (_threadLocalEltCache.get() == null)
    {
      EltCache c = new EltCache();
      XmlObject obj = null;
      
      try { obj = XmlObject.Factory.parse("<elt></elt>"); } catch (Exception any) { }
      c.ELT_CURSOR = obj.newCursor();
      c.ELT_CURSOR.toFirstChild();
      
      try { obj = XmlObject.Factory.parse("<elt attr=\"\" />"); } catch (Exception any) { }
      c.ATTR_ELT_CURSOR = obj.newCursor();
      c.ATTR_ELT_CURSOR.toFirstChild();
      c.ATTR_CURSOR = c.ATTR_ELT_CURSOR.newCursor();
      c.ATTR_CURSOR.toFirstAttribute();
      
      _threadLocalEltCache.set(c);
    }
    
    return (EltCache)_threadLocalEltCache.get();
  }
    
   /*
   * Format the text to handle all the escape character correctly
   */
  private String format(String value, boolean attribute)
  {
    if (value.length() == 0) // empty text
      return value;
    
    int start, end;
    EltCache c = getEltCache();
    
    // temporarily set the current value
    if (attribute)
    {
      c.ATTR_CURSOR.setTextValue(value);
      value = c.ATTR_ELT_CURSOR.xmlText();
    }
    else
    {
      c.ELT_CURSOR.setTextValue(value);
      value = c.ELT_CURSOR.xmlText();
      // <elt>....</elt>
    }

    // Locate the value
        start = attribute ? value.indexOf("attr") : 0;
        start = value.indexOf(attribute ? '"' : '>', start)+1;
        end = value.indexOf(attribute ? '"' : '<', start);
        
        value = value.substring(start, end);
    
    return value;
  }
  
  /**
   * Return a string that represent the indentation. It tries to preserve the character
   * used for the indentation before, if not it uses spaces to build the new indentation
   */
  private String getIndent(String indent, int size)
  {
    if (size == indent.length())
      return indent;
    
    if (size < indent.length())
      return indent.substring(0, size);

    // Create a new indentation 
    StringBuffer strbuf = new StringBuffer();
    strbuf.append(indent);
      while (strbuf.length() < size)
        strbuf.append(INDENT_STRING);

    return strbuf.substring(0, size);
  }
  
  /**
   * The span [_start,_end) is replaced by _prefix, then the new text, then _suffix. _indent is the
   * parent's column, later rounded by buildElement.
   */
  private static class InsertionInfo
  {
    int _start;
    int _end;
    String _prefix;
    String _suffix;
    int _indent;
  }
}
