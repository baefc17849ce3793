/*
 * Exercises the generated SOAP-encoding types: every simple-typed document must parse from each of
 * seven input kinds, and attributes and values must read, set, save and parse back. Validation,
 * attribute wildcards and xsi:type handling are also checked. doc() wraps a value in an
 * encoding-namespace root carrying an id, and source() turns that text into the input object. The
 * loop pairs each input object with the parse overload found through SOURCE_CLASSES, using the
 * same index modulo 7. Later tests build documents with newInstance and addNew, or wrap parsed
 * event streams in validating readers that must throw.
 */
package org.w3.x2001.x06.soapEncoding;

import com.bea.xml.SimpleValue;
import com.bea.xml.XmlObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

import static org.junit.Assert.*;

public class SoapEncodingTest
{
    static final String SE = "http://www.w3.org/2001/06/soap-encoding";

    static String doc(String local, String value)
    {
        // For example, doc("gYear", "2001") gives an se:gYear root with id v1 and text 2001, so
        // every case also carries the common id attribute.
        return "<se:" + local + " xmlns:se=\"" + SE + "\" id=\"v1\">" + value + "</se:" + local + ">";
    }

    /** Each source kind in turn, one per document type, through that type's own Factory. */
    static Object source(int kind, String text) throws Exception
    {
        // Kinds 0 to 6 yield a String, File, URL, InputStream, Reader, DOM Document and
        // XMLInputStream, in the same order as SOURCE_CLASSES. For example, kind 8 gives 8 % 7 =
        // 1, so the text is written to a temp file and the File is returned.
        switch (kind % 7) {
        case 0: return text;
        case 1: case 2: {
            // Kinds 1 and 2 share this temp-file write. The stream is closed before returning so
            // the Factory sees the whole content, and deleteOnExit removes the file when the JVM
            // ends.
            File f = File.createTempFile("soapenc", ".xml");
            f.deleteOnExit();
            FileOutputStream out = new FileOutputStream(f);
            out.write(text.getBytes("UTF-8"));
            out.close();
            // The cast to Object gives the conditional a common type; kind 2 returns the file's
            // URL instead of the File.
            return kind % 7 == 1 ? (Object)f : f.toURI().toURL();
        }
        case 3: return new ByteArrayInputStream(text.getBytes("UTF-8"));
        case 4: return new StringReader(text);
        case 5:
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            // A Document is a Node, so it is accepted by the parse overload looked up with
            // Node.class.
            return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
        // Kind 6 falls to the default and yields an event stream from an untyped parse.
        default: return XmlObject.Factory.parse(text).newXMLInputStream();
        }
    }

    /**
     * getMethod matches parameter types exactly, so these must be the declared types of the parse
     * overloads, not the concrete classes that source() returns, such as ByteArrayInputStream.
     */
    static final Class[] SOURCE_CLASSES = { String.class, File.class, URL.class, InputStream.class, Reader.class, Node.class, XMLInputStream.class };

    @Test
    public void everyDocumentTypeParsesFromEverySourceKind() throws Exception
    {
        // Each row holds the Java type stem, the element's local name and a value valid for that
        // type. The fifteen rows cycle through the seven source kinds, so each kind is used at
        // least twice.
        String[][] cases = {
            { "GYear", "gYear", "2001" }, { "GMonthDay", "gMonthDay", "--12-25" }, { "GMonth", "gMonth", "--05" },
            { "UnsignedShort", "unsignedShort", "65535" }, { "AnyURI", "anyURI", "http://a/b" }, { "Integer", "integer", "-12" },
            { "Language", "language", "en-GB" }, { "Long", "long", "9000000000" }, { "NCName", "NCName", "a.b" },
            { "NegativeInteger", "negativeInteger", "-3" }, { "NonNegativeInteger", "nonNegativeInteger", "0" },
            { "NonPositiveInteger", "nonPositiveInteger", "0" }, { "NormalizedString", "normalizedString", "a b" },
            { "PositiveInteger", "positiveInteger", "7" }, { "QName", "QName", "se:x" },
        };
        for (int i = 0; i < cases.length; i++) {
            String docName = "org.w3.x2001.x06.soapEncoding." + cases[i][0] + "Document";
            // Factory is a nested class, reached as the document name plus $Factory; row 0 uses
            // GYearDocument$Factory, whose parse(String) receives the text itself.
            Class factory = Class.forName(docName + "$Factory");
            Class srcClass = SOURCE_CLASSES[i % 7];
            XmlObject d = (XmlObject)factory.getMethod("parse", new Class[] { srcClass }).invoke(null, new Object[] { source(i, doc(cases[i][1], cases[i][2])) });
            assertTrue(docName + " from " + srcClass.getName(), Class.forName(docName).isInstance(d));
            // The getter name comes from the stem (getGYear for row 0). Its result must be the
            // element's own generated type, and its string value must equal the input, for example
            // 65535 for unsignedShort.
            Object value = d.getClass().getMethod("get" + cases[i][0]).invoke(d);
            assertTrue(Class.forName("org.w3.x2001.x06.soapEncoding." + cases[i][0]).isInstance(value));
            assertEquals(docName, cases[i][2], ((SimpleValue)value).getStringValue());
        }
        // anyType, which has element content, and Array, which has only an attribute, are checked
        // outside the loop, each through a single source kind.
        AnyTypeDocument any = AnyTypeDocument.Factory.parse("<se:anyType xmlns:se=\"" + SE + "\"><x/></se:anyType>");
        assertNotNull(any.getAnyType());
        ArrayDocument arr = ArrayDocument.Factory.parse(new StringReader("<se:Array xmlns:se=\"" + SE + "\" se:arrayType=\"xsd:int[2]\"/>"));
        assertEquals("xsd:int[2]", arr.getArray().getArrayType());
    }

