/*
 * Exercises two writers. SimpleXmlWriter builds a small element tree with a QName-valued
 * attribute, an escaped attribute and escaped text. Its output is parsed back by a namespace-aware
 * DOM parser, which checks that every prefix it wrote resolves to the intended URI and that the
 * text returns unchanged. GeneratedJavaType builds a base type and a subtype, and their joined
 * sources are compiled in memory by the system Java compiler.
 */
package com.bea.xml.marshal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/** SimpleXmlWriter's XML text and GeneratedJavaType's Java source. */
public class WritersTest
{
    @Test
    public void simpleXmlWriterWritesWellFormedXmlWithItsPrefixes() throws Exception
    {
        SimpleXmlWriter w = new SimpleXmlWriter("1.0", "UTF-8", 2, 0);
        w.writeBegin(new QName("urn:a", "root"));
        // A QName-valued attribute is written as prefix:local, so the test later splits it at the
        // colon and resolves the prefix on the root to prove that urn:c was declared.
        w.setAttributeQName("ref", new QName("urn:c", "target"));
        w.writeBegin(new QName("urn:b", "child"));
        // The value holds <, & and ", which must be escaped in the output and come back unchanged
        // after parsing.
        w.setAttributeString(new QName("urn:b", "at"), "x<&\"y");
        w.writeQName(new QName("urn:a", "value"));
        w.endElement();
        w.writeBegin(new QName("", "plain"));
        w.writeString("a < b & c");
        w.endElement();
        w.endElement();
        // The three endElement calls balance the three writeBegin calls before the output is read.
        InputStream in = w.getInputStream();

        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(in).getDocumentElement();
        assertEquals("urn:a", root.getNamespaceURI());
        String ref = root.getAttribute("ref");
        assertEquals("urn:c", root.lookupNamespaceURI(ref.substring(0, ref.indexOf(':'))));
        Element child = (Element) root.getElementsByTagNameNS("urn:b", "child").item(0);
        assertEquals("x<&\"y", child.getAttributeNS("urn:b", "at"));
        String value = child.getTextContent();
        // The text may carry no prefix; a null prefix then looks up the default namespace, so
        // either way the URI must come out as urn:a.
        assertEquals("urn:a", child.lookupNamespaceURI(value.indexOf(':') < 0 ? null : value.substring(0, value.indexOf(':'))));
        // The element was begun with an empty namespace, so a null namespace URI finds it.
        Element plain = (Element) root.getElementsByTagNameNS(null, "plain").item(0);
        assertEquals("a < b & c", plain.getTextContent());
    }

    /** Text holding "]]>" is written escaped, so the output stays well-formed. */
    @Test
    public void textWithCdataEndIsEscaped() throws Exception
    {
        SimpleXmlWriter w = new SimpleXmlWriter();
        w.writeBegin(new QName("t"));
        w.writeString("a]]>b");
        w.endElement();
        // trim ignores surrounding whitespace, so only the escaping of the > that follows ]] is
        // compared.
        assertEquals("<t>a]]&gt;b</t>", w.getString().trim());
    }

    @Test
    public void generatedJavaTypeGivesCompilableSource() throws Exception
    {
        GeneratedJavaType base = GeneratedJavaType.named("Base", null, false, false);
        base.addField("id", GeneratedJavaType.forReference("int"));
        base.close();
        GeneratedJavaType sub = GeneratedJavaType.named("Sub", base, false, true);
        sub.addField("name", GeneratedJavaType.forReference("String"));
        sub.close();
        // The subtype's used names include the inherited field id, so names taken in Base also
        // count as taken for Sub.
        assertTrue(sub.getUsedNames().contains("id"));

        // Both sources go into one compilation unit named Base.java, so the first "public " in
        // Sub's source is dropped to leave Base as the only public top-level class.
        final String source = base.getImplementation() + sub.getImplementation().replaceFirst("public ", "");
        // The string: URI only names the unit; the compiler asks getCharContent for the text, so
        // no file is read.
        JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///Base.java"), JavaFileObject.Kind.SOURCE)
        {
            public CharSequence getCharContent(boolean ignoreEncodingErrors)
            {
                return source;
            }
        };
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Classes are written to a fresh temp directory through -d. The source is the assertion
        // message, so a failure shows the generated code. call is true only if compilation
        // succeeded.
        assertTrue(source, javac.getTask(null, null, null,
            java.util.Arrays.asList(new String[] { "-d", java.nio.file.Files.createTempDirectory("gjt").toString() }), null,
            Collections.singletonList(file)).call().booleanValue());
    }
}
