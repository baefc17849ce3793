package com.bea.xbean.store;

import com.bea.xml.XmlObject;
import com.bea.xquery.parsers.XMLInputStreamAdaptor;
import com.bea.xquery.xdbc.Context;
import com.bea.xquery.xdbc.iterators.SimpleListIterator;
import com.bea.xquery.xdbc.iterators.TokenSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a Java value into an XQuery token source according to its mapped type.
 */
public class JavaObjectIterator
{


    /**
     * When the type maps to ELEMENT, o must be an XmlObject or the cast throws.
     */
    public static TokenSource create(Context context, Object o, Class type) throws Exception
    {
        int xqtype = MappedXQueryTypes.getType(type);

        // XML object values are streamed as tokens
        if (xqtype == MappedXQueryTypes.ELEMENT)
            return XMLInputStreamAdaptor.getTokenIterator(((XmlObject)o).newXMLInputStream());
        
        // simple values become a one-item list; an unmapped type gives an empty list
        List list = new ArrayList();
        if (xqtype != MappedXQueryTypes.UNKNOWN_TYPE)
            list.add(MappedXQueryTypes.castSimple(o, xqtype));
            
        // The list holds at most one item.
        return new SimpleListIterator(context, list);

    }


}
