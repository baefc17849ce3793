// Stand-in for the IDE's project: the namespaces (services) of a project, looked up by name.
package com.bea.compiler;

public interface IProject
{
  /**
   * The namespace registered under this name, or null.
   */
  Object getNamespace(String name);
}
