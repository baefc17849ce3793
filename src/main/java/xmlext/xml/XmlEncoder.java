/*
 * Detects and applies the text encoding of XML files for the compiler's encoding hooks. It gives
 * EncodingDetector a header size, byte-signature guesses and a declared-encoding parser, and hands
 * reader and writer creation back to that detector. The plain getReader and getWriter fall back to
 * UTF-8 when the charset is unsupported, while the verified variants let
 * UnsupportedCharsetException through. A writer may also re-emit a discovered UTF-8 byte order
 * mark.
 */
package xmlext.xml;

import com.bea.compiler.IEncoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import workshop.util.encoding.EncodingDetector;
import workshop.util.encoding.IEncodingDetector;

public class XmlEncoder
  implements IEncoding, IEncodingDetector
{
  /**
   * Case-insensitive. The declaration must open the text after optional whitespace; "."
   * does not cross line breaks, so a declaration spread over lines is not found.
   */
  private static Pattern XML_PATTERN = Pattern.compile("\\A\\s*<\\?\\s*xml.*?\\?\\s*>", Pattern.CASE_INSENSITIVE);

  /**
   * Runs only on the declaration matched by XML_PATTERN. It needs whitespace before "encoding" and
   * captures the shortest text between single or double quotes.
   */
  private static Pattern XML_ENCODING_PATTERN = Pattern.compile("\\s+encoding\\s*=\\s*['\"](.+?)['\"]", Pattern.CASE_INSENSITIVE);

  private static final int XML_TEST_LEN = 512;
  private static final String UTF8_ENCODING = "UTF-8";
  private static final String UTF16_BE_ENCODING = "UTF-16BE";
  private static final String UTF16_LE_ENCODING = "UTF-16LE";
  private static final String EBCDIC_ENCODING = "Cp500";
  /**
   * OutputStreamWriter.getEncoding reports a historical name such as UTF8, so the writer's
   * encoding is tested against this alias set rather than compared with "UTF-8".
   */
  private static final Set utf8Aliases = Charset.forName(UTF8_ENCODING).aliases();

  private static final String XML_DEFAULT_ENCODING = "UTF-8";
  public static final byte[] UTF16_BE = { 0, 60, 0, 63 };

  public static final byte[] UTF16_LE = { 60, 0, 63, 0 };

  public static final byte[] UTF8 = { 60, 63, 120, 109 };

  public static final byte[] EBCDIC = { 76, 111, -89, -108 };

  public Reader getVerifiedReader(InputStream in)
    throws IOException, UnsupportedCharsetException
  {
    return EncodingDetector.getReader(this, in, true);
  }

  public Reader getReader(InputStream in) throws IOException {
    try {
      return EncodingDetector.getReader(this, in, false);
    }
    catch (UnsupportedCharsetException uce) {
    }
    // Reached only when the detector rejects the charset; the stream is then read as UTF-8.
    return new InputStreamReader(in, UTF8_ENCODING);
  }

  public Writer getVerifiedWriter(Reader content, OutputStream out, byte[] discoveredBOM) throws IOException, UnsupportedCharsetException
  {
    return _getWriter(content, out, discoveredBOM, true);
  }

  public Writer getWriter(Reader content, OutputStream out, byte[] discoveredBOM) throws IOException
  {
    return _getWriter(content, out, discoveredBOM, false);
  }

  /**
   * Without verify, an unsupported charset falls back to a UTF-8 writer; with verify it throws.
   */
  private Writer _getWriter(Reader content, OutputStream out, byte[] discoveredBOM, boolean verify)
    throws IOException
  {
    OutputStreamWriter writer = null;
    try {
      writer = EncodingDetector.getWriter(this, content, out, verify);
    }
    catch (UnsupportedCharsetException uce)
    {
      if (verify) {
        throw uce;
      }
      writer = new OutputStreamWriter(out, UTF8_ENCODING);
    }

    // keep a UTF-8 byte order mark if the writer still writes UTF-8
    if ((discoveredBOM != null) && (writer != null) && (Arrays.equals(discoveredBOM, EncodingDetector.UTF8_MARK)) && (utf8Aliases.contains(writer.getEncoding())))
    {
      // Written to the raw stream before the writer is returned, so the mark comes before any text
      // the writer later emits.
      out.write(discoveredBOM);
    }
    return writer;
  }

  public String getDefaultEncoding()
  {
    return XML_DEFAULT_ENCODING;
  }

  public int getPreferredHeaderSize()
  {
    return XML_TEST_LEN;
  }

  public String findDeclaredEncoding(String snippet) {
    String encoding = null;

    Matcher m = XML_PATTERN.matcher(snippet);
    // Example: '<?xml version="1.0" encoding="ISO-8859-1"?>' gives ISO-8859-1, '<?xml
    // version="1.0"?>' gives UTF-8, and text with no declaration gives null.
    if (m.find()) {
      encoding = XML_DEFAULT_ENCODING;
      String xmlHeader = snippet.substring(m.start(), m.end());
      m = XML_ENCODING_PATTERN.matcher(xmlHeader);
      if (m.find()) {
        encoding = m.group(1);
      }
    }

    return encoding;
  }

  public String guessEncodingFamily(byte[] bytes) {
    String encoding = null;

    // Signatures are tried in order and the first one the bytes start with wins; null means none
    // matched.
    if (EncodingDetector._startsWith(bytes, UTF8)) {
      encoding = UTF8_ENCODING;
    }
    else if (EncodingDetector._startsWith(bytes, UTF16_BE)) {
      encoding = UTF16_BE_ENCODING;
    }
    else if (EncodingDetector._startsWith(bytes, UTF16_LE)) {
      encoding = UTF16_LE_ENCODING;
    }
    else if (EncodingDetector._startsWith(bytes, EBCDIC)) {
      encoding = EBCDIC_ENCODING;
    }

    return encoding;
  }
}
