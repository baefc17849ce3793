// Stand-in for the IDE's encoding detector callbacks: what a file type knows about its own encoding,
// asked by EncodingDetector.
package workshop.util.encoding;

public interface IEncodingDetector
{
  /**
   * How many header bytes (or characters) the detector wants to look at.
   */
  int getPreferredHeaderSize();

  /**
   * The encoding family guessed from the first bytes of a file without a byte order mark, or null.
   */
  String guessEncodingFamily(byte[] bytes);

  /**
   * The encoding the decoded header text declares, or null.
   */
  String findDeclaredEncoding(String snippet);

  /**
   * The encoding to use when nothing else tells.
   */
  String getDefaultEncoding();
}
