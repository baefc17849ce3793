package com.bea.xml.marshal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.compiler.info.IType;
import com.bea.xml.SchemaTypeLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Before;
import org.junit.Test;

/**
 * One test per marshalling job, on a document-literal operation update(Person person, String note)
 * whose element is described by the schema below.
 */
public class MarshalJobsTest
{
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
        + "<xs:element name='friends' type='t:ArrayOfAddress' minOccurs='0'/>"
        + "<xs:element name='notes' type='t:List' minOccurs='0'/><xs:element name='props' type='t:Map' minOccurs='0'/>"
        + "<xs:element name='extra' type='xs:anyType' minOccurs='0'/><xs:element name='dom' type='xs:anyType' minOccurs='0'/>"
        + "</xs:sequence></xs:complexType>"
        + "<xs:complexType name='Employee'><xs:complexContent><xs:extension base='t:Person'><xs:sequence>"
        + "<xs:element name='salary' type='xs:double'/></xs:sequence></xs:extension></xs:complexContent></xs:complexType>"
        + "<xs:element name='update'><xs:complexType><xs:sequence><xs:element name='person' type='t:Person'/>"
        + "<xs:element name='note' type='xs:string'/></xs:sequence></xs:complexType></xs:element>"
        + "</xs:schema>";

    SchemaTypeLoader loader;
    List errors = new ArrayList();

    @Before
    public void setUp() throws Exception
    {
        MarshalFixture.setIdeContext();
        loader = MarshalFixture.compile(new String[] { XSD });
    }

    /** Plans for update(Person, String) against the update element, with Employee as an included type. */
    CompiletimePlanHolder compileUpdate()
    {
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, new String[] { "urn:t" }, errors);
        CompiletimeJavaType sig = h.addJavaSignature("update",
            new IType[] { MarshalFixture.type(Beans.Person.class), MarshalFixture.type(String.class) },
            new String[] { "person", "note" });
        CompiletimeXmlType body = h.addWsdlSignature(loader.findElement(new QName("urn:t", "update")), new HashMap());
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        CompiletimeJavaType employee = h.addJavaType(MarshalFixture.type(Beans.Employee.class));
        h.addMarshalPlanForIncludedJavaType(employee);
        h.addUnmarshalPlanForIncludedJavaType(employee);
        return h;
    }

    static Beans.Person person()
    {
        Beans.Employee p = new Beans.Employee();
        p.setAge(42);
        p.salary = 1.5;
        p.address = new Beans.Address();
        p.address.street = "Main";
        p.address.zip = 12345;
        p.tags = new String[] { "a", "b" };
        p.friends = new Beans.Address[] { p.address };
        p.notes = new ArrayList(Arrays.asList(new Object[] { "n1", new Integer(7) }));
        p.props = new HashMap();
        p.props.put("k", new Long(3));
        return p;
    }

    @Test
    public void job1CompilesPlansAndReportsUnboundPairs()
    {
        CompiletimePlanHolder h = compileUpdate();
        assertTrue(errors.toString(), errors.isEmpty());
        assertTrue(h.lookupCachedMarshalPlan(h.addJavaType(MarshalFixture.type(Beans.Address.class)),
            h.addSchemaType(loader.findType(new QName("urn:t", "Address")), null)) instanceof StructureMPlan);

        assertNull(h.addMarshalPlan(h.addJavaType(MarshalFixture.type(Beans.Address.class)),
            h.addSchemaType(loader.findType(new QName("http://www.w3.org/2001/XMLSchema", "int")), null)));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof CompiletimeError);
    }

    @Test
    public void job2to5SaveLoadMarshalUnmarshal() throws Exception
    {
        RuntimePlanHolder h = MarshalFixture.saveAndLoad(compileUpdate(), loader);
        assertNotNull(h.getTopMPlan());
        Beans.Person p = person();
        String xml = MarshalFixture.marshal(h, new Object[] { p, "hi" }, null, false);
        assertTrue(xml, xml.indexOf("Employee") > 0 && xml.indexOf("nil=\"true\"") > 0);

        Object[] back = MarshalFixture.unmarshal(h, loader, xml, null, false);
        assertEquals(p, back[0]);
        assertEquals("hi", back[1]);
    }
}
