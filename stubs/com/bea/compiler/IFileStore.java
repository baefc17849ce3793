// Stand-in for the IDE's file store: an entry gives the bytes of one stored file.
package com.bea.compiler;

import java.io.IOException;
import java.io.InputStream;

public interface IFileStore
{
  interface IEntry
  {
    /**
     * The stored bytes from this offset on.
     */
    InputStream getInputStream(long offset) throws IOException;
  }
}
