// Stand-in for the IDE's parse-tree node type (used as a type only).
package com.bea.language;

public interface IParseNode
{
}
