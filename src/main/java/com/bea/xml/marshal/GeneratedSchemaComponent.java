package com.bea.xml.marshal;

import java.util.Collection;

/**
 * Implementations write their schema text and report the namespaces they depend on.
 */
public interface GeneratedSchemaComponent 
{
  /**
   * Writes the definition to the provided writer.
   * This would be a &lt;element&gt; tag including its &lt;complexType&gt;
   * element and all the child elements of that.
   */
  public void writeDefinition(SimpleXmlWriter writer);

  /** 
   * Collect the namespaces referenced by this component and add
   * them to referencedNamespace.
   */
  public void collectImports(Collection referencedNamespace);
}
