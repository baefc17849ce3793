/*
 * Tests the marshalling rules by compiling a schema whose complex type Atoms has one element per
 * field of the Java class Atoms, building compile-time plans that bind the two, reloading them as
 * a RuntimePlanHolder, and then marshalling and unmarshalling instances. setUp runs before each
 * test and leaves that holder and its type loader in the fields. Several tests build their own
 * holder the same way: add a Java signature and an XML signature, add marshal and unmarshal plans
 * and set them as the top plans, check that the shared errors list stayed empty, then save and
 * load. Other tests cover the saved stream's version header, cycle rejection in literal mode,
 * integer union binding, null array items, MIME XmlObject parameters and plan lookup by class and
 * type name.
 */
package com.bea.xml.marshal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.compiler.info.IType;
import com.bea.language.info.LangInfoFactory;
import com.bea.xml.GDate;
import com.bea.xml.GDuration;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlLong;
import com.bea.xml.XmlObject;
import com.bea.xml.wsschema.soap12Env.SupportedEnvType;
import com.bea.xml.wsschema.soap12Env.UpgradeDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

import javax.xml.namespace.QName;

import org.w3.x2001.xmlSchema.SchemaDocument;

import org.junit.Before;
import org.junit.Test;

/** The rules marshalling rests on: atomic conversions, the saved format's version, literal-only limits. */
public class MarshalRulesTest
{
    /**
     * One public field per atomic Java type the marshaller converts, matched by name to the
     * elements of the schema xsd() builds; ints maps to a repeated xs:int element and next to an
     * optional nested Atoms.
     */
    public static class Atoms
    {
        public char c; public boolean z; public byte b; public short s; public int i; public long j;
        public float f; public double d;
        public Character co; public Boolean zo; public Byte bo; public Short so; public Integer io; public Long jo;
        public Float fo; public Double dob;
        public BigInteger bi; public BigDecimal bd; public String str; public byte[] hex; public byte[] b64;
        public Date date; public Calendar cal; public GregorianCalendar gcal; public GDate gdate;
        public GDuration dur; public QName qn; public URI uri;
        public int[] ints;
        /**
         * Lets a test build a cycle (a.next = a), which literal encoding has to refuse.
         */
        public Atoms next;
    }

    /**
     * Pairs each Atoms field name with the built-in schema type it binds, in the order xsd() emits
     * them. char and Character bind xs:string. cal binds xs:date while date and gcal bind
     * xs:dateTime, so only the day part of cal is written.
     */
    static final String[][] ELEMENTS = {
        { "c", "string" }, { "z", "boolean" }, { "b", "byte" }, { "s", "short" }, { "i", "int" }, { "j", "long" },
        { "f", "float" }, { "d", "double" }, { "co", "string" }, { "zo", "boolean" }, { "bo", "byte" },
        { "so", "short" }, { "io", "int" }, { "jo", "long" }, { "fo", "float" }, { "dob", "double" },
        { "bi", "integer" }, { "bd", "decimal" }, { "str", "string" }, { "hex", "hexBinary" },
        { "b64", "base64Binary" }, { "date", "dateTime" }, { "cal", "date" }, { "gcal", "dateTime" },
        { "gdate", "gYearMonth" }, { "dur", "duration" }, { "qn", "QName" }, { "uri", "anyURI" } };

    /**
     * Builds the schema in namespace urn:a with qualified elements. Atoms gets one nillable
     * element per ELEMENTS row, then ints (zero or more xs:int) and next (an optional, recursive
     * Atoms). The global element atoms wraps a single Atoms element named a, and it serves as the
     * operation body.
     */
    static String xsd()
    {
        StringBuffer sb = new StringBuffer("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:t='urn:a'"
            + " targetNamespace='urn:a' elementFormDefault='qualified'><xs:complexType name='Atoms'><xs:sequence>");
        for (int k = 0; k < ELEMENTS.length; k++)
            sb.append("<xs:element name='" + ELEMENTS[k][0] + "' type='xs:" + ELEMENTS[k][1] + "' nillable='true'/>");
        sb.append("<xs:element name='ints' type='xs:int' minOccurs='0' maxOccurs='unbounded'/>"
            + "<xs:element name='next' type='t:Atoms' minOccurs='0'/></xs:sequence></xs:complexType>"
            + "<xs:element name='atoms'><xs:complexType><xs:sequence><xs:element name='a' type='t:Atoms'/>"
            + "</xs:sequence></xs:complexType></xs:element></xs:schema>");
        return sb.toString();
    }

