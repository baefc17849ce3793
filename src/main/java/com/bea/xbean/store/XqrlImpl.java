/*
 * Runs XQuery and XPath expressions over the in-memory XML store through an XQuery engine reached
 * by its xdbc Connection and PreparedStatement API, and turns the engine's token streams back into
 * store content. CompiledQuery prepares an expression once and infers external variable types from
 * the options map. Its exec clones that statement for each run, binds variable values and an
 * XqrlTokenIterator over the starting splay, and returns the result tokens. The tokens are used in
 * one of three ways: XqrlImpl walks them as a PathEngine and adds each top-level node to a
 * Cursor.Selections; loadTokenStream rebuilds them into a new Root; or SegmentedIterator cuts them
 * into top-level items that are loaded as separate documents. A path engine needs the Root to stay
 * at the version it had when the engine was built.
 */
package com.bea.xbean.store;

import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlRuntimeException;
import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.exceptions.XQRLSystemException;
import com.bea.xquery.tokens.BeginAttributeToken;
import com.bea.xquery.tokens.BeginElementToken;
import com.bea.xquery.tokens.CommentToken;
import com.bea.xquery.tokens.FullNodeToken;
import com.bea.xquery.tokens.NamespaceToken;
import com.bea.xquery.tokens.PCDataToken;
import com.bea.xquery.tokens.PIToken;
import com.bea.xquery.tokens.QNameToken;
import com.bea.xquery.tokens.TextToken;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.types.XQueryType;
import com.bea.xquery.xdbc.Connection;
import com.bea.xquery.xdbc.DriverManager;
import com.bea.xquery.xdbc.PreparedStatement;
import com.bea.xquery.xdbc.iterators.TokenIterator;
import com.bea.xquery.xdbc.iterators.TokenSource;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Path engine over one query result. Each next call consumes tokens until one top-level item has
 * been selected, and skips the interior of elements, attributes and documents, so the following
 * call starts at the next item.
 */
public final class XqrlImpl implements Cursor.PathEngine
{
    /**
     * Root version captured at construction. doNext compares it after each token it reads, so
     * edits made to the document during iteration are detected.
     */
    private long _currVer;
    private TokenIterator _ti;
    private Root _root;
    
    /**
     * Opens the iterator at once, so the first next call reads from an open stream. A failure to
     * open reaches executePath, which wraps it.
     */
    private XqrlImpl(Root r, TokenIterator ti)
        throws XQRLException
    {
        _ti = ti;
        _root = r;
        _currVer = _root.getVersion();
        ti.open();
    }

