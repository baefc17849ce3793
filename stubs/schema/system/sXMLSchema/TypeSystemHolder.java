// Stand-in for the schema-for-schema types: the holder of their small type system (sXMLSchema),
// loaded like sXMLWS from XMLSchema.xsd and index.txt beside this class.
package schema.system.sXMLSchema;

import com.bea.xml.SchemaTypeSystem;

import java.lang.reflect.Constructor;

public final class TypeSystemHolder
{
  public static final SchemaTypeSystem typeSystem = loadTypeSystem();

  static
  {
    typeSystem.resolve();
  }

  private TypeSystemHolder()
  {
  }

  private static final SchemaTypeSystem loadTypeSystem()
  {
    try {
      Class systemClass = Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true, TypeSystemHolder.class.getClassLoader());

      Constructor c = systemClass.getConstructor(Class.class);

      return (SchemaTypeSystem)c.newInstance(TypeSystemHolder.class);
    }
    catch (Exception e) {
      throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl: " + e.toString(), e);
    }
  }
}
