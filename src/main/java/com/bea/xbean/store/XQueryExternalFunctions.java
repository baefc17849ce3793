/*
 * Calls an external Java method named by this iterator and streams its result as XQuery tokens.
 * init splits the name into a class and a method, builds one XMLRuntime.XML argument from each
 * sub-iterator's token stream through reflection, invokes the method, and turns its result into a
 * token source held in _resultIterator. fetchNext then pulls tokens from that source and deinit
 * closes it, so init must run before either. The instance is always offered a dispose() call once
 * init ends, whether it succeeded or failed.
 */
package com.bea.xbean.store;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xquery.exceptions.XQRLException;
import com.bea.xquery.exceptions.XQRLSystemException;
import com.bea.xquery.iterators.FirstOrderIterator;
import com.bea.xquery.tokens.Token;
import com.bea.xquery.xdbc.Context;
import com.bea.xquery.xdbc.iterators.SimpleListIterator;
import com.bea.xquery.xdbc.iterators.TokenIterator;
import com.bea.xquery.xdbc.iterators.TokenSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class XQueryExternalFunctions extends FirstOrderIterator
{
    TokenSource _resultIterator;

    Object      _resultList = null;
    int         _listSz = 0;
    int         _listItem = 0;

    public XQueryExternalFunctions(Context ctx, TokenIterator[] subIters)
    {
        super(ctx, subIters);
    }

    public void init() throws XQRLException  
    { 
        // Strip the number off the end
        String fullFuncName = getName().replaceFirst("[0-9]+$", "");
        // For example, a name "pkg.Util.f2" becomes "pkg.Util.f", giving class "pkg.Util" and
        // method "f"; a name with no dot makes substring(0, -1) throw.
        int lastDot = fullFuncName.lastIndexOf('.');
        String className = fullFuncName.substring(0, lastDot);
        String funcName = fullFuncName.substring(lastDot + 1);

        ClassLoader classLoader = 
            Thread.currentThread().getContextClassLoader();
        Object objInstance = null;
        Class cls = null;
        Method meth;


        try
        {
            // The thread's context class loader resolves both the function class and
            // XMLRuntime.XML, so they must be visible to it.
            cls = classLoader.loadClass(className);
            // Needs an accessible no-argument constructor; failures surface as the
            // InstantiationException or IllegalAccessException handled below.
            objInstance = cls.newInstance();

            int cArgs = m_subIters.length;           
            // The target must be a public method taking exactly one Object parameter per
            // sub-iterator, for instance f(Object, Object) for two arguments.
            Class[] argTypes = new Class[cArgs];
            for (int i = 0; i < cArgs; i++)
                argTypes[i] = Object.class;
            Method m = cls.getMethod(funcName, argTypes);
            m.getReturnType();

            Object[] args = new Object[cArgs];
            for (int i = 0; i < cArgs; i++)
            {
                // Convert each argument into an XMLRuntime.XML object.
                XmlCursor cursArg = XqrlImpl.loadTokenStream(m_subIters[i]).newCursor();
                try
                {
                    Class xmlClass = Class.forName("XMLRuntime.XML", true,
                        classLoader);

                    Method create = xmlClass.getMethod("createXML", 
                        new Class[] { XmlCursor.class });
                    // createXML is static, so it is invoked with a null receiver.
                    args[i] = create.invoke(null, new Object[] { cursArg });
                }
                finally
                {
                    // The cursor is disposed even if the conversion throws.
                    cursArg.dispose();
                }
            }
            Object result = m.invoke(objInstance, args);
            try
            {
                // The branch is chosen by exact runtime class name, so a subclass of
                // XMLRuntime.XML or XMLList falls to the generic Java-object branch.
                if (result != null && result.getClass().getName().compareTo(
                        "XMLRuntime.XML") == 0)
                {
                    m = result.getClass().getMethod("cursor");

                    XmlCursor curs = (XmlCursor)m.invoke(result);
                    XmlObject xobj = curs.getObject();
                    curs.dispose();
                    _resultIterator = XqrlTokenIterator.getIterator(xobj, m_context);
                }
                else if (result != null && result.getClass().getName().compareTo(
                        "XMLRuntime.XMLList") == 0) 
                {
                    _resultList = result;
                    m = result.getClass().getMethod("length");
                    _listSz = ((Integer)m.invoke(result)).intValue();

                    Method item = result.getClass().getMethod("getXMLFromAnnotation", 
                            new Class[] { Integer.TYPE } );
                    // The items' tokens follow one another; an empty list gives none.
                    ArrayList tokens = new ArrayList();
                    // A list of length 3 fetches items 0, 1 and 2, each opened, drained into
                    // tokens and closed before the next.
                    while (_listItem < _listSz)
                    {
                        Object theXml = item.invoke(result, 
                                new Object[] { new Integer(_listItem++) });

                        m = theXml.getClass().getMethod("cursor");

                        XmlCursor curs = (XmlCursor)m.invoke(theXml);
                        // The cast relies on the cursor coming from this store, so its node can
                        // be reached.
                        Cursor c = (Cursor)curs;
                        TokenSource itemTokens = new XqrlTokenIterator(m_context, c.getRoot(), c.getSplay(), c.getPos());
                        curs.dispose();
                        itemTokens.open();
                        for (Token t; (t = itemTokens.next()) != null; )
                            tokens.add(t);
                        itemTokens.close();
                    }
                    _resultIterator = new SimpleListIterator(m_context, tokens);
                }
                else
                {
                    // Any other result is wrapped as a Java object; a void method or a null result
                    // gives an empty sequence.
                    _resultIterator = JavaObjectIterator.create(m_context, result, result == null ? Void.TYPE : result.getClass());
                }
            }
            catch(Throwable e) {
                // Wrapped as an unchecked exception, so it bypasses the catch clauses below,
                // though the finally block still runs.
                throw new java.lang.RuntimeException(
                        "Error executing function: " + funcName, e);
            }

            // The result iterator has to be opened before tokens are fetched.
            _resultIterator.open();
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new XQRLSystemException("Error executing function: " + funcName, cnfe);
        }
        catch (InstantiationException ie)
        {
            throw new XQRLSystemException("Error executing function: " + funcName, ie);
        }
        catch (IllegalAccessException iae)
        {
            throw new XQRLSystemException("Error executing function: " + funcName, iae);
        }
        catch (NoSuchMethodException nsme)
        {
            throw new XQRLSystemException("Error executing function: " + funcName, nsme);
        }
        catch (InvocationTargetException ite)
        {
            // The target exception is unwrapped so the cause is the invoked method's own failure
            // rather than the reflection wrapper.
            throw new XQRLSystemException("Error executing function: " + funcName, ite.getTargetException());
        }
        finally
        {
            try
            {
                // Runs after success or failure; dispose is tried only once an instance exists,
                // and its errors are printed rather than thrown so they never mask the outcome.
                if (cls != null && objInstance != null)
                {
                    // call dispose();
                    meth = cls.getMethod("dispose", null);
                    meth.invoke(objInstance, null);
                }
            }
            catch (Exception ex)
            {
                System.out.println("Unexpected exception XQueryExternalFunctions JSX");
                ex.printStackTrace();
            }
        }
    }

    /**
     * Closes the source that init opened; nothing happens if init never set it.
     */
    protected void deinit() throws XQRLException
    {
        if (_resultIterator != null)
            _resultIterator.close();
    }

    /**
     * A null token ends the sequence, including when init never produced a result iterator.
     */
    protected Token fetchNext() throws XQRLException
    {
        if (_resultIterator != null)
            return _resultIterator.next();
        return null;
    }
}
