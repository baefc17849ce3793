package com.bea.xml.marshal;

import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.w3.x2001.xmlSchema.SchemaDocument;

/**
 * Gathers the source schemas of XBean types that generated schemas refer to, so that
 * SchemaTypeBuilder can append them to its own. Sources are named as SchemaType.getSourceName()
 * gives them and read through the type loader; a source the loader does not hold is left out.
 */
class SchemaConcatinator
{
    private SchemaConcatinator()
    {
    }

    static SchemaDocument[] concatinate(Collection sourceNames, SchemaTypeLoader loader)
    {
        List result = new ArrayList();
        for (Iterator i = sourceNames.iterator(); i.hasNext(); )
        {
            String sourceName = (String) i.next();
            InputStream in = loader.getSourceAsStream(sourceName);
            if (in == null)
                continue;
            try
            {
                StringBuffer text = new StringBuffer();
                Reader reader = new InputStreamReader(in, "UTF-8");
                char[] buf = new char[4096];
                int n;
                while ((n = reader.read(buf)) > 0)
                    text.append(buf, 0, n);
                result.add(SchemaDocument.Factory.parse(text.toString()));
            }
            catch (IOException e)
            {
                throw (IllegalStateException) new IllegalStateException(
                    "Cannot read schema " + sourceName).initCause(e);
            }
            catch (XmlException e)
            {
                throw (IllegalStateException) new IllegalStateException(
                    "Cannot parse schema " + sourceName + ": " + e.getMessage()).initCause(e);
            }
            finally
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return (SchemaDocument[]) result.toArray(new SchemaDocument[result.size()]);
    }
}
