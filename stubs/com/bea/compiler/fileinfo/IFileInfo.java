// Stand-in for the IDE's file namespace record of one file.
package com.bea.compiler.fileinfo;

import com.bea.compiler.IFile;

public interface IFileInfo
{
  IFile getFile();
}
