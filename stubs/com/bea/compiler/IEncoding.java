// Stand-in for the IDE's file encoding service of a language: readers and writers for file bytes.
package com.bea.compiler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.UnsupportedCharsetException;

public interface IEncoding
{
  Reader getVerifiedReader(InputStream in) throws IOException, UnsupportedCharsetException;

  Reader getReader(InputStream in) throws IOException;

  /**
   * A writer for content in its encoding; discoveredBOM is the byte order mark read with the file, or
   * null.
   */
  Writer getVerifiedWriter(Reader content, OutputStream out, byte[] discoveredBOM) throws IOException, UnsupportedCharsetException;

  Writer getWriter(Reader content, OutputStream out, byte[] discoveredBOM) throws IOException;
}
