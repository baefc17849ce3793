package com.bea.xbean.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.xbean.values.XmlObjectBase;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SimpleValue;
import com.bea.xml.XmlAnySimpleType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlInt;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlRuntimeException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

/** Typing of stored documents through a schema, and the value rules of the typed objects. */
public class StoreTypingTest
{
    static final String NS = "urn:t";
    static final String XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:t='urn:t' targetNamespace='urn:t'"
        + " elementFormDefault='qualified'>"
        + "<xs:element name='order' type='t:Order'/>"
        + "<xs:complexType name='Order'><xs:sequence><xs:element name='qty' type='xs:int'/>"
        + "<xs:element name='item' type='t:Item' maxOccurs='unbounded'/><xs:element name='when' type='xs:date' minOccurs='0'/>"
        + "<xs:element name='ids' type='t:Ints' minOccurs='0'/></xs:sequence>"
        + "<xs:attribute name='id' type='xs:ID' use='required'/><xs:attribute name='state' type='t:State' default='open'/>"
        + "<xs:attribute name='ref' type='xs:QName'/></xs:complexType>"
        + "<xs:complexType name='Item'><xs:simpleContent><xs:extension base='xs:token'>"
        + "<xs:attribute name='flag' type='xs:boolean'/></xs:extension></xs:simpleContent></xs:complexType>"
        + "<xs:complexType name='Special'><xs:simpleContent><xs:extension base='t:Item'/></xs:simpleContent></xs:complexType>"
        + "<xs:simpleType name='State'><xs:restriction base='xs:string'><xs:enumeration value='open'/>"
        + "<xs:enumeration value='closed'/></xs:restriction></xs:simpleType>"
        + "<xs:simpleType name='Ints'><xs:list itemType='xs:int'/></xs:simpleType>"
        + "</xs:schema>";

