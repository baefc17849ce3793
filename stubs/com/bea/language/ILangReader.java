// Stand-in for the IDE's language API: the reader over the source text that the context hands a plug-in.
package com.bea.language;

import java.io.IOException;

public interface ILangReader
{
    /**
     * Reads up to len characters into buf at off, like Reader.read; the int array receives one
     * value per character read. Returns the count read, or -1 at the end.
     */
    int read(char[] buf, int[] positions, int off, int len) throws IOException;

    void close() throws IOException;
}