    /**
     * Set by setUp before each test: loader resolves the schema types, and holder carries the
     * reloaded runtime plans that every marshal and unmarshal call in this class is given.
     */
    SchemaTypeLoader loader;
    RuntimePlanHolder holder;

    @Before
    public void setUp() throws Exception
    {
        MarshalFixture.setIdeContext();
        loader = MarshalFixture.compile(new String[] { xsd() });
        ArrayList errors = new ArrayList();
        // The first two false flags mean literal rather than SOAP encoding, and not SOAP 1.2.
        // Problems are collected in errors rather than thrown, so each test checks the list
        // afterwards.
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, null, errors);
        // The operation is named atoms and its single parameter is named a, matching the child
        // element a inside atoms.
        CompiletimeJavaType sig = h.addJavaSignature("atoms",
            new IType[] { MarshalFixture.type(Atoms.class) }, new String[] { "a" });
        // The empty map means that no part is sent as an attachment.
        CompiletimeXmlType body = h.addWsdlSignature(loader.findElement(new QName("urn:a", "atoms")), new HashMap());
        // The marshal plan and the unmarshal plan bind the same signature pair, so whatever is
        // written can be read back by the same holder.
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        // Checked only after both plans are added, so a failure in either direction shows in the
        // message.
        assertTrue(errors.toString(), errors.isEmpty());
        holder = MarshalFixture.saveAndLoad(h, loader);
    }

    @Test
    public void atomicValuesOfEachKindRoundTrip() throws Exception
    {
        Atoms a = new Atoms();
        // Values sit past the edge of each narrower type: -8 is a negative byte, 300 does not fit
        // a byte, -70000 does not fit a short, and 2^40 does not fit an int. NaN and negative
        // infinity test the special float lexical forms.
        a.c = 'x'; a.z = true; a.b = -8; a.s = 300; a.i = -70000; a.j = 1L << 40; a.f = Float.NaN;
        a.d = Double.NEGATIVE_INFINITY; a.co = new Character('y'); a.zo = Boolean.FALSE; a.bo = new Byte((byte) 1);
        a.so = new Short((short) 2); a.io = new Integer(3); a.jo = new Long(4); a.fo = new Float(0.5f);
        a.dob = new Double(1e300); a.bi = new BigInteger("123456789012345678901234567890");
        // 1E+3 has scale -3; the marshaller must write it as 1000 (checked below). The string
        // needs escaping of '<'. Both byte arrays hold negative bytes.
        a.bd = new BigDecimal("1E+3"); a.str = "a < b"; a.hex = new byte[] { 1, -1 }; a.b64 = new byte[] { -1, 0, 65 };
        // The 123 milliseconds test that a fractional second survives.
        a.date = new Date(1000000000123L);
        // clear() zeroes the time fields, so set(2004, 1, 29) gives midnight GMT on the leap day
        // 29 February, because Calendar months count from 0.
        a.cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        a.cal.clear();
        a.cal.set(2004, 1, 29);
        // A non-GMT zone; only the instant is compared afterwards, so the zone that is read back
        // may differ.
        a.gcal = new GregorianCalendar(TimeZone.getTimeZone("GMT+02:00"));
        a.gcal.setTimeInMillis(1100000000000L);
        a.gdate = new GDate("2004-02"); a.dur = new GDuration("P1Y2MT3S");
        a.qn = new QName("urn:q", "name"); a.uri = new URI("http://example.org/a?b");
        a.ints = new int[] { 4, 5 };
        String xml = MarshalFixture.marshal(holder, new Object[] { a }, null, false);
        // Accepts either the prefixed bd element or any element whose text is exactly 1000, so the
        // exponent form 1E+3 fails.
        assertTrue(xml, xml.indexOf("<ns:bd>1000</ns:bd>") > 0 || xml.indexOf(">1000<") > 0);

        Atoms r = (Atoms) MarshalFixture.unmarshal(holder, loader, xml, null, false)[0];
        // The primitives and wrappers are compared as one joined string, so a single failure shows
        // every value, and NaN, which is never == to itself, still compares by its text. For
        // example, 1L << 40 prints as 1099511627776.
        assertEquals(xml, "x|true|-8|300|-70000|" + (1L << 40) + "|NaN|-Infinity|y|false|1|2|3|4|0.5|1.0E300",
            r.c + "|" + r.z + "|" + r.b + "|" + r.s + "|" + r.i + "|" + r.j + "|" + r.f + "|" + r.d + "|" + r.co
            + "|" + r.zo + "|" + r.bo + "|" + r.so + "|" + r.io + "|" + r.jo + "|" + r.fo + "|" + r.dob);
        assertEquals(a.bi, r.bi);
        // compareTo rather than equals, because BigDecimal.equals also compares scale: 1E+3 (scale
        // -3) and 1000 (scale 0) are unequal under equals.
        assertEquals(0, a.bd.compareTo(r.bd));
        assertEquals(a.str, r.str);
        assertArrayEquals(a.hex, r.hex);
        assertArrayEquals(a.b64, r.b64);
        assertEquals(a.date, r.date);
        // The instants are compared rather than the Calendar objects, since Calendar.equals also
        // compares zone and other settings.
        assertEquals(a.cal.getTimeInMillis(), r.cal.getTimeInMillis());
        assertEquals(a.gcal.getTimeInMillis(), r.gcal.getTimeInMillis());
        assertEquals(a.gdate.toString(), r.gdate.toString());
        assertEquals(a.dur.toString(), r.dur.toString());
        assertEquals(a.qn, r.qn);
        assertEquals(a.uri, r.uri);
        assertArrayEquals(a.ints, r.ints);
    }

    /** xsi:nil gives null, or zero for a primitive; an xsi:type whose Java type does not fit is ignored. */
    @Test
    public void nilAndXsiTypeOnSimpleValues() throws Exception
    {
        // Namespace declarations pasted into the edited start tags, so that the xsi and xs
        // prefixes resolve wherever the marshaller put its own declarations.
        String xsi = " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xs='http://www.w3.org/2001/XMLSchema'";
        // A default Atoms is marshalled and then edited. i, written as 0, and c, written as a
        // single character, become empty xsi:nil elements. The null str, written as a self-closed
        // element with attributes, is replaced by one carrying xsi:type xs:int and the text 5. $1
        // keeps each element's prefix.
        String xml = MarshalFixture.marshal(holder, new Object[] { new Atoms() }, null, false)
            .replaceFirst("<([a-z0-9]+:)?i>0<", "<$1i" + xsi + " xsi:nil='true'><")
            .replaceFirst("<([a-z0-9]+:)?c>.<", "<$1c" + xsi + " xsi:nil='true'><")
            .replaceFirst("<([a-z0-9]+:)?str ([^>]*)/>", "<$1str" + xsi + " xsi:type='xs:int'>5</$1str>");
        Atoms r = (Atoms) MarshalFixture.unmarshal(holder, loader, xml, null, false)[0];
        assertEquals(0, r.i);
        assertEquals(0, r.c);
        // The xs:int type does not fit the String field, so it is ignored and the text is read as
        // a String.
        assertEquals("5", r.str);
        // Fields left null on the way out, such as cal, stay null on the way in.
        assertEquals(null, r.cal);
    }

    /** An xsi:type of a built-in type reads as its own class, though char, Character and String all bind xs:string here. */
    @Test
    public void builtinXsiTypeReadsAsItsOwnClass()
    {
        assertEquals(String.class, holder.planForXsiType(new QName("http://www.w3.org/2001/XMLSchema", "string"))
            .getRuntimeJavaType().getJavaClass());
    }

    @Test
    public void literalRejectsCyclesAndSavedPlansNewerThanTheReader() throws Exception
    {
        Atoms a = new Atoms();
        // A one-object cycle.
        a.next = a;
        try
        {
            MarshalFixture.marshal(holder, new Object[] { a }, null, false);
            fail();
        }
        catch (XmlEncodingException expected)
        {
            // The message must contain "recursive" past its first character.
            assertTrue(expected.getMessage().indexOf("recursive") > 0);
        }

        // Writes a header by hand: an int cookie, then a short major version one above the
        // reader's, then a short minor of 0; 4 + 2 + 2 = 8 bytes. The loader must refuse it with
        // an IOException.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(PlanSaveContext.COOKIE);
        out.writeShort(PlanSaveContext.MAJOR_VER + 1);
        out.writeShort(0);
        try
        {
            new PlanLoadContext(new ByteArrayInputStream(bytes.toByteArray()), loader, null, null);
            fail();
        }
        catch (IOException expected)
        {
        }
        // a stream without the version header is read as version 0.0
        HashMap plans = new HashMap();
        // A holder with the SOAP-encoded flag set, so that the reload below can show the flag was
        // still read from a stream with no header.
        CompiletimePlanHolder empty = new CompiletimePlanHolder(loader, true, false, null, new ArrayList());
        plans.put("x", empty);
        bytes.reset();
        CompiletimePlanHolder.saveMapOfPlans(plans, new PlanSaveContext(bytes));
        byte[] saved = bytes.toByteArray();
        // Skipping the first 8 bytes drops the cookie, major and minor, leaving a headerless
        // stream.
        PlanLoadContext old = new PlanLoadContext(new ByteArrayInputStream(saved, 8, saved.length - 8), loader, null, null);
        assertTrue(((RuntimePlanHolder) RuntimePlanHolder.loadMapOfPlans(old).get("x")).soapEncoded());
        // a stream of this version is at least any version of a lower major, whatever its minor
        assertTrue(new PlanLoadContext(new ByteArrayInputStream(saved), loader, null, null)
            .atLeast(PlanSaveContext.MINOR_VER + 1, PlanSaveContext.MAJOR_VER - 1));
    }

    /**
     * A bean whose single field is a generated XmlObject type, bound through a schema type that
     * references SupportedEnvType.
     */
    public static class EnvHolder
    {
        public SupportedEnvType env;
    }

    /**
     * A bean field of a generated type whose content declares a default namespace, which its QName
     * value uses: the object's stream is well-formed and the value comes back in its namespace.
     */
    @Test
    public void xbeanFieldWithDefaultNamespaceRoundTrips() throws Exception
    {
        // Generated types found on the class path, joined with the built-ins, so that the schema's
        // import of the SOAP 1.2 envelope namespace resolves when compileXsd links against ctl.
        SchemaTypeLoader ctl = XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] { XmlBeans.getContextTypeLoader(), XmlBeans.getBuiltinTypeSystem() });
        String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:e='http://www.w3.org/2003/05/soap-envelope'"
            + " xmlns:t='urn:t' targetNamespace='urn:t' elementFormDefault='qualified'>"
            + "<xs:import namespace='http://www.w3.org/2003/05/soap-envelope'/>"
            + "<xs:complexType name='EnvHolder'><xs:sequence><xs:element name='env' type='e:SupportedEnvType'/></xs:sequence></xs:complexType>"
            + "<xs:element name='op'><xs:complexType><xs:sequence><xs:element name='h' type='t:EnvHolder'/></xs:sequence>"
            + "</xs:complexType></xs:element></xs:schema>";
        // The newly compiled urn:t types joined with ctl, so the plans can find both EnvHolder's
        // type and SupportedEnvType.
        SchemaTypeLoader l = XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] {
            XmlBeans.compileXsd(new XmlObject[] { SchemaDocument.Factory.parse(xsd) }, ctl, null), ctl });
        ArrayList errors = new ArrayList();
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, null, errors);
        CompiletimeJavaType sig = h.addJavaSignature("op", new IType[] { MarshalFixture.type(EnvHolder.class) }, new String[] { "h" });
        CompiletimeXmlType body = h.addWsdlSignature(l.findElement(new QName("urn:t", "op")), new HashMap());
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder rh = MarshalFixture.saveAndLoad(h, l);

        EnvHolder x = new EnvHolder();
        // The qname attribute's value Envelope has no prefix, so it takes the default namespace
        // urn:whatever. The round trip must carry that declaration along with the value.
        x.env = SupportedEnvType.Factory.parse("<x qname='Envelope' xmlns='urn:whatever'/>");
        String xml = MarshalFixture.marshal(rh, new Object[] { x }, null, false);
        EnvHolder r = (EnvHolder) MarshalFixture.unmarshal(rh, l, xml, null, false)[0];
        assertEquals(xml, new QName("urn:whatever", "Envelope"), r.env.getQname());
    }

    /**
     * An XmlObject document (Upgrade, whose one element holds one SupportedEnvelope element) bound to a
     * part of the innermost element's type: the part's content is read back under both wrappers.
     */
    @Test
    public void xbeanDocumentBoundToTwiceWrappedContentRoundTrips() throws Exception
    {
        SchemaTypeLoader ctl = XmlBeans.getContextTypeLoader();
        ArrayList errors = new ArrayList();
        CompiletimePlanHolder h = new CompiletimePlanHolder(ctl, false, false, null, errors);
        CompiletimeJavaType sig = h.addJavaSignature("up",
            new IType[] { MarshalFixture.type(UpgradeDocument.class) }, new String[] { "u" });
        // A wrapper element up in urn:a with one part u, in no namespace, of type
        // SupportedEnvType, while the Java parameter is the whole UpgradeDocument.
        CompiletimeXmlType body = h.addWsdlSignature(new QName("urn:a", "up"),
            new SchemaType[] { SupportedEnvType.type }, new QName[] { new QName("", "u") }, new HashMap());
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder rh = MarshalFixture.saveAndLoad(h, ctl);

        UpgradeDocument u = UpgradeDocument.Factory.parse("<e:Upgrade xmlns:e='http://www.w3.org/2003/05/soap-envelope'>"
            + "<e:SupportedEnvelope qname='Envelope'/></e:Upgrade>");
        String xml = MarshalFixture.marshal(rh, new Object[] { u }, null, false);
        UpgradeDocument r = (UpgradeDocument) MarshalFixture.unmarshal(rh, ctl, xml, null, false)[0];
        // validate passes only if both the Upgrade and SupportedEnvelope elements were rebuilt
        // around the part's content.
        assertTrue(r.xmlText(), r.validate());
        // The unprefixed value Envelope, with no default namespace declared, reads as a QName in
        // no namespace.
        assertEquals(xml, new QName("Envelope"), r.getUpgrade().getSupportedEnvelopeArray(0).getQname());
    }

    /** int binds a union of int and short (its common base is xs:int), but not the wider xs:long. */
    @Test
    public void intBindsOnlyTypesItHolds() throws Exception
    {
        // small is a union of xs:int and xs:short in urn:u; both fit a Java int.
        SchemaTypeLoader l = MarshalFixture.compile(new String[] { "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'"
            + " targetNamespace='urn:u'><xs:simpleType name='small'><xs:union memberTypes='xs:int xs:short'/></xs:simpleType></xs:schema>" });
        ArrayList errors = new ArrayList();
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, null, errors);
        // "I" is the JVM type descriptor for int.
        CompiletimeJavaType i = h.addJavaType(LangInfoFactory.get().getType("I"));
        // A non-null plan means int can read every member of the union.
        assertTrue(errors.toString(), h.addUnmarshalPlan(i, h.addSchemaType(l.findType(new QName("urn:u", "small")), null)) != null);
        // xs:long values may not fit an int, so no plan is made, and exactly one error is recorded
        // (checked next).
        assertEquals(null, h.addUnmarshalPlan(i, h.addSchemaType(XmlLong.type, null)));
        assertEquals(1, errors.size());
    }

    /**
     * names binds Names, whose items are not nillable, and nilNames binds NilNames, whose items
     * are nillable.
     */
    public static class Roster
    {
        public String[] names;
        public String[] nilNames;
    }

    /** A null item of a literal array is written as nil where the item is nillable, else left out. */
    @Test
    public void nullArrayItemIsNilOnlyWhereNillable() throws Exception
    {
        // The shared item declaration is left open, so that each type closes it, and only NilNames
        // adds nillable='true'.
        String items = "<xs:sequence><xs:element name='n' type='xs:string' minOccurs='0' maxOccurs='unbounded'";
        SchemaTypeLoader l = MarshalFixture.compile(new String[] { "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'"
            + " xmlns:t='urn:r' targetNamespace='urn:r' elementFormDefault='qualified'>"
            + "<xs:complexType name='Names'>" + items + "/></xs:sequence></xs:complexType>"
            + "<xs:complexType name='NilNames'>" + items + " nillable='true'/></xs:sequence></xs:complexType>"
            + "<xs:complexType name='Roster'><xs:sequence><xs:element name='names' type='t:Names'/>"
            + "<xs:element name='nilNames' type='t:NilNames'/></xs:sequence></xs:complexType>"
            + "<xs:element name='roster'><xs:complexType><xs:sequence><xs:element name='r' type='t:Roster'/>"
            + "</xs:sequence></xs:complexType></xs:element></xs:schema>" });
        ArrayList errors = new ArrayList();
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, null, errors);
        CompiletimeJavaType sig = h.addJavaSignature("roster", new IType[] { MarshalFixture.type(Roster.class) }, new String[] { "r" });
        CompiletimeXmlType body = h.addWsdlSignature(l.findElement(new QName("urn:r", "roster")), new HashMap());
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder rh = MarshalFixture.saveAndLoad(h, l);

        Roster r = new Roster();
        // Both fields share one three-item array with a null in the middle.
        r.names = new String[] { "a", null, "b" };
        r.nilNames = r.names;
        String xml = MarshalFixture.marshal(rh, new Object[] { r }, null, false);
        // Equal first and last indexes mean nil= appears at most once. Since nilNames must keep
        // its null (last check), that one occurrence is its item.
        assertEquals(xml, xml.indexOf("nil="), xml.lastIndexOf("nil="));
        Roster back = (Roster) MarshalFixture.unmarshal(rh, l, xml, null, false)[0];
        // In names the null item was left out, so three items come back as two.
        assertArrayEquals(xml, new String[] { "a", "b" }, back.names);
        assertArrayEquals(xml, r.nilNames, back.nilNames);
    }

    /** A lone XML object parameter against a MIME message type with no schema takes the whole document. */
    @Test
    public void mimeXmlObjectParameterRoundTrips() throws Exception
    {
        ArrayList errors = new ArrayList();
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, null, errors);
        CompiletimeJavaType sig = h.addJavaSignature("put", new IType[] { MarshalFixture.type(XmlObject.class) }, new String[] { "doc" });
        // A message type with no schema: the XmlObject parameter is bound to the whole document.
        CompiletimeXmlType mime = h.addMimeVoidType();
        h.setTopMPlan(h.addMarshalPlan(sig, mime));
        h.setTopUPlan(h.addUnmarshalPlan(sig, mime));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder rh = MarshalFixture.saveAndLoad(h, loader);

        String xml = MarshalFixture.marshal(rh, new Object[] { XmlObject.Factory.parse("<x xmlns='urn:o'>one</x>") }, null, false);
        Object[] back = MarshalFixture.unmarshal(rh, loader, xml, null, false);
        assertEquals(1, back.length);
        // The document's text content comes back in the single returned parameter.
        assertTrue(xml, ((XmlObject) back[0]).xmlText().indexOf("one") > 0);
    }

    /**
     * Base, Sub and SubSub form a chain; SubSub gets no plan of its own, so any lookup for it goes
     * through a supertype.
     */
    public static class Base
    {
        public int n;
    }

    public static class Sub extends Base
    {
    }

    public static class SubSub extends Sub
    {
    }

    /**
     * Base and Sub each bound to four named types: SubSub asked for with a name of Base's gets
     * Base's plan for that name, though Sub is nearer (its plans have other names).
     */
    @Test
    public void planForClassTakesTheSupertypeBoundToTheName() throws Exception
    {
        String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:p'>";
        // Eight complex types T0 to T7 in urn:p with identical content, so only their names tell
        // them apart.
        for (int k = 0; k < 8; k++)
            xsd += "<xs:complexType name='T" + k + "'><xs:sequence><xs:element name='n' type='xs:int'/></xs:sequence></xs:complexType>";
        SchemaTypeLoader l = MarshalFixture.compile(new String[] { xsd + "</xs:schema>" });
        ArrayList errors = new ArrayList();
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, null, errors);
        // T0 to T3 are bound to Base and T4 to T7 to Sub, so each of the names T0 to T3 belongs to
        // Base alone.
        for (int k = 0; k < 8; k++)
            h.addMarshalPlan(h.addJavaType(MarshalFixture.type(k < 4 ? Base.class : Sub.class)),
                h.addSchemaType(l.findType(new QName("urn:p", "T" + k)), null));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder rh = MarshalFixture.saveAndLoad(h, l);
        // without the name test, a Sub key met after Base's dropped it unless all four came first
        for (int k = 0; k < 4; k++)
        {
            MarshalPlan p = rh.planForClass(SubSub.class, new QName("urn:p", "T" + k));
            // Null is mapped before reading the name, so a missing plan fails here with a message
            // rather than a NullPointerException.
            assertEquals("T" + k, p == null ? null : p.getRuntimeXmlType().getTypeName().getLocalPart());
            assertEquals(Base.class, p.getRuntimeJavaType().getJavaClass());
        }
    }
}
