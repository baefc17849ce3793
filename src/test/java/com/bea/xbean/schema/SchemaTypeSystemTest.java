package com.bea.xbean.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaStringEnumEntry;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.junit.Test;

import schema.system.sXMLWS.TypeSystemHolder;

public class SchemaTypeSystemTest
{
    private static final String ENC = "http://www.w3.org/2001/06/soap-encoding";
    private static final String HTTP = "http://schemas.miberel.org/wsdl/http/";
    private static final String XSD = "http://www.w3.org/2001/XMLSchema";

    @Test
    public void holderLoadsSXMLWSAndHandlesResolve()
    {
        SchemaTypeSystem ts = TypeSystemHolder.typeSystem;

        SchemaType gYear = (SchemaType)ts.resolveHandle("gyear96e3type");
        assertEquals(new QName(ENC, "gYear"), gYear.getName());
        assertEquals("org.w3.x2001.x06.soapEncoding.impl.GYearImpl", gYear.getFullJavaImplName());
        assertEquals(SchemaType.SIMPLE_CONTENT, gYear.getContentType());
        assertEquals(SchemaType.BTC_G_YEAR, gYear.getPrimitiveType().getBuiltinTypeCode());
        assertEquals("soap-encoding.xsd", gYear.getSourceName());

        SchemaType doc = (SchemaType)ts.resolveHandle("gyear32d3doctype");
        assertTrue(doc.isDocumentType());
        assertSame(gYear, doc.getElementProperty(new QName(ENC, "gYear")).getType());

        SchemaType anon = (SchemaType)ts.resolveHandle("urlencodedfbe1elemtype");
        assertTrue(anon.isAnonymousType());
        assertSame(ts.resolveHandle("urlencoded13c5doctype"), anon.getOuterType());
        assertEquals("org.miberel.schemas.wsdl.http.impl.UrlEncodedDocumentImpl$UrlEncodedImpl", anon.getFullJavaImplName());

        SchemaType root = (SchemaType)ts.resolveHandle("rootce3eattrtypetype");
        assertEquals(new QName(ENC, "root"), root.getAttributeTypeAttributeName());
        assertEquals("false", root.getAttributeProperty(new QName(ENC, "root")).getDefaultText());

        assertNull(ts.resolveHandle("nosuchhandle0000type"));
    }

    @Test
    public void propertiesEnumerationsAndLists()
    {
        SchemaType doc = XmlBeans.getContextTypeLoader().findDocumentType(new QName("urn:test", "order"));
        SchemaType order = doc.getElementProperties()[0].getType();
        assertEquals(new QName("urn:test", "orderType"), order.getName());

        // a: once in the sequence, once more in one branch of the choice
        SchemaProperty a = order.getElementProperty(new QName("urn:test", "a"));
        assertEquals(BigInteger.ONE, a.getMinOccurs());
        assertEquals(BigInteger.valueOf(2), a.getMaxOccurs());
        SchemaProperty b = order.getElementProperty(new QName("urn:test", "b"));
        assertEquals(BigInteger.ZERO, b.getMinOccurs());
        assertEquals(SchemaProperty.CONSISTENTLY, b.hasNillable());
        assertEquals(SchemaType.SIZE_INT, b.getType().getDecimalSize());

        SchemaProperty c = order.getElementProperty(new QName("urn:test", "c"));
        assertNull(c.getMaxOccurs());
        assertEquals("1 2", c.getDefaultText());
        SchemaType list = c.getType();
        assertEquals(SchemaType.LIST, list.getSimpleVariety());
        assertEquals(new QName(XSD, "int"), list.getListItemType().getName());
        assertSame(order, list.getOuterType());
        assertEquals("test.OrderType$C", list.getFullJavaName());

        SchemaProperty size = order.getAttributeProperty(new QName("", "size"));
        assertEquals(BigInteger.ONE, size.getMinOccurs());
        SchemaStringEnumEntry[] entries = size.getType().getStringEnumEntries();
        assertEquals(2, entries.length);
        assertEquals("x-large", entries[1].getString());
        assertEquals(2, entries[1].getIntValue());
        assertEquals("X_LARGE", entries[1].getEnumName());
        // values made by the store, which checks them against the same type's facets
        assertEquals("x-large", size.getType().getEnumerationValues()[1].getStringValue());
        assertEquals("65535", b.getType().getFacet(SchemaType.FACET_MAX_INCLUSIVE).getStringValue());
    }

