/*
 * Checks the runtime rules that the generated sXMLWS types depend on: how an element's type is
 * chosen, how values are normalised and range-checked, how QName prefixes resolve, and how
 * validation reports its errors. SE and S12 are namespace declarations pasted into root tags.
 * refused() makes a setter call that must throw XmlRuntimeException, after which callers check
 * that the old value survived.
 */
package schema.system.sXMLWS;

import com.bea.xml.SimpleValue;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlRuntimeException;
import com.bea.xml.wsschema.soap12Env.UpgradeDocument;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;
import org.miberel.schemas.wsdl.soap12.HeaderDocument;
import org.miberel.schemas.wsdl.soap12.THeader;
import org.w3.x2001.x06.soapEncoding.AnyTypeDocument;
import org.w3.x2001.x06.soapEncoding.ArrayDocument;
import org.w3.x2001.x06.soapEncoding.GMonthDay;
import org.w3.x2001.x06.soapEncoding.GYear;
import org.w3.x2001.x06.soapEncoding.GYearDocument;
import org.w3.x2001.x06.soapEncoding.IntegerDocument;
import org.w3.x2001.x06.soapEncoding.NormalizedStringDocument;
import org.w3.x2001.x06.soapEncoding.QNameDocument;
import org.w3.x2001.x06.soapEncoding.UnsignedShort;
import org.w3.x2001.x06.soapEncoding.UnsignedShortDocument;

import static org.junit.Assert.*;

/** The typing, value, namespace and validation rules that the generated sXMLWS types rest on. */
public class TypingAndValueRulesTest
{
    static final String SE = "xmlns:se='http://www.w3.org/2001/06/soap-encoding'"
        + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";
    /**
     * s is the soap12 namespace and w the WSDL one; the header's required attribute is qualified
     * with w.
     */
    static final String S12 = "xmlns:s='http://schemas.miberel.org/wsdl/soap12/' xmlns:w='http://schemas.miberel.org/wsdl/'";

    static void refused(Object v, String text)
    {
        try {
            ((SimpleValue)v).setStringValue(text);
            fail(text);
        } catch (XmlRuntimeException e) {
            // refused
        }
    }

    // The root element gives the document type, xsi:type overrides an element's type, a type's own
    // Factory takes the root's content as its value, and a root of another document is refused.
    @Test
    public void typingByRootElementXsiTypeAndFactoryType() throws Exception
    {
        // An unknown root gets the base XmlObject type rather than an error.
        assertSame(XmlObject.type, XmlObject.Factory.parse("<other/>").schemaType());
        AnyTypeDocument any = AnyTypeDocument.Factory.parse("<se:anyType " + SE + " xsi:type='se:gYear'>2001</se:anyType>");
        assertTrue(any.getAnyType() instanceof GYear);
        // The i child names gMonthDay through xsi:type and is therefore typed as GMonthDay; the j
        // child has no xsi:type and is not.
        XmlCursor c = ArrayDocument.Factory.parse("<se:Array " + SE + "><i xsi:type='se:gMonthDay'>--02-29</i><j/></se:Array>")
            .getArray().newCursor();
        c.toFirstChild();
        assertTrue(c.getObject() instanceof GMonthDay);
        c.toNextSibling();
        assertFalse(c.getObject() instanceof GMonthDay);
        // A type's own Factory ignores the root name x. The content " 2001 " is
        // whitespace-collapsed to 2001, and the id attribute is still read.
        GYear y = GYear.Factory.parse("<x id='a'> 2001 </x>");
        assertEquals("2001", ((SimpleValue)y).getStringValue());
        assertEquals("a", y.getId());
        try {
            // A document Factory checks the root: a gMonth root given to GYearDocument must throw
            // XmlException.
            GYearDocument.Factory.parse("<se:gMonth " + SE + ">--05</se:gMonth>");
            fail();
        } catch (XmlException e) {
            // not a gYear document
        }
    }

