/*
 * Exercises the XML language plug-in end to end. A source text is parsed through the host's
 * document, which collects tokens, diagnostics and the parse tree. The language's features are
 * then asked about that parse. Token tests check that the tokens tile the text and that each gets
 * a style name. Structure tests walk the outline that the structure feature builds through the
 * host builder, with its properties and source ranges. Edit tests hand the feature authored nodes
 * and compare the document text afterwards; each edit reparses the shared sample, so edits never
 * build on one another.
 */
package xmlext.xml;

import com.bea.compiler.IToken;
import com.bea.compiler.feature.IStructureFeature;
import com.bea.language.Context;
import com.bea.language.feature.ILangStructureFeature;
import com.bea.language.feature.ILangTokenInfoFeature;
import com.bea.xml.XmlObject;

import ide.XmlIdeHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import javax.xml.namespace.QName;

import static org.junit.Assert.*;

import org.junit.Test;

import xmlext.xmlstruct.XmlStructure;

public class XmlLanguageTest
{
    /**
     * Sample with a processing instruction and a comment ahead of root a, which holds attributes x
     * and y, a child b with an entity reference, and an empty child c. Tests slice it by offset:
     * from 7, just past the seven characters of <?p d?>, up to length - 1, before the final
     * newline, is the comment through the closing </a>.
     */
    static final String DOC = "<?p d?><!-- c -->\n<a x=\"1\" y=\"2\">\n    <b>t &amp; u</b>\n    <c/>\n</a>\n";

    XmlLanguage lang = new XmlLanguage();
    /**
     * Looked up once per test instance; the structure and edit tests call all their feature
     * methods on this one object.
     */
    ILangStructureFeature structure = (ILangStructureFeature) lang.getFeature(ILangStructureFeature.class);

    /**
     * Wraps the text in a host document and runs the language's parse over it, leaving the tokens,
     * diagnostics and parse tree on that document for the assertions.
     */
    XmlIdeHost.Document parse(String text) throws IOException
    {
        XmlIdeHost.Document doc = new XmlIdeHost.Document(text);
        doc.parse(lang);
        return doc;
    }

    /**
     * Builds the outline through a fresh host builder and casts its root back to a host node, so
     * its children and properties can be read directly.
     */
    XmlIdeHost.Node tree(XmlIdeHost.Document doc)
    {
        return (XmlIdeHost.Node) structure.createStructure(new XmlIdeHost.Builder());
    }

    /**
     * Child i of a host node; as the structure test shows, attributes are counted ahead of child
     * elements.
     */
    static XmlIdeHost.Node child(XmlIdeHost.Node node, int i)
    {
        return (XmlIdeHost.Node) node.children.get(i);
    }

    /**
     * Checks that the tokens cover the text with no gap or overlap: the first starts at 0, each
     * one starts where the previous one ended, and the last ends at the text length. A document
     * with no tokens passes only if its text is empty.
     */
    static void assertTiled(XmlIdeHost.Document doc)
    {
        int end = 0;
        for (int i = 0; i < doc.tokens.size(); i++) {
            IToken t = (IToken) doc.tokens.get(i);
            assertEquals(end, t.getStart());
            end = t.getEnd();
        }
        assertEquals(doc.text.length(), end);
    }

    @Test
    public void testParseFillsStoreTokensAndTree() throws Exception
    {
        XmlIdeHost.Document doc = parse(DOC);
        assertTiled(doc);
        assertEquals(0, doc.diagnostics.size());
        XmlObject tree = (XmlObject) doc.getParseTree();
        assertSame(lang.getDocumentSchemaType(), tree.schemaType());
        // The serialized tree drops the newline after the comment and the one after </a>, which
        // lie outside the root element, but keeps the whitespace inside it.
        assertEquals("<?p d?><!-- c --><a x=\"1\" y=\"2\">\n    <b>t &amp; u</b>\n    <c/>\n</a>", tree.xmlText());
    }

    @Test
    public void testBrokenXmlIsReportedAndParsedAsFarAsItCan() throws Exception
    {
        // The </a> closes a while b is still open, and a lone < trails the text; even so, the
        // tokens must still tile it.
        XmlIdeHost.Document doc = parse("<a><b>t</a> <");
        assertTiled(doc);
        assertTrue(doc.diagnostics.size() > 0);
        assertTrue(doc.diagnostics.get(0).toString().startsWith("xml_invalid"));
        // Recovery closes b before </a> and keeps the space after it inside a, while the trailing
        // < leaves no trace in the tree.
        assertEquals("<a><b>t</b> </a>", ((XmlObject) doc.getParseTree()).xmlText());
    }