    static SchemaTypeLoader loader() throws XmlException
    {
        XmlObject xsd = XmlObject.Factory.parse(XSD);
        return XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] {
            XmlBeans.compileXsd(new XmlObject[] { xsd }, XmlBeans.getBuiltinTypeSystem(), null),
            XmlBeans.getBuiltinTypeSystem() });
    }

    static final String DOC = "<t:order xmlns:t='urn:t' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' id='o1'"
        + " ref='t:x'><t:qty> 12 </t:qty><t:item flag='1'>  a \n b </t:item><t:item xsi:type='t:Special'>c</t:item>"
        + "<t:when>2001-02-03</t:when><t:ids> 1  2 3</t:ids></t:order>";

    private static SchemaType type(SchemaTypeLoader stl, String local)
    {
        return stl.findType(new QName(NS, local));
    }

    @Test
    public void typesByRootElementPropertyAndXsiType() throws Exception
    {
        SchemaTypeLoader stl = loader();
        XmlObject doc = stl.parse(DOC, null, null);
        assertSame(stl.findDocumentType(new QName(NS, "order")), doc.schemaType());
        XmlCursor c = doc.newCursor();
        assertTrue(c.toFirstChild());
        assertSame(type(stl, "Order"), c.getObject().schemaType());
        assertTrue(c.toFirstChild());
        assertTrue(c.getObject() instanceof XmlInt);
        assertTrue(c.toNextSibling());
        assertSame(type(stl, "Item"), c.getObject().schemaType());
        assertTrue(c.toNextSibling());
        assertSame(type(stl, "Special"), c.getObject().schemaType());
        // An unknown root stays untyped; a non-document type makes the root's content a fragment.
        assertSame(XmlObject.type, stl.parse("<other/>", null, null).schemaType());
        XmlObject frag = stl.parse("<any flag='true'> x </any>", type(stl, "Item"), null);
        assertEquals("x", ((SimpleValue)frag).getStringValue());
        assertEquals("<xml-fragment flag=\"true\"> x </xml-fragment>", frag.xmlText());
        try
        {
            stl.parse("<other/>", stl.findDocumentType(new QName(NS, "order")), null);
            fail();
        }
        catch (XmlException e)
        {
        }
    }

    @Test
    public void valuesKeepTheRulesOfTheirTypes() throws Exception
    {
        SchemaTypeLoader stl = loader();
        XmlCursor c = stl.parse(DOC, null, null).newCursor();
        c.toFirstChild();
        XmlObjectBase order = (XmlObjectBase)c.getObject();
        c.toFirstChild();
        SimpleValue qty = (SimpleValue)c.getObject();
        assertEquals(12, qty.getIntValue());
        c.toNextSibling();
        SimpleValue item = (SimpleValue)c.getObject();
        assertEquals("a b", item.getStringValue());
        c.toFirstAttribute();
        assertTrue(((SimpleValue)c.getObject()).getBooleanValue());
        c.toParent();
        c.toNextSibling();
        c.toNextSibling();
        assertEquals(2001, ((SimpleValue)c.getObject()).getCalendarValue().get(java.util.Calendar.YEAR));
        c.toNextSibling();
        assertEquals(Arrays.asList(new Object[] { new Integer(1), new Integer(2), new Integer(3) }),
            ((SimpleValue)c.getObject()).getListValue());

        String[] bad = { "abc", "2147483648", "" };
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                qty.setStringValue(bad[i]);
                fail(bad[i]);
            }
            catch (XmlRuntimeException e)
            {
            }
        }
        assertEquals(12, qty.getIntValue());
        qty.setBigIntegerValue(BigInteger.valueOf(-7));
        assertEquals("-7", qty.getStringValue());

        // QNames resolve through the namespaces in scope; setting one declares a prefix when needed.
        SimpleValue ref = (SimpleValue)order.get_store().find_attribute_user(new QName("", "ref"));
        assertEquals(new QName(NS, "x"), ref.getQNameValue());
        ref.setQNameValue(new QName("urn:other", "y", "o"));
        assertEquals(new QName("urn:other", "y"), ref.getQNameValue());
        assertTrue(order.xmlText().indexOf("xmlns:o=\"urn:other\"") > 0);

        // Enumerations refuse other values; an absent attribute falls back to its default.
        assertEquals("open", ((SimpleValue)order.get_default_attribute_value(new QName("", "state"))).getStringValue());
        SimpleValue state = (SimpleValue)order.get_store().add_attribute_user(new QName("", "state"));
        state.setStringValue("closed");
        try
        {
            state.setStringValue("half");
            fail();
        }
        catch (XmlRuntimeException e)
        {
        }
        XmlAnySimpleType v = type(stl, "Ints").newValue(Arrays.asList(new Object[] { "4", "5" }));
        assertEquals(Arrays.asList(new Object[] { new Integer(4), new Integer(5) }), ((SimpleValue)v).getListValue());
    }

    @Test
    public void validationReportsEachKindOfError() throws Exception
    {
        SchemaTypeLoader stl = loader();
        assertTrue(stl.parse(DOC, null, null).validate());
        XmlObject doc = stl.parse("<t:order xmlns:t='urn:t' state='half' extra='1'><t:qty>x</t:qty>"
            + "<t:bogus/>text</t:order>", null, null);
        List errors = new ArrayList();
        assertFalse(doc.validate(new XmlOptions().setErrorListener(errors)));
        String all = errors.toString();
        String[] expected = { "enumeration", "extra", "Invalid int", "bogus", "Text", "Required attribute",
            "Expected element {urn:t}item" };
        for (int i = 0; i < expected.length; i++)
            assertTrue(expected[i] + " in " + all, all.indexOf(expected[i]) >= 0);
    }

    @Test
    public void detachedObjectsFail() throws Exception
    {
        XmlObject doc = loader().parse(DOC, null, null);
        XmlCursor c = doc.newCursor();
        c.toFirstChild();
        c.toFirstChild();
        SimpleValue qty = (SimpleValue)c.getObject();
        assertTrue(c.removeXml());
        try
        {
            qty.getIntValue();
            fail();
        }
        catch (XmlRuntimeException e)
        {
        }
    }
}