    @Test
    public void contextLoaderFindsTypesByNameClassAndSignature() throws Exception
    {
        SchemaTypeLoader loader = XmlBeans.getContextTypeLoader();
        QName transition = new QName("http://www.priravio.org/2002/04/wsdl/conversation/", "transition");
        SchemaType doc = loader.findDocumentType(transition);
        assertSame(TypeSystemHolder.typeSystem.findDocumentType(transition), doc);
        assertSame(doc, loader.typeForClassname("org.priravio.x2002.x04.wsdl.conversation.TransitionDocument"));
        assertSame(loader.findType(new QName(XSD, "gYear")), loader.typeForClassname("com.bea.xml.XmlGYear"));

        SchemaType anon = loader.findDocumentType(new QName(HTTP, "urlEncoded")).getElementProperties()[0].getType();
        assertSame(anon, loader.typeForClassname("org.miberel.schemas.wsdl.http.UrlEncodedDocument.UrlEncoded"));
        assertSame(anon, loader.typeForSignature(anon.toString()));
        SchemaType list = loader.typeForClassname("test.OrderType$C");
        assertSame(list, loader.typeForSignature(list.toString()));

        InputStream source = loader.getSourceAsStream(doc.getSourceName());
        assertNotNull(source);
        source.close();

        SchemaType base = loader.findType(new QName("http://schemas.miberel.org/wsdl/", "tExtensibilityElement"));
        SchemaType address = loader.findType(new QName(HTTP, "addressType"));
        assertTrue(base.isAssignableFrom(address));
        assertSame(base, address.getCommonBaseType(loader.findType(new QName(HTTP, "bindingType"))));

        // built-in type codes 2-21 in the order the callers hard-code them
        String[] names = { "anySimpleType", "boolean", "base64Binary", "hexBinary", "anyURI", "QName", "NOTATION",
            "float", "double", "decimal", "string", "duration", "dateTime", "time", "date", "gYearMonth", "gYear",
            "gMonthDay", "gDay", "gMonth" };
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], i + 2, loader.findType(new QName(XSD, names[i])).getBuiltinTypeCode());
        SchemaType nmtokens = loader.findType(new QName(XSD, "NMTOKENS"));
        assertEquals(new QName(XSD, "anySimpleType"), nmtokens.getBaseType().getName());
        assertEquals(new QName(XSD, "NMTOKEN"), nmtokens.getListItemType().getName());
    }

    @Test
    public void compileXsdLinksToTheClassPathAndReportsErrors() throws Exception
    {
        XmlObject ext = XmlObject.Factory.parse(
            "<xs:schema xmlns:xs='" + XSD + "' xmlns:t='urn:test' targetNamespace='urn:ext'>"
            + "<xs:import namespace='urn:test'/>"
            + "<xs:complexType name='big'><xs:complexContent><xs:extension base='t:orderType'>"
            + "<xs:sequence><xs:element name='d' type='xs:date'/></xs:sequence>"
            + "</xs:extension></xs:complexContent></xs:complexType></xs:schema>");
        SchemaTypeSystem sts = XmlBeans.compileXsd(new XmlObject[] { ext }, null, null);
        SchemaType big = sts.findType(new QName("urn:ext", "big"));
        SchemaType order = XmlBeans.getContextTypeLoader().findType(new QName("urn:test", "orderType"));
        assertSame(order, big.getBaseType());
        assertEquals(SchemaType.DT_EXTENSION, big.getDerivationType());
        assertEquals(4, big.getElementProperties().length);
        QName c = new QName("urn:test", "c");
        assertSame(order.getElementProperty(c).getType(), big.getElementProperty(c).getType());
        assertNull(sts.findType(new QName("urn:test", "orderType")));
        SchemaTypeLoader union = XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] { sts, XmlBeans.getContextTypeLoader() });
        assertSame(big, union.findType(new QName("urn:ext", "big")));

        XmlObject bad = XmlObject.Factory.parse(
            "<xs:schema xmlns:xs='" + XSD + "'><xs:element name='e' type='xs:nosuch'/></xs:schema>");
        try
        {
            XmlBeans.compileXsd(new XmlObject[] { bad }, null, null);
            fail();
        }
        catch (XmlException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("nosuch") >= 0);
        }

        // an index line naming a component the XSD files lack
        ClassLoader cl = new ClassLoader(getClass().getClassLoader())
        {
            public InputStream getResourceAsStream(String name)
            {
                if (name.endsWith("index.txt"))
                    return new ByteArrayInputStream("xsd test.xsd\nnosuch0000type type urn:test nosuch x.Y\n".getBytes());
                return super.getResourceAsStream(name);
            }
        };
        try
        {
            new SchemaTypeSystemImpl("schema/system/sTest", cl);
            fail();
        }
        catch (XmlException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("nosuch") >= 0);
        }
    }

    @Test
    public void resourceLoaderTypeSystem()
    {
        ResourceLoader resources = new ResourceLoader()
        {
            public InputStream getResourceAsStream(String name)
            {
                String text = name.equals("schema/index.txt") ? "xsd a/p.xsd\n"
                    : name.equals("a/p.xsd") ? "<xs:schema xmlns:xs='" + XSD + "' targetNamespace='urn:p'><xs:element name='p'/></xs:schema>"
                    : null;
                return text == null ? null : new ByteArrayInputStream(text.getBytes());
            }

            public void close()
            {
            }
        };
        SchemaTypeLoader loader = SchemaTypeLoaderImpl.build(new SchemaTypeLoader[] { XmlBeans.getBuiltinTypeSystem() }, resources, null);
        SchemaType p = loader.findDocumentType(new QName("urn:p", "p"));
        assertEquals("a/p.xsd", p.getSourceName());
        assertNotNull(loader.getSourceAsStream("a/p.xsd"));
        assertNull(loader.findDocumentType(new QName("urn:test", "order")));
    }
}