    @Test
    public void accessorsReadAndWriteAttributesElementsAndValues() throws Exception
    {
        // arrayType and offset are qualified with the encoding namespace, while id and href are
        // unqualified.
        ArrayDocument arr = ArrayDocument.Factory.parse("<se:Array xmlns:se=\"" + SE + "\" se:arrayType=\"xsd:string[3]\" se:offset=\"[1]\" id=\"a\" href=\"#b\"><i>x</i></se:Array>");
        Array a = arr.getArray();
        assertEquals("xsd:string[3]", a.getArrayType());
        assertEquals("[1]", a.getOffset());
        // xgetOffset returns the typed value, which must be of the ArrayCoordinate simple type.
        assertTrue(a.xgetOffset() instanceof ArrayCoordinate);
        assertEquals("a", a.getId());
        assertEquals("#b", a.getHref());
        // unsetHref removes the attribute entirely, as both isSetHref and the saved text show, and
        // setOffset replaces [1] with [2].
        a.unsetHref();
        a.setOffset("[2]");
        assertFalse(a.isSetHref());
        String text = arr.xmlText();
        assertTrue(text, text.indexOf("offset=\"[2]\"") > 0 && text.indexOf("href") < 0);
        // the array attributes are qualified: an unqualified one is not the same attribute
        assertFalse(ArrayDocument.Factory.parse("<se:Array xmlns:se=\"" + SE + "\" offset=\"[1]\"/>").getArray().isSetOffset());

        RootAttribute root = RootAttribute.Factory.newInstance();
        // A new instance has no root attribute: isSetRoot is false, yet getRoot and xgetRoot still
        // read false until setRoot(true) changes it.
        assertFalse(root.isSetRoot());
        assertFalse(root.getRoot());
        assertEquals("false", root.xgetRoot().getStringValue()); // the schema default stands in
        root.setRoot(true);
        assertTrue(root.getRoot());
        PositionAttribute pos = PositionAttribute.Factory.newInstance();
        pos.setPosition("[4]");
        assertEquals("[4]", pos.xgetPosition().getStringValue());

        // Text and attributes live side by side: setStringValue writes 1999, setHref adds an
        // attribute, and the date view reads 1999 back as the year.
        GYearDocument gy = GYearDocument.Factory.newInstance();
        GYear y = gy.addNewGYear();
        y.setStringValue("1999");
        y.setHref("#y");
        assertEquals("1999", gy.getGYear().getStringValue());
        assertEquals(1999, ((SimpleValue)gy.getGYear()).getGDateValue().getYear());

        // The value is set as a namespace and local name, not as text, and reading it back must
        // return the same pair.
        QNameDocument qd = QNameDocument.Factory.newInstance();
        ((SimpleValue)qd.addNewQName()).setQNameValue(new javax.xml.namespace.QName("urn:q", "local"));
        assertEquals(new javax.xml.namespace.QName("urn:q", "local"), ((SimpleValue)qd.getQName()).getQNameValue());
        UnsignedShortDocument us = UnsignedShortDocument.Factory.parse(doc("unsignedShort", "65535"));
        // 65535, the top of the unsigned short range, still fits getIntValue.
        assertEquals(65535, ((SimpleValue)us.getUnsignedShort()).getIntValue());
    }

