/*
 * Builds the schema type system by reflection when this class is first initialized and exposes it
 * through the public static field. The static block then calls resolve on it; this works because
 * field initializers and static blocks run in textual order.
 */
package schema.system.sXMLWS;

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

      // The loaded class needs a public constructor taking a Class, and it is handed
      // TypeSystemHolder itself.
      Constructor c = systemClass.getConstructor(Class.class);

      return (SchemaTypeSystem)c.newInstance(TypeSystemHolder.class);
    }
    catch (ClassNotFoundException e)
    {
      throw new RuntimeException("Cannot load com.bea.xbean.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
    }
    catch (Exception e) {
      throw new RuntimeException(new StringBuffer().append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): is the version of xbean.jar correct?").toString(), e);
    }
  }
}
