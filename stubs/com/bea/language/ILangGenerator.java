// Stand-in for the IDE's code generation stage of a language compiler (used as a type only).
package com.bea.language;

public interface ILangGenerator
{
}
