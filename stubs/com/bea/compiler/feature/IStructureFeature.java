// Stand-in for the IDE's structure (outline) feature: a language builds a tree of typed nodes through
// the IDE's builder, maps nodes to source ranges, and edits the source for nodes the IDE authors.
package com.bea.compiler.feature;

import java.util.List;
import java.util.Map;

public interface IStructureFeature
{
  /**
   * A node type or property key; each language defines its own instances, compared by identity.
   */
  class StructureCode
  {
    private final int _code;

    protected StructureCode(int code)
    {
      _code = code;
    }

    public int getCode()
    {
      return _code;
    }
  }

  /**
   * A range of source offsets, end exclusive.
   */
  class Range
  {
    public int start;
    public int end;

    public Range(int start, int end)
    {
      this.start = start;
      this.end = end;
    }
  }

  /**
   * A node of the tree the language built; the cookie is the language's own object for it.
   */
  interface IStructureNode
  {
    Object getCookie();

    StructureCode getTypeCode();
  }

  /**
   * A node the IDE authors for an edit: its type, properties by code, and child nodes.
   */
  interface IAuthorNode
  {
    /**
     * Property key of the Integer position at which a child node is to be added.
     */
    StructureCode INDEX = new StructureCode(0x4);

    StructureCode getTypeCode();

    List getChildren();

    Map getProperties();
  }

  /**
   * The IDE's side of the tree: makes the nodes and records their properties and children.
   */
  interface IStructureBuilder
  {
    IStructureNode createNode(StructureCode code, Object cookie);

    void setProperty(IStructureNode node, StructureCode code, Object value);

    void addChild(IStructureNode parent, IStructureNode child);
  }

  IStructureNode createStructure(IStructureBuilder builder);

  Range[] getRangeInSource(IStructureNode node);

  Range[] getRangeInSource(IStructureNode node, StructureCode propCode);

  Object getSourceValue(IStructureNode node, StructureCode propCode);

  void replaceNode(IStructureNode oldNode, IAuthorNode newNode);

  void removeChild(IStructureNode child);

  void addChild(IStructureNode parent, IAuthorNode child);
}
