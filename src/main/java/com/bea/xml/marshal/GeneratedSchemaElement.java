/*
 * Describes an XML Schema element to be generated, either as a definition with its own type or as
 * a reference to a global element. Only a definition writes anything or reports namespaces; a
 * reference stays silent in both methods.
 */
package com.bea.xml.marshal;

import java.util.Collection;

import javax.xml.namespace.QName;

public class GeneratedSchemaElement implements GeneratedSchemaComponent
{
  private GeneratedSchemaElement() { }

  /**
   * Creates a new GeneratedSchemaElement with the given name,
   * inline type, and nillability.
   */
  public static GeneratedSchemaElement forDefinition
    (QName name, GeneratedSchemaType type, boolean isNillable)
  {
    GeneratedSchemaElement result = new GeneratedSchemaElement();
    assert name != null;
    result._name = name;
    result._type = type;
    result._isNillable = isNillable;
    return result;
  }

  /**
   * Creates a new GeneratedSchemaElement which is a reference to a
   * global element defined in some previous schema.
   */
  public static GeneratedSchemaElement forReference
    (QName name)
  {
    GeneratedSchemaElement result = new GeneratedSchemaElement();
    assert name != null;
    result._name = name;
    return result;
  }

  /**
   * Only forDefinition sets _type, and a definition given a null type also counts as a reference
   * here.
   */
  public boolean isDefinition() { return _type != null; }
  public GeneratedSchemaType getType() { return _type; }
  public QName getName() { return _name; }

  private static final QName XS_ELEMENT = 
    new QName("http://www.w3.org/2001/XMLSchema", "element");
    
  public void writeDefinition(SimpleXmlWriter writer)
  {
    if (!isDefinition()) return;
    writer.writeBegin(XS_ELEMENT);
    // Only the local part of the name is written; its namespace is left to the enclosing schema.
    writer.setAttributeString("name", getName().getLocalPart());
    // nillable is written only when true; false is omitted.
    if (_isNillable)
      writer.setAttributeString("nillable", Boolean.toString(_isNillable));
    // A named type is referenced by its QName, while an anonymous type is written inline inside
    // this element.
    if (_type.getName() != null)
    {
      writer.setAttributeQName("type", _type.getName());
    }
    else
    {
      _type.writeDefinition(writer);
    }
    writer.endElement();
  }

  public void collectImports(Collection referencedNamespaces) 
  {
    if (!isDefinition()) return;
    // A named type adds its own namespace; an anonymous type reports its namespaces itself.
    referencedNamespaces.add(getName().getNamespaceURI());
    if (_type != null)
    {
      if (_type.getName() != null)
      {
        referencedNamespaces.add(_type.getName().getNamespaceURI());
      }
      else
      {
        _type.collectImports(referencedNamespaces);
      }
    }
  }

  private QName _name;
  private GeneratedSchemaType _type;
  private boolean _isNillable;
}
