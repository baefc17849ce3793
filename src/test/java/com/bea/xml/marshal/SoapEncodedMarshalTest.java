/*
 * Tests SOAP-encoded marshalling. setUp compiles a small encoding schema whose Array type accepts
 * any children and carries id, href and arrayType, plus XSD with Address and two arrays that
 * restrict Array. compileStore builds an encoded holder for the five-part store signature, with
 * photo sent as a text/plain attachment, and saves and reloads it. roundTrip marshals one argument
 * set into a SOAPMessage, checks marker substrings and the attachment's content id, and then
 * unmarshals and checks values and shared identity. soap11ArraysTypedByWsdlArrayType builds its
 * own schema and holder, replacing the loader field.
 */
package com.bea.xml.marshal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.compiler.info.IType;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * Compiling, marshalling and unmarshalling with SOAP encoding: an rpc signature store(Address a, Address b, String[] names,
 * DataHandler photo, Address[] more) whose first two arguments are one shared object, with SOAP 1.1 and 1.2 arrays
 * and an attachment.
 */
public class SoapEncodedMarshalTest
{
    /**
     * The encoding namespace: the target of SOAPENC_XSD and the namespace of the Array type that
     * XSD's arrays restrict.
     */
    static final String ENC = "http://schemas.miberel.org/soap/encoding/";

    /**
     * Array takes any number of elements of any namespace, validated laxly, plus id and href
     * attributes for multi-reference values and the global arrayType attribute.
     */
    static final String SOAPENC_XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:enc='" + ENC + "' targetNamespace='" + ENC + "'>"
        + "<xs:attribute name='arrayType' type='xs:string'/>"
        + "<xs:complexType name='Array'><xs:sequence>"
        + "<xs:any namespace='##any' minOccurs='0' maxOccurs='unbounded' processContents='lax'/></xs:sequence>"
        + "<xs:attribute name='id' type='xs:ID'/><xs:attribute name='href' type='xs:anyURI'/>"
        + "<xs:attribute ref='enc:arrayType'/></xs:complexType></xs:schema>";

    /**
     * In urn:e, Address has a nillable street and an int zip. ArrayOfString and ArrayOfAddress
     * restrict Array to repeated item elements of one type.
     */
    static final String XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:enc='" + ENC + "' xmlns:e='urn:e'"
        + " targetNamespace='urn:e'><xs:import namespace='" + ENC + "'/>"
        + "<xs:complexType name='Address'><xs:sequence><xs:element name='street' type='xs:string' nillable='true'/>"
        + "<xs:element name='zip' type='xs:int'/></xs:sequence></xs:complexType>"
        + "<xs:complexType name='ArrayOfString'><xs:complexContent><xs:restriction base='enc:Array'><xs:sequence>"
        + "<xs:element name='item' type='xs:string' minOccurs='0' maxOccurs='unbounded'/></xs:sequence>"
        + "</xs:restriction></xs:complexContent></xs:complexType>"
        + "<xs:complexType name='ArrayOfAddress'><xs:complexContent><xs:restriction base='enc:Array'><xs:sequence>"
        + "<xs:element name='item' type='e:Address' minOccurs='0' maxOccurs='unbounded'/></xs:sequence>"
        + "</xs:restriction></xs:complexContent></xs:complexType></xs:schema>";

    SchemaTypeLoader loader;
    /**
     * Shared by compileStore and the tests; JUnit makes a fresh instance for each test, so each
     * starts empty.
     */
    List errors = new ArrayList();

    @Before
    public void setUp() throws Exception
    {
        MarshalFixture.setIdeContext();
        loader = MarshalFixture.compile(new String[] { SOAPENC_XSD, XSD });
    }

