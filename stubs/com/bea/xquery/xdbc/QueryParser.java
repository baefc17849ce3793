// Stand-in for the XQuery engine's parser: a prologue of "declare namespace" and
// "define external function" declarations, then an expression of location paths (/, //, ., ..,
// *, QName tests with prefixes, @, text(), comment(), node()), predicates, general comparisons,
// literals, variables and function calls, separated by commas.
package com.bea.xquery.xdbc;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.tokens.AtomicValueToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.types.XQueryType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class QueryParser
{
    private static final int NAME = 0, STRING = 1, NUMBER = 2, SYMBOL = 3, EOF = 4;

    /** A parsed module: the expression and what it declares and needs. */
    static final class Module
    {
        Expr expr;
        Map functions = new LinkedHashMap();
        Set variables = new LinkedHashSet();
        boolean usesContext;
    }

    private String _text;
    private List _types = new ArrayList();
    private List _values = new ArrayList();
    private int _p;
    private Map _namespaces = new HashMap();
    private Set _unknownFunctions = new LinkedHashSet();
    private int _focusDepth;
    private Module _module = new Module();

    QueryParser(String text)
    {
        _text = text;
        // Only the xml, xs and xsi prefixes are declared up front in this stub, so a name such as
        // fn:count throws "Prefix fn is not declared" unless the query declares fn itself; XQuery
        // predeclares the fn prefix as well, so the real engine accepts it.
        _namespaces.put("xml", "http://www.w3.org/XML/1998/namespace");
        _namespaces.put("xs", "http://www.w3.org/2001/XMLSchema");
        _namespaces.put("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    }

    Module parseModule() throws XQRLException
    {
        tokenize();
        for (;;)
        {
            if (isName(0, "declare") && isName(1, "namespace"))
            {
                _p += 2;
                String prefix = expect(NAME, null);
                expect(SYMBOL, "=");
                _namespaces.put(prefix, expect(STRING, null));
            }
            else if (isName(0, "define") && isName(1, "external") && isName(2, "function"))
            {
                _p += 3;
                String name = expect(NAME, null);
                expect(SYMBOL, "(");
                for (int depth = 1; depth > 0; _p++)
                {
                    if (type(0) == EOF)
                        throw error("Unterminated parameter list of " + name);
                    if (isSymbol(0, "("))
                        depth++;
                    else if (isSymbol(0, ")"))
                        depth--;
                }
                while (type(0) != EOF && !isName(0, "implemented"))
                    _p++;
                expect(NAME, "implemented");
                expect(NAME, "by");
                expect(STRING, null);
                _module.functions.put(name, qname(name, ""));
            }
            else
                break;
            if (isSymbol(0, ";"))
                _p++;
        }
        _module.expr = parseExpr();
        if (type(0) != EOF)
            throw error("Unexpected '" + value(0) + "'");
        if (!_unknownFunctions.isEmpty())
        {
            throw new XQRLException(XQRLException.UNKNOWN_FUNCTION, "Unknown functions: " + _unknownFunctions,
                _unknownFunctions.toArray(), null);
        }
        return _module;
    }

    /**
     * Only comma-separated general comparisons over paths are parsed here. FLWOR, if/then/else and
     * arithmetic fail with a syntax error in this stub (for example, "for $x in a return $x" stops
     * at "$"), whereas a full XQuery engine parses them.
     */
    private Expr parseExpr() throws XQRLException
    {
        List parts = new ArrayList();
        parts.add(parseComparison());
        while (isSymbol(0, ","))
        {
            _p++;
            parts.add(parseComparison());
        }
        return parts.size() == 1 ? (Expr)parts.get(0) : new Expr.Sequence(parts);
    }

    private Expr parseComparison() throws XQRLException
    {
        Expr left = parsePath();
        String[] ops = { "=", "!=", "<", "<=", ">", ">=" };
        for (int i = 0; i < ops.length; i++)
        {
            if (isSymbol(0, ops[i]))
            {
                _p++;
                return new Expr.Compare(ops[i], left, parsePath());
            }
        }
        return left;
    }

    private Expr parsePath() throws XQRLException
    {
        Expr e;
        if (isSymbol(0, "/") || isSymbol(0, "//"))
        {
            boolean descendants = isSymbol(0, "//");
            _p++;
            usesFocus();
            e = new Expr.Root();
            if (!descendants && !startsStep())
                return e;
            e = nextStep(e, descendants);
        }
        else
            e = parseStep();
        while (isSymbol(0, "/") || isSymbol(0, "//"))
        {
            boolean descendants = isSymbol(0, "//");
            _p++;
            e = nextStep(e, descendants);
        }
        return e;
    }

    private Expr nextStep(Expr e, boolean descendants) throws XQRLException
    {
        _focusDepth++;
        if (descendants)
            e = new Expr.Path(e, new Expr.Step(Expr.Step.DESCENDANT_OR_SELF, new Expr.NodeTest(Expr.NodeTest.NODE, null, null)));
        e = new Expr.Path(e, parseStep());
        _focusDepth--;
        return e;
    }

    private boolean startsStep()
    {
        return type(0) == NAME || type(0) == STRING || type(0) == NUMBER
            || isSymbol(0, "*") || isSymbol(0, "@") || isSymbol(0, ".") || isSymbol(0, "..")
            || isSymbol(0, "$") || isSymbol(0, "(");
    }

    private Expr parseStep() throws XQRLException
    {
        Expr e;
        if (isSymbol(0, "."))
        {
            _p++;
            usesFocus();
            e = new Expr.ContextItem();
        }
        else if (isSymbol(0, ".."))
        {
            _p++;
            usesFocus();
            e = new Expr.Step(Expr.Step.PARENT, new Expr.NodeTest(Expr.NodeTest.NODE, null, null));
        }
        else if (isSymbol(0, "@"))
        {
            _p++;
            usesFocus();
            e = new Expr.Step(Expr.Step.ATTRIBUTE, nameTest(""));
        }
        else if (isSymbol(0, "$"))
        {
            _p++;
            String name = "$" + expect(NAME, null);
            _module.variables.add(name);
            e = new Expr.VarRef(name);
        }
        else if (isSymbol(0, "("))
        {
            _p++;
            if (isSymbol(0, ")"))
                e = new Expr.Sequence(new ArrayList());
            else
            {
                int depth = _focusDepth;
                e = parseExpr();
                _focusDepth = depth;
            }
            expect(SYMBOL, ")");
        }
        else if (type(0) == STRING || type(0) == NUMBER)
        {
            String v = value(0);
            e = new Expr.Literal(type(0) == STRING ? new AtomicValueToken(v, XQueryType.STRING) : number(v));
            _p++;
        }
        else if (type(0) == NAME && isSymbol(1, "("))
        {
            String name = value(0);
            _p += 2;
            int kind = name.equals("text") ? Expr.NodeTest.TEXT : name.equals("comment") ? Expr.NodeTest.COMMENT
                : name.equals("node") ? Expr.NodeTest.NODE : -1;
            if (kind >= 0)
            {
                expect(SYMBOL, ")");
                usesFocus();
                e = new Expr.Step(Expr.Step.CHILD, new Expr.NodeTest(kind, null, null));
            }
            else
            {
                List args = new ArrayList();
                while (!isSymbol(0, ")"))
                {
                    if (!args.isEmpty())
                        expect(SYMBOL, ",");
                    args.add(parseComparison());
                }
                _p++;
                if (!_module.functions.containsKey(name))
                    _unknownFunctions.add(name);
                e = new Expr.Call(name, qname(name, "").getName().getValue(), args);
            }
        }
        else if (type(0) == NAME || isSymbol(0, "*"))
        {
            usesFocus();
            e = new Expr.Step(Expr.Step.CHILD, nameTest(""));
        }
        else
            throw error(type(0) == EOF ? "Unexpected end of expression" : "Unexpected '" + value(0) + "'");

        List preds = new ArrayList();
        while (isSymbol(0, "["))
        {
            _p++;
            _focusDepth++;
            preds.add(parseExpr());
            _focusDepth--;
            expect(SYMBOL, "]");
        }
        if (preds.isEmpty())
            return e;
        if (e instanceof Expr.Step)
        {
            ((Expr.Step)e).preds = preds;
            return e;
        }
        return new Expr.Filter(e, preds);
    }

    private void usesFocus()
    {
        if (_focusDepth == 0)
            _module.usesContext = true;
    }

    private Expr.NodeTest nameTest(String defaultUri) throws XQRLException
    {
        if (isSymbol(0, "*"))
        {
            _p++;
            return new Expr.NodeTest(Expr.NodeTest.ANY_NAME, null, null);
        }
        String name = expect(NAME, null);
        QNameToken q = qname(name, defaultUri);
        if (q.getName().getValue().equals("*"))
            return new Expr.NodeTest(Expr.NodeTest.ANY_LOCAL, q.getURI().getValue(), null);
        return new Expr.NodeTest(Expr.NodeTest.NAME, q.getURI().getValue(), q.getName().getValue());
    }

    private QNameToken qname(String name, String defaultUri) throws XQRLException
    {
        int colon = name.indexOf(':');
        if (colon < 0)
            return new QNameToken(defaultUri, "", name);
        String prefix = name.substring(0, colon);
        String uri = (String)_namespaces.get(prefix);
        if (uri == null)
            throw error("Prefix " + prefix + " is not declared");
        return new QNameToken(uri, prefix, name.substring(colon + 1));
    }

    private static AtomicValueToken number(String s)
    {
        if (s.indexOf('e') >= 0 || s.indexOf('E') >= 0)
            return new AtomicValueToken(Double.valueOf(s), XQueryType.DOUBLE);
        if (s.indexOf('.') >= 0)
            return new AtomicValueToken(new BigDecimal(s), XQueryType.DECIMAL);
        return new AtomicValueToken(new BigInteger(s), XQueryType.INTEGER);
    }

    // ---- tokens ----

    private void tokenize() throws XQRLException
    {
        String s = _text;
        int i = 0;
        while (true)
        {
            while (i < s.length() && Character.isWhitespace(s.charAt(i)))
                i++;
            if (i >= s.length())
                break;
            char c = s.charAt(i);
            int start = i;
            if (c == '"' || c == '\'')
            {
                StringBuffer sb = new StringBuffer();
                for (i++; ; i++)
                {
                    if (i >= s.length())
                        throw error("Unterminated string literal");
                    if (s.charAt(i) == c)
                    {
                        if (i + 1 < s.length() && s.charAt(i + 1) == c)
                            i++;
                        else
                            break;
                    }
                    sb.append(s.charAt(i));
                }
                i++;
                add(STRING, sb.toString());
            }
            else if (Character.isDigit(c) || (c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1))))
            {
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.'))
                    i++;
                if (i < s.length() && (s.charAt(i) == 'e' || s.charAt(i) == 'E'))
                {
                    i++;
                    if (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-'))
                        i++;
                    while (i < s.length() && Character.isDigit(s.charAt(i)))
                        i++;
                }
                add(NUMBER, s.substring(start, i));
            }
            else if (isNameStart(c))
            {
                i = nameEnd(s, i);
                if (i + 1 < s.length() && s.charAt(i) == ':' && (isNameStart(s.charAt(i + 1)) || s.charAt(i + 1) == '*'))
                    i = s.charAt(i + 1) == '*' ? i + 2 : nameEnd(s, i + 1);
                add(NAME, s.substring(start, i));
            }
            else
            {
                String two = i + 1 < s.length() ? s.substring(i, i + 2) : "";
                if (two.equals("//") || two.equals("..") || two.equals("!=") || two.equals("<=") || two.equals(">="))
                    i += 2;
                else if ("/.@*()[],=<>$;".indexOf(c) >= 0)
                    i++;
                else
                    throw error("Unexpected character '" + c + "'");
                add(SYMBOL, s.substring(start, i));
            }
        }
        add(EOF, "");
    }

    private static boolean isNameStart(char c)
    {
        return Character.isLetter(c) || c == '_';
    }

    private static int nameEnd(String s, int i)
    {
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "._-".indexOf(s.charAt(i)) >= 0))
            i++;
        return i;
    }

    private void add(int type, String value)
    {
        _types.add(Integer.valueOf(type));
        _values.add(value);
    }

    private int type(int ahead)
    {
        int i = Math.min(_p + ahead, _types.size() - 1);
        return ((Integer)_types.get(i)).intValue();
    }

    private String value(int ahead)
    {
        int i = Math.min(_p + ahead, _values.size() - 1);
        return (String)_values.get(i);
    }

    private boolean isName(int ahead, String name)
    {
        return type(ahead) == NAME && value(ahead).equals(name);
    }

    private boolean isSymbol(int ahead, String sym)
    {
        return type(ahead) == SYMBOL && value(ahead).equals(sym);
    }

    private String expect(int type, String value) throws XQRLException
    {
        if (type(0) != type || (value != null && !value(0).equals(value)))
        {
            throw error("Expected " + (value != null ? "'" + value + "'" : type == NAME ? "a name" : "a string")
                + " but found '" + value(0) + "'");
        }
        String v = value(0);
        _p++;
        return v;
    }

    private XQRLException error(String message)
    {
        return new XQRLException(XQRLException.SYNTAX_ERROR, "XQuery syntax error: " + message);
    }
}
