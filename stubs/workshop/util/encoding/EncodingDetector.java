// Stand-in for the IDE's encoding detection: a byte order mark decides; otherwise the detector guesses
// the encoding family from the header bytes, reads the declared encoding from the header decoded in that
// family, and falls back to its default encoding. An encoding the JDK does not support is refused with
// UnsupportedCharsetException; verify mode also refuses text that is malformed in the encoding.
package workshop.util.encoding;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.UnsupportedCharsetException;

public class EncodingDetector
{
  public static final byte[] UTF8_MARK = { (byte)0xEF, (byte)0xBB, (byte)0xBF };
  private static final byte[] UTF16BE_MARK = { (byte)0xFE, (byte)0xFF };
  private static final byte[] UTF16LE_MARK = { (byte)0xFF, (byte)0xFE };

  public static boolean _startsWith(byte[] data, byte[] prefix)
  {
    if (data.length < prefix.length)
      return false;
    for (int i = 0; i < prefix.length; i++)
      if (data[i] != prefix[i])
        return false;
    return true;
  }

  /**
   * A reader of the stream's text in its detected encoding, past any byte order mark.
   */
  public static Reader getReader(IEncodingDetector detector, InputStream in, boolean verify)
    throws IOException, UnsupportedCharsetException
  {
    // read the header through in itself where it can go back, so a caller may read in again
    InputStream bin = in.markSupported() ? in : new BufferedInputStream(in);
    int size = detector.getPreferredHeaderSize();
    bin.mark(size);
    byte[] header = new byte[size];
    int n = 0;
    int r;
    while (n < size && (r = bin.read(header, n, size - n)) > 0)
      n += r;
    bin.reset();
    byte[] head = new byte[n];
    System.arraycopy(header, 0, head, 0, n);

    String encoding;
    int markLength = 0;
    if (_startsWith(head, UTF8_MARK))
    {
      encoding = "UTF-8";
      markLength = UTF8_MARK.length;
    }
    else if (_startsWith(head, UTF16BE_MARK))
    {
      encoding = "UTF-16BE";
      markLength = UTF16BE_MARK.length;
    }
    else if (_startsWith(head, UTF16LE_MARK))
    {
      encoding = "UTF-16LE";
      markLength = UTF16LE_MARK.length;
    }
    else
    {
      String family = detector.guessEncodingFamily(head);
      Charset headCharset = charsetFor(family != null ? family : detector.getDefaultEncoding());
      encoding = detector.findDeclaredEncoding(new String(head, headCharset.name()));
      // A declaration cannot change the width of a two-byte family (UTF-16 says no byte order).
      if (encoding == null || (family != null && family.startsWith("UTF-16")))
        encoding = family;
      if (encoding == null)
        encoding = detector.getDefaultEncoding();
    }
    Charset charset = charsetFor(encoding);
    for (int i = 0; i < markLength; i++)
      bin.read();
    if (verify)
      return new InputStreamReader(bin, charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
          .onUnmappableCharacter(CodingErrorAction.REPORT));
    return new InputStreamReader(bin, charset);
  }

  /**
   * A writer to out in the encoding the content's header declares, else the detector's default. The
   * header is read from content, which is reset after when it supports marks.
   */
  public static OutputStreamWriter getWriter(IEncodingDetector detector, Reader content, OutputStream out, boolean verify)
    throws IOException, UnsupportedCharsetException
  {
    int size = detector.getPreferredHeaderSize();
    char[] header = new char[size];
    boolean marked = content.markSupported();
    if (marked)
      content.mark(size);
    int n = 0;
    int r;
    while (n < size && (r = content.read(header, n, size - n)) > 0)
      n += r;
    if (marked)
      content.reset();

    String encoding = detector.findDeclaredEncoding(new String(header, 0, n));
    if (encoding == null)
      encoding = detector.getDefaultEncoding();
    Charset charset = charsetFor(encoding);
    if (verify)
      return new OutputStreamWriter(out, charset.newEncoder().onMalformedInput(CodingErrorAction.REPORT)
          .onUnmappableCharacter(CodingErrorAction.REPORT));
    return new OutputStreamWriter(out, charset);
  }

  private static Charset charsetFor(String encoding)
  {
    try {
      return Charset.forName(encoding);
    }
    catch (IllegalArgumentException unsupported) {
      // an unsupported or illegal name
      throw new UnsupportedCharsetException(encoding);
    }
  }
}
