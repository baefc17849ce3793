/*
 * Tests the stream's IDE mode. A dynamic proxy stands in for ILangContext and records each token
 * the parser hands it, in order, along with each diagnostic. open installs that proxy as the
 * current Context before building the stream, and clearContext removes it after each test.
 * annotations walks the events and renders each event's annotation, and those of its attributes
 * and namespace declarations, as the source text between the annotation's start and end tokens.
 * The expected strings therefore show exactly which slice of the document each event covers.
 */
package com.bea.xml.streamImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.ILangToken;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import weblogic.xml.stream.XMLStreamException;

public class JavelinStreamTest
{
    /** The IDE's side: tokens laid end to end over the text, and the diagnostics reported. */
    private static class Ide implements InvocationHandler
    {
        /**
         * Set by open before parsing; every token and span indexes into it.
         */
        String text;
        /**
         * Tokens are laid end to end, so this is the end offset of the last token added. After a
         * parse that tokenizes every character, it equals the document length.
         */
        int end;
        List diagnostics = new ArrayList();

        /**
         * Only addNextToken and addDiagnostic are handled; every other context method returns
         * null.
         */
        public Object invoke(Object proxy, Method m, Object[] args)
        {
            if (m.getName().equals("addNextToken"))
            {
                // args[0] is the token type and args[1] its length. Each token begins where the
                // previous one ended, e.g. lengths 5 then 3 give [0,5) and [5,8).
                final int type = ((Integer)args[0]).intValue();
                final int start = end;
                final int stop = end + ((Integer)args[1]).intValue();
                end = stop;
                // Each token is itself a proxy answering getStart, getEnd and getType from the
                // captured values. Any other method returns the token's text, clipped to the text
                // length so that a token running past the end does not throw.
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ILangToken.class },
                    new InvocationHandler()
                    {
                        public Object invoke(Object p, Method tm, Object[] a)
                        {
                            if (tm.getName().equals("getStart"))
                                return Integer.valueOf(start);
                            if (tm.getName().equals("getEnd"))
                                return Integer.valueOf(stop);
                            if (tm.getName().equals("getType"))
                                return Integer.valueOf(type);
                            return text.substring(start, Math.min(stop, text.length()));
                        }
                    });
            }
            if (m.getName().equals("addDiagnostic"))
                diagnostics.add(args[0] + " " + span((ILangToken)args[1], (ILangToken)args[2]) + " "
                                + Arrays.asList((Object[])args[3]));
            return null;
        }

        String span(ILangToken from, ILangToken to)
        {
            // Runs from the first token's start to the second's end, so the first token must not
            // come after the second.
            return "[" + text.substring(from.getStart(), to.getEnd()) + "]";
        }
    }

    /**
     * Replaced by each call to open; range always reads the most recent one.
     */
    private Ide ide;

    private XmlSubStream open(String doc, boolean javelin) throws Exception
    {
        ide = new Ide();
        ide.text = doc;
        // The context must be set before the stream is created and parsed, or the tokens would not
        // reach it.
        Context.set((ILangContext)Proxy.newProxyInstance(getClass().getClassLoader(),
                                                          new Class[] { ILangContext.class }, ide));
        XppXmlStreamImpl src = new XppXmlStreamImpl(new StringReader(doc));
        src.setFeature(XppXmlStreamImpl.FEATURE_INSIDE_JAVELIN, javelin);
        // The cast gives access to nextImpl, which returns XMLEventImpl objects carrying
        // annotations and returns null at the end.
        return (XmlSubStream)XmlStreamFactory.createXmlInputStream(src);
    }

    private String annotations(XmlSubStream s) throws Exception
    {
        StringBuffer sb = new StringBuffer();
        XMLEventImpl ev;
        while ((ev = s.nextImpl()) != null)
        {
            // One line per event: its type, its annotation span if any, then " att" plus a span
            // for each attribute and " ns" plus a span for each namespace declaration.
            sb.append(ev.getTypeAsString()).append(range(ev.getJavelinAnnotation()));
            ExtraInfo ei = ev.getExtraInfo();
            for (int i = 0; ei != null && i < ei.getAttsCount(); i++)
                sb.append(" att").append(range(ei.getAttJavelinAnnotation(i)));
            for (int i = 0; ei != null && i < ei.getNsCount(); i++)
                sb.append(" ns").append(range(ei.getNsJavelinAnnotation(i)));
            sb.append('\n');
        }
        return sb.toString();
    }

    private String range(Object ann)
    {
        // An event without an annotation adds nothing, which is why some lines are just a type
        // name.
        if (ann == null)
            return "";
        JavelinAnnotation a = (JavelinAnnotation)ann;
        return ide.span(a.getStartToken(), a.getEndToken());
    }

    @After
    public void clearContext()
    {
        // Clearing the context keeps one test's proxy from reaching any later parse.
        Context.set(null);
    }

    /** Every token reaches the context, each event carries its annotation, an error is diagnosed. */
    @Test
    public void tokensAnnotationsAndDiagnostics() throws Exception
    {
        // The " junk" after the root element is content outside the root and must be diagnosed.
        String doc = "<?xml version='1.0'?>\n<a xmlns:p='u' p:x='1'>t<b/></a> junk";
        XmlSubStream s = open(doc, true);
        // The self-closing <b/> is annotated on its start event only, prefix-mapping events carry
        // none, and the trailing junk is attached to END_DOCUMENT.
        assertEquals("START_DOCUMENT[<?xml version='1.0'?>]\n"
                     + "SPACE[\n]\n"
                     + "START_PREFIX_MAPPING\n"
                     + "START_ELEMENT[<a xmlns:p='u' p:x='1'>] att[p:x='1'] ns[xmlns:p='u']\n"
                     + "CHARACTER_DATA[t]\n"
                     + "START_ELEMENT[<b/>]\n"
                     + "END_ELEMENT\n"
                     + "END_ELEMENT[</a>]\n"
                     + "END_PREFIX_MAPPING\n"
                     + "END_DOCUMENT[ junk]\n", annotations(s));
        // Every character, the junk included, reached the context as part of some token.
        assertEquals(doc.length(), ide.end);
        assertEquals(1, ide.diagnostics.size());
        assertEquals("xml_invalid [ junk] [content is not allowed outside the root element (position:END_TAG @2:32) ]",
                     ide.diagnostics.get(0));
    }

    /** Recovery: a wrong end tag and an element left open are reported on their start tags; other errors by message. */
    @Test
    public void recoveredErrors() throws Exception
    {
        // The input has a repeated attribute, an end tag </a> closing <c>, and both <b> and <a>
        // left open.
        XmlSubStream s = open("<a><b x='1' x='2'><c></a>", true);
        // Parsing goes on after each error: the stray </a> is taken as the end of <c>, and the
        // elements left open get end events with no annotation. With no declaration,
        // START_DOCUMENT spans the first tag.
        assertEquals("START_DOCUMENT[<a>]\nSTART_ELEMENT[<a>]\nSTART_ELEMENT[<b x='1' x='2'>] att[x='1'] att[x='2']\n"
                     + "START_ELEMENT[<c>]\nEND_ELEMENT[</a>]\nEND_ELEMENT\nEND_ELEMENT\nEND_DOCUMENT\n",
                     annotations(s));
        // 25 is the whole input: 3 for <a>, 15 for the <b> tag, 3 for <c> and 4 for </a>.
        assertEquals(25, ide.end);
        // Diagnostics arrive in source order, and the unclosed elements are reported innermost
        // first, <b> before <a>.
        assertEquals("[xml_invalid [<b x='1' x='2'>] [attribute x is repeated in <b>], "
                     + "xml_invalid [<c>] [end tag </a> does not match start tag <c>], "
                     + "xml_invalid [<b x='1' x='2'>] [element <b> is not closed], "
                     + "xml_invalid [<a>] [element <a> is not closed]]", ide.diagnostics.toString());
    }

    /** Without the feature nothing reaches the context, events carry no annotation, and errors throw. */
    @Test
    public void outsideTheIde() throws Exception
    {
        XmlSubStream s = open("<a>t</a>", false);
        XMLEventImpl ev;
        while ((ev = s.nextImpl()) != null)
            assertNull(ev.getJavelinAnnotation());
        // With the feature off, no token reached the context, so the offset stays 0.
        assertEquals(0, ide.end);
        try
        {
            // An unclosed <a> now throws instead of being recovered.
            annotations(open("<a>", false));
            // An AssertionError is not an XMLStreamException, so reaching this line fails the
            // test.
            throw new AssertionError("no error");
        }
        catch (XMLStreamException e)
        {
            // expected
        }
    }
}
