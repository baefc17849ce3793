// Stand-in for the IDE's language compiler: the stages the IDE runs on a document, each null when absent.
package com.bea.language;

public interface ILangCompiler
{
  ILangParser getParser();

  ILangResolver getResolver();

  ILangChecker getChecker();

  ILangGenerator getGenerator();

  ILangLocator getLocator();
}
