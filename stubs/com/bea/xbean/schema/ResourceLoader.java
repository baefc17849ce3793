// Stand-in for the schema-typed XML object runtime: where a type loader reads schema sources it does not hold itself.
package com.bea.xbean.schema;

import java.io.InputStream;

public interface ResourceLoader
{
    InputStream getResourceAsStream(String resourceName);

    void close();
}
