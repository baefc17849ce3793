/*
 * Unmarshals a substream of XML into a DOM object. unmarshal copies the context's substream into a
 * new DocumentImpl through an XMLOutputStream. It then returns the view of that document selected
 * by _domType, which compile sets from the Java type and which saveCompiled and loadForRuntime
 * carry between compile time and runtime.
 */
package com.bea.xml.marshal;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.apache.xerces.dom.DocumentImpl;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLOutputStream;
import weblogic.xml.stream.XMLOutputStreamFactory;
import weblogic.xml.stream.XMLStreamException;

public class DomXmlUPlan extends UnmarshalPlan
{
    /**
     * Chooses which DOM view unmarshal returns; any value not listed in the switch yields a
     * document fragment.
     */
    int _domType;

    protected boolean compile ( CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx )
    {
        if (!super.compile( jType, xType, ctx ))
            return ctx.error( "Can not match java '" + jType + "' with xml '" + xType + "'." );

        _domType = jType.xmlDomType();
        if (_domType == 0)
            return ctx.error( "Java " + jType + " is not a recognized DOM type" );

        return true;
    }

    public Object unmarshal( UnmarshalContext context )
    {
        
        XMLInputStream stream = context.readSubstream();

        Document d = new DocumentImpl();
        try {
            // The substream is written into the empty document, so its outer element becomes d's
            // document element.
            XMLOutputStream out = XMLOutputStreamFactory.newInstance().newOutputStream( d );
            out.add( stream );
            out.close();
        } catch (XMLStreamException e) {
            throw context.reportError( "Cannot read XML into DOM", e );
        }

        Element e = d.getDocumentElement();

        switch (_domType)
        {
            default: { // document fragment
                NodeList nl = e.getChildNodes();
                DocumentFragment dfo = d.createDocumentFragment();
                // getChildNodes is live, so appending item 0 moves it out of e and shrinks the
                // list by one. With three children the loop runs three times and stops when e is
                // empty.
                while (nl.getLength() > 0) {
                    dfo.appendChild( nl.item( 0 ) );
                }
                return dfo;
            }
            case CompiletimeJavaType.DOM_ELEMENT : {
                // "*" matches e's descendant elements in document order, but not e itself, so this
                // returns e's first child element, or null when e has none.
                NodeList nl = e.getElementsByTagName( "*" );
                if (nl.getLength() > 0)
                    return nl.item( 0 );
                return null;
            }
            case CompiletimeJavaType.DOM_NODELIST : {
                return e.getChildNodes();
            }
            case CompiletimeJavaType.DOM_DOCUMENT : {
                return d;
            }
        }

    }

    public Object unmarshal( String text, boolean forAttribute, UnmarshalContext context )
    {
        return null;
    }

    public void saveCompiled ( PlanSaveContext saveContext ) throws IOException
    {
        super.saveCompiled( saveContext );
        // loadForRuntime reads this int right after the base class data, so the two methods must
        // keep the same order.
        saveContext.writeInt( _domType );
    }


    public void loadForRuntime ( PlanLoadContext loadContext ) throws IOException
    {
        super.loadForRuntime( loadContext );
        _domType = loadContext.readInt();
    }
}
