/*
 * Reads the index resource line by line. For each listed interface, its static type field must be
 * the very object the type system resolves from the line's handle, and its Java name must match
 * the class. For non-abstract types, Factory.newInstance must return a concrete instance of the
 * interface.
 */
package schema.system.sXMLWS;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Every component in the index: its generated interface's handle leads back to that interface, and
 * its Factory makes an object of it through the impl the type system names.
 */
public class GeneratedTypesTest
{
    @Test
    public void everyIndexedTypeMatchesItsInterfaceAndImpl() throws Exception
    {
        BufferedReader r = new BufferedReader(new InputStreamReader(
            TypeSystemHolder.class.getResourceAsStream("/schema/system/sXMLWS/index.txt"), "UTF-8"));
        int n = 0;
        for (String line = r.readLine(); line != null; line = r.readLine())
        {
            // Only lines with exactly five fields that are not comments count: field 0 is the
            // handle and field 4 the interface class name.
            String[] f = line.trim().split("\\s+");
            if (f.length != 5 || f[0].startsWith("#"))
                continue;
            Class c = Class.forName(f[4]);
            SchemaType type = (SchemaType)c.getField("type").get(null);
            assertSame(f[0], TypeSystemHolder.typeSystem.resolveHandle(f[0]), type);
            // Nested interfaces carry $ in the class name, and the type's Java name may use either
            // separator, so both sides are normalised before comparing.
            assertEquals(f[0], c.getName().replace('$', '.'), type.getFullJavaName().replace('$', '.'));
            if (type.isAbstract())
                continue;
            Class factory = Class.forName(f[4] + "$Factory");
            XmlObject o = (XmlObject)factory.getMethod("newInstance").invoke(null);
            assertTrue(f[0], c.isInstance(o));
            assertFalse(Modifier.isAbstract(o.getClass().getModifiers()));
            n++;
        }
        // Only non-abstract types are counted, and more than seventy must have been built, which
        // catches an empty or unread index. An unknown handle must resolve to null.
        assertTrue(n > 70);
        assertNull(TypeSystemHolder.typeSystem.resolveHandle("nosuchhandle0000type"));
    }
}
