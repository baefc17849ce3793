// Stand-in for the IDE's name resolution stage of a language compiler (used as a type only).
package com.bea.language;

public interface ILangResolver
{
}
