/*
 * Loads a small XML text through the pull-parser stream into a fresh store root and checks which
 * bookmarks the loader attaches to the elements. A line-number bookmark is present only when
 * XmlOptions asks for it, and no IDE annotation bookmark is added when there is no current IDE
 * context.
 */
package com.bea.xbean.store;

import com.bea.language.Context;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlLineNumber;
import com.bea.xml.XmlOptions;
import com.bea.xml.streamImpl.JavelinAnnotation;
import com.bea.xml.streamImpl.XmlStreamFactory;
import com.bea.xml.streamImpl.XmlSubStream;
import com.bea.xml.streamImpl.XppXmlStreamImpl;

import java.io.StringReader;

import org.junit.Test;

import static org.junit.Assert.*;

public class LoaderXppXmlInputStreamTest
{
    XmlCursor load(String text, XmlOptions options) throws Exception
    {
        // Clears the current context before loading, so the loader has no IDE context to take
        // annotations from.
        Context.set(null);
        XmlSubStream stream = (XmlSubStream) XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new StringReader(text)));
        Root root = new Root(XmlBeans.getContextTypeLoader(), null, null);
        LoaderXppXmlInputStream.loadXBeanStream(root, stream, true, options);
        XmlCursor c = root.createCursor();
        // Two moves take the cursor from the document to a and then to its first child element, b.
        c.toFirstChild();
        c.toFirstChild();
        return c;
    }

    @Test
    public void testLineNumbersOnlyWithTheOption() throws Exception
    {
        String text = "<a>\n  <b x='1'/><!--c--><?p d?></a>";
        XmlCursor b = load(text, new XmlOptions().setLoadLineNumbers());
        XmlLineNumber line = (XmlLineNumber) b.getBookmark(XmlLineNumber.class);
        assertEquals(2, line.getLine());
        // Loading the same text with null options attaches no line-number bookmark.
        assertNull(load(text, null).getBookmark(XmlLineNumber.class));
        // without an IDE context there are no annotations to attach
        assertNull(b.getBookmark(JavelinAnnotation.class));
    }
}
