/*
 * Compiles XML for the language framework by supplying only a parser. The parser reads the current
 * context's text, loads it into an XmlBeans store using the document type given at construction,
 * and stores the resulting object as the context's parse tree. The resolver, checker and generator
 * accessors return null, and the locator accessor throws.
 */
package xmlext.xml;

import com.bea.language.Context;
import com.bea.language.ILangChecker;
import com.bea.language.ILangCompiler;
import com.bea.language.ILangGenerator;
import com.bea.language.ILangLocator;
import com.bea.language.ILangParser;
import com.bea.language.ILangResolver;
import com.bea.xbean.store.LoaderXppXmlInputStream;
import com.bea.xbean.store.Root;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlOptions;
import com.bea.xml.streamImpl.XmlStreamFactory;
import com.bea.xml.streamImpl.XmlSubStream;
import com.bea.xml.streamImpl.XppXmlStreamImpl;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.mxp1.MXParser;

import weblogic.xml.stream.XMLEvent;

public class XmlCompiler
  implements ILangCompiler
{
  SchemaType _docType = null;

  public XmlCompiler(SchemaType docType) {
    this._docType = docType;
  }

  protected SchemaType getDocType() {
    return this._docType;
  }

  public ILangParser getParser()
  {
    return new XmlParser();
  }

  public ILangResolver getResolver() {
    return null;
  }

  public ILangChecker getChecker() {
    return null;
  }

  public ILangGenerator getGenerator() {
    return null;
  }

  public ILangLocator getLocator() {
    throw new RuntimeException("Not implemented.");
  }

  private class XmlParser
    implements ILangParser
  {
    private XmlParser()
    {
    }

    public void parse() throws IOException
    {
      Reader reader = null;
      XmlSubStream stream = null;
      try {
        // The adaptor wraps the context's reader so the pull stream reads through it; the finally
        // block closes it after the stream.
        reader = new ReaderAdaptor(Context.get().getReader());
        XppXmlStreamImpl xmlStreamSource = new XppXmlStreamImpl(reader);
        xmlStreamSource.setFeature(XppXmlStreamImpl.FEATURE_INSIDE_JAVELIN, true);
        stream = (XmlSubStream)XmlStreamFactory.createXmlInputStream(xmlStreamSource);
        Root store = new Root(XmlBeans.getContextTypeLoader(), null, null);
        // The document type reaches the loader only through these options.
        XmlOptions options = new XmlOptions().setDocumentType(XmlCompiler.this.getDocType());
        LoaderXppXmlInputStream.loadXBeanStream(store, stream, true, options);
        // The parse tree is the object at the store's root cursor, and it is set before the
        // remaining events are drained.
        Context.get().setParseTree(store.createCursor().getObject());
        // drain any remaining events, logging each one
        while (stream.hasNext()) {
          XMLEvent xppevent = stream.peek();
          MXParser.debug("   `" + xppevent + "'");
          stream.next();
        }
      }
      catch (Exception e) {
        // Any failure, checked or runtime, surfaces as an IOException carrying the original
        // message and cause.
        IOException ioe = new IOException(e.getMessage());
        ioe.initCause(e);
        throw ioe;
      }
      finally
      {
        // errors while closing are ignored
        if (stream != null)
          try {
            stream.close();
          }
          catch (Exception ignored)
          {
          }
        if (reader != null)
          try {
            reader.close();
          }
          catch (Exception ignored)
          {
          }
      }
    }
  }
}
