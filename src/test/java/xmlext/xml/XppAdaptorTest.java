/*
 * Checks the adaptor that turns XML text into an event stream. It parses the whole input inside
 * getStream, reporting each token's type code and length to a listener, then hands back the
 * buffered events. It also checks that entity and CDATA text survive, and that malformed input
 * throws from getStream itself.
 */
package xmlext.xml;

import java.io.StringReader;

import org.junit.Test;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;

import static org.junit.Assert.*;

public class XppAdaptorTest
{
    @Test
    public void testBuffersTheEventsAndReportsTokenLengths() throws Exception
    {
        String doc = "<?xml version=\"1.0\"?><a x=\"1\"><b>t</b><!--c--> </a>";
        final StringBuffer tokens = new StringBuffer();
        XppAdaptor adaptor = new XppAdaptor();
        adaptor.setTokenEventListener(new ITokenEventListener() {
            public void tokenEvent(int eventType, int length)
            {
                tokens.append(eventType).append(':').append(length).append(' ');
            }
        });
        XMLInputStream stream = adaptor.getStream(new StringReader(doc));
        // All token events arrive before the stream is read. Each pair is a type code and a length
        // in characters: 21 for the XML declaration, 9 for <a x="1">, 8 for <!--c--> and 1 for the
        // space. The zero-length pairs at either end take no text.
        assertEquals("0:0 8:21 2:9 2:3 4:1 3:4 9:8 4:1 3:4 1:0 ", tokens.toString());

        StringBuffer types = new StringBuffer();
        while (stream.hasNext()) {
            XMLEvent ev = stream.next();
            types.append(ev.getType()).append(' ');
            if (ev.getName() != null && ev.getName().getLocalName().equals("a") && ev.getType() == XMLEvent.START_ELEMENT) {
                Attribute x = ((StartElement) ev).getAttributes().next();
                assertEquals("x=1", x.getName().getLocalName() + "=" + x.getValue());
            }
        }
        // Eight events come out for ten tokens: the declaration and the comment give no event of
        // their own.
        assertEquals("256 2 2 16 4 16 4 512 ", types.toString());
    }

    /** Entity references and CDATA sections keep their text in the stream. */
    @Test
    public void testEntityAndCdataTextIsKept() throws Exception
    {
        XMLInputStream stream = new XppAdaptor().getStream(new StringReader("<a>x &lt; <![CDATA[<y>]]></a>"));
        StringBuffer text = new StringBuffer();
        while (stream.hasNext()) {
            XMLEvent ev = stream.next();
            if (ev.getType() == XMLEvent.CHARACTER_DATA)
                text.append(((CharacterData) ev).getContent());
        }
        // &lt; arrives decoded as <, and the CDATA content arrives as written, concatenated across
        // the text events.
        assertEquals("x < <y>", text.toString());
    }

    @Test
    public void testMalformedTextThrows() throws Exception
    {
        try {
            // b is never closed, so getStream throws before any event is read.
            new XppAdaptor().getStream(new StringReader("<a><b></a>"));
            fail();
        }
        catch (org.xmlpull.v1.XmlPullParserException expected) {
        }
    }
}
