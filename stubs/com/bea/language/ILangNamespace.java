// Stand-in for the IDE's project namespace: a named service of a project, told of compiles and files.
package com.bea.language;

import com.bea.compiler.IFile;
import com.bea.compiler.IProject;

import java.util.Collection;

public interface ILangNamespace
{
  /**
   * What the IDE hands a namespace: the project it serves.
   */
  interface IContext
  {
    IProject getProject();
  }

  void setContext(IContext context);

  String getName();

  Object getInitialRecord(IFile file);

  void startCompile(Collection parseAdditions, int parseCompleteness, Collection changedFiles);

  void endCompile(Collection changedFiles, int parseCompleteness);

  void startCompile(IFile file);

  void endCompile(IFile file);

  boolean checkDependencies();

  void updateFromParse(IFile file);

  void resolve(IFile file);

  void cleanFile(IFile file, Collection toBeCompiled, Object initialRecord);
}
