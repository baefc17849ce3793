/*
 * Adapts a language reader to java.io.Reader, forwarding reads and close and keeping a running
 * count of characters returned.
 */
package xmlext.xml;

import com.bea.language.ILangReader;
import com.bea.xml.streamImpl.IReaderAdaptor;

import java.io.IOException;
import java.io.Reader;

public class ReaderAdaptor extends Reader
  implements IReaderAdaptor
{
  ILangReader langReader = null;
  long size = 0L;
  ReaderAdaptor(ILangReader lr) {
    this.langReader = lr;
  }
  public int read(char[] cbuf, int off, int len) throws IOException {
    int result = this.langReader.read(cbuf, new int[off + len], off, len);
    // End of stream (-1) adds nothing, so the size counts only characters actually read.
    this.size += (result > 0 ? result : 0);
    return result;
  }
  public void close() throws IOException {
    this.langReader.close();
  }
  public long getReaderSize() {
    return this.size;
  }
}
