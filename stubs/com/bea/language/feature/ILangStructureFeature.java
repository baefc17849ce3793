// Stand-in for the IDE's structure feature as a language supplies it.
package com.bea.language.feature;

import com.bea.compiler.feature.IStructureFeature;

public interface ILangStructureFeature extends ILangFeature, IStructureFeature
{
}
