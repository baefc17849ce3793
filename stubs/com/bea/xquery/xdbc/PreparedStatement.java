// Stand-in for the XQuery engine's prepared statement: a parsed query with its external variables
// and external functions; values are bound by name ("$name"), functions by local name to a class
// built with (Context, TokenIterator[]); executeQuery() gives the result as an unopened token
// iterator, evaluated when opened.
package com.bea.xquery.xdbc;

import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.streams.Serializer;
import com.bea.xquery.tokens.AtomicValueToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.iterators.ListTokenIterator;
import com.bea.xquery.xdbc.iterators.TokenIterator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreparedStatement
{
    private Connection _conn;
    private QueryParser.Module _module;
    private Map _functionClasses = new HashMap();
    private Map _types = new HashMap();
    private Map _values = new HashMap();
    private TokenIterator _currentNode;

    PreparedStatement(Connection conn, QueryParser.Module module)
    {
        _conn = conn;
        _module = module;
    }

    public Set getExternalVariableNames() throws XQRLException
    {
        return new LinkedHashSet(_module.variables);
    }

    public Set getUnboundExternalFunctions() throws XQRLException
    {
        Set unbound = new LinkedHashSet();
        for (Iterator i = _module.functions.values().iterator(); i.hasNext(); )
        {
            QNameToken q = (QNameToken)i.next();
            if (!_functionClasses.containsKey(q.getName().getValue()))
                unbound.add(q);
        }
        return unbound;
    }

    public void bindExternalFunction(String localName, String className) throws XQRLException
    {
        _functionClasses.put(localName, className);
    }

    public void setVariableType(String name, XQueryType type) throws XQRLException
    {
        _types.put(name, type);
    }

    public void declareExternalVariableWithNodeIds(String name) throws XQRLException
    {
        if (!_module.variables.contains(name))
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "The query does not use " + name);
    }

    public boolean hasUnboundCurrentNode() throws XQRLException
    {
        return _module.usesContext && _currentNode == null;
    }

    public void setCurrentNodeType(XQueryType type) throws XQRLException
    {
        _types.put(".", type);
    }

    public void declareCurrentNodeWithNodeIds() throws XQRLException
    {
    }

    /** The query is parsed and checked when prepared; compiling it again finds nothing more. */
    public void compileQuery() throws XQRLException
    {
    }

    public PreparedStatement cloneStatement() throws XQRLException
    {
        PreparedStatement ps = new PreparedStatement(_conn, _module);
        ps._functionClasses.putAll(_functionClasses);
        ps._types.putAll(_types);
        return ps;
    }

    public void setComplex(String name, TokenIterator value) throws XQRLException
    {
        _values.put(name, value);
    }

    /** A serialized token stream; only the empty sequence (the header alone) is understood. */
    public void setComplex(String name, InputStream value) throws XQRLException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try
        {
            byte[] buf = new byte[512];
            for (int n; (n = value.read(buf)) > 0; )
                bytes.write(buf, 0, n);
        }
        catch (IOException e)
        {
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, e.getMessage(), new Object[0], e);
        }
        byte[] b = bytes.toByteArray();
        byte[] h = Serializer.HEADER_BYTES;
        boolean header = b.length >= h.length;
        for (int i = 0; header && i < h.length; i++)
            header = b[i] == h[i];
        if (!header || b.length > h.length)
            throw new XQRLException(XQRLException.DYNAMIC_ERROR, "Unsupported serialized token stream for " + name);
        _values.put(name, new ArrayList());
    }

    public void setCurrentNode(TokenIterator value) throws XQRLException
    {
        _currentNode = value;
    }

    public void setString(String name, String value) throws XQRLException
    {
        setAtomic(name, value, XQueryType.STRING);
    }

    public void setInteger(String name, int value) throws XQRLException
    {
        setAtomic(name, BigInteger.valueOf(value), XQueryType.INTEGER);
    }

    public void setDouble(String name, double value) throws XQRLException
    {
        setAtomic(name, Double.valueOf(value), XQueryType.DOUBLE);
    }

    public void setFloat(String name, float value) throws XQRLException
    {
        setAtomic(name, Float.valueOf(value), XQueryType.FLOAT);
    }

    public void setDecimal(String name, BigDecimal value) throws XQRLException
    {
        setAtomic(name, value, XQueryType.DECIMAL);
    }

    public void setBoolean(String name, boolean value) throws XQRLException
    {
        setAtomic(name, Boolean.valueOf(value), XQueryType.BOOLEAN);
    }

    private void setAtomic(String name, Object value, XQueryType type)
    {
        List seq = new ArrayList();
        seq.add(new AtomicValueToken(value, type));
        _values.put(name, seq);
    }

    public TokenIterator executeQuery() throws XQRLException
    {
        return new ListTokenIterator(null)
        {
            protected void doOpen() throws XQRLException
            {
                Expr.Run run = new Expr.Run(PreparedStatement.this);
                Object item = null;
                if (_module.usesContext)
                {
                    if (_currentNode == null)
                        throw new XQRLException(XQRLException.DYNAMIC_ERROR, "The context item is undefined");
                    List seq = run.read(_currentNode);
                    item = seq.isEmpty() ? null : seq.get(0);
                }
                _tokens = XNode.emitAll(_module.expr.eval(run, item, 1, 1));
                super.doOpen();
            }
        };
    }

    Object getValue(String name)
    {
        return _values.get(name);
    }

    String getFunctionClass(String localName)
    {
        return (String)_functionClasses.get(localName);
    }

    Context getContext()
    {
        return _conn.getContext();
    }
}
