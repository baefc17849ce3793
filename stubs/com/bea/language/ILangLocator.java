// Stand-in for the IDE's source locator of a language compiler (used as a type only).
package com.bea.language;

public interface ILangLocator
{
}
