/*
 * Tests that compile Java-to-schema plans for an update(Person, String) operation and for several
 * smaller schema types, then run them both ways. Before each test, setUp installs a thread
 * language context and compiles XSD into the shared loader. Each test fills a
 * CompiletimePlanHolder that reports failures into the shared errors list, and may check that
 * list. Where a test needs runtime behaviour, MarshalFixture.saveAndLoad turns the holder into a
 * RuntimePlanHolder, which marshal and unmarshal then drive. Tests on MORE_XSD compile their own
 * loader and leave the shared one unused.
 */
package com.bea.xml.marshal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.compiler.info.IType;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Plans compiled, saved, loaded, marshalled and unmarshalled for a document-literal operation
 * update(Person person, String note) whose element is described by the schema below.
 */
public class DocLiteralMarshalTest
{
    /**
     * The elements of Person take the names of the Beans.Person properties, and name is nillable,
     * so a Person whose name was never set can be written as nil; Employee extends Person with
     * salary to match the Java subclass.
     */
    static final String XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:t='urn:t' targetNamespace='urn:t'"
        + " elementFormDefault='qualified'>"
        + "<xs:complexType name='Address'><xs:sequence><xs:element name='street' type='xs:string'/>"
        + "<xs:element name='zip' type='xs:int'/></xs:sequence></xs:complexType>"
        + "<xs:complexType name='ArrayOfAddress'><xs:sequence>"
        + "<xs:element name='Address' type='t:Address' minOccurs='0' maxOccurs='unbounded'/></xs:sequence></xs:complexType>"
        + "<xs:complexType name='List'><xs:sequence>"
        + "<xs:element name='item' type='xs:anyType' nillable='true' minOccurs='0' maxOccurs='unbounded'/></xs:sequence></xs:complexType>"
        + "<xs:complexType name='Map'><xs:sequence><xs:element name='item' minOccurs='0' maxOccurs='unbounded'>"
        + "<xs:complexType><xs:sequence><xs:element name='key' type='xs:anyType' nillable='true'/>"
        + "<xs:element name='value' type='xs:anyType' nillable='true'/></xs:sequence></xs:complexType>"
        + "</xs:element></xs:sequence></xs:complexType>"
        + "<xs:complexType name='Person'><xs:sequence>"
        + "<xs:element name='name' type='xs:string' nillable='true'/><xs:element name='age' type='xs:int'/>"
        + "<xs:element name='address' type='t:Address' minOccurs='0'/>"
        + "<xs:element name='tags' type='xs:string' minOccurs='0' maxOccurs='unbounded'/>"
        + "<xs:element name='labels' type='xs:anyType' minOccurs='0' maxOccurs='unbounded'/>"
        + "<xs:element name='friends' type='t:ArrayOfAddress' minOccurs='0'/>"
        + "<xs:element name='notes' type='t:List' minOccurs='0'/><xs:element name='props' type='t:Map' minOccurs='0'/>"
        + "<xs:element name='extra' type='xs:anyType' minOccurs='0'/><xs:element name='dom' type='xs:anyType' minOccurs='0'/>"
        + "</xs:sequence></xs:complexType>"
        + "<xs:complexType name='Employee'><xs:complexContent><xs:extension base='t:Person'><xs:sequence>"
        + "<xs:element name='salary' type='xs:double'/></xs:sequence></xs:extension></xs:complexContent></xs:complexType>"
        + "<xs:element name='update'><xs:complexType><xs:sequence><xs:element name='person' type='t:Person'/>"
        + "<xs:element name='note' type='xs:string'/></xs:sequence></xs:complexType></xs:element>"
        + "</xs:schema>";

