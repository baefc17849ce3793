package com.bea.xbean.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlCursor.TokenType;
import com.bea.xml.XmlObject;

import javax.xml.namespace.QName;

import org.junit.Test;

/** Cursor walking and editing over the store. */
public class StoreCursorTest
{
    static class Mark extends XmlCursor.XmlBookmark
    {
    }

    @Test
    public void walksTokensBothWays() throws Exception
    {
        XmlCursor c = XmlObject.Factory.parse("<r xmlns:p='urn:p' a='1'>t<!--c--><e/></r>").newCursor();
        String forward = "";
        TokenType t = c.currentTokenType();
        for (; t != TokenType.NONE; t = c.toNextToken())
            forward += t + " ";
        assertEquals("STARTDOC START NAMESPACE ATTR TEXT COMMENT START END END ENDDOC ", forward);
        String back = "";
        while (c.hasPrevToken())
            back = c.toPrevToken() + " " + back;
        assertEquals("STARTDOC START NAMESPACE ATTR TEXT COMMENT START END END ", back);
        c.toFirstChild();
        assertEquals("p", c.prefixForNamespace("urn:p"));
        assertEquals("ns1", c.prefixForNamespace("urn:new"));
        assertEquals(TokenType.TEXT, c.toFirstContentToken());
        assertEquals("t", c.getChars());
        c.toParent();
        assertEquals(TokenType.END, c.toEndToken());
    }

    @Test
    public void buildsADocumentLikeTheTypeMappingFile() throws Exception
    {
        XmlObject doc = XmlObject.Factory.newInstance();
        XmlCursor c = doc.newCursor();
        c.toNextToken();
        c.beginElement("types");
        XmlObject schema = XmlObject.Factory.parse("<s:schema xmlns:s='urn:s'><s:x/></s:schema>");
        schema.newCursor().copyXmlContents(c);
        c.insertChars("\n");
        c.insertComment("Type mapping");
        c.beginElement("type-mapping");
        c.beginElement("entry");
        c.insertNamespace("typeNS", "urn:t");
        c.insertAttributeWithValue("type", "typeNS:T");
        c.toNextToken();
        c.beginElement("entry");
        c.insertAttributeWithValue("type", "U");
        assertEquals("<types><s:schema xmlns:s=\"urn:s\"><s:x/></s:schema>\n<!--Type mapping--><type-mapping>"
            + "<entry xmlns:typeNS=\"urn:t\" type=\"typeNS:T\"/><entry type=\"U\"/></type-mapping></types>", doc.xmlText());

        // Bookmarks stay on their token; text is read and replaced through the cursor.
        c.toParent();
        Mark m = new Mark();
        c.setBookmark(m);
        XmlCursor d = c.newCursor();
        d.toParent();
        assertNull(d.getBookmark(Mark.class));
        d.toFirstChild();
        d.toNextSibling();
        assertSame(m, d.getBookmark(Mark.class));
        d.toFirstAttribute();
        d.setTextValue("a&b");
        assertEquals("a&b", d.getTextValue());
        d.toParent();
        d.toParent();
        d.setTextValue("only");
        assertEquals("<type-mapping>only</type-mapping>", d.xmlText());
    }

    @Test
    public void movesContentUnderANewChild() throws Exception
    {
        // The steps UnmarshalContext takes to wrap the document element's content.
        XmlObject result = XmlObject.Factory.parse("<t><a/>x</t>");
        XmlCursor xcur = result.newCursor();
        assertTrue(xcur.toFirstChild());
        XmlObject contents = xcur.getObject().copy();
        xcur.removeXmlContents();
        xcur.toFirstContentToken();
        xcur.beginElement(new QName("urn:n", "N"));
        xcur.toParent();
        xcur.getObject().set(contents);
        xcur.dispose();
        assertEquals("<t><ns1:N xmlns:ns1=\"urn:n\"><a/>x</ns1:N></t>", result.xmlText());
        assertFalse(result.newCursor().toNextSibling());
    }
}