    // Whitespace, integer ranges, booleans, dates, QNames and enumerations keep the rules of
    // their built-in types; a refused value leaves the old one in place.
    @Test
    public void valuesKeepTheRulesOfTheirBuiltinTypes() throws Exception
    {
        // normalizedString turns each tab and newline into a space but keeps runs, so "a\tb\n c"
        // becomes "a b  c" with two spaces.
        assertEquals("a b  c", ((SimpleValue)NormalizedStringDocument.Factory.parse("<se:normalizedString " + SE + ">a\tb\n c</se:normalizedString>")
            .getNormalizedString()).getStringValue());
        // integer collapses surrounding whitespace, so " -12\n" reads as -12.
        assertEquals(-12, ((SimpleValue)IntegerDocument.Factory.parse("<se:integer " + SE + "> -12\n</se:integer>").getInteger()).getIntValue());
        UnsignedShort us = UnsignedShortDocument.Factory.parse("<se:unsignedShort " + SE + ">7</se:unsignedShort>").getUnsignedShort();
        // 65536 is one past the unsigned short maximum, and abc and the empty string are not
        // numbers. After all three refusals the value is still 7.
        refused(us, "65536");
        refused(us, "abc");
        refused(us, "");
        assertEquals(7, ((SimpleValue)us).getIntValue());
        GYear y = GYearDocument.Factory.newInstance().addNewGYear();
        refused(y, "19x9");
        // A four-digit negative year is allowed: -0044 reads as year -44.
        y.setStringValue("-0044");
        assertEquals(-44, ((SimpleValue)y).getGDateValue().getYear());

        // The boolean lexical form 1 means true, and surrounding whitespace is collapsed, so " 1 "
        // gives true.
        THeader h = HeaderDocument.Factory.parse("<s:header " + S12 + " w:required=' 1 ' use='literal'/>").getHeader();
        assertTrue(h.getRequired());
        // rpc is not among use's enumeration values and yes is not a boolean; both sets fail, and
        // required stays true.
        refused(h.xgetUse(), "rpc");
        refused(h.xgetRequired(), "yes");
        assertTrue(h.getRequired());

        // A QName's prefix resolves in scope; one set from another namespace is declared in a part saved alone.
        QNameDocument qd = QNameDocument.Factory.parse("<se:QName " + SE + ">se:x</se:QName>");
        // The se prefix resolves through the declaration on the root, giving the encoding
        // namespace with local name x.
        assertEquals(new QName("http://www.w3.org/2001/06/soap-encoding", "x"), ((SimpleValue)qd.getQName()).getQNameValue());
        ((SimpleValue)qd.getQName()).setQNameValue(new QName("urn:q", "y"));
        assertEquals(new QName("urn:q", "y"), ((SimpleValue)org.w3.x2001.x06.soapEncoding.QName.Factory.parse(qd.getQName().xmlText())).getQNameValue());
        // nop is declared nowhere, so reading the value throws instead of returning a QName
        // without a namespace.
        try {
            ((SimpleValue)QNameDocument.Factory.parse("<se:QName " + SE + ">nop:x</se:QName>").getQName()).getQNameValue();
            fail();
        } catch (XmlRuntimeException e) {
            // no namespace for the prefix
        }
    }

    @Test
    public void validationReportsEachError() throws Exception
    {
        String env = "xmlns:e='http://www.w3.org/2003/05/soap-envelope'";
        // Valid reference case: one SupportedEnvelope whose qname prefix resolves.
        assertTrue(UpgradeDocument.Factory.parse("<e:Upgrade " + env + "><e:SupportedEnvelope qname='e:E'/></e:Upgrade>").validate());
        // Holds five faults: an undeclared attribute x, a SupportedEnvelope without qname, text
        // between elements, a qname with the unbound prefix nop, and an unexpected bogus element.
        XmlObject bad = UpgradeDocument.Factory.parse("<e:Upgrade " + env + " x='1'><e:SupportedEnvelope/>text"
            + "<e:SupportedEnvelope qname='nop:E'/><e:bogus/></e:Upgrade>");
        List errors = new ArrayList();
        // The listener collects every error rather than stopping at the first. Each expected
        // fragment must appear in the messages and the count must be exactly five, so changed
        // wording or an extra error fails the test.
        assertFalse(bad.validate(new XmlOptions().setErrorListener(errors)));
        String all = errors.toString();
        String[] expected = { "Attribute x ", "attribute qname is missing", "'nop:E'", "Text is", "}bogus" };
        for (int i = 0; i < expected.length; i++)
            assertTrue(expected[i] + " in " + all, all.indexOf(expected[i]) >= 0);
        assertEquals(all, 5, errors.size());
    }
}
