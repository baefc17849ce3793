/*
 * Checks that the generated types for the WSDL binding extensions (the soap12, http, jms and
 * conversation namespaces) and for the SOAP 1.2 envelope parts read, write and validate XML as
 * their schemas require. The first test parses one fixed binding into a namespace-aware DOM. It
 * then uses first() to pick out each extension element by namespace and local name, and hands that
 * element to its own document type's Factory. Other tests build objects with newInstance, addNew
 * and setters, save them with xmlText and parse them back. The last test wraps parsed event
 * streams in validating readers and expects drain() to throw.
 */
package org.miberel.schemas.wsdl;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.wsschema.soap12Env.BodyDocument;
import com.bea.xml.wsschema.soap12Env.Detail;
import com.bea.xml.wsschema.soap12Env.SupportedEnvType;
import com.bea.xml.wsschema.soap12Env.UpgradeDocument;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.miberel.schemas.wsdl.soap12.EncodingStyle;
import org.miberel.schemas.wsdl.soap12.TBinding;
import org.miberel.schemas.wsdl.soap12.TBody;
import org.miberel.schemas.wsdl.soap12.THeader;
import org.miberel.schemas.wsdl.soap12.THeaderFault;
import org.miberel.schemas.wsdl.soap12.TStyleChoice;
import org.miberel.schemas.wsdl.soap12.UseChoice;
import org.priravio.x2002.x04.wsdl.conversation.PhaseChoice;
import org.priravio.x2002.x04.wsdl.conversation.TransitionDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

import static org.junit.Assert.*;

public class WsdlBindingTest
{
    /**
     * WSDL is the base namespace, and S12 and HTTP extend it, so BINDING and the lookups in
     * first() stay in step only while both use these same constants.
     */
    static final String WSDL = "http://schemas.miberel.org/wsdl/";
    static final String S12 = WSDL + "soap12/";
    static final String HTTP = WSDL + "http/";
    static final String JMS = "http://www.priravio.org/2002/04/wsdl/jms/";
    static final String CONV = "http://www.priravio.org/2002/04/wsdl/conversation/";
    static final String ENV = "http://www.w3.org/2003/05/soap-envelope";

    /**
     * Holds one element per looked-up name within each extension namespace, so item(0) in first()
     * is never ambiguous. Every prefix is declared on the root, so an element handed alone to a
     * Factory still resolves QName values such as tns:H to namespace urn:t.
     */
    static final String BINDING =
        "<wsdl:binding name='B' type='tns:P' xmlns:wsdl='" + WSDL + "' xmlns:tns='urn:t' xmlns:soap12='" + S12 + "'"
        + " xmlns:http='" + HTTP + "' xmlns:jms='" + JMS + "' xmlns:conv='" + CONV + "'>"
        + "<soap12:binding style='document' transport='http://example.org/http'/>"
        + "<http:binding verb='POST'/>"
        + "<jms:binding/>"
        + "<wsdl:operation name='op'>"
        + "<soap12:operation soapAction='urn:op' style='rpc'/>"
        + "<http:operation location='/op'/><http:urlEncoded/><http:urlReplacement/>"
        + "<conv:transition phase='continue'/>"
        + "<wsdl:input><soap12:body parts='a b' use='encoded' encodingStyle='urn:e1 urn:e2' namespace='urn:ns'/>"
        + "<soap12:header message='tns:H' parts='h' use='literal'>"
        + "<soap12:headerfault message='tns:HF' parts='f' use='literal'/></soap12:header></wsdl:input>"
        + "<wsdl:fault name='F'><soap12:fault name='F' use='literal'/></wsdl:fault>"
        + "</wsdl:operation>"
        + "<wsdl:port name='p'><soap12:address location='http://h/s'/><http:address location='http://h/h'/>"
        + "<jms:address location='jms:/q'/></wsdl:port>"
        + "</wsdl:binding>";

    /**
     * Returns the first element in document order with that namespace and local name, or null when
     * there is none, because NodeList.item returns null past the end.
     */
    static Element first(Document d, String ns, String local)
    {
        return (Element)d.getElementsByTagNameNS(ns, local).item(0);
    }

