// Stand-in for the schema-typed XML object runtime: reads and writes the store as WebLogic XML event streams.
package com.bea.xbean.store;

import com.bea.xml.XmlLineNumber;
import com.bea.xml.XmlOptions;
import com.bea.xml.streamImpl.XMLEventImpl;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Comment;
import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.ReferenceResolver;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

final class StreamLoader
{
    private StreamLoader()
    {
    }

    static QName qname(XMLName n)
    {
        return new QName(n.getNamespaceUri() == null ? "" : n.getNamespaceUri(), n.getLocalName(),
            n.getPrefix() == null ? "" : n.getPrefix());
    }

    /** Loads every event of in into ctx; events, when not null, receives the events read. */
    static void load(Root.LoadContext ctx, XMLInputStream in, List events)
        throws XMLStreamException
    {
        while (in.hasNext())
        {
            XMLEvent ev = in.next();
            if (events != null)
                events.add(ev);
            switch (ev.getType())
            {
            case XMLEvent.START_ELEMENT:
                StartElement se = (StartElement)ev;
                ctx.begin(qname(se.getName()));
                for (AttributeIterator it = se.getNamespaces(); it.hasNext(); )
                {
                    Attribute a = it.next();
                    ctx.xmlns("xmlns".equals(a.getName().getPrefix()) ? a.getName().getLocalName() : "", a.getValue());
                }
                for (AttributeIterator it = se.getAttributes(); it.hasNext(); )
                {
                    Attribute a = it.next();
                    ctx.attr(qname(a.getName()), a.getValue());
                }
                break;
            case XMLEvent.END_ELEMENT:
                ctx.end();
                break;
            case XMLEvent.CHARACTER_DATA:
            case XMLEvent.SPACE:
                if (ev instanceof CharacterData)
                    ctx.text(((CharacterData)ev).getContent());
                break;
            case XMLEvent.COMMENT:
                ctx.comment(((Comment)ev).getContent());
                break;
            case XMLEvent.PROCESSING_INSTRUCTION:
                ctx.procinst(((ProcessingInstruction)ev).getTarget(), ((ProcessingInstruction)ev).getData());
                break;
            default:
                break;
            }
        }
    }

    /**
     * The events of a node as newXMLInputStream gives them: the node is written as text (with
     * its namespace declarations, as xmlText writes it) and read back as events.
     */
    static XMLInputStream events(Splay s, XmlOptions options)
    {
        String text = Saver.xmlText(s, options != null && options.hasOption(XmlOptions.SAVE_OUTER), options);
        List events = new ArrayList();
        try
        {
            XMLInputFactory f = XMLInputFactory.newInstance();
            f.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
            XMLStreamReader xr = f.createXMLStreamReader(new StringReader(text));
            events.add(XMLEventImpl.createStartDocument(null, null));
            while (xr.hasNext())
            {
                switch (xr.next())
                {
                case XMLStreamConstants.START_ELEMENT:
                    XMLEventImpl se = XMLEventImpl.createStartElement(name(xr.getName()), xr.getAttributeCount(),
                        xr.getNamespaceCount(), null, null);
                    for (int i = 0; i < xr.getNamespaceCount(); i++)
                        se.addNamespace(xr.getNamespacePrefix(i) == null ? "" : xr.getNamespacePrefix(i), xr.getNamespaceURI(i), null);
                    for (int i = 0; i < xr.getAttributeCount(); i++)
                        se.addAttribute(name(xr.getAttributeName(i)), xr.getAttributeValue(i), "CDATA", null);
                    events.add(se);
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    events.add(XMLEventImpl.createEndElement(name(xr.getName()), null, null));
                    break;
                case XMLStreamConstants.CHARACTERS:
                case XMLStreamConstants.SPACE:
                    events.add(XMLEventImpl.createCharacterData(xr.getText(), null, null));
                    break;
                case XMLStreamConstants.COMMENT:
                    events.add(XMLEventImpl.createComment(xr.getText(), null, null));
                    break;
                case XMLStreamConstants.PROCESSING_INSTRUCTION:
                    events.add(XMLEventImpl.createProcessingInstruction(XMLEventImpl.createXMLName(xr.getPITarget()),
                        xr.getPIData(), null, null));
                    break;
                default:
                    break;
                }
            }
            events.add(XMLEventImpl.createEndDocument(null, null));
        }
        catch (javax.xml.stream.XMLStreamException e)
        {
            throw new IllegalStateException(e.toString());
        }
        return new ListStream(events, 0, events.size());
    }

    private static XMLName name(QName q)
    {
        return XMLEventImpl.createXMLName(q.getNamespaceURI(), q.getLocalPart(), q.getPrefix());
    }

    static XMLInputStream replay(List events)
    {
        return new ListStream(events, 0, events.size());
    }

    static XmlLineNumber lineNumber(Object event)
    {
        if (!(event instanceof XMLEventImpl) || ((XMLEventImpl)event).getLineNumber() < 0)
            return null;
        XMLEventImpl ev = (XMLEventImpl)event;
        return new XmlLineNumber(ev.getLineNumber(), ev.getColumnNumber(), ev.getCharNumber());
    }

    /** An XMLInputStream over events[from, to). */
    private static final class ListStream implements XMLInputStream
    {
        private List _events;
        private int _i;
        private int _end;
        private ReferenceResolver _resolver;

        ListStream(List events, int from, int to)
        {
            _events = events;
            _i = from;
            _end = to;
        }

        public XMLEvent next() throws XMLStreamException
        {
            if (_i >= _end)
                throw new XMLStreamException("No more events");
            return (XMLEvent)_events.get(_i++);
        }

        public boolean hasNext()
        {
            return _i < _end;
        }

        public XMLEvent peek()
        {
            return _i < _end ? (XMLEvent)_events.get(_i) : null;
        }

        public void skip() throws XMLStreamException
        {
            next();
        }

        public boolean skip(int elementType)
        {
            return skip(null, elementType);
        }

        public boolean skip(XMLName name)
        {
            return skip(name, XMLEvent.START_ELEMENT | XMLEvent.END_ELEMENT);
        }

        /** Moves to the next event of one of the types (and with the name, when given). */
        public boolean skip(XMLName name, int elementType)
        {
            for (; _i < _end; _i++)
            {
                XMLEvent ev = (XMLEvent)_events.get(_i);
                if ((ev.getType() & elementType) != 0
                    && (name == null || (ev.getName() != null && qname(ev.getName()).equals(qname(name)))))
                    return true;
            }
            return false;
        }

        private int endOfElement(int i)
        {
            int depth = 0;
            for (; i < _end; i++)
            {
                int t = ((XMLEvent)_events.get(i)).getType();
                if (t == XMLEvent.START_ELEMENT)
                    depth++;
                else if (t == XMLEvent.END_ELEMENT && --depth == 0)
                    return i + 1;
            }
            return _end;
        }

        public void skipElement()
        {
            if (_i < _end && ((XMLEvent)_events.get(_i)).getType() == XMLEvent.START_ELEMENT)
                _i = endOfElement(_i);
            else if (_i < _end)
                _i++;
        }

        public void close()
        {
            _i = _end;
        }

        /** The events of the element that comes next; this stream then continues after it. */
        public XMLInputStream getSubStream()
        {
            int from = _i;
            skipElement();
            return new ListStream(_events, from, _i);
        }

        public ReferenceResolver getReferenceResolver()
        {
            return _resolver;
        }

        public void setReferenceResolver(ReferenceResolver resolver)
        {
            _resolver = resolver;
        }
    }
}
