// Stand-in for the XQuery engine's compiled expressions: location paths and their steps,
// predicates, general comparisons, literals, variables and external function calls, evaluated
// against a focus (context item, position, size) into a sequence of nodes and atomic tokens.
package com.bea.xquery.xdbc;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.AtomicValueToken;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.iterators.ListTokenIterator;
import com.bea.xquery.xdbc.iterators.TokenIterator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

abstract class Expr
{
    abstract List eval(Run run, Object item, int pos, int size) throws XQRLException;

    /** One evaluation of a statement: its variable values and the node trees read so far. */
    static final class Run
    {
        PreparedStatement stmt;
        Map trees = new IdentityHashMap();

        Run(PreparedStatement stmt)
        {
            this.stmt = stmt;
        }

        /** The same iterator is read once, whatever names it is bound under. */
        List read(TokenIterator ti) throws XQRLException
        {
            List seq = (List)trees.get(ti);
            if (seq == null)
            {
                seq = XNode.read(ti);
                trees.put(ti, seq);
            }
            return seq;
        }
    }

    static XNode node(Object item) throws XQRLException
    {
        if (item == null)
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "The context item is undefined");
        if (!(item instanceof XNode))
            throw new XQRLException(XQRLException.TYPE_ERROR, "The context item is not a node: " + item);
        return (XNode)item;
    }

    static List applyPredicates(Run run, List items, List preds) throws XQRLException
    {
        for (int p = 0; p < preds.size(); p++)
        {
            Expr pred = (Expr)preds.get(p);
            List kept = new ArrayList();
            for (int i = 0; i < items.size(); i++)
            {
                List r = pred.eval(run, items.get(i), i + 1, items.size());
                boolean keep;
                if (r.size() == 1 && XNode.atomicType(r.get(0)).isNumeric())
                    keep = ((Number)XNode.atomicValue(r.get(0))).doubleValue() == i + 1;
                else
                    keep = effectiveBoolean(r);
                if (keep)
                    kept.add(items.get(i));
            }
            items = kept;
        }
        return items;
    }

    static boolean effectiveBoolean(List r) throws XQRLException
    {
        if (r.size() == 0)
            return false;
        if (r.get(0) instanceof XNode)
            return true;
        if (r.size() > 1)
            throw new XQRLException(XQRLException.TYPE_ERROR, "No effective boolean value for a sequence of atomic values");
        Object v = XNode.atomicValue(r.get(0));
        XQueryType t = XNode.atomicType(r.get(0));
        if (v instanceof Boolean)
            return ((Boolean)v).booleanValue();
        if (t.isNumeric())
        {
            double d = ((Number)v).doubleValue();
            return d != 0 && !Double.isNaN(d);
        }
        return v.toString().length() > 0;
    }

    static List sortNodes(List items)
    {
        for (int i = 0; i < items.size(); i++)
        {
            // When any item is atomic, this stub returns the list unsorted, with nodes and atomic
            // values left mixed. XQuery instead raises a type error when the last step of a path
            // yields both nodes and atomic values.
            if (!(items.get(i) instanceof XNode))
                return items;
        }
        Collections.sort(items, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                long d = ((XNode)a).order - ((XNode)b).order;
                return d < 0 ? -1 : d > 0 ? 1 : 0;
            }
        });
        List out = new ArrayList();
        for (int i = 0; i < items.size(); i++)
        {
            if (out.isEmpty() || out.get(out.size() - 1) != items.get(i))
                out.add(items.get(i));
        }
        return out;
    }

    static final class Sequence extends Expr
    {
        List parts;

        Sequence(List parts)
        {
            this.parts = parts;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            List out = new ArrayList();
            for (int i = 0; i < parts.size(); i++)
                out.addAll(((Expr)parts.get(i)).eval(run, item, pos, size));
            return out;
        }
    }

    static final class Literal extends Expr
    {
        AtomicValueToken value;

        Literal(AtomicValueToken value)
        {
            this.value = value;
        }

        List eval(Run run, Object item, int pos, int size)
        {
            List out = new ArrayList();
            out.add(value);
            return out;
        }
    }

    static final class VarRef extends Expr
    {
        String name;

        VarRef(String name)
        {
            this.name = name;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            Object v = run.stmt.getValue(name);
            if (v == null)
                throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Variable " + name + " has no value");
            if (v instanceof TokenIterator)
                return new ArrayList(run.read((TokenIterator)v));
            return new ArrayList((List)v);
        }
    }

    static final class ContextItem extends Expr
    {
        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            if (item == null)
                throw new XQRLException(XQRLException.DYNAMIC_ERROR, "The context item is undefined");
            List out = new ArrayList();
            out.add(item);
            return out;
        }
    }

    static final class Root extends Expr
    {
        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            XNode n = node(item);
            while (n.parent != null)
                n = n.parent;
            List out = new ArrayList();
            out.add(n);
            return out;
        }
    }

    static final class NodeTest
    {
        static final int NAME = 0, ANY_NAME = 1, ANY_LOCAL = 2, TEXT = 3, COMMENT = 4, NODE = 5;

        int kind;
        String uri;
        String local;

        NodeTest(int kind, String uri, String local)
        {
            this.kind = kind;
            this.uri = uri;
            this.local = local;
        }

        boolean matches(XNode n, int principal)
        {
            switch (kind)
            {
                case TEXT:
                    return n.type == XNode.TEXT;
                case COMMENT:
                    return n.type == XNode.COMMENT;
                case NODE:
                    return true;
                case ANY_NAME:
                    return n.type == principal;
                case ANY_LOCAL:
                    return n.type == principal && n.uri.equals(uri);
                default:
                    return n.type == principal && n.uri.equals(uri) && n.local.equals(local);
            }
        }
    }

    static final class Step extends Expr
    {
        static final int CHILD = 0, ATTRIBUTE = 1, SELF = 2, PARENT = 3, DESCENDANT_OR_SELF = 4;

        int axis;
        NodeTest test;
        List preds = new ArrayList();

        Step(int axis, NodeTest test)
        {
            this.axis = axis;
            this.test = test;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            XNode n = node(item);
            List axisNodes = new ArrayList();
            switch (axis)
            {
                case CHILD:
                    axisNodes.addAll(n.children);
                    break;
                case ATTRIBUTE:
                    for (int i = 0; i < n.attrs.size(); i++)
                    {
                        if (((XNode)n.attrs.get(i)).type == XNode.ATTR)
                            axisNodes.add(n.attrs.get(i));
                    }
                    break;
                case SELF:
                    axisNodes.add(n);
                    break;
                case PARENT:
                    if (n.parent != null)
                        axisNodes.add(n.parent);
                    break;
                default:
                    addDescendants(n, axisNodes);
            }
            int principal = axis == ATTRIBUTE ? XNode.ATTR : XNode.ELEM;
            List out = new ArrayList();
            for (int i = 0; i < axisNodes.size(); i++)
            {
                if (test.matches((XNode)axisNodes.get(i), principal))
                    out.add(axisNodes.get(i));
            }
            return applyPredicates(run, out, preds);
        }

        private static void addDescendants(XNode n, List out)
        {
            out.add(n);
            for (int i = 0; i < n.children.size(); i++)
                addDescendants((XNode)n.children.get(i), out);
        }
    }

    static final class Filter extends Expr
    {
        Expr primary;
        List preds;

        Filter(Expr primary, List preds)
        {
            this.primary = primary;
            this.preds = preds;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            return applyPredicates(run, primary.eval(run, item, pos, size), preds);
        }
    }

    static final class Path extends Expr
    {
        Expr left;
        Expr right;

        Path(Expr left, Expr right)
        {
            this.left = left;
            this.right = right;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            List l = left.eval(run, item, pos, size);
            List out = new ArrayList();
            for (int i = 0; i < l.size(); i++)
            {
                if (!(l.get(i) instanceof XNode))
                    throw new XQRLException(XQRLException.TYPE_ERROR, "A path step applies to nodes only, not to " + l.get(i));
                out.addAll(right.eval(run, l.get(i), i + 1, l.size()));
            }
            return sortNodes(out);
        }
    }

    static final class Compare extends Expr
    {
        String op;
        Expr left;
        Expr right;

        Compare(String op, Expr left, Expr right)
        {
            this.op = op;
            this.left = left;
            this.right = right;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            List l = left.eval(run, item, pos, size);
            List r = right.eval(run, item, pos, size);
            boolean result = false;
            for (int i = 0; i < l.size() && !result; i++)
            {
                for (int j = 0; j < r.size() && !result; j++)
                    result = compare(l.get(i), r.get(j));
            }
            List out = new ArrayList();
            out.add(new AtomicValueToken(Boolean.valueOf(result), XQueryType.BOOLEAN));
            return out;
        }

        private boolean compare(Object a, Object b) throws XQRLException
        {
            XQueryType ta = XNode.atomicType(a);
            XQueryType tb = XNode.atomicType(b);
            Object va = XNode.atomicValue(a);
            Object vb = XNode.atomicValue(b);
            boolean ua = ta.equals(XQueryType.UNTYPED_ATOMIC);
            boolean ub = tb.equals(XQueryType.UNTYPED_ATOMIC);
            int c;
            if (ta.isNumeric() || tb.isNumeric())
            {
                if (!(ta.isNumeric() || ua) || !(tb.isNumeric() || ub))
                    throw new XQRLException(XQRLException.TYPE_ERROR, "Cannot compare " + ta + " with " + tb);
                if (isExact(ta) && isExact(tb))
                    c = new BigDecimal(va.toString()).compareTo(new BigDecimal(vb.toString()));
                else
                {
                    double da = ua ? toDouble(va) : ((Number)va).doubleValue();
                    double db = ub ? toDouble(vb) : ((Number)vb).doubleValue();
                    if (Double.isNaN(da) || Double.isNaN(db))
                        return op.equals("!=");
                    c = Double.compare(da, db);
                }
            }
            else if (ta.equals(XQueryType.BOOLEAN) || tb.equals(XQueryType.BOOLEAN))
            {
                if (!(ta.equals(XQueryType.BOOLEAN) || ua) || !(tb.equals(XQueryType.BOOLEAN) || ub))
                    throw new XQRLException(XQRLException.TYPE_ERROR, "Cannot compare " + ta + " with " + tb);
                boolean ba = ua ? toBoolean(va) : ((Boolean)va).booleanValue();
                boolean bb = ub ? toBoolean(vb) : ((Boolean)vb).booleanValue();
                c = (ba ? 1 : 0) - (bb ? 1 : 0);
            }
            else
                c = va.toString().compareTo(vb.toString());
            if (op.equals("="))
                return c == 0;
            if (op.equals("!="))
                return c != 0;
            if (op.equals("<"))
                return c < 0;
            if (op.equals("<="))
                return c <= 0;
            if (op.equals(">"))
                return c > 0;
            return c >= 0;
        }

        private static boolean isExact(XQueryType t)
        {
            return t.isNumeric() && !t.equals(XQueryType.DOUBLE) && !t.equals(XQueryType.FLOAT);
        }

        /**
         * An untyped value that does not parse as a number becomes NaN in this stub, so the
         * comparison gives false, or true for "!=". XQuery's general comparison instead casts the
         * value to xs:double and raises a dynamic error when that cast fails.
         */
        private static double toDouble(Object v)
        {
            try
            {
                return Double.parseDouble(v.toString().trim());
            }
            catch (NumberFormatException e)
            {
                return Double.NaN;
            }
        }

        private static boolean toBoolean(Object v) throws XQRLException
        {
            String s = v.toString().trim();
            if (s.equals("true") || s.equals("1"))
                return true;
            if (s.equals("false") || s.equals("0"))
                return false;
            throw new XQRLException(XQRLException.TYPE_ERROR, "Not a boolean: " + s);
        }
    }

    static final class Call extends Expr
    {
        String name;
        String localName;
        List args;

        Call(String name, String localName, List args)
        {
            this.name = name;
            this.localName = localName;
            this.args = args;
        }

        List eval(Run run, Object item, int pos, int size) throws XQRLException
        {
            String className = run.stmt.getFunctionClass(localName);
            if (className == null)
                throw new XQRLException(XQRLException.DYNAMIC_ERROR, "External function " + name + " is not bound");
            TokenIterator[] subIters = new TokenIterator[args.size()];
            for (int i = 0; i < subIters.length; i++)
                subIters[i] = new ListTokenIterator(XNode.emitAll(((Expr)args.get(i)).eval(run, item, pos, size)));
            Context ctx = run.stmt.getContext();
            TokenIterator f;
            try
            {
                Class c = Class.forName(className, true, ctx.getClassLoader());
                Constructor k = c.getConstructor(new Class[] { Context.class, TokenIterator[].class });
                f = (TokenIterator)k.newInstance(new Object[] { ctx, subIters });
            }
            catch (InvocationTargetException e)
            {
                throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Cannot create " + className, new Object[0], e.getCause());
            }
            catch (Exception e)
            {
                throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Cannot create " + className, new Object[0], e);
            }
            f.setName(name);
            return XNode.read(f);
        }
    }
}