    /** Types for the cases below: a derived type with attributes, two strings that no Java name matches, an array of binaries. */
    static final String MORE_XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:m='urn:m' targetNamespace='urn:m'>"
        + "<xs:complexType name='Base'><xs:sequence><xs:element name='a' type='xs:string'/></xs:sequence>"
        + "<xs:attribute name='id' type='xs:string'/></xs:complexType>"
        + "<xs:complexType name='Derived'><xs:complexContent><xs:extension base='m:Base'><xs:sequence>"
        + "<xs:element name='b' type='xs:string'/></xs:sequence><xs:attribute name='extra' type='xs:string'/>"
        + "</xs:extension></xs:complexContent></xs:complexType>"
        + "<xs:complexType name='Tagged'><xs:sequence><xs:element name='first' type='xs:string' minOccurs='0'/>"
        + "<xs:element name='second' type='xs:string' minOccurs='0'/></xs:sequence></xs:complexType>"
        + "<xs:complexType name='ArrayOfImg'><xs:sequence>"
        + "<xs:element name='img' type='xs:base64Binary' minOccurs='0' maxOccurs='unbounded'/></xs:sequence></xs:complexType>"
        + "</xs:schema>";

    /**
     * A union of the compiled XSD with the built-in type system, so xs:int and the other XMLSchema
     * names resolve through findType too.
     */
    SchemaTypeLoader loader;
    /**
     * Handed to every holder a test builds, which appends any compile failure here; JUnit makes a
     * new test instance per method, so each test starts with an empty list.
     */
    List errors = new ArrayList();

    @Before
    public void setUp() throws Exception
    {
        // The context is installed before the schema is compiled and before any holder exists.
        MarshalFixture.setIdeContext();
        loader = MarshalFixture.compile(new String[] { XSD });
    }

