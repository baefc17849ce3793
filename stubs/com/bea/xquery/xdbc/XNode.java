// Stand-in for the XQuery engine's node store: the nodes a token stream describes, each keeping the
// very tokens it was read from, so that a selected input node is given back as those tokens.
package com.bea.xquery.xdbc;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.AtomicValueToken;
import com.bea.xquery.tokens.BeginAttributeToken;
import com.bea.xquery.tokens.BeginElementToken;
import com.bea.xquery.tokens.CommentToken;
import com.bea.xquery.tokens.NamespaceToken;
import com.bea.xquery.tokens.PIToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.tokens.TextToken;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.iterators.TokenSource;

import java.util.ArrayList;
import java.util.List;

final class XNode
{
    static final int DOC = 0, ELEM = 1, ATTR = 2, NS = 3, TEXT = 4, COMMENT = 5, PI = 6, OTHER = 7;

    private static long _nextOrder;

    int type;
    Token begin;
    Token end;
    List content = new ArrayList();
    List attrs = new ArrayList();
    List children = new ArrayList();
    XNode parent;
    String uri = "";
    String local = "";
    String value = "";
    long order;

    private XNode(int type, Token begin, XNode parent)
    {
        this.type = type;
        this.begin = begin;
        this.parent = parent;
        synchronized (XNode.class)
        {
            order = _nextOrder++;
        }
    }

    private void setName(QNameToken q)
    {
        uri = q.hasURI() ? q.getURI().getValue() : "";
        local = q.getName().getValue();
    }

    String stringValue()
    {
        if (type != DOC && type != ELEM)
            return value;
        StringBuffer sb = new StringBuffer();
        addText(sb);
        return sb.toString();
    }

    private void addText(StringBuffer sb)
    {
        for (int i = 0; i < children.size(); i++)
        {
            XNode c = (XNode)children.get(i);
            if (c.type == TEXT)
                sb.append(c.value);
            else if (c.type == ELEM)
                c.addText(sb);
        }
    }

    void emit(List out)
    {
        out.add(begin);
        if (type == ATTR)
            out.addAll(content);
        for (int i = 0; i < attrs.size(); i++)
            ((XNode)attrs.get(i)).emit(out);
        for (int i = 0; i < children.size(); i++)
            ((XNode)children.get(i)).emit(out);
        if (end != null)
            out.add(end);
    }

    /** The tokens of a sequence of items (nodes and atomic tokens). */
    static List emitAll(List items)
    {
        List out = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            Object o = items.get(i);
            if (o instanceof XNode)
                ((XNode)o).emit(out);
            else
                out.add(o);
        }
        return out;
    }

    /**
     * Reads a token source to its end (opening and closing it) into a sequence: nodes, and the
     * atomic tokens found outside any node.
     */
    static List read(TokenSource ts) throws XQRLException
    {
        List top = new ArrayList();
        XNode cur = null;
        XNode attr = null;
        ts.open();
        try
        {
            for (Token t; (t = ts.next()) != null; )
            {
                XNode n = null;
                switch (t.getKind())
                {
                    case Token.Kind.BEGIN_DOCUMENT:
                        n = new XNode(DOC, t, cur);
                        break;
                    case Token.Kind.BEGIN_ELEMENT:
                        n = new XNode(ELEM, t, cur);
                        n.setName(((BeginElementToken)t).getQName());
                        break;
                    case Token.Kind.BEGIN_ATTRIBUTE:
                        attr = new XNode(ATTR, t, cur);
                        attr.setName(((BeginAttributeToken)t).getQName());
                        if (cur == null)
                            top.add(attr);
                        else
                            cur.attrs.add(attr);
                        continue;
                    case Token.Kind.END_ATTRIBUTE:
                        if (attr == null)
                            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Unbalanced token stream: " + t);
                        attr.end = t;
                        attr = null;
                        continue;
                    case Token.Kind.END_ELEMENT:
                    case Token.Kind.END_DOCUMENT:
                        if (cur == null)
                            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Unbalanced token stream: " + t);
                        cur.end = t;
                        cur = cur.parent;
                        continue;
                    case Token.Kind.NAMESPACE:
                    {
                        XNode ns = new XNode(NS, t, cur);
                        QNameToken q = ((NamespaceToken)t).getQName();
                        ns.local = q.getName().getValue();
                        ns.value = q.getURI().getValue();
                        if (cur == null)
                            top.add(ns);
                        else
                            cur.attrs.add(ns);
                        continue;
                    }
                    case Token.Kind.TEXT:
                    case Token.Kind.PCDATA:
                    {
                        String text = t.getKind() == Token.Kind.TEXT ? ((TextToken)t).getContent().toString() : t.toString();
                        if (attr != null)
                        {
                            attr.content.add(t);
                            attr.value += text;
                            continue;
                        }
                        if (cur == null && t.getKind() == Token.Kind.PCDATA)
                        {
                            top.add(t);
                            continue;
                        }
                        n = new XNode(TEXT, t, cur);
                        n.value = text;
                        break;
                    }
                    case Token.Kind.COMMENT:
                        n = new XNode(COMMENT, t, cur);
                        n.value = ((CommentToken)t).getContent().toString();
                        break;
                    case Token.Kind.PI:
                        n = new XNode(PI, t, cur);
                        n.local = ((PIToken)t).getQName().getName().getValue();
                        n.value = ((PIToken)t).getContent().toString();
                        break;
                    default:
                        n = new XNode(OTHER, t, cur);
                        break;
                }
                if (cur == null)
                    top.add(n);
                else
                    cur.children.add(n);
                if (n.type == DOC || n.type == ELEM)
                    cur = n;
            }
        }
        finally
        {
            ts.close();
        }
        if (cur != null || attr != null)
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Token stream ended inside a node");
        return top;
    }

    /** The typed value of an item: a node or character data gives untyped text. */
    static Object atomicValue(Object item)
    {
        if (item instanceof AtomicValueToken)
            return ((AtomicValueToken)item).getObject();
        if (item instanceof XNode)
            return ((XNode)item).stringValue();
        return item.toString();
    }

    static XQueryType atomicType(Object item)
    {
        if (item instanceof AtomicValueToken)
            return ((AtomicValueToken)item).getXQueryType();
        return XQueryType.UNTYPED_ATOMIC;
    }
}