    @Test
    public void testParseWithoutContextIsAnIOException() throws Exception
    {
        // Clearing this thread's context makes the parser fail; the test expects that failure as
        // an IOException whose cause is a NullPointerException.
        Context.set(null);
        try {
            lang.getCompiler().getParser().parse();
            fail();
        }
        catch (IOException e) {
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }

    @Test
    public void testTokenNames() throws Exception
    {
        // Each kind of token appears at least once here: comment, attribute, text, entity
        // reference, processing instruction, whitespace outside the root, and an unmatched <.
        XmlIdeHost.Document doc = parse("<!-- c --><a x=\"1\">t&amp;<?p d?></a> <");
        ILangTokenInfoFeature info = (ILangTokenInfoFeature) lang.getFeature(ILangTokenInfoFeature.class);
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < doc.tokens.size(); i++) {
            IToken t = (IToken) doc.tokens.get(i);
            // Zero-length tokens have no text to show and are skipped; substring(4) cuts the first
            // four characters from each style name before it is compared.
            if (t.getEnd() > t.getStart())
                names.append(doc.getText(t.getStart(), t.getEnd())).append('=').append(info.getTokenName(t).substring(4)).append(' ');
        }
        // The trailing < after the root is the only token named error; the = and the quote marks
        // of x="1" are separate sign tokens around the attrval.
        assertEquals("<!--=sign  c =comment -->=sign <=sign a=name  =whitespace x=name ==sign \"=sign 1=attrval \"=sign >=sign "
            + "t=text &amp;=entity-reference <?=sign p d=pi ?>=sign </=sign a=name >=sign  =whitespace <=error ", names.toString());
        // The names are distinct and there are eleven of them, two more than the nine that this
        // text brings out.
        assertTrue(new HashSet(Arrays.asList(info.getTokenNames())).size() == 11);
    }

    @Test
    public void testStructureNamesTextsCommentsAndRanges() throws Exception
    {
        XmlIdeHost.Document doc = parse(DOC);
        XmlIdeHost.Node document = tree(doc);
        assertSame(XmlStructure.DOCUMENT, document.getTypeCode());
        XmlIdeHost.Node a = child(document, 0);
        // The comment before a is stored as a property of a, not as a node of its own.
        assertEquals(new QName("a"), a.properties.get(XmlStructure.NAMEPROP));
        assertEquals(" c ", a.properties.get(XmlStructure.COMMENTPROP));
        // a has four children: the attributes x and y at indexes 0 and 1, then the elements b and
        // c at 2 and 3. The whitespace between them gives no node.
        assertEquals(4, a.children.size());
        XmlIdeHost.Node y = child(a, 1);
        assertSame(XmlStructure.ATTRIBUTE, y.getTypeCode());
        assertEquals("2", y.properties.get(XmlStructure.TEXTPROP));
        XmlIdeHost.Node b = child(a, 2);
        // Both the built property and the source value decode &amp;, so b's text is t & u.
        assertEquals("t & u", b.properties.get(XmlStructure.TEXTPROP));
        assertEquals("t & u", structure.getSourceValue(b, XmlStructure.TEXTPROP));
        // a holds only whitespace and elements, so it has no text value.
        assertNull(structure.getSourceValue(a, XmlStructure.TEXTPROP));
        assertEquals(" c ", structure.getSourceValue(a, XmlStructure.COMMENTPROP));
        assertEquals(new QName("y"), structure.getSourceValue(y, XmlStructure.NAMEPROP));

        assertRange(doc, "<b>t &amp; u</b>", structure.getRangeInSource(b));
        assertRange(doc, "y=\"2\"", structure.getRangeInSource(y));
        // an element's range takes in the comment before it
        assertRange(doc, DOC.substring(7, DOC.length() - 1), structure.getRangeInSource(a));
        // A range for one property of a node is not given; asking for one throws a
        // RuntimeException.
        try {
            structure.getRangeInSource(a, XmlStructure.NAMEPROP);
            fail();
        }
        catch (RuntimeException expected) {
        }
    }

    /** A tree whose nodes carry no token annotations still gives its structure, with empty ranges. */
    @Test
    public void testStructureOfTreeWithoutAnnotations() throws Exception
    {
        XmlIdeHost.Document doc = parse("<a/>");
        // Swaps in a tree parsed straight from a string, so its nodes carry none of the token
        // annotations that parse adds.
        doc.setParseTree(XmlObject.Factory.parse("<a><b/></a>"));
        XmlIdeHost.Node b = child(child(tree(doc), 0), 0);
        assertEquals(new QName("b"), b.properties.get(XmlStructure.NAMEPROP));
        assertEquals(0, structure.getRangeInSource(b)[0].end);
    }

    /**
     * Compares the document text under the first range only.
     */
    static void assertRange(XmlIdeHost.Document doc, String text, IStructureFeature.Range[] range)
    {
        assertEquals(text, doc.getText(range[0].start, range[0].end));
    }

    /**
     * Makes a node as the IDE would author one for an edit: a host node with a null cookie,
     * holding a name, a text, and the index at which an add places it.
     */
    static XmlIdeHost.Node author(XmlStructure code, String name, String text, int index)
    {
        XmlIdeHost.Node node = new XmlIdeHost.Node(code, null);
        node.properties.put(XmlStructure.NAMEPROP, new QName(name));
        node.properties.put(XmlStructure.TEXTPROP, text);
        node.properties.put(IStructureFeature.IAuthorNode.INDEX, new Integer(index));
        return node;
    }

