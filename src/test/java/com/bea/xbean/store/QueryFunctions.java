package com.bea.xbean.store;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;

import XMLRuntime.XML;
import XMLRuntime.XMLList;

/**
 * Java methods that the query tests call as external functions (pkg.Class.method).
 */
public class QueryFunctions
{
    public static int disposed;

    /** Wraps the text of its node argument in a new label element. */
    public Object label(Object arg) throws Exception
    {
        XmlCursor c = ((XML)arg).cursor();
        String text = c.getTextValue();
        c.dispose();
        return XML.createXML(XmlObject.Factory.parse("<label>" + text + "</label>").newCursor());
    }

    /** The length of its argument's text, as a Java value. */
    public Object size(Object arg)
    {
        XmlCursor c = ((XML)arg).cursor();
        Integer n = new Integer(c.getTextValue().length());
        c.dispose();
        return n;
    }

    /** A list of the child elements of its argument's element. */
    public Object list(Object arg)
    {
        XmlCursor c = ((XML)arg).cursor();
        c.toFirstChild();
        c.toFirstChild();
        XML first = XML.createXML(c);
        c.toNextSibling();
        XML second = XML.createXML(c);
        c.dispose();
        return new XMLList(new XML[] { first, second });
    }

    public Object none(Object arg)
    {
        return new XMLList(new XML[0]);
    }

    public Object fail(Object arg)
    {
        throw new IllegalStateException("fails");
    }

    public void dispose()
    {
        disposed++;
    }
}
