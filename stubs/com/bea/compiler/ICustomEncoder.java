// Stand-in for the IDE's hook by which a language supplies its own file encoding.
package com.bea.compiler;

public interface ICustomEncoder
{
  IEncoding getEncoding(IProject project);
}
