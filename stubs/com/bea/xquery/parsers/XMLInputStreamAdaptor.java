// Stand-in for the XQuery engine's adaptor from an XML event stream to a token stream: start and
// end of document and element (with the element's namespace declarations and attributes), text,
// comments and processing instructions.
package com.bea.xquery.parsers;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.BeginAttributeToken;
import com.bea.xquery.tokens.BeginDocumentToken;
import com.bea.xquery.tokens.BeginElementToken;
import com.bea.xquery.tokens.CommentToken;
import com.bea.xquery.tokens.EndAttributeToken;
import com.bea.xquery.tokens.EndDocumentToken;
import com.bea.xquery.tokens.EndElementToken;
import com.bea.xquery.tokens.NamespaceToken;
import com.bea.xquery.tokens.PCDataToken;
import com.bea.xquery.tokens.PIToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.tokens.TextToken;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.xdbc.iterators.AbstractTokenIterator;
import com.bea.xquery.xdbc.iterators.TokenIterator;

import java.util.LinkedList;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Comment;
import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

public class XMLInputStreamAdaptor extends AbstractTokenIterator
{
    private XMLInputStream _in;
    private LinkedList _pending = new LinkedList();

    private XMLInputStreamAdaptor(XMLInputStream in)
    {
        _in = in;
    }

    public static TokenIterator getTokenIterator(XMLInputStream in)
    {
        return new XMLInputStreamAdaptor(in);
    }

    protected Token fetch() throws XQRLException
    {
        try
        {
            while (_pending.isEmpty() && _in.hasNext())
                add(_in.next());
        }
        catch (XMLStreamException e)
        {
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, e.getMessage(), new Object[0], e);
        }
        return _pending.isEmpty() ? null : (Token)_pending.removeFirst();
    }

    private void add(XMLEvent e)
    {
        switch (e.getType())
        {
            case XMLEvent.START_DOCUMENT:
                _pending.add(new BeginDocumentToken());
                break;
            case XMLEvent.END_DOCUMENT:
                _pending.add(new EndDocumentToken());
                break;
            case XMLEvent.START_ELEMENT:
            {
                StartElement se = (StartElement)e;
                _pending.add(new BeginElementToken(qname(se.getName())));
                for (AttributeIterator i = se.getNamespaces(); i.hasNext(); )
                {
                    Attribute a = i.next();
                    String prefix = a.getName().getPrefix();
                    prefix = prefix == null || prefix.length() == 0 ? "" : a.getName().getLocalName();
                    _pending.add(new NamespaceToken(new QNameToken(a.getValue(), "", prefix)));
                }
                for (AttributeIterator i = se.getAttributes(); i.hasNext(); )
                {
                    Attribute a = i.next();
                    _pending.add(new BeginAttributeToken(qname(a.getName())));
                    _pending.add(new PCDataToken(a.getValue()));
                    _pending.add(new EndAttributeToken());
                }
                break;
            }
            case XMLEvent.END_ELEMENT:
                _pending.add(new EndElementToken());
                break;
            case XMLEvent.CHARACTER_DATA:
            case XMLEvent.SPACE:
                if (((CharacterData)e).hasContent())
                    _pending.add(new TextToken(new PCDataToken(((CharacterData)e).getContent())));
                break;
            case XMLEvent.COMMENT:
                _pending.add(new CommentToken(new PCDataToken(((Comment)e).hasContent() ? ((Comment)e).getContent() : "")));
                break;
            case XMLEvent.PROCESSING_INSTRUCTION:
            {
                ProcessingInstruction pi = (ProcessingInstruction)e;
                _pending.add(new PIToken(new QNameToken("", "", pi.getTarget()), new PCDataToken(pi.getData())));
                break;
            }
        }
    }

    private static QNameToken qname(XMLName n)
    {
        return new QNameToken(n.getNamespaceUri(), n.getPrefix(), n.getLocalName());
    }

    protected void doClose() throws XQRLException
    {
        try
        {
            _in.close();
        }
        catch (XMLStreamException e)
        {
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, e.getMessage(), new Object[0], e);
        }
    }
}