    @Test
    public void savedTextParsesBackToTheSameValues() throws Exception
    {
        QNameDocument qd = QNameDocument.Factory.newInstance();
        QName q = qd.addNewQName();
        ((SimpleValue)q).setQNameValue(new javax.xml.namespace.QName("urn:q", "local"));
        q.setId("i1");
        String text = qd.xmlText();
        // The saved text must declare both the encoding namespace and urn:q; the QName value is
        // stored with a prefix, and parsing it back resolves that prefix only through a
        // declaration in the text.
        assertTrue(text, text.indexOf("\"" + SE + "\"") > 0 && text.indexOf("\"urn:q\"") > 0);
        QNameDocument back = QNameDocument.Factory.parse(text);
        assertEquals(new javax.xml.namespace.QName("urn:q", "local"), ((SimpleValue)back.getQName()).getQNameValue());
        assertEquals("i1", back.getQName().getId());

        ArrayDocument arr = ArrayDocument.Factory.newInstance();
        arr.addNewArray().setArrayType("xsd:int[1]");
        java.io.StringWriter w = new java.io.StringWriter();
        // save(Writer) is a second way to serialise, and its output must parse back through the
        // same Factory.
        arr.save(w);
        assertEquals("xsd:int[1]", ArrayDocument.Factory.parse(w.toString()).getArray().getArrayType());
    }

    @Test
    public void untypedParseFindsTheDocumentTypeByRootElement() throws Exception
    {
        // XmlObject.Factory is given no type, so the root's qualified name alone has to select
        // GMonthDayDocument.
        XmlObject o = XmlObject.Factory.parse(doc("gMonthDay", "--02-29"));
        assertTrue(o instanceof GMonthDayDocument);
        assertTrue(((GMonthDayDocument)o).getGMonthDay() instanceof GMonthDay);
    }

    static void drain(XMLInputStream xis) throws XMLStreamException
    {
        // Reads every event so the whole document passes through the validating wrapper.
        while (xis.hasNext())
            xis.next();
    }

    @Test
    public void validatingStreamPassesValidAndRefusesInvalid() throws Exception
    {
        // 5 is a valid positiveInteger, so draining its validated stream must not throw.
        drain(PositiveIntegerDocument.Factory.newValidatingXMLInputStream(XmlObject.Factory.parse(doc("positiveInteger", "5")).newXMLInputStream()));
        // -5 breaks positiveInteger, 19x9 is not a year, and the Array's id value begins with a
        // digit, which the id attribute's type rejects.
        String[] bad = { doc("positiveInteger", "-5"), doc("gYear", "19x9"), "<se:Array xmlns:se=\"" + SE + "\" id=\"1bad\"/>" };
        for (int i = 0; i < bad.length; i++) {
            try {
                XMLInputStream xis = XmlObject.Factory.parse(bad[i]).newXMLInputStream();
                // Each bad document goes through the validating factory of its own root type.
                // Indices 0, 1 and 2 pick PositiveInteger, GYear and Array, matching the order in
                // bad.
                if (i == 0)
                    xis = PositiveIntegerDocument.Factory.newValidatingXMLInputStream(xis);
                else if (i == 1)
                    xis = GYearDocument.Factory.newValidatingXMLInputStream(xis);
                else
                    xis = ArrayDocument.Factory.newValidatingXMLInputStream(xis);
                drain(xis);
                fail(bad[i]);
            } catch (XMLStreamException e) {
                // refused
            }
        }
    }

    /** The common attributes' wildcard takes attributes of other namespaces only. */
    @Test
    public void attributeWildcardTakesOtherNamespacesOnly() throws Exception
    {
        // The o:x attribute in urn:o validates, while the same attribute with no namespace makes
        // validation fail.
        assertTrue(XmlObject.Factory.parse("<se:gYear xmlns:se=\"" + SE + "\" xmlns:o=\"urn:o\" o:x=\"1\">2004</se:gYear>").validate());
        assertFalse(XmlObject.Factory.parse("<se:gYear xmlns:se=\"" + SE + "\" x=\"1\">2004</se:gYear>").validate());
    }

    /** An xsi:type not derived from the declared type is not taken, so the accessor still fits. */
    @Test
    public void xsiTypeOfAnUnrelatedTypeIsNotTaken() throws Exception
    {
        GYearDocument d = (GYearDocument) XmlObject.Factory.parse("<se:gYear xmlns:se=\"" + SE + "\" xmlns:xsi=\""
            + "http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"se:gMonth\">2004</se:gYear>");
        // schemaType shows the type chosen for the element: GYear.type, not the gMonth type named
        // in xsi:type.
        assertEquals(GYear.type, d.getGYear().schemaType());
    }
}