    /**
     * Unchecked entry point for Cursor. Engine errors are rethrown as RuntimeException, with the
     * original as the cause.
     */
    public boolean next(Cursor.Selections selections)
    {
        try
        {
            return doNext(selections);
        }
        catch (XQRLException e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
    
    private Token nextToken()
        throws XQRLException
    {
        return _ti.next();
    }
    
    /**
     * Text tokens refer to a position inside a splay, so both the splay and the position are
     * recorded. Every other token is cast to SplayBaseToken and selects its whole splay.
     */
    private void addSelection(Cursor.Selections selections, Token t)
    {
        if (t instanceof XqrlTokenIterator.SplayTextToken)
        {
            XqrlTokenIterator.SplayTextToken st = (XqrlTokenIterator.SplayTextToken)t;
            selections.add(_root, st.getSplay(), st.getPos());
        }
        else
        {
            XqrlTokenIterator.SplayBaseToken st = (XqrlTokenIterator.SplayBaseToken)t;
            selections.add(_root, st.getSplay());
        }
    }
    
    /**
     * Returns true after adding one selection, or false once the stream is exhausted, in which
     * case the iterator is closed first.
     */
    public boolean doNext(Cursor.Selections selections)
        throws XQRLException
    {
        Token t;

        
        if ((t = nextToken()) != null)
        {
            // Any change to the Root since the engine was created ends iteration with an exception
            // instead of selecting from altered splays.
            if (_currVer != _root.getVersion())
                throw new IllegalStateException("Document changed");
            
            if (t instanceof XqrlTokenIterator.SplayNamespaceToken)
            {
                addSelection(selections, t);
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayCommentToken)
            {
                addSelection(selections, t);
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayPIToken)
            {
                addSelection(selections, t);
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayTextToken)
            {
                addSelection(selections, t);
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayBeginAttributeToken)
            {
                addSelection(selections, t);
                // skip to the end of the attribute
                while ((t = nextToken()) != null && t.getKind() != Token.Kind.END_ATTRIBUTE)
                    ;
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayBeginElementToken)
            {
                addSelection(selections, t);
                
                // Depth counter for nested elements. For <a><b/></a> the tokens begin a, begin b,
                // end b, end a take i through 2, 1, 0, so the loop stops right after a's end
                // token.
                int i = 1;
                while (i > 0 && (t = nextToken()) != null)
                {
                    if (t instanceof XqrlTokenIterator.SplayBeginElementToken)
                        i++;
                    else if (t.getKind() == Token.Kind.END_ELEMENT)
                        i--;
                }
                
                // The stream ran out before the matching end tokens, for example a begin element
                // with no end leaves i at 1.
                if (i != 0)
                    throw new IllegalStateException("Bad token stream");
            
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayFullNodeToken)
            {
                addSelection(selections, t);
                return true;
            }
            else if (t instanceof XqrlTokenIterator.SplayBeginDocumentToken)
            {
                addSelection(selections, t);
                // skip to the end of the document
                while (nextToken().getKind() != Token.Kind.END_DOCUMENT)
                    ;
                return true;
            }
                
            // Any other token kind cannot start a selection for a path and is rejected.
            throw new IllegalStateException("Illegal path " + t);
        }
        else
        {
            // End of results: the engine iterator is closed before false is reported.
            _ti.close();
            return false;
        }
    }

    /**
     * Always throws. Only the XmlOptions overload compiles a path.
     */
    static CompiledQuery compilePath(String pathExpr, String currentNodeVar)
        throws XmlException
    {
        throw new XmlException(
                "Please update xbean.jar; you are using an old version of xbean.jar with a newer version of wlxbean.jar");
    }
    
    /**
     * Builds a CompiledQuery with compilation enabled, so the expression is prepared and compiled
     * on this call. The createsNewNodes guard is there to reject constructing expressions;
     * CompiledQuery reports false for it.
     */
    static CompiledQuery compilePath(String pathExpr, XmlOptions options)
        throws XmlException
    {
        CompiledQuery q = new CompiledQuery(pathExpr, options, true);
        if (q.createsNewNodes())
            throw new XmlException("Path is not selective, it creates new nodes");
        return q;
    }

    /**
     * Loads into a fresh Root bound to the context type loader and returns its document object.
     * Errors surface as XmlRuntimeException.
     */
    public static XmlObject loadTokenStream(TokenSource ti)
    {
        Root r = new Root(XmlBeans.getContextTypeLoader(), null, null);
        loadTokenStream(r, ti, null);
        return r.getObject();
    }

    /**
     * Feeds the tokens to a LoadContext, then finishes the load and applies automatic document
     * typing with the given options. Typing runs only after finish has built the tree.
     */
    static void loadTokenStream(Root r, TokenSource ti, XmlOptions options)
    {
        Root.LoadContext context = new Root.LoadContext(r, options);

        loadTokensFromSource(context, ti);

        try
        {
            context.finish();
        }
        catch (Exception e)
        {
            throw new XmlRuntimeException(e.getMessage(), e);
        }

        try
        {
            r.autoTypedDocument(null, options);
        }
        catch (Exception e)
        {
            throw new XmlRuntimeException(e.getMessage(), e);
        }
    }
    
    /**
     * Translates engine tokens into LoadContext calls. An attribute arrives as BEGIN_ATTRIBUTE,
     * any number of PCDATA or TEXT tokens, then END_ATTRIBUTE, so its text is buffered in attr and
     * attrText and handed over in one attr call at the end. A FULL_NODE token recurses into its
     * own source with the same context, which inserts that node at the current point.
     */
    private static void loadTokensFromSource(Root.LoadContext context, TokenSource ts)
    {
        BeginAttributeToken attr = null;
        String attrText = null;
        
        try
        {
            ts.open();
        }
        catch (Exception e)
        {
            throw new XmlRuntimeException(e.getMessage(), e);
        }
        
        for (;;)
        {
            Token t = null;

            try
            {
                t = ts.next();
            }
            catch (Exception e)
            {
                throw new XmlRuntimeException(e.getMessage(), e);
            }

            if (t == null)
                break;
            
            short tk = t.getKind();
            
            switch (tk)
            {
                case Token.Kind.BEGIN_ELEMENT:
                {
                    BeginElementToken be = (BeginElementToken)t;
                    QNameToken qnt = be.getQName();
                    // A token without a URI passes null, which QName turns into the empty
                    // namespace.
                    QName qname = new QName(
                        qnt.hasURI() ? qnt.getURI().getValue() : null,
                        qnt.getName().getValue());
                    context.begin(qname);
                    break;
                }
       
                case Token.Kind.BEGIN_ATTRIBUTE:
                {
                    attr = (BeginAttributeToken)t;
                    // Starting from empty text means an attribute with no content tokens still
                    // gets the value "".
                    attrText = "";
                    break;
                }
                
                case Token.Kind.END_ATTRIBUTE:
                {
                    assert attr != null;
                    assert attrText != null;
                    QNameToken qnt = attr.getQName();
                    QName qname = new QName(
                        qnt.hasURI() ? qnt.getURI().getValue() : null,
                        qnt.getName().getValue());
                    // Clearing attr afterwards sends later text back to element content. For
                    // example, tokens "ab" and "cd" inside one attribute give the value "abcd".
                    context.attr(qname, attrText);
                    attr = null;
                    attrText = null;
                    break;
                }
    
                case Token.Kind.END_ELEMENT:
                {
                    context.end();
                    break;
                }
                
                case Token.Kind.PCDATA:
                case Token.Kind.TEXT:
                {
                    // A TEXT token wraps a PCDataToken, so both kinds reduce to the same content
                    // object.
                    PCDataToken cd;
                    
                    if (tk == Token.Kind.PCDATA)
                        cd = (PCDataToken)t;
                    else
                        cd = ((TextToken)t).getContent();
                    
                    // Inside an attribute the text is appended to the attribute value instead of
                    // being added as element content.
                    if (attr != null)
                    {
                        assert attrText != null;
                        attrText += cd.toString();
                    }
                    else
                        context.text(cd.toString());

                    break;
                }
    
                case Token.Kind.COMMENT:
                {
                    CommentToken ct = (CommentToken)t;
                    context.comment(ct.getContent().toString());
                    break;
                }
                
                case Token.Kind.PI:
                {
                    PIToken pt = (PIToken)t;
                    context.procinst(pt.getQName().getName().getValue(), pt.getContent().toString());
                    break;
                }
                
                case Token.Kind.NAMESPACE:
                {
                    NamespaceToken nt = (NamespaceToken)t;
                    QNameToken qnt = nt.getQName();
                    QName qname = new QName(
                        qnt.hasURI() ? qnt.getURI().getValue() : null,
                        qnt.getName().getValue());
                    context.xmlns(qname);
                    break;
                }
                                                  
                case Token.Kind.FULL_NODE:
                {
                    FullNodeToken fnt = (FullNodeToken)t;
                    TokenSource source = null;
                    try
                    {
                        // getSource declares a checked engine exception, which is wrapped like the
                        // other failures here.
                        source = fnt.getSource();
                    }
                    catch (XQRLSystemException e)
                    {
                        throw new XmlRuntimeException(e.getMessage(), e);
                    }
                    loadTokensFromSource(context, source);
                    break;
                }

                default:
                {
                    // other tokens, including document boundaries, are ignored
                }
            }
        }

        // Every BEGIN_ATTRIBUTE must have been closed by END_ATTRIBUTE before the source ended.
        assert attr == null;

        try
        {
            ts.close();
        }
        catch (Exception e)
        {
            throw new XmlRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Always throws. Only the XmlOptions overload compiles a query.
     */
    public static Object compileQuery(String queryExpr, String currentNodeVar, Boolean fCompileQuery)
        throws XmlException
    {
        throw new XmlException(
                "Please update xbean.jar; you are using an old version of xbean.jar with a newer version of wlxbean.jar");
    }
    
    /**
     * Returns the CompiledQuery as Object. fCompileQuery chooses whether prepare also runs
     * compileQuery on the engine statement. The Boolean is unboxed, so a null flag throws
     * NullPointerException.
     */
    public static Object compileQuery(String queryExpr, XmlOptions options, Boolean fCompileQuery)
            throws XmlException
    {
        return new CompiledQuery(queryExpr, options, fCompileQuery.booleanValue());
    }

    /**
     * Loads the entire result into one new Root that shares the source document's schema type
     * loader, and returns a cursor at its document start. Several top-level results end up in that
     * one document.
     */
    static XmlCursor execQuery(Cursor c, Object query, XmlOptions options)
        throws XmlException
    {
        TokenIterator ti = ((CompiledQuery)query).exec(c.getRoot(), c.getSplay(), c.getPos(), options);
        Root r = new Root(c.getRoot().getSchemaTypeLoader(), null, options);
        loadTokenStream(r, ti, null);
        return new Cursor(r, r._doc, 0);
    }

    /**
     * Loads one document per top-level item of the result by reading SegmentedIterator segment by
     * segment. The first segment is loaded before nextSegment is asked for more.
     */
    static XmlObject[] execQuery2(Type type, Object query, XmlOptions options)
        throws XmlException
    {
        SegmentedIterator si = new SegmentedIterator(((CompiledQuery)query).exec(type.getRoot(), type.getSplay(), type.getPos(), options));
        ArrayList docs = new ArrayList();
        do
        {        
            Root r = new Root(type.getRoot().getSchemaTypeLoader(), null, options);
            loadTokenStream(r, si, null);
            docs.add(r.getObject());
        }
        while (si.nextSegment());
        return (XmlObject[])docs.toArray(new XmlObject[0]);
    }

    /**
     * Presents the source stream as a series of separate streams, one per top-level item. next
     * reports null once depth returns to zero, so loadTokensFromSource stops there, and
     * nextSegment then fetches the first token of the next item. open and close do nothing, so
     * each segment's load leaves the underlying source open for the next segment.
     */
    private static class SegmentedIterator implements TokenIterator
    {
        /**
         * Opens the source and reads one token ahead; that token becomes the first token of the
         * first segment.
         */
        SegmentedIterator(TokenIterator source)
            throws XmlException
        {
            try
            {
                _source = source;
                _source.open();
                _currToken = _source.next();
                _depth = 0;
            }
            catch (Exception e)
            {
                throw new XmlException(e.getMessage(), e);
            }
        }
        
        /**
         * Expects a segment to have been read to its end, with no lookahead and depth zero.
         * Returns false when the source has no more tokens.
         */
        boolean nextSegment()
            throws XmlException
        {
            assert _currToken == null;
            assert _depth == 0;
            
            try
            {
                return (_currToken = _source.next()) != null;
            }
            catch (Exception e)
            {
                throw new XmlException(e.getMessage(), e);
            }
        }
        
        public void open() throws XQRLException
        {
        }

        public boolean isOpen()
        {
            return true;
        }

        public void close() throws XQRLException
        {
        }

        /**
         * Returns the lookahead token, and reads the next one only while inside an item. Example:
         * begin a, text, end a, begin b take depth to 1, 1, 0. After end a the lookahead becomes
         * null, so the segment ends and begin b waits for nextSegment. A top-level token that is
         * neither a begin nor an end leaves depth at 0 and forms a one-token segment.
         */
        public Token next() throws XQRLException
        {
            Token next = _currToken;
            
            if (next != null)
            {
                if (Token.Kind.isBegin(next.getKind()))
                    _depth++;
                else if (Token.Kind.isEnd(next.getKind()))
                    _depth--;
                assert _depth >= 0;
                _currToken = _depth == 0 ? null : _source.next();
            }
            
            return next;
        }

        public XQueryType getXQueryType() throws XQRLException
        {
            return _source.getXQueryType();
        }

        /**
         * Reflects the segment boundary rather than the source, so it is false at the end of each
         * item.
         */
        public boolean hasNext() throws XQRLException
        {
            return _currToken != null;
        }

        public Token peekNext() throws XQRLException
        {
            return _currToken;
        }

        /**
         * Index, naming and skip calls go straight to the source and do not touch the segment
         * state.
         */
        public void setBeginTokenIndex(int i)
        {
            _source.setBeginTokenIndex(i);
        }

        public void setEndTokenIndex(int i)
        {
            _source.setEndTokenIndex(i);
        }

        public void skipToNextNode() throws XQRLException
        {
            _source.skipToNextNode();
        }

        public void setName(String name)
        {
            _source.setName(name);
        }

        public String getName()
        {
            return _source.getName();
        }
        
        /**
         * Lookahead token; null marks the end of the current segment.
         */
        private Token _currToken;
        /**
         * Begin tokens minus end tokens returned so far in the current segment; zero between
         * items.
         */
        private int _depth; 
        private TokenIterator _source;
    }

    /**
     * Prepared form of one expression on a Connection. The statement is prepared in the
     * constructor. Each exec binds values on a clone of it, and the statement is prepared again
     * whenever the inferred types of the supplied external variables differ from the cached ones.
     */
    private static class CompiledQuery implements Path.Query
    {
        /**
         * Reads XQUERY_CURRENT_NODE_VAR (default this) and XQUERY_VARIABLE_MAP from the options.
         * Names are given without '$' and the prefix is added here, so node becomes $node.
         */
        CompiledQuery(String expr, XmlOptions options, boolean fCompileQuery)
            throws XmlException
        {
            options = XmlOptions.maskNull(options);
            String nodeVar = "this";
            if (options.hasOption("XQUERY_CURRENT_NODE_VAR"))
            {
                nodeVar = (String)options.get("XQUERY_CURRENT_NODE_VAR");
                if (nodeVar == null)
                    throw new IllegalArgumentException("Null current node var");
                if (nodeVar.startsWith("$"))
                    throw new IllegalArgumentException("Omit the '$' prefix for the current node variable");
            }
            _currentNodeVar = "$" + nodeVar;
            
            // The key check keeps names in the form this class prefixes with "$" when matching
            // them against the engine's variable names.
            Map externalVars = Collections.EMPTY_MAP; 
            if (options.hasOption("XQUERY_VARIABLE_MAP"))
            {
                externalVars = (Map)options.get("XQUERY_VARIABLE_MAP");
                //Verify the map keys contain no '$' prefix ...
                for (Iterator i=externalVars.keySet().iterator(); i.hasNext(); )
                {
                    String name = (String)i.next();
                    if (name != null && name.startsWith("$"))
                        throw new IllegalArgumentException("Omit the '$' prefix for the variable " + name);
                }
            }
            
            _queryExpr = expr;
            _fCompileQuery = fCompileQuery;
            prepareQuery(externalVars);
        }
        
        /**
         * Opens the connection on the first prepare and reuses it when exec prepares again.
         */
        void prepareQuery(Map externalVars)
            throws XmlException
        {
            try
            {
                if (_conn == null)
                    _conn = DriverManager.getConnection();
                prepare(externalVars);
            }
            catch (XmlException e)
            {
                // Rethrown unchanged, so the generic Exception clause below does not wrap it a
                // second time.
                throw e;
            }
            catch (XQRLException xqrle)
            {
                // unknown functions: declare them as external and prepare again
                if (xqrle.getCode() == XQRLException.UNKNOWN_FUNCTION)
                {
                    // The error parameters are the unknown function names. Each is declared as an
                    // external one-argument function, so names f and g give two declaration lines,
                    // which are loaded as the prologue before a second prepare.
                    Object[] errs = xqrle.getErrorParameters();
                    StringBuffer funcDecls = new StringBuffer();
                    for (int i = 0; i < errs.length; i++)
                    {
                        String func = (String)errs[i];
                        funcDecls.append("define external function ").append(func).append("(xs:anyType $a) implemented by \"\"\n");
                    }
                    try
                    {
                        _conn.loadPrologue(funcDecls.toString());
                        prepare(externalVars);
                    }
                    catch (Exception e)
                    {
                        throw new XmlException(e.getMessage(), e);
                    }
                    finally
                    {
                        try
                        {
                            // The prologue is reset in finally, whether or not the retry
                            // succeeded, so these declarations are not applied to later prepares
                            // on the same connection.
                            _conn.loadPrologue("");
                        }
                        catch (Exception e)
                        {
                            throw new XmlException(e.getMessage(), e);
                        }
                    }
                }
                else
                {
                    throw new XmlException(xqrle.getMessage(), xqrle);
                }
            }
            catch (Exception e)
            {
                throw new XmlException(e.getMessage(), e);
            }
        }
        
        /**
         * Prepares the statement and records how the input must be bound. If the query references
         * the current node variable, that variable is declared as a node with node ids and
         * _bindInput is set. If the query has an unbound context item, it is declared the same way
         * and _bindCurrentNode is set; both flags may be set. Types are inferred only when none
         * are cached, so a re-prepare from exec keeps the types exec has just stored.
         */
        void prepare(Map externalVars)
            throws XQRLException, Exception
        {
            _ps = _conn.prepareStatement(_queryExpr);
            bindExternalFunction();
            Set unbound = _ps.getExternalVariableNames();
            if (_externalVarTypes == null)
                _externalVarTypes = externalVariableTypes(externalVars, unbound);
            bindExternalVariableTypes(_ps, _externalVarTypes);
            if (_currentNodeVar != null && unbound.contains(_currentNodeVar))
            {
                _bindInput = true;
                _ps.setVariableType(_currentNodeVar, XQueryType.NODE);
                _ps.declareExternalVariableWithNodeIds(_currentNodeVar);
            }
            if (_ps.hasUnboundCurrentNode())
            {
                _bindCurrentNode = true;
                _ps.setCurrentNodeType(XQueryType.NODE);
                _ps.declareCurrentNodeWithNodeIds();
            }
            if (_fCompileQuery)
                _ps.compileQuery();
        }
        
        /**
         * Binds each external function the statement still lacks to XQueryExternalFunctions by its
         * local name; the namespace is not passed.
         */
        void bindExternalFunction()
            throws XQRLException, Exception
        {
            Set unboundExternalFns = _ps.getUnboundExternalFunctions();
            for (Iterator i = unboundExternalFns.iterator(); i.hasNext(); )
            {
                String funcName = ((QNameToken)i.next()).getName().getValue();
                _ps.bindExternalFunction(funcName, XQueryExternalFunctions.class.getName());
            }
        }
        
        /**
         * Declares each variable's type on the statement under its "$"-prefixed name. A null or
         * empty map leaves the statement unchanged.
         */
        void bindExternalVariableTypes(PreparedStatement ps, Map types)
            throws XQRLException, XmlException
        {
            if (types == null || types.size() == 0)
                return;
            for (Iterator i = types.entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry entry = (Map.Entry)i.next();
                String name = (String)entry.getKey();
                XQueryType type = (XQueryType)entry.getValue();
                ps.setVariableType("$" + name, type);
            }
        }
        
        /**
         * Binds values for the variables named in types, looking each one up in vars by its
         * unprefixed name. A type outside the handled set raises XmlException.
         */
        void bindExternalVariableValues(PreparedStatement ps, Map vars, Map types)
            throws XQRLException, XmlException
        {
            if (types == null || types.size() == 0)
                return;
            for (Iterator i = types.entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry entry = (Map.Entry)i.next();
                String name = (String)entry.getKey();
                XQueryType type = (XQueryType)entry.getValue();
                Object value = vars.get(name);
                String varname = "$" + name;
                if (type.equals(XQueryType.NODE))
                {
                    // A Cursor value is bound as the object at its position, as it was typed.
                    TokenIterator ti = XqrlTokenIterator.getIterator(value instanceof Cursor ? ((Cursor)value).getObject() : (XmlObject)value, _conn.getContext());
                    ps.setComplex(varname, ti);
                }
                else if (type.equals(XQueryType.STRING))
                {
                    if (value instanceof String)
                        ps.setString(varname, (String)value);
                    else if (value instanceof Character)
                        ps.setString(varname, value.toString());
                }
                else if (type.equals(XQueryType.INTEGER))
                {
                    // The fits-in-int test compares decimal text. A Long of 42 gives "42" both
                    // ways and uses setInteger. For 5000000000, intValue truncates to 705032704,
                    // so the texts differ and the value is bound as a decimal.
                    assert value instanceof Number;
                    // setInteger takes an int; a Long or BigInteger beyond its range keeps its
                    // value as a decimal.
                    if (String.valueOf(((Number)value).intValue()).equals(value.toString()))
                        ps.setInteger(varname, ((Number)value).intValue());
                    else
                        ps.setDecimal(varname, new BigDecimal(value.toString()));
                }
                else if (type.equals(XQueryType.DOUBLE))
                {
                    assert value instanceof Double;
                    ps.setDouble(varname, ((Double)value).doubleValue());
                }
                else if (type.equals(XQueryType.FLOAT))
                {
                    assert value instanceof Float;
                    ps.setFloat(varname, ((Float)value).floatValue());
                }
                else if (type.equals(XQueryType.DECIMAL))
                {
                    assert value instanceof BigDecimal;
                    ps.setDecimal(varname, ((BigDecimal)value));
                }
                else if (type.equals(XQueryType.BOOLEAN))
                {
                    assert value instanceof Boolean;
                    ps.setBoolean(varname, ((Boolean)value).booleanValue());
                }
                else
                {
                    //Something is wrong
                    throw new XmlException("Unexpected XQueryType: " + type);
                }
            }
        }
        
        /**
         * Infers a type for each variable the prepared query declares. Entries with a null key, a
         * null value or a name the query does not use are dropped. Example: {x: 5, y: "s"} against
         * a query declaring only $x gives {x: INTEGER}. A null or empty vars map yields null, and
         * a class not listed here raises XmlException.
         */
        Map externalVariableTypes(Map vars, Set validNames)
            throws XmlException
        {
            if (vars == null || vars.size() == 0)
                return null;
            Map xqueryTypes = new HashMap(validNames.size());
            for (Iterator i = vars.entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry entry = (Map.Entry)i.next();
                String name = (String)entry.getKey();
                Object value = entry.getValue();
                //Ignore variables not needed by the query
                if (name != null && value != null && validNames.contains("$" + name))
                {
                    XQueryType type = null;
                    if (value instanceof XmlObject)
                    {
                        type = xqueryTypeForXmlObject((XmlObject)value);
                    }
                    else if (value instanceof Cursor)
                    {
                        // A Cursor is typed from the object at its position, the same object
                        // bindExternalVariableValues later binds.
                        XmlObject xobj = ((Cursor)value).getObject();
                        type = xqueryTypeForXmlObject(xobj);
                    }
                    else if (value instanceof Character)
                    {
                        type = XQueryType.STRING;
                    }
                    else if (value instanceof String)
                    {
                        type = XQueryType.STRING;
                    }
                    else if (value instanceof Byte)
                    {
                        type = XQueryType.INTEGER;
                    }
                    else if (value instanceof Integer)
                    {
                        type = XQueryType.INTEGER;
                    }
                    else if (value instanceof Short)
                    {
                        type = XQueryType.INTEGER;
                    }
                    else if (value instanceof Long)
                    {
                        type = XQueryType.INTEGER;
                    }
                    else if (value instanceof BigInteger)
                    {
                        type = XQueryType.INTEGER;
                    }
                    else if (value instanceof Double)
                    {
                        type = XQueryType.DOUBLE;
                    }
                    else if (value instanceof Float)
                    {
                        type = XQueryType.FLOAT;
                    }
                    else if (value instanceof Boolean)
                    {
                        type = XQueryType.BOOLEAN;
                    }
                    else if (value instanceof BigDecimal)
                    {
                        type = XQueryType.DECIMAL;
                    }
                    else
                    {
                        throw new XmlException("Don't know how to map class to XQueryType: " + value.getClass().getName());
                    }
                    xqueryTypes.put(name, type);
                }
            }
            return xqueryTypes;
        }
        
        XQueryType xqueryTypeForXmlObject(XmlObject value)
        {
            // every XmlObject is bound as a node
            return XQueryType.NODE;
        }
        
        /**
         * Each path execution gets its own XqrlImpl, which records the Root version at this
         * moment.
         */
        public Cursor.PathEngine executePath(Root r, Splay s, int p,
            XmlOptions options)
        {
            try
            {
                return new XqrlImpl(r, exec(r, s, p, options));
            }
            catch (XQRLException e)
            {
                throw new XmlRuntimeException(e.getMessage(), e);
            }
        }

        /**
         * Same loading as execQuery: the whole result becomes one new document.
         */
        public XmlCursor executeQuery(Cursor c, XmlOptions options)
        {
            TokenIterator ti = exec(c.getRoot(), c.getSplay(), c.getPos(), options);
            Root r = new Root(c.getRoot().getSchemaTypeLoader(), null, options);
            loadTokenStream(r, ti, null);
            return new Cursor(r, r._doc, 0);
        }

        /**
         * Same per-item splitting as execQuery2, with XmlException rethrown unchecked to fit
         * Path.Query.
         */
        public XmlObject[] executeQuery(Type type, XmlOptions options)
        {
            try
            {
                SegmentedIterator si = new SegmentedIterator(exec(type.getRoot(), type.getSplay(), type.getPos(), options));
                ArrayList docs = new ArrayList();
                do
                {        
                    Root r = new Root(type.getRoot().getSchemaTypeLoader(), null, options);
                    loadTokenStream(r, si, null);
                    docs.add(r.getObject());
                }
                while (si.nextSegment());
                return (XmlObject[])docs.toArray(new XmlObject[0]);
            }
            catch (XmlException e)
            {
                throw new XmlRuntimeException(e.getMessage(), e);
            }
        }

        public String getQueryExpr()
        {
            return _queryExpr;
        }
        
        boolean createsNewNodes()
        {
            return false;
        }
        
        /**
         * Two nulls, or two equal maps, match. For example, a cached {x: INTEGER} and a new {x:
         * DOUBLE} differ, so exec prepares the query again with the new types.
         */
        boolean compareTypeMaps(Map mapA, Map mapB)
        {
            if (mapA == null && mapB == null)
                return true;
            if (mapA != null && mapB != null && mapA.equals(mapB))
                return true;
            return false;
        }
        
        /**
         * Walks the splay chain from the start splay and forces pending values to be computed:
         * normal attributes through ensureValueValid and leaves through ensureContentValid. Other
         * invalid splays are left as they are. Runs before the token iterator is built over the
         * document.
         */
        private void validateSplay(Splay splay)
        {
            for (; splay != null; splay = splay.nextSplay())
            {
                if (splay.isInvalid())
                {
                    if (splay.isNormalAttr())
                        splay.ensureValueValid();
                    else if (splay.isLeaf())
                        splay.ensureContentValid();
                }
            }
        }
        
        /**
         * Runs the query from splay s at position p. Types are recomputed from the current options
         * on every call, so a change in value class, such as an Integer replaced by a Double,
         * triggers a re-prepare before any values are bound.
         */
        TokenIterator exec(Root r, Splay s, int p, XmlOptions options)
        {
            try
            {
                validateSplay(s);
                Map externalVars = null;
                options = XmlOptions.maskNull(options);
                if (options.hasOption("XQUERY_VARIABLE_MAP"))
                {
                    externalVars = (Map)options.get("XQUERY_VARIABLE_MAP"); 
                }
                Map newTypes = externalVariableTypes(externalVars, _ps.getExternalVariableNames());
                if (!compareTypeMaps(_externalVarTypes, newTypes))
                {
                    _externalVarTypes = newTypes;
                    prepareQuery(externalVars);
                }
                // Values are bound on a clone, so later runs of this query start from the unbound
                // prepared statement.
                PreparedStatement ps = _ps.cloneStatement();
                bindExternalFunction();
                bindExternalVariableValues(ps, externalVars, _externalVarTypes);
                // When both bindings are requested, the same iterator object is bound to the named
                // current node variable and to the context item.
                TokenIterator ti = new XqrlTokenIterator(_conn.getContext(), r, s, p);
                if (_bindInput)
                    ps.setComplex(_currentNodeVar, ti);
                if (_bindCurrentNode)
                    ps.setCurrentNode(ti);
                return ps.executeQuery();
            }
            catch (Exception e)
            {
                throw new XmlRuntimeException(e.getMessage(), e);
            }
        }

        private String _queryExpr;

        /**
         * Shared by every prepare and clone of this query; created on first use.
         */
        private Connection _conn;
        private PreparedStatement _ps;
        /**
         * _bindInput and _bindCurrentNode are set by prepare and read by exec to decide how the
         * input iterator is bound.
         */
        private boolean _fCompileQuery, _bindInput, _bindCurrentNode;

        private String _currentNodeVar; //the declared variable having the node id; default is "$this"
        private Map _externalVarTypes; //externally declared variables and their type
    }
}