    /** Plans for update(Person, String) against the update element, with Employee as an included type. */
    CompiletimePlanHolder compileUpdate()
    {
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, new String[] { "urn:t" }, errors);
        // The parameter names person and note line up with the child elements of the update
        // element, in the same order.
        CompiletimeJavaType sig = h.addJavaSignature("update",
            new IType[] { MarshalFixture.type(Beans.Person.class), MarshalFixture.type(String.class) },
            new String[] { "person", "note" });
        // The empty map marks no part as an attachment; the attachment test maps a part name to a
        // content type instead.
        CompiletimeXmlType body = h.addWsdlSignature(loader.findElement(new QName("urn:t", "update")), new HashMap());
        // The top plans are the ones MarshalFixture.marshal and unmarshal start from, so both
        // directions are compiled for the same Java/XML pair.
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        // person() returns an Employee where update expects a Person, so the subclass gets its own
        // marshal and unmarshal plans as an included type.
        CompiletimeJavaType employee = h.addJavaType(MarshalFixture.type(Beans.Employee.class));
        h.addMarshalPlanForIncludedJavaType(employee);
        h.addUnmarshalPlanForIncludedJavaType(employee);
        return h;
    }

    /**
     * The name is left null, so it must come out nil. friends reuses the very Address held in
     * address. labels, notes and props hold mixed String, Boolean, Integer and Long values, which
     * the anyType items must bring back as the same Java types for equals to pass.
     */
    static Beans.Person person()
    {
        Beans.Employee p = new Beans.Employee();
        p.setAge(42);
        p.salary = 1.5;
        p.address = new Beans.Address();
        p.address.street = "Main";
        p.address.zip = 12345;
        p.tags = new String[] { "a", "b" };
        p.labels = new ArrayList(Arrays.asList(new Object[] { "l", new Boolean(true) }));
        p.friends = new Beans.Address[] { p.address };
        p.notes = new ArrayList(Arrays.asList(new Object[] { "n1", new Integer(7) }));
        p.props = new HashMap();
        p.props.put("k", new Long(3));
        return p;
    }

    @Test
    public void compilesPlansAndReportsUnboundPairs()
    {
        CompiletimePlanHolder h = compileUpdate();
        assertTrue(errors.toString(), errors.isEmpty());
        // A successful compile leaves the Address/Address pair cached, and its plan is a structure
        // plan.
        assertTrue(h.lookupCachedMarshalPlan(h.addJavaType(MarshalFixture.type(Beans.Address.class)),
            h.addSchemaType(loader.findType(new QName("urn:t", "Address")), null)) instanceof StructureMPlan);

        // Address cannot map to xs:int, so addMarshalPlan returns null and adds one
        // CompiletimeError; the assertions just before already showed the list was empty.
        assertNull(h.addMarshalPlan(h.addJavaType(MarshalFixture.type(Beans.Address.class)),
            h.addSchemaType(loader.findType(new QName("http://www.w3.org/2001/XMLSchema", "int")), null)));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof CompiletimeError);
    }

    @Test
    public void savesLoadsMarshalsAndUnmarshals() throws Exception
    {
        // The holder is run only after a save and load through bytes, so the runtime path reads
        // the serialized plans.
        RuntimePlanHolder h = MarshalFixture.saveAndLoad(compileUpdate(), loader);
        assertNotNull(h.getTopMPlan());
        Beans.Person p = person();
        p.extra = XmlObject.Factory.parse("<x xmlns='urn:o'>one</x>");
        // The DOM element sits in a document that also holds a sibling, and the output must carry
        // the element without that sibling.
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        p.dom = d.createElementNS("urn:d", "d:e");
        p.dom.setAttribute("at", "v");
        p.dom.appendChild(d.createTextNode("two"));
        d.appendChild(d.createElement("doc")).appendChild(p.dom);
        d.getDocumentElement().appendChild(d.createElement("sibling"));
        // Arguments follow the signature order; there is no SOAP message, and SOAP 1.2 is off.
        String xml = MarshalFixture.marshal(h, new Object[] { p, "hi" }, null, false);
        // The output must name Employee for the subclass, write the null name as nil, and leave
        // out the sibling element.
        assertTrue(xml, xml.indexOf("Employee") > 0 && xml.indexOf("nil=\"true\"") > 0 && xml.indexOf("sibling") < 0);

        Object[] back = MarshalFixture.unmarshal(h, loader, xml, null, false);
        // Person.equals compares classes and Employee.equals compares salary, so this passes only
        // if an Employee comes back with 1.5 and equal nested values.
        assertEquals(p, back[0]);
        assertEquals("hi", back[1]);
        Beans.Person r = (Beans.Person) back[0];
        assertTrue(r.extra.xmlText(), r.extra.xmlText().indexOf("one") > 0);
        // Person.equals ignores extra and dom, so the DOM result is checked by namespace, local
        // name, attribute and text, joined as one string.
        assertEquals("urn:d|e|v|two", r.dom.getNamespaceURI() + "|" + r.dom.getLocalName() + "|"
            + r.dom.getAttribute("at") + "|" + r.dom.getTextContent());
    }

    /** A pairing whose plan failed to compile is not taken later as the XML type of an included type. */
    @Test
    public void failedPairingIsNotReused()
    {
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, new String[0], errors);
        CompiletimeJavaType address = h.addJavaType(MarshalFixture.type(Beans.Address.class));
        MarshalPlan plan = h.addMarshalPlan(address, h.addSchemaType(loader.findType(new QName("urn:t", "Address")), null));
        assertNull(h.addMarshalPlan(address,
            h.addSchemaType(loader.findType(new QName("http://www.w3.org/2001/XMLSchema", "int")), null)));
        // After the failed pairing with xs:int, the included-type call still returns the same plan
        // instance as the earlier Address/Address pairing.
        assertSame(plan, h.addMarshalPlanForIncludedJavaType(address));
    }

    /** The XML and Java type models: own properties, signatures kept canonical, unbindable classes. */
    @Test
    public void typeModel() throws Exception
    {
        SchemaTypeLoader l = MarshalFixture.compile(new String[] { MORE_XSD });
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, new String[] { "urn:m" }, errors);
        // Derived adds element b and attribute extra to Base; a and id come from Base and must not
        // appear among its own properties.
        CompiletimeXmlType.XmlProperty[] own =
            h.addSchemaType(l.findType(new QName("urn:m", "Derived")), null).getNoninheritedProperties();
        assertEquals(2, own.length);
        assertEquals("b extra", own[0].getName().getLocalPart() + " " + own[1].getName().getLocalPart());

        SchemaType[] parts = new SchemaType[] { l.findType(new QName("urn:m", "Base")) };
        CompiletimeXmlType sig = h.addWsdlSignature(new QName("urn:m", "op"), parts, new QName[] { null }, new HashMap());
        // Calling again with the same operation, part types and names returns the same signature
        // instance, with no second copy built.
        assertSame(sig, h.addWsdlSignature(new QName("urn:m", "op"), parts, new QName[] { null }, new HashMap()));

        // Opaque has no public field and no getter, so it is unsupported; Flag binds as a
        // structure through its isOn accessor.
        assertTrue(h.addJavaType(MarshalFixture.type(Beans.Opaque.class)).isUnsupported());
        assertTrue(h.addJavaType(MarshalFixture.type(Beans.Flag.class)).isStructure());
    }

    /** A read-only field is not filled from an element that only its type matched. */
    @Test
    public void readOnlyFieldIsNotPairedByType() throws Exception
    {
        SchemaTypeLoader l = MarshalFixture.compile(new String[] { MORE_XSD });
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, new String[] { "urn:m" }, errors);
        CompiletimeJavaType sig = h.addJavaSignature("tag",
            new IType[] { MarshalFixture.type(Beans.Tagged.class) }, new String[] { "t" });
        // Neither first nor second matches a Java field name, so the unmarshal plan has to pair
        // them with fields by type, and both fields are Strings.
        CompiletimeXmlType body = h.addWsdlSignature(new QName("urn:m", "tag"),
            new SchemaType[] { l.findType(new QName("urn:m", "Tagged")) }, new QName[] { new QName("t") }, new HashMap());
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder r = MarshalFixture.saveAndLoad(h, l);
        Object[] back = MarshalFixture.unmarshal(r, l,
            "<m:tag xmlns:m='urn:m'><t><first>v</first><second>w</second></t></m:tag>", null, false);
        // first must land in the settable label field, not in the final kind field.
        assertEquals("v", ((Beans.Tagged) back[0]).label);
    }

    /** Array attachment items are named by the schema's array type, whichever plan is compiled first. */
    @Test
    public void attachmentArrayItemsKeepTheirName() throws Exception
    {
        SchemaTypeLoader l = MarshalFixture.compile(new String[] { MORE_XSD });
        CompiletimePlanHolder h = new CompiletimePlanHolder(l, false, false, new String[] { "urn:m" }, errors);
        CompiletimeJavaType sig = h.addJavaSignature("send",
            new IType[] { MarshalFixture.type(DataHandler[].class) }, new String[] { "pics" });
        Map attachments = new HashMap();
        // The part pics is declared as an attachment with content type text/plain.
        attachments.put("pics", "text/plain");
        CompiletimeXmlType body = h.addWsdlSignature(new QName("urn:m", "send"),
            new SchemaType[] { l.findType(new QName("urn:m", "ArrayOfImg")) }, new QName[] { new QName("pics") }, attachments);
        // The unmarshal plan is compiled before the marshal plan; the marshal output must still
        // name its items img.
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        assertTrue(errors.toString(), errors.isEmpty());
        String xml = MarshalFixture.marshal(MarshalFixture.saveAndLoad(h, l),
            new Object[] { new DataHandler[] { new DataHandler("one", "text/plain") } },
            MessageFactory.newInstance().createMessage(), false);
        assertTrue(xml, xml.indexOf("<img ") > 0);
    }
}
