/*
 * Exercises the XQuery bridge of the store: path selection over a parsed order document, queries
 * whose results become new documents, Java values bound as external variables, Java methods called
 * as external functions, token streams loaded into objects, and the type-code table of
 * MappedXQueryTypes with its casts and default bindings. Most tests start from a fresh parse of
 * ORDER through order(), so edits in one test do not leak into another. QueryFunctions.disposed is
 * static and shared across tests, which is why the test that checks it first reads the current
 * count and then compares against it.
 */
package com.bea.xbean.store;

import com.bea.language.info.LangInfoFactory;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xquery.tokens.BeginAttributeToken;
import com.bea.xquery.tokens.BeginElementToken;
import com.bea.xquery.tokens.CommentToken;
import com.bea.xquery.tokens.EndAttributeToken;
import com.bea.xquery.tokens.EndElementToken;
import com.bea.xquery.tokens.NamespaceToken;
import com.bea.xquery.tokens.PCDataToken;
import com.bea.xquery.tokens.PIToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.tokens.TextToken;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.Context;
import com.bea.xquery.xdbc.iterators.ListTokenIterator;
import com.bea.xquery.xdbc.iterators.TokenSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class XqrlImplTest
{
    static final String NS = "declare namespace s='urn:shop'; ";
    /**
     * Two items: a1 with qty 2 and text pen, and b7 with qty 5, an x:gift attribute, text ink and
     * an empty part child; a comment follows them.
     */
    static final String ORDER = "<order xmlns='urn:shop' xmlns:x='urn:x'><item sku='a1' qty='2'>pen</item>"
        + "<item sku='b7' qty='5' x:gift='true'>ink<part/></item><!--note--></order>";

    static XmlObject order() throws XmlException
    {
        return XmlObject.Factory.parse(ORDER);
    }

    /**
     * Wraps one name and value into the variable map that the query calls read from the
     * XQUERY_VARIABLE_MAP option.
     */
    static XmlOptions vars(String name, Object value)
    {
        Map m = new HashMap();
        m.put(name, value);
        XmlOptions o = new XmlOptions();
        o.put("XQUERY_VARIABLE_MAP", m);
        return o;
    }

    /**
     * Joins each object's text value, each followed by a semicolon: sku attributes give a1;b7;,
     * the two items give pen;ink;, and an empty result object gives just a semicolon.
     */
    static String skus(XmlObject[] items)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < items.length; i++)
        {
            XmlCursor c = items[i].newCursor();
            sb.append(c.getTextValue()).append(';');
            c.dispose();
        }
        return sb.toString();
    }

    // selectPath from an object and from a cursor selects the document's own nodes.
    @Test
    public void selectPathGivesTheDocumentsNodes() throws Exception
    {
        XmlObject doc = order();
        XmlCursor c = doc.newCursor();
        // The three moves go from the document to order, then to the first item, then to the
        // second, the object the selections must return.
        c.toFirstChild();
        c.toFirstChild();
        c.toNextSibling();
        XmlObject second = c.getObject();

        // $this is bound to the document the path runs from.
        XmlObject[] sel = doc.selectPath(NS + "$this/s:order/s:item[2]");
        assertEquals(1, sel.length);
        assertSame(second, sel[0]);
        // Only b7 has qty above 3, so the first hit is the same second item object.
        assertSame(second, doc.selectPath(NS + "//s:item[@qty > 3]")[0]);
        assertEquals("a1;b7;", skus(doc.selectPath("$this//@sku")));

        XmlCursor t = doc.newCursor();
        t.selectPath(NS + "//s:item/text()");
        // Two text nodes match, pen and ink; ink is the text before the part child.
        assertEquals(2, t.getSelectionCount());
        assertTrue(t.toNextSelection());
        assertEquals(XmlCursor.TokenType.TEXT, t.currentTokenType());
        assertEquals("pen", t.getChars());
        // The selection is a place in the document itself: text set there shows in the document.
        t.toNextSelection();
        // From the ink text node, toParent lands on the second item, whose content setTextValue
        // replaces, part child included.
        t.toParent();
        t.setTextValue("ink2");
        assertEquals("ink2", second.newCursor().getTextValue());
    }

    // The document may not change while the selections are read.
    @Test
    public void changeWhileSelectingFails() throws Exception
    {
        XmlObject doc = order();
        Cursor c = (Cursor)doc.newCursor();
        // Runs the compiled path straight against the document's root and the cursor's position,
        // bypassing XmlCursor, so the engine can be stepped by hand.
        Cursor.PathEngine pe = Path.getCompiledPath(NS + "//s:item", null).executePath(c.getRoot(), c.getSplay(), 0, null);
        Cursor.Selections sel = new Cursor.Selections();
        assertTrue(pe.next(sel));
        c.toFirstChild();
        // Any edit counts: a comment inserted inside order is enough to invalidate the running
        // engine.
        c.insertComment("changed");
        try
        {
            pe.next(sel);
            fail();
        }
        catch (IllegalStateException e)
        {
            assertEquals("Document changed", e.getMessage());
        }
    }

    // execQuery from a cursor loads the results into a new document; from an object each
    // result item becomes one object.
    @Test
    public void execQueryGivesNewDocuments() throws Exception
    {
        XmlObject doc = order();
        // The result sequence is the two sku attributes followed by a copy of the first item, all
        // loaded into one new document.
        XmlCursor res = doc.newCursor().execQuery(NS + "//s:item/@sku, //s:item[1]");
        assertEquals(XmlCursor.TokenType.STARTDOC, res.currentTokenType());
        String xml = res.xmlText();
        // The asserted fragment shows the b7 attribute closing a start tag and the copied first
        // item right after it, with urn:shop carried on a generated ns1 prefix.
        assertTrue(xml, xml.indexOf("sku=\"b7\"><ns1:item xmlns:ns1=\"urn:shop\" sku=\"a1\" qty=\"2\">pen</ns1:item>") > 0);

        XmlObject[] items = doc.execQuery(NS + "//s:item");
        assertEquals(2, items.length);
        assertEquals("pen;ink;", skus(items));
        XmlCursor ic = items[1].newCursor();
        // The object for an item holds the item element itself as its first child, still in
        // urn:shop.
        assertTrue(ic.toFirstChild());
        assertEquals("item", ic.getName().getLocalPart());
        assertEquals("urn:shop", ic.getName().getNamespaceURI());
        // Only the suffix :gift is checked, since the prefix the copy uses for urn:x is not fixed.
        assertTrue(items[1].xmlText(), items[1].xmlText().indexOf(":gift=\"true\"") > 0);
    }

    // External variables of each mapped Java type, and the current node variable.
    @Test
    public void externalVariablesOfEachType() throws Exception
    {
        XmlObject doc = order();
        Object[][] cases = {
            { "@sku = $v", "a1" }, { "@sku = $v", new Character('x') }, { "@qty = $v", new Integer(5) },
            { "@qty = $v", new Long(2) }, { "@qty = $v", new Long(4294967298L) }, { "@qty = $v", new Double(5) }, { "@qty = $v", new Float(2) },
            { "@qty = $v", new BigDecimal("5.0") }, { "@x:gift = $v", Boolean.TRUE },
            { "@sku = $v/sku", XmlObject.Factory.parse("<sku>b7</sku>") },
            { "@sku = $v/sku", XmlObject.Factory.parse("<sku>a1</sku>").newCursor() },
        };
        // Worked cases: 'x' matches no sku, giving an empty result and so ;. Long 4294967298 is
        // 2^32+2, and it matches neither qty, which shows the value is not cut to int 2. Double 5,
        // BigDecimal 5.0 and Boolean true all pick ink; Float 2 picks pen; the XmlObject and the
        // cursor supply b7 and a1.
        String[] expected = { "pen;", ";", "ink;", "pen;", ";", "ink;", "pen;", "ink;", "ink;", "ink;", "pen;" };
        for (int i = 0; i < cases.length; i++)
        {
            // Each query also declares x so the gift attribute case can be written with its
            // prefix.
            String q = NS + "declare namespace x='urn:x'; //s:item[" + cases[i][0] + "]";
            assertEquals(q + " " + cases[i][1], expected[i], skus(doc.execQuery(q, vars("v", cases[i][1]))));
        }

        XmlOptions o = new XmlOptions();
        // Renames the current-node variable from $this to $ctx for this call.
        o.put("XQUERY_CURRENT_NODE_VAR", "ctx");
        assertEquals("ink;", skus(doc.selectPath(NS + "$ctx/s:order/s:item[2]", o)));

        try
        {
            // A value of a class with no XQuery mapping is refused at compile time, and the error
            // names that class.
            XqrlImpl.compileQuery(NS + "//s:item[@sku = $v]", vars("v", new Object()), Boolean.TRUE);
            fail();
        }
        catch (XmlException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("java.lang.Object") > 0);
        }
    }

    // A Java method called from a query gets XMLRuntime.XML and gives its result back.
    @Test
    public void javaMethodAsExternalFunction() throws Exception
    {
        XmlObject doc = order();
        // The counter is static and shared, so the test reads it first and compares against that
        // value plus one.
        int disposed = QueryFunctions.disposed;
        XmlCursor res = doc.newCursor().execQuery(NS + "com.bea.xbean.store.QueryFunctions.label(//s:item[2])");
        assertTrue(res.toFirstChild());
        assertEquals("label", res.getName().getLocalPart());
        assertEquals("ink", res.getTextValue());
        // One call to label leads to exactly one dispose on the function object.
        assertEquals(disposed + 1, QueryFunctions.disposed);

        XmlObject[] n = doc.execQuery(NS + "com.bea.xbean.store.QueryFunctions.size(//s:item[1])");
        // size returns the Java Integer 3 for pen, which comes back as an object whose text is 3.
        assertEquals("3;", skus(n));
    }

    // A token stream loads into an object.
    @Test
    public void loadTokenStreamBuildsAnObject() throws Exception
    {
        List l = new ArrayList();
        // Builds element a in urn:a with a namespace declaration for prefix b and an attribute
        // whose value arrives in two pieces, v and w.
        l.add(new BeginElementToken(new QNameToken("urn:a", "", "a")));
        l.add(new NamespaceToken(new QNameToken("urn:b", "", "b")));
        l.add(new BeginAttributeToken(new QNameToken("", "", "at")));
        l.add(new PCDataToken("v"));
        l.add(new TextToken(new PCDataToken("w")));
        l.add(new EndAttributeToken());
        l.add(new TextToken(new PCDataToken("hi")));
        l.add(new CommentToken(new PCDataToken("c")));
        l.add(new PIToken(new QNameToken("", "", "pi"), new PCDataToken("d")));
        l.add(new EndElementToken());
        XmlCursor c = XqrlImpl.loadTokenStream(new ListTokenIterator(l)).newCursor();
        assertTrue(c.toFirstChild());
        assertEquals(new javax.xml.namespace.QName("urn:a", "a"), c.getName());
        assertEquals("urn:b", c.namespaceForPrefix("b"));
        // The two value pieces join to vw, and the element's namespace is written with a generated
        // ns1 prefix.
        assertEquals("<ns1:a xmlns:b=\"urn:b\" xmlns:ns1=\"urn:a\" at=\"vw\">hi<!--c--><?pi d?></ns1:a>", c.xmlText());
    }

    // Java values become tokens.
    @Test
    public void javaObjectIteratorMakesTokens() throws Exception
    {
        Context ctx = new Context();
        // An Integer gives one token; a plain Object, which has no mapping, gives none rather than
        // failing.
        assertEquals("[5]", tokens(JavaObjectIterator.create(ctx, new Integer(5), Integer.class)));
        assertEquals("[]", tokens(JavaObjectIterator.create(ctx, new Object(), Object.class)));
        XmlObject x = XmlObject.Factory.parse("<a>t</a>");
        String s = tokens(JavaObjectIterator.create(ctx, x, x.getClass()));
        assertTrue(s, s.indexOf("<a>, t, </>") >= 0);
    }

    /**
     * Opens the source, drains it until next returns null, closes it, and renders the tokens
     * through List.toString.
     */
    static String tokens(TokenSource ts) throws Exception
    {
        List l = new ArrayList();
        ts.open();
        for (Token t; (t = ts.next()) != null; )
            l.add(t);
        ts.close();
        return l.toString();
    }

    // The type codes of Java classes, XQuery types and IDE types; conversions.
    @Test
    public void mappedTypesAndConversions() throws Exception
    {
        // Primitive and boxed int share code 2, the same code XQueryType.INT gets below.
        assertEquals(2, MappedXQueryTypes.getType(int.class));
        assertEquals(2, MappedXQueryTypes.getType(Integer.class));
        assertEquals(5, MappedXQueryTypes.getType(order().getClass()));
        assertEquals(6, MappedXQueryTypes.getType(XmlObjectList.class));
        // The IDE type descriptor of XmlObjectList maps to the same code 6 as the class itself.
        assertEquals(6, MappedXQueryTypes.getType(LangInfoFactory.get().getType("Lcom/bea/xbean/store/XmlObjectList;")));
        assertEquals(-1, MappedXQueryTypes.getType(Object.class));
        assertEquals(5, MappedXQueryTypes.getType(XQueryType.NODE));
        assertEquals(6, MappedXQueryTypes.getType(XQueryType.NODE_STAR));
        assertEquals(2, MappedXQueryTypes.getType(XQueryType.INT));
        LangInfoFactory f = LangInfoFactory.get();
        assertEquals(4, MappedXQueryTypes.getType(f.getType("Ljava/lang/String;")));
        assertEquals(3, MappedXQueryTypes.getType(f.getType("F")));
        // The long descriptor J is unmapped on the IDE-type path, while getPrimitiveJavaType(9)
        // still gives long.
        assertEquals(-1, MappedXQueryTypes.getType(f.getType("J")));
        assertEquals("xs:int", MappedXQueryTypes.getXQueryTypeName(2));
        assertEquals(long.class, MappedXQueryTypes.getPrimitiveJavaType(9));

        assertEquals(new Integer(12), MappedXQueryTypes.castSimple("12", 2));
        // Narrowing to code 7 wraps: 300 minus 256 leaves the byte 44.
        assertEquals(new Byte((byte)44), MappedXQueryTypes.castSimple(new Integer(300), 7));
        assertEquals("3", MappedXQueryTypes.castSimple(new Integer(3), 4));
        assertEquals(new Float(1.5f), MappedXQueryTypes.parseConstant(3, "1.5"));
        // Each row pairs a value with a target code it cannot be cast to; every one must raise
        // XQueryRuntimeException.
        Object[][] bad = { { "x", new Integer(2) }, { order(), new Integer(5) }, { new Object(), new Integer(1) } };
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                MappedXQueryTypes.castSimple(bad[i][0], ((Integer)bad[i][1]).intValue());
                fail();
            }
            catch (XQueryRuntimeException e)
            {
            }
        }
        // The constant x cannot be parsed for code 2, 5 or 8, and each failure carries
        // WRONG_CONSTANT_ERROR.
        int[][] badConst = { { 2 }, { 5 }, { 8 } };
        for (int i = 0; i < badConst.length; i++)
        {
            try
            {
                MappedXQueryTypes.parseConstant(badConst[i][0], "x");
                fail();
            }
            catch (XQueryCompileException e)
            {
                assertEquals(XQueryCompileException.WRONG_CONSTANT_ERROR, e.getErrorCode());
            }
        }
    }

    // ---- rules and error paths the queries rest on

    // Each selected node gives one selection, whatever its kind: an element with its subtree, an
    // attribute with its value, the document with its content; a value the query makes is refused.
    @Test
    public void oneSelectionPerNode() throws Exception
    {
        XmlCursor c = order().newCursor();
        String[] paths = { "//node()", "//@*", "/", "//comment()", NS + "//s:item[2]/.." };
        // Worked counts: //node() gives order, both items, the comment, the two text nodes and
        // part, 7 in all; //@* gives two sku, two qty and gift, 5, with namespace declarations not
        // counted.
        int[] counts = { 7, 5, 1, 1, 1 };
        for (int i = 0; i < paths.length; i++)
        {
            c.selectPath(paths[i]);
            assertEquals(paths[i], counts[i], c.getSelectionCount());
        }
        // The last path, the parent of item 2, leaves order as the only selection.
        c.toNextSelection();
        assertEquals("order", c.getName().getLocalPart());
        try
        {
            // A comparison yields a boolean, not a node, so selectPath rejects it.
            c.selectPath(NS + "//s:item/@qty = 5");
            fail();
        }
        catch (IllegalStateException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Illegal path"));
        }
    }

    // Each top-level item of a result is one object; an empty result still gives one (empty) object.
    @Test
    public void resultSegments() throws Exception
    {
        XmlObject doc = order();
        // Two atomic results become two objects whose text values are a and b.
        assertEquals("a;b;", skus(doc.execQuery("'a', 'b'")));
        XmlObject[] none = doc.execQuery(NS + "//s:none");
        // An empty result still returns one object, and it has no children.
        assertEquals(1, none.length);
        assertFalse(none[0].newCursor().toFirstChild());
    }

    // Bad options, bad queries and unbound variables fail; a query compiled for one value class
    // is prepared again when the value's class changes.
    @Test
    public void optionsAndErrors() throws Exception
    {
        // Rows: a variable name with a leading $, $this as the current-node name, and a null name;
        // compileQuery must reject each with IllegalArgumentException.
        Object[][] opts = { { "XQUERY_VARIABLE_MAP", vars("$v", "a").get("XQUERY_VARIABLE_MAP") },
            { "XQUERY_CURRENT_NODE_VAR", "$this" }, { "XQUERY_CURRENT_NODE_VAR", null } };
        for (int i = 0; i < opts.length; i++)
        {
            XmlOptions o = new XmlOptions();
            o.put(opts[i][0], opts[i][1]);
            try
            {
                XqrlImpl.compileQuery(".", o, Boolean.TRUE);
                fail();
            }
            catch (IllegalArgumentException e)
            {
            }
        }
        try
        {
            XqrlImpl.compileQuery("//a[", (XmlOptions)null, Boolean.TRUE);
            fail();
        }
        catch (XmlException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("syntax") > 0);
        }
        try
        {
            // An unbound variable fails when the query runs, and the message names it.
            order().selectPath("$nope");
            fail();
        }
        catch (RuntimeException e)
        {
            assertTrue(e.getMessage(), e.getMessage().indexOf("$nope") > 0);
        }

        Object q = XqrlImpl.compileQuery(NS + "//s:item[@qty = $v]", vars("v", "5"), Boolean.TRUE);
        Cursor c = (Cursor)order().newCursor();
        assertEquals("ink", XqrlImpl.execQuery(c, q, vars("v", "5")).getTextValue());
        // Compiled with the String 5, the same query run with Integer 2 finds pen, so the new
        // class's value is used.
        assertEquals("pen", XqrlImpl.execQuery(c, q, vars("v", new Integer(2))).getTextValue());
    }

    // A function result that is an XMLRuntime.XMLList gives each of its items, an empty list
    // nothing; a missing class or a function that throws fails the query.
    @Test
    public void externalFunctionResults() throws Exception
    {
        XmlObject doc = order();
        // list returns the first two children of order, so two objects come back, pen and ink.
        XmlObject[] items = doc.execQuery(NS + "com.bea.xbean.store.QueryFunctions.list(/s:order)");
        assertEquals("pen;ink;", skus(items));
        XmlCursor res = doc.newCursor().execQuery(NS + "com.bea.xbean.store.QueryFunctions.none(//s:item[1])");
        // An empty list leaves the result document with nothing between its start and end.
        assertEquals(XmlCursor.TokenType.ENDDOC, res.toNextToken());
        // One class that does not exist and one function that throws; both must surface as Error
        // executing function.
        String[] failing = { "no.such.Fns.f", "com.bea.xbean.store.QueryFunctions.fail" };
        for (int i = 0; i < failing.length; i++)
        {
            try
            {
                doc.newCursor().execQuery(NS + failing[i] + "(//s:item[1])");
                fail(failing[i]);
            }
            catch (RuntimeException e)
            {
                assertTrue(e.getMessage(), e.getMessage().indexOf("Error executing function") >= 0);
            }
        }
    }

    // A full-node token is loaded as the node its source streams.
    @Test
    public void loadTokenStreamInlinesFullNodes() throws Exception
    {
        Cursor c = (Cursor)order().newCursor();
        c.toFirstChild();
        // Two moves put the cursor on the first item, the node the full-node token will stream.
        c.toFirstChild();
        List l = new ArrayList();
        l.add(new BeginElementToken(new QNameToken("", "", "w")));
        l.add(new XqrlTokenIterator.SplayFullNodeToken(null, c.getSplay()));
        l.add(new EndElementToken());
        String xml = XqrlImpl.loadTokenStream(new ListTokenIterator(l)).xmlText();
        // The first item is copied whole inside the new w element, attributes and text included.
        assertTrue(xml, xml.endsWith(":item xmlns:ns1=\"urn:shop\" sku=\"a1\" qty=\"2\">pen</ns1:item></w>"));
    }

    // Default values bind by type code; a value of an unmapped class is refused.
    @Test
    public void bindDefaultsAndVariables() throws Exception
    {
        com.bea.xquery.xdbc.Connection conn = com.bea.xquery.xdbc.DriverManager.getConnection();
        int[] types = { 1, 2, 3, 4, 5, 7, 8, 9, 10 };
        // Worked defaults: code 1 gives false, codes 4 and 5 give no token, and every other listed
        // code gives 0.
        String[] expected = { "[false]", "[0]", "[0]", "[]", "[]", "[0]", "[0]", "[0]", "[0]" };
        for (int i = 0; i < types.length; i++)
        {
            com.bea.xquery.xdbc.PreparedStatement ps = conn.prepareStatement("$x");
            MappedXQueryTypes.bindDefault(ps, "$x", types[i]);
            assertEquals(expected[i], tokens(ps.executeQuery()));
        }
        com.bea.xquery.xdbc.PreparedStatement ps = conn.prepareStatement("$x");
        MappedXQueryTypes.bindVariable(ps, "$x", new Float(2.5f));
        assertEquals("[2.5]", tokens(ps.executeQuery()));
        MappedXQueryTypes.bindVariable(ps, "$x", new Long(4294967298L));
        // The long binding keeps all of 4294967298 rather than wrapping to 2.
        assertEquals("[4294967298]", tokens(ps.executeQuery()));
        try
        {
            // An unmapped class is refused here too, as in compileQuery, but with
            // XQueryRuntimeException.
            MappedXQueryTypes.bindVariable(ps, "$x", new Object());
            fail();
        }
        catch (XQueryRuntimeException e)
        {
        }
    }
}