    /**
     * Parses the sample afresh and picks the target: -1 for root a, otherwise a's child at that
     * index (0 is x, 2 is b, 3 is c). It then applies one edit: op 0 replaces the target with
     * node, 1 removes it, and any other value adds node as its child. Returns the whole document
     * text after the edit.
     */
    String edit(int child, int op, XmlIdeHost.Node node) throws Exception
    {
        XmlIdeHost.Document doc = parse(DOC);
        XmlIdeHost.Node a = child(tree(doc), 0);
        XmlIdeHost.Node target = child == -1 ? a : child(a, child);
        if (op == 0)
            structure.replaceNode(target, node);
        else if (op == 1)
            structure.removeChild(target);
        else
            structure.addChild(target, node);
        return doc.text.toString();
    }

    @Test
    public void testEditsGoThroughTheContext() throws Exception
    {
        // Text and attribute values are escaped as written: <v> becomes &lt;v&gt;, and q&" becomes
        // q&amp;&quot;.
        assertEquals(DOC.replace("t &amp; u", "&lt;v&gt;"), edit(2, 0, author(XmlStructure.ELEMENT, "b", "<v>", 0)));
        assertEquals(DOC.replace("\"1\"", "\"q&amp;&quot;\""), edit(0, 0, author(XmlStructure.ATTRIBUTE, "x", "q&\"", 0)));
        // Removing x also drops the space before it, and removing b drops its whole line,
        // indentation and newline included.
        assertEquals(DOC.replace(" x=\"1\"", ""), edit(0, 1, null));
        assertEquals(DOC.replace("    <b>t &amp; u</b>\n", ""), edit(2, 1, null));
        // Index 1 among a's attributes places z after x and before y.
        assertEquals(DOC.replace("x=\"1\"", "x=\"1\" z=\"&lt;\""), edit(-1, 2, author(XmlStructure.ATTRIBUTE, "z", "<", 1)));
        // Index 1 among a's elements places d after b and before c. It is written with four spaces
        // of indentation, its child e with eight, and its attribute k inside its start tag.
        XmlIdeHost.Node d = author(XmlStructure.ELEMENT, "d", null, 1);
        d.children.add(author(XmlStructure.ATTRIBUTE, "k", "v", 0));
        d.children.add(author(XmlStructure.ELEMENT, "e", "w", 0));
        assertEquals(DOC.replace("</b>\n", "</b>\n    <d k=\"v\">\n        <e>w</e>\n    </d>\n"), edit(-1, 2, d));
        // after an empty element, whose end has no tokens of its own
        assertEquals(DOC.replace("<c/>\n", "<c/>\n    <e>w</e>\n"), edit(-1, 2, author(XmlStructure.ELEMENT, "e", "w", 2)));
        // into an empty element, which is opened and closed again
        assertEquals(DOC.replace("<c/>", "<c>\n        <e>w</e>\n    </c>"), edit(3, 2, author(XmlStructure.ELEMENT, "e", "w", 0)));
        // into an element holding only text, at an index past its (no) child elements: still inside it
        assertEquals(DOC.replace("<b>t", "<b>\n        <e>w</e>\nt"), edit(2, 2, author(XmlStructure.ELEMENT, "e", "w", 1)));
    }

    /** A value quoted with ' is found and replaced as well as one quoted with ". */
    @Test
    public void testReplaceSingleQuotedAttribute() throws Exception
    {
        XmlIdeHost.Document doc = parse("<a x='1' y=\"2\"/>");
        structure.replaceNode(child(child(tree(doc), 0), 0), author(XmlStructure.ATTRIBUTE, "x", "3", 0));
        assertEquals("<a x='3' y=\"2\"/>", doc.text.toString());
    }

    /** The host reads a file whose declared charset is unknown as UTF-8, the whole text. */
    @Test
    public void testHostReadsFileInUnknownCharset() throws Exception
    {
        File file = File.createTempFile("unknown", ".xml");
        // System.out is saved because the host prints its results there; the finally block
        // restores it and deletes the temp file even when main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            FileOutputStream f = new FileOutputStream(file);
            // The bytes are UTF-8 while the declaration names a charset that does not exist, so é
            // survives only if the host reads the file as UTF-8.
            f.write("<?xml version=\"1.0\" encoding=\"no-such-charset\"?>\n<a>caf\u00e9</a>\n".getBytes("UTF-8"));
            f.close();
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            XmlIdeHost.main(new String[] { file.getPath() });
        }
        finally {
            System.setOut(out);
            file.delete();
        }
        String text = printed.toString("UTF-8");
        // The printed text must contain the element text with é intact, not at offset 0, and no
        // diagnostic line; on failure the message is the full output.
        assertTrue(text, text.indexOf("xml.text 'caf\u00e9'") > 0 && text.indexOf("diagnostic") < 0);
    }
}
