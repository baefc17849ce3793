// Stand-in for the IDE's file namespace: the files of a project by path.
package com.bea.compiler.fileinfo;

public interface IFileNamespace
{
  /**
   * The file at this project path ("/a/b.xsd"), or null.
   */
  IFileInfo findFile(String path);
}
