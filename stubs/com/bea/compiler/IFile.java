// Stand-in for the IDE's project file: its stored contents.
package com.bea.compiler;

public interface IFile
{
  IFileStore.IEntry getEntry();
}
