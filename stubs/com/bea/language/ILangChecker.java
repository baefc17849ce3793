// Stand-in for the IDE's semantic check stage of a language compiler (used as a type only).
package com.bea.language;

public interface ILangChecker
{
}