    @Test
    public void extensionElementsOfABindingParseThroughTheirDocumentTypes() throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Must be set before the builder is made; without namespace awareness the parsed elements
        // carry no namespace URI, and getElementsByTagNameNS in first() would match nothing.
        dbf.setNamespaceAware(true);
        Document d = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(BINDING.getBytes("UTF-8")));

        // Each Factory.parse takes a DOM element and types it by its qualified name. The same
        // simple names exist in several packages (BodyDocument is also imported from the envelope
        // package), so the WSDL ones are written fully qualified.
        TBinding sb = org.miberel.schemas.wsdl.soap12.BindingDocument.Factory.parse(first(d, S12, "binding")).getBinding();
        // assertSame rather than assertEquals: the enumeration getters must return the shared
        // constant, not an equal copy.
        assertSame(TStyleChoice.DOCUMENT, sb.getStyle());
        assertEquals("http://example.org/http", sb.getTransport());
        org.miberel.schemas.wsdl.soap12.TOperation so = org.miberel.schemas.wsdl.soap12.OperationDocument.Factory.parse(first(d, S12, "operation")).getOperation();
        assertSame(TStyleChoice.RPC, so.getStyle());
        assertEquals("urn:op", so.getSoapAction());
        TBody body = org.miberel.schemas.wsdl.soap12.BodyDocument.Factory.parse(first(d, S12, "body")).getBody();
        // Whitespace-separated list attributes come back as a List in document order: parts='a b'
        // gives [a, b], and encodingStyle gives its two URIs.
        assertEquals(Arrays.asList(new String[] { "a", "b" }), body.getParts());
        assertSame(UseChoice.ENCODED, body.getUse());
        assertEquals(Arrays.asList(new String[] { "urn:e1", "urn:e2" }), body.getEncodingStyle());
        // xgetEncodingStyle returns the typed XML value rather than the Java list, and that value
        // must be of the EncodingStyle simple type.
        assertTrue(body.xgetEncodingStyle() instanceof EncodingStyle);
        assertEquals("urn:ns", body.getNamespace());
        THeader h = org.miberel.schemas.wsdl.soap12.HeaderDocument.Factory.parse(first(d, S12, "header")).getHeader();
        // The message attribute is a QName: the tns prefix resolves through the declaration on the
        // binding root, giving namespace urn:t and local part H.
        assertEquals(new QName("urn:t", "H"), h.getMessage());
        assertEquals(Arrays.asList(new String[] { "h" }), h.getParts());
        assertSame(UseChoice.LITERAL, h.getUse());
        // The header sets use but not encodingStyle, so the optional attribute must read as unset.
        assertFalse(h.isSetEncodingStyle());
        // Reaches the nested headerfault through the parsed header. The next check parses the same
        // element alone through HeaderfaultDocument, so both paths must agree on use.
        THeaderFault hf = h.getHeaderfault();
        assertEquals(new QName("urn:t", "HF"), hf.getMessage());
        assertSame(UseChoice.LITERAL, org.miberel.schemas.wsdl.soap12.HeaderfaultDocument.Factory.parse(first(d, S12, "headerfault")).getHeaderfault().getUse());
        org.miberel.schemas.wsdl.soap12.TFault f = org.miberel.schemas.wsdl.soap12.FaultDocument.Factory.parse(first(d, S12, "fault")).getFault();
        assertEquals("F", f.getName());
        assertEquals("http://h/s", org.miberel.schemas.wsdl.soap12.AddressDocument.Factory.parse(first(d, S12, "address")).getAddress().getLocation());

        // The http extension attributes verb and location come through as plain strings.
        assertEquals("POST", org.miberel.schemas.wsdl.http.BindingDocument.Factory.parse(first(d, HTTP, "binding")).getBinding().getVerb());
        assertEquals("/op", org.miberel.schemas.wsdl.http.OperationDocument.Factory.parse(first(d, HTTP, "operation")).getOperation().getLocation());
        assertEquals("http://h/h", org.miberel.schemas.wsdl.http.AddressDocument.Factory.parse(first(d, HTTP, "address")).getAddress().getLocation());
        // urlEncoded and urlReplacement are empty elements, so a non-null getter is all that can
        // be checked.
        assertNotNull(org.miberel.schemas.wsdl.http.UrlEncodedDocument.Factory.parse(first(d, HTTP, "urlEncoded")).getUrlEncoded());
        assertNotNull(org.miberel.schemas.wsdl.http.UrlReplacementDocument.Factory.parse(first(d, HTTP, "urlReplacement")).getUrlReplacement());

        assertEquals("jms:/q", org.priravio.x2002.x04.wsdl.jms.AddressDocument.Factory.parse(first(d, JMS, "address")).getAddress().getLocation());
        // The jms binding element has no attributes; it only has to be typed as a
        // TExtensibilityElement, which lives in this same package.
        assertTrue(org.priravio.x2002.x04.wsdl.jms.BindingDocument.Factory.parse(first(d, JMS, "binding")).getBinding() instanceof TExtensibilityElement);
        TransitionDocument t = TransitionDocument.Factory.parse(first(d, CONV, "transition"));
        assertSame(PhaseChoice.CONTINUE, t.getTransition().getPhase());
        // The constant's intValue must equal the matching INT_ field, so code that switches on
        // intValue sees the same case as code that compares constants.
        assertEquals(PhaseChoice.INT_CONTINUE, t.getTransition().getPhase().intValue());
    }

    @Test
    public void builtElementsWriteAndParseBack() throws Exception
    {
        // Builds a header from nothing: addNewHeader creates the root element in the empty
        // document, each setter writes an attribute, and addNewHeaderfault adds the child element.
        org.miberel.schemas.wsdl.soap12.HeaderDocument hd = org.miberel.schemas.wsdl.soap12.HeaderDocument.Factory.newInstance();
        THeader h = hd.addNewHeader();
        h.setMessage(new QName("urn:t", "H"));
        h.setParts(Arrays.asList(new String[] { "p1", "p2" }));
        h.setUse(UseChoice.ENCODED);
        h.setEncodingStyle(Arrays.asList(new String[] { "urn:e" }));
        THeaderFault hf = h.addNewHeaderfault();
        hf.setMessage(new QName("urn:t", "F"));
        hf.setParts(Arrays.asList(new String[] { "f" }));
        hf.setUse(UseChoice.LITERAL);
        h.setRequired(true);
        // xmlText serialises the whole document. Parsing it back through the same Factory must
        // restore every value, including the list attributes and both QNames, whose urn:t
        // namespace the saved text must therefore declare.
        THeader back = org.miberel.schemas.wsdl.soap12.HeaderDocument.Factory.parse(hd.xmlText()).getHeader();
        assertEquals(new QName("urn:t", "H"), back.getMessage());
        assertEquals(Arrays.asList(new String[] { "p1", "p2" }), back.getParts());
        assertSame(UseChoice.ENCODED, back.getUse());
        assertEquals(Arrays.asList(new String[] { "urn:e" }), back.getEncodingStyle());
        assertEquals(new QName("urn:t", "F"), back.getHeaderfault().getMessage());
        assertTrue(back.getRequired());

        // Repeats the build, save and parse cycle for a soap12 enumeration, the conversation
        // phase, an http string attribute and a jms address.
        org.miberel.schemas.wsdl.soap12.BindingDocument bd = org.miberel.schemas.wsdl.soap12.BindingDocument.Factory.newInstance();
        bd.addNewBinding().setStyle(TStyleChoice.RPC);
        assertSame(TStyleChoice.RPC, org.miberel.schemas.wsdl.soap12.BindingDocument.Factory.parse(bd.xmlText()).getBinding().getStyle());
        TransitionDocument td = TransitionDocument.Factory.newInstance();
        td.addNewTransition().setPhase(PhaseChoice.FINISH);
        assertSame(PhaseChoice.FINISH, TransitionDocument.Factory.parse(td.xmlText()).getTransition().getPhase());
        org.miberel.schemas.wsdl.http.BindingDocument hb = org.miberel.schemas.wsdl.http.BindingDocument.Factory.newInstance();
        hb.addNewBinding().setVerb("GET");
        assertEquals("GET", org.miberel.schemas.wsdl.http.BindingDocument.Factory.parse(hb.xmlText()).getBinding().getVerb());
        org.priravio.x2002.x04.wsdl.jms.AddressDocument ja = org.priravio.x2002.x04.wsdl.jms.AddressDocument.Factory.newInstance();
        ja.addNewAddress().setLocation("jms:/x");
        assertEquals("jms:/x", org.priravio.x2002.x04.wsdl.jms.AddressDocument.Factory.parse(ja.xmlText()).getAddress().getLocation());
    }

    @Test
    public void soap12EnvelopeBodyDetailAndUpgrade() throws Exception
    {
        // Body content is open, so the m:op child is reached with a cursor rather than a typed
        // getter; toFirstChild returns false when there is no child element.
        BodyDocument b = BodyDocument.Factory.parse("<env:Body xmlns:env='" + ENV + "'><m:op xmlns:m='urn:m'>1</m:op></env:Body>");
        XmlCursor c = b.getBody().newCursor();
        assertTrue(c.toFirstChild());
        assertEquals(new QName("urn:m", "op"), c.getName());
        // Detail is parsed through the type's own Factory, not a document Factory, so the result
        // stands for the root's content; the cursor then moves to the unqualified e child and
        // reads its text.
        Detail detail = Detail.Factory.parse("<env:Detail xmlns:env='" + ENV + "'><e>x</e></env:Detail>");
        c = detail.newCursor();
        assertTrue(c.toFirstChild());
        assertEquals("x", c.getTextValue());
        // Both qname values use prefixes declared on the Upgrade root: env resolves to the
        // envelope namespace and a to urn:a, and the array keeps document order.
        UpgradeDocument u = UpgradeDocument.Factory.parse("<env:Upgrade xmlns:env='" + ENV + "' xmlns:a='urn:a'>"
            + "<env:SupportedEnvelope qname='env:Envelope'/><env:SupportedEnvelope qname='a:Envelope'/></env:Upgrade>");
        SupportedEnvType[] entries = u.getUpgrade().getSupportedEnvelopeArray();
        assertEquals(2, entries.length);
        assertEquals(new QName(ENV, "Envelope"), entries[0].getQname());
        assertEquals(new QName("urn:a", "Envelope"), entries[1].getQname());
    }

    /**
     * A validating stream reports problems only as events are pulled, so every event must be
     * consumed before an error can surface as XMLStreamException.
     */
    static void drain(XMLInputStream xis) throws XMLStreamException
    {
        while (xis.hasNext())
            xis.next();
    }

    @Test
    public void validatingStreamRefusesUnknownEnumerationAndMissingRequiredAttribute() throws Exception
    {
        // A binding with an allowed style passes through the validating wrapper without throwing.
        String ok = "<soap12:binding xmlns:soap12='" + S12 + "' style='rpc'/>";
        drain(org.miberel.schemas.wsdl.soap12.BindingDocument.Factory.newValidatingXMLInputStream(XmlObject.Factory.parse(ok).newXMLInputStream()));
        // The first entry has a style outside the enumeration, and the second is an http address
        // without its location attribute. For each, drain must throw before fail is reached.
        String[] bad = {
            "<soap12:binding xmlns:soap12='" + S12 + "' style='message'/>",
            "<h:address xmlns:h='" + HTTP + "'/>",
        };
        for (int i = 0; i < bad.length; i++) {
            try {
                XMLInputStream xis = XmlObject.Factory.parse(bad[i]).newXMLInputStream();
                // Each bad document must go through the factory of its own root type: index 0 uses
                // the soap12 binding, and every later index uses the http address. A new bad case
                // therefore needs a matching branch here.
                if (i == 0)
                    xis = org.miberel.schemas.wsdl.soap12.BindingDocument.Factory.newValidatingXMLInputStream(xis);
                else
                    xis = org.miberel.schemas.wsdl.http.AddressDocument.Factory.newValidatingXMLInputStream(xis);
                drain(xis);
                fail(bad[i]);
            } catch (XMLStreamException e) {
                // refused
            }
        }
    }
}