    RuntimePlanHolder compileStore(boolean soap12) throws Exception
    {
        // true selects SOAP encoding, soap12 chooses between SOAP 1.1 and 1.2, and urn:e is the
        // namespace passed for the schema types.
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, true, soap12, new String[] { "urn:e" }, errors);
        IType address = MarshalFixture.type(Beans.Address.class);
        CompiletimeJavaType sig = h.addJavaSignature("store",
            new IType[] { address, address, MarshalFixture.type(String[].class), MarshalFixture.type(DataHandler.class),
                MarshalFixture.type(Beans.Address[].class) },
            new String[] { "a", "b", "names", "photo", "more" });
        SchemaType addressType = loader.findType(new QName("urn:e", "Address"));
        // Mapping the part name photo to a content type makes that part an attachment in the
        // message rather than inline base64Binary.
        Map attachments = new HashMap();
        attachments.put("photo", "text/plain");
        CompiletimeXmlType body = h.addWsdlSignature(new QName("urn:e", "store"),
            new SchemaType[] { addressType, addressType, loader.findType(new QName("urn:e", "ArrayOfString")),
                loader.findType(new QName("http://www.w3.org/2001/XMLSchema", "base64Binary")),
                loader.findType(new QName("urn:e", "ArrayOfAddress")) },
            new QName[] { new QName("a"), new QName("b"), new QName("names"), new QName("photo"), new QName("more") },
            attachments);
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        // the signature's planning transactions are all committed
        assertFalse(h.planningInProgress());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        h.saveToStream(out);
        // The reloaded map holds this holder under the null key. The test class's class loader is
        // passed, along with the loader that resolves the schema types.
        return (RuntimePlanHolder) RuntimePlanHolder.loadMapOfPlans(new PlanLoadContext(
            new ByteArrayInputStream(out.toByteArray()), loader, getClass().getClassLoader(), null)).get(null);
    }

    Object[] roundTrip(boolean soap12, String[] expectedInXml) throws Exception
    {
        RuntimePlanHolder h = compileStore(soap12);
        // One object is passed as both a and b. Its street stays null, which the nillable street
        // allows.
        Beans.Address shared = new Beans.Address();
        shared.zip = 7;
        // The message that receives the attachment on the way out and supplies it on the way in.
        SOAPMessage msg = MessageFactory.newInstance().createMessage();
        Beans.Address deeper = new Beans.Address();
        deeper.street = "s";
        // a null item keeps its place (as nil), though the array's item element is not nillable
        Object[] args = { shared, shared, new String[] { "x", null, "y" }, new DataHandler("bytes", "text/plain"),
            new Beans.Address[] { deeper, deeper } };
        String xml = MarshalFixture.marshal(h, args, msg, soap12);
        for (int i = 0; i < expectedInXml.length; i++)
            assertTrue(xml, xml.indexOf(expectedInXml[i]) >= 0);
        // the content id's fourth 8-digit group is the high half of the clock, all its digits
        String high = Long.toHexString(0x100000000L | (System.currentTimeMillis() >>> 32)).substring(1).toUpperCase();
        // Offset 28 skips the 4 characters of cid: and three 8-digit groups, so 28 to 36 is the
        // fourth group.
        assertEquals(xml, high, xml.substring(xml.indexOf("cid:") + 28, xml.indexOf("cid:") + 36));

        Object[] back = MarshalFixture.unmarshal(h, loader, xml, msg, soap12);
        assertEquals(shared, back[0]);
        // The second argument must be the very object read for the first, rebuilt from one id/href
        // pair.
        assertSame(back[0], back[1]);
        assertArrayEquals((String[]) args[2], (String[]) back[2]);
        // The attachment's content comes back as the string it was built from.
        assertEquals("bytes", ((DataHandler) back[3]).getContent());
        // a shared object met after the first pass was aborted is shared too
        Beans.Address[] more = (Beans.Address[]) back[4];
        // The two array items were one object, so they must come back as one object.
        assertEquals(deeper, more[0]);
        assertSame(more[0], more[1]);
        return back;
    }

    @Test
    public void soap11EncodedWithHrefArrayAndAttachment() throws Exception
    {
        // Expected markers: href #0 and id 0 for the shared Address, an arrayType attribute ending
        // in [2] for the two-item arrays, an href to the cid: attachment, and an xsi-style type
        // attribute.
        roundTrip(false, new String[] { "href=\"#0\"", "id=\"0\"", "arrayType=\"", "[2]\"", "href=\"cid:", ":type=\"" });
    }

    /**
     * Arrays described only by wsdl:arrayType on the arrayType attribute use, as WSDL files write them:
     * ship(Address[] parcels, int[][] grid, int[][] matrix) against "e:Address[]", "xsd:int[][]" and
     * the two-dimensional "xsd:int[,]".
     */
    @Test
    public void soap11ArraysTypedByWsdlArrayType() throws Exception
    {
        // The urn:w schema and its Address type. Each array type below declares no elements, only
        // the arrayType attribute use carrying wsdl:arrayType.
        String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:enc='" + ENC + "' xmlns:e='urn:w'"
            + " xmlns:wsdl='http://schemas.miberel.org/wsdl/' xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
            + " targetNamespace='urn:w'><xs:import namespace='" + ENC + "'/>"
            + "<xs:complexType name='Address'><xs:sequence><xs:element name='street' type='xs:string' nillable='true'/>"
            + "<xs:element name='zip' type='xs:int'/></xs:sequence></xs:complexType>";
        // Address[] is one-dimensional, int[][] is an array of int arrays, and int[,] is a single
        // two-dimensional array.
        String[][] arrays = { { "ArrayOfAddress", "e:Address[]" }, { "Grid", "xsd:int[][]" }, { "Matrix", "xsd:int[,]" } };
        for (int i = 0; i < arrays.length; i++)
            xsd += "<xs:complexType name='" + arrays[i][0] + "'><xs:complexContent><xs:restriction base='enc:Array'>"
                + "<xs:attribute ref='enc:arrayType' wsdl:arrayType='" + arrays[i][1] + "'/></xs:restriction>"
                + "</xs:complexContent></xs:complexType>";
        loader = MarshalFixture.compile(new String[] { SOAPENC_XSD, xsd + "</xs:schema>" });
        // SOAP-encoded and SOAP 1.1, which is the version that uses arrayType.
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, true, false, new String[] { "urn:w" }, errors);
        CompiletimeJavaType sig = h.addJavaSignature("ship", new IType[] { MarshalFixture.type(Beans.Address[].class),
            MarshalFixture.type(int[][].class), MarshalFixture.type(int[][].class) }, new String[] { "parcels", "grid", "matrix" });
        SchemaType[] types = new SchemaType[arrays.length];
        for (int i = 0; i < arrays.length; i++)
            types[i] = loader.findType(new QName("urn:w", arrays[i][0]));
        CompiletimeXmlType body = h.addWsdlSignature(new QName("urn:w", "ship"), types,
            new QName[] { new QName("parcels"), new QName("grid"), new QName("matrix") }, new HashMap());
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder rh = MarshalFixture.saveAndLoad(h, loader);

        Beans.Address a = new Beans.Address();
        a.street = "Main";
        a.zip = 1;
        Beans.Address b = new Beans.Address();
        b.zip = 2;
        // grid is ragged (rows of 2 and 1), while matrix is 2 rows of 3, so it can be written as
        // one int[2,3] array.
        Object[] args = { new Beans.Address[] { a, b }, new int[][] { { 1, 2 }, { 3 } }, new int[][] { { 1, 2, 3 }, { 4, 5, 6 } } };
        String xml = MarshalFixture.marshal(rh, args, null, false);
        // Two parcels give Address[2], and the 2-by-3 matrix gives int[2,3].
        assertTrue(xml, xml.indexOf("Address[2]\"") > 0 && xml.indexOf(">Main<") > 0 && xml.indexOf("int[2,3]\"") > 0);
        Object[] back = MarshalFixture.unmarshal(rh, loader, xml, null, false);
        assertArrayEquals(xml, (Object[]) args[0], (Object[]) back[0]);
        assertArrayEquals(xml, (int[][]) args[1], (int[][]) back[1]);
        assertArrayEquals(xml, (int[][]) args[2], (int[][]) back[2]);
    }

    @Test
    public void soap12EncodedArray() throws Exception
    {
        // SOAP 1.2 writes the array length as arraySize (2 items here) and the item type as
        // itemType, rather than arrayType.
        roundTrip(true, new String[] { "arraySize=\"2\"", "itemType=\"" });
    }
}
