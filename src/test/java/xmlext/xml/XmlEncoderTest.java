/*
 * Tests the XML encoding layer obtained from XmlLanguage. Readers must find the charset from a
 * leading mark or the XML declaration, writers must encode in the declared charset, and the
 * verified variants must refuse a charset that is not available. Helpers build input bytes with an
 * optional leading mark, read a Reader into a string, and write a document through a plain or
 * verified writer into bytes.
 */
package xmlext.xml;

import com.bea.compiler.IEncoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.*;

public class XmlEncoderTest
{
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own encoding
     * from getEncoding(null).
     */
    IEncoding enc = new XmlLanguage().getEncoding(null);

    static String read(Reader r) throws IOException
    {
        StringBuffer sb = new StringBuffer();
        int c;
        while ((c = r.read()) >= 0)
            sb.append((char) c);
        return sb.toString();
    }

    static byte[] concat(byte[] a, byte[] b)
    {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * Prepends mark to the document encoded in charset and reads the result back through the
     * encoding's reader; equal text shows the charset was detected correctly.
     */
    String roundTrip(String doc, String charset, byte[] mark) throws IOException
    {
        return read(enc.getReader(new ByteArrayInputStream(concat(mark, doc.getBytes(charset)))));
    }

    /**
     * The writer is given the document as a Reader before any text is written, and the tests show
     * the output bytes follow the encoding declared in it. bom is an optional mark to write first.
     */
    byte[] write(String doc, byte[] bom, boolean verify) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Writer w = verify ? enc.getVerifiedWriter(new StringReader(doc), out, bom) : enc.getWriter(new StringReader(doc), out, bom);
        w.write(doc);
        w.close();
        return out.toByteArray();
    }

    @Test
    public void testReadsAndWritesInTheDocumentsEncoding() throws Exception
    {
        String doc16 = "<?xml version=\"1.0\" encoding=\"UTF-16\"?><a>\u00e9\u20ac</a>";
        byte[] none = new byte[0];
        // UTF-16 text in either byte order, with no mark and then with a two-byte mark in front,
        // must read back unchanged each time.
        assertEquals(doc16, roundTrip(doc16, "UTF-16BE", none));
        assertEquals(doc16, roundTrip(doc16, "UTF-16LE", none));
        assertEquals(doc16, roundTrip(doc16, "UTF-16BE", new byte[] { -2, -1 }));
        assertEquals(doc16, roundTrip(doc16, "UTF-16LE", new byte[] { -1, -2 }));
        String doc8 = "<a>\u00e9\u20ac</a>";
        // With no declaration the bytes are read as UTF-8, and a leading three-byte UTF-8 mark is
        // dropped on reading.
        assertEquals(doc8, roundTrip(doc8, "UTF-8", none));
        assertEquals(doc8, roundTrip(doc8, "UTF-8", new byte[] { -17, -69, -65 }));
        String latin = "<?xml version='1.0' encoding='ISO-8859-1'?><a>\u00e9</a>";
        assertEquals(latin, roundTrip(latin, "ISO-8859-1", none));

        // With no mark given, the output equals the bytes for the declared charset. For UTF-16
        // that is Java's UTF-16 encoder, which writes big-endian with a leading mark.
        assertArrayEquals(latin.getBytes("ISO-8859-1"), write(latin, null, false));
        assertArrayEquals(doc16.getBytes("UTF-16"), write(doc16, null, false));
        // a UTF-8 mark is written again before a UTF-8 document, and not before another encoding
        assertArrayEquals(concat(new byte[] { -17, -69, -65 }, doc8.getBytes("UTF-8")), write(doc8, new byte[] { -17, -69, -65 }, false));
        assertArrayEquals(latin.getBytes("ISO-8859-1"), write(latin, new byte[] { -17, -69, -65 }, false));
    }

    @Test
    public void testUnsupportedDeclaredCharset() throws Exception
    {
        String doc = "<?xml version=\"1.0\" encoding=\"x-no-such\"?><a>\u00e9</a>";
        byte[] bytes = doc.getBytes("UTF-8");
        try {
            // The declared charset name is unknown, so the verified reader must throw
            // UnsupportedCharsetException.
            enc.getVerifiedReader(new ByteArrayInputStream(bytes));
            fail();
        }
        catch (UnsupportedCharsetException expected) {
        }
        // the plain reader and writer fall back to UTF-8; the verified writer refuses the charset
        assertEquals(doc, read(enc.getReader(new ByteArrayInputStream(bytes))));
        assertArrayEquals(bytes, write(doc, null, false));
        try {
            enc.getVerifiedWriter(new StringReader(doc), new ByteArrayOutputStream(), null);
            fail();
        }
        catch (UnsupportedCharsetException expected) {
        }
    }

    @Test
    public void testDeclaredEncodingAndFamily()
    {
        XmlEncoder e = new XmlEncoder();
        // No declaration gives null, and a declaration without encoding gives UTF-8. An encoding
        // attribute on a later element is not taken. Leading whitespace, upper-case XML and
        // ENCODING, and spaces around = are all accepted.
        assertNull(e.findDeclaredEncoding("<a/>"));
        assertEquals("UTF-8", e.findDeclaredEncoding("  <?xml version=\"1.0\"?><a encoding='x'/>"));
        assertEquals("Cp1252", e.findDeclaredEncoding("<?XML version=\"1.0\" ENCODING = 'Cp1252' ?>"));
        // This five-byte prefix must map to Cp500, and the two-byte input must give null.
        assertEquals("Cp500", e.guessEncodingFamily(new byte[] { 76, 111, -89, -108, 0 }));
        assertNull(e.guessEncodingFamily(new byte[] { 60, 63 }));
    }
}
