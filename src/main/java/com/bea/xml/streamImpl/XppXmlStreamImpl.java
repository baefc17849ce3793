/*
 * Turns a character or byte source into a stream of XMLEvent objects, one event per parseSome
 * call, using an MXParserCachingStrings pull parser that is created lazily on that first call. The
 * caller must call setStreamQueue first, since parseSome hands each event to that queue and takes
 * recyclable event objects from it, and must call setFeature only before the first parseSome.
 * getNext puts a start-document event ahead of the real events, and nextImpl maps each parser
 * token to an event, emitting namespace prefix events around elements through pending counters and
 * splitting some text into two events. Token positions and bookmarks come from an IJavelin helper,
 * which is JavelinImpl when the inside-javelin feature is on and JavelinMissing otherwise.
 */
package com.bea.xml.streamImpl;

import com.bea.xml.XmlCursor;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.mxp1.MXParserCachingStrings;
import org.xmlpull.v1.XmlPullParserException;

import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

/**
 * Creates a streaming xml representation from a source of characters.
 */
public class XppXmlStreamImpl implements XmlStreamSource
{
    /**
     * Exactly one of these two sources is set by a constructor; init reads from the Reader when
     * both are set.
     */
    protected Reader _reader;
    protected InputStream _inputStream;

    /**
     * Null until init runs, so a non-null parser both marks init as done and makes setFeature
     * reject later changes.
     */
    private MXParser _xpp;
    /**
     * Three-state flag over the constants below; as an int field it starts at 0, which is TRUE, so
     * hasMore reports true even before init.
     */
    private int _hasMore;
    private static final int TRUE = 0;
    /**
     * nextImpl treats END_DOC and FALSE alike as finished, since it tests for anything at or above
     * END_DOC.
     */
    private static final int END_DOC = 1;
    private static final int FALSE = 2;

    /**
     * The event most recently returned by getNext.
     */
    protected XMLEvent _currentEvent;
    /**
     * Receives every event through putSome and supplies recyclable event objects through
     * getUnused; it is dereferenced without a null check.
     */
    private StreamQueue _streamQueue;
    /**
     * Holds the bookmark of each open start element: createStartElem pushes and createEndElem
     * pops, and the stack is passed to every addTokens call.
     */
    private Stack startTagRangeStack = new Stack();
    
    /**
     * The only feature name setFeature accepts.
     */
    public static final String FEATURE_INSIDE_JAVELIN = "http://bea.com/xbean/inside-javelin-feature";
    /**
     * When true, init turns on the parser's recover feature, JavelinImpl is loaded, and I/O or
     * other failures in getNext end the stream instead of being thrown.
     */
    private boolean _inside_javelin = false;
    private IJavelin javelinImpl = null;
    
    /**
     * Only stores the source; no parsing or parser setup happens until the first parseSome.
     */
    public XppXmlStreamImpl(Reader r) throws XMLStreamException, IOException, XmlPullParserException
    {
        _reader = r;
    }

    public XppXmlStreamImpl(InputStream is) throws XMLStreamException, IOException, XmlPullParserException
    {
        _inputStream = is;
    }

    /**
     * Runs on every parseSome but does its work only once, guarded by the parser field.
     */
    private void init() throws XMLStreamException
    {
        if(_xpp != null)
            return;
        
        // The helper is picked before the parser exists, so _inside_javelin is read at this point
        // and cannot change afterwards.
        javelinImpl = createJavelinImpl();
        
        try
        {
            _xpp = new MXParserCachingStrings();

            // setup MXParserCachingStrings to work properly
            // as streaming event source

            // namespace aware
            _xpp.setFeature(MXParserCachingStrings.FEATURE_PROCESS_NAMESPACES, true);
            
            // Passes the inside-javelin setting on to the parser's recovery feature.
            _xpp.setFeature("http://bea.com/xml/parser#recover", _inside_javelin);
            // Fails when neither a Reader nor an InputStream was supplied, for example when a
            // constructor was given null.
            if ((_reader==null && _inputStream==null) || (_xpp == null))
            {
                throw new XMLStreamException("Reader and InputStream or parser not available.");
            }

            // For an InputStream the null encoding argument is passed through to setInput.
            if(_reader != null)
                _xpp.setInput(_reader);
            
            else
                _xpp.setInput(_inputStream, null);
        }
        catch(XmlPullParserException e) { throw new XMLStreamException(e); }
        catch(IOException e) { throw new XMLStreamException(e); }

        // Marks the stream as live for hasMore and nextImpl.
        _hasMore = TRUE;
    }
    
    /**
     * Accepts only the inside-javelin feature, and only before the first parseSome; any other name
     * throws.
     */
    public void setFeature(String name, boolean state) throws XMLStreamException
    {
        if(name == null)
            throw new IllegalArgumentException("feature name should not be nulll");
        if(FEATURE_INSIDE_JAVELIN.equals(name)) 
        {
            if(_xpp != null)
                throw new XMLStreamException("'inside-javelin-feature' must be set before init");
            _inside_javelin = state;
            return;
        } 
        throw new XMLStreamException("unknown feature "+name);
    }

    /**
     * Unknown names report false rather than throwing.
     */
    public boolean getFeature(String name)
    {
        if(name == null)
            throw new IllegalArgumentException("feature name should not be nulll");
        if(FEATURE_INSIDE_JAVELIN.equals(name))
            return _inside_javelin;
        return false;
    }

    /**
     * Must be called before parseSome, because getNext and getUnused use the queue directly.
     */
    public void setStreamQueue(StreamQueue sq)
    {
        _streamQueue = sq;
    }

    /**
     * Stays true until the end-document event or a failure sets the flag to FALSE.
     */
    public boolean hasMore() throws XMLStreamException
    {
        return (_hasMore != FALSE);
    }
    
    /**
     * Each call produces at most one event; after the stream has ended or failed the value put on
     * the queue is null.
     */
    public boolean parseSome() throws XMLStreamException
    {
        init();
        XMLEvent ev = getNext();
        _streamQueue.putSome(ev);
        return hasMore();
    }

    /**
     * True only until the first event has gone through getNext, which uses it to insert the
     * start-document event.
     */
    private boolean firstEvent = true;
    /**
     * Text left over after createText split off a leading whitespace run; the next nextImpl call
     * emits it.
     */
    private String moreText = null;
    /**
     * Pending start-prefix events: -1 means none, above 0 means that many remain, and 0 means all
     * were sent and the start element is still due.
     */
    private int startPrefixMappingEvents = -1;
    /**
     * Number of end-prefix events still to emit after an end element.
     */
    private int endPrefixMappingEvents = 0;
    /**
     * One-event pushback holding the first real event while a synthesized start-document event is
     * returned ahead of it.
     */
    private XMLEvent nextEvent = null;
    
    /**
     * Returns the next event or null once the stream is finished, converting parser and I/O
     * failures according to the inside-javelin setting.
     */
    XMLEvent getNext() throws XMLStreamException
    {
        try
        {
            try
            {
                // get next parsed data ...
                XMLEvent ev = nextImpl();

                // Null means nextImpl found the stream already finished.
                if(ev == null)
                    return null;

                // For a document such as <a/>, the first call returns an empty start-document
                // event and keeps the start element of a in nextEvent for the next call.
                if(firstEvent)
                {
                    firstEvent = false;
                    
                    // The start-document event reuses the bookmark of the first parsed event, so
                    // the cast assumes nextImpl returns XMLEventImpl objects.
                    XMLEventImpl e = (XMLEventImpl)ev;
                    
                    // see if dosument starts with PI "xml" ...
                    if(ev.getType() == XMLEvent.PROCESSING_INSTRUCTION)
                    {
                        ProcessingInstruction pi = (ProcessingInstruction)ev;
                        // The target is matched ignoring case, so XML and Xml also count as the
                        // declaration.
                        if("xml".equalsIgnoreCase(pi.getTarget()))
                        {
                            // create STARTDOc with data ....
                            _currentEvent =
                                createStartDoc(pi.getData(),
                                        e.getJavelinAnnotation());

                                   // The declaration itself is consumed here and never reported as
                                   // a processing instruction.
                                   return _currentEvent;
                        }
                    } //  if(ev.getType() == XMLEvent.PROCESSING_INSTRUCTION)

                    // save current event ...
                    nextEvent = ev;
                    // create start doc with nulls ...
                    _currentEvent = createStartDoc(null, e.getJavelinAnnotation());
                }
                else
                {   // if(firstEvent)
                    // After the first call, events pass through unchanged.
                    _currentEvent = ev;
                }
                
                // regular processing
                return _currentEvent;
            }
            catch(XmlPullParserException e)
            {
                // Parse errors are never recovered here: with inside-javelin on they become an
                // unchecked exception.
                if (_inside_javelin)
                    throw new RuntimeException("Recovery failed");
                throw new XMLStreamException(e);
            }
            catch(IOException e)
            {
                // fall through to error recovery
                if (!_inside_javelin)
                    throw new XMLStreamException(e);
            }
            catch (Exception ex)
            {
                // fall through to error recovery
                if (!_inside_javelin)
                    throw ex instanceof XMLStreamException ? (XMLStreamException)ex : new XMLStreamException(ex);
            }
            // With inside-javelin on, I/O and other failures end the stream. Tokens read so far
            // are recorded, the stream is marked finished and an error token is made, and
            // parseSome then hands null to the queue.
            addTokens (null);
            // no more events ...
            _hasMore = FALSE;

            // The stream is already marked finished before the error token is created, so a
            // failure there still leaves hasMore false.
            createErrorToken();

            return null;
        }
        catch(IOException e)
        {
            // Wraps I/O failures raised by createErrorToken in the recovery path.
            throw new XMLStreamException(e);
        }
    }

    /**
     * Checks its sources in a fixed order: finished flag, pushback event, pending start prefixes,
     * a due start element, pending end prefixes, leftover text, and only then the parser.
     */
    private XMLEvent nextImpl() throws XmlPullParserException, IOException
    {
        // Sets FALSE so that after END_DOC, or once finished, every later call keeps returning
        // null.
        if(_hasMore >= END_DOC)
        {
            _hasMore = FALSE;
            return null;
        }

        if(nextEvent != null)
        {
            XMLEvent ev = nextEvent;
            nextEvent = null;
            return ev;
        }

        // The parser stays on the start tag while these events go out one per call, so
        // createStartElem later still reads the same tag.
        if(startPrefixMappingEvents > 0)
            return createStartPrefixMapping();

        // Zero means the last prefix event was sent; resetting to -1 before building the element
        // keeps this branch from firing again.
        if(startPrefixMappingEvents == 0)
        {
            startPrefixMappingEvents = -1;
            return createStartElem();
        }
        
        // These come after the end element, because the counter is set just before createEndElem
        // returns.
        if(endPrefixMappingEvents > 0)
            return createEndPrefixMapping();
        
        if(moreText != null)
            return createText(moreText);

        do
        {
            // nextToken rather than next, so comments, entity references, CDATA and ignorable
            // whitespace arrive as separate tokens.
            _xpp.nextToken();
            switch(_xpp.getEventType())
            {
                case MXParser.START_TAG:
                    // The difference between this depth's and the parent's namespace count is the
                    // number of declarations made on this tag; with counts 3 and 1 there are two.
                    int depth = _xpp.getDepth();
                    int nsCount = _xpp.getNamespaceCount(depth);
                    int parentNsCount = _xpp.getNamespaceCount(depth - 1);

                    if(nsCount > parentNsCount)
                    {
                        // The first prefix event is returned now, so with two declarations one
                        // remains for the next call, then the counter reaches 0 and the element
                        // follows.
                        startPrefixMappingEvents = (nsCount - parentNsCount);
                        return createStartPrefixMapping();
                    }
                    
                    return createStartElem();

                case MXParser.END_TAG:
                    depth = _xpp.getDepth();
                    nsCount = _xpp.getNamespaceCount(depth);
                    parentNsCount = _xpp.getNamespaceCount(depth - 1);

                    // The counter is set before returning the end element, and the parser still
                    // sits on the end tag when the prefix events are built on later calls.
                    if(nsCount > parentNsCount)
                        endPrefixMappingEvents = (nsCount - parentNsCount);
                    
                    return createEndElem();

                case MXParser.END_DOCUMENT:
                    // createEndDoc marks the stream finished, so the next call returns null.
                    return createEndDoc();
                    
                case MXParser.TEXT:
                    return createText(_xpp.getText());

                case MXParser.CDSECT:
                {
                    // CDATA sections are reported as ordinary character data.
                    XmlCursor.XmlBookmark ann = addTokens(null);

                    String content = _xpp.getText();

                    XMLEventImpl ev = XMLEventImpl.createCharacterData(content, ann, getUnused());
                    ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());

                    return ev;
                }

                case MXParser.ENTITY_REF:
                {
                    XmlCursor.XmlBookmark ann = addTokens(null);
                    String content = _xpp.getText();
                    // Entity references without text become empty character data.
                    if(content == null)
                        content = "";
                    XMLEventImpl ev = XMLEventImpl.createCharacterData(content, ann, getUnused());                    
                    ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());
                    
                    return ev;
                }
                
                case MXParser.IGNORABLE_WHITESPACE:
                {
                    XmlCursor.XmlBookmark ann = addTokens(null);
                    String content = _xpp.getText();
                    // Reported as a space event with its flag set to true.
                    XMLEventImpl ev = XMLEventImpl.createSpace(content, true, ann, getUnused());
                    ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());
                    return ev;
                }
                    
                case MXParser.PROCESSING_INSTRUCTION:
                    return createPI();

                case MXParser.COMMENT:
                    XmlCursor.XmlBookmark ann = addTokens(null);
                    XMLEventImpl ev = XMLEventImpl.createComment(_xpp.getText(), ann, getUnused());
                    ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());
                    return ev;
                
                case MXParser.DOCDECL:
                    // A doctype produces no event; its tokens are recorded and the loop reads on.
                    addTokens(null);
                    break;

                case 11:
                    // Event type 11 is handled like the doctype: tokens recorded, no event.
                    addTokens(null);
                    break;

                // The parser's own start-document token is skipped, since getNext builds the
                // start-document event itself.
                case MXParser.START_DOCUMENT:
                    break;                    
                default:
                    // Any other event type throws, and getNext turns that into an exception.
                    throw new XmlPullParserException("Unknown MXParser event.");
            }
        } while(true);

    }

    /**
     * With no declaration data, a start document with default fields is built; otherwise the
     * version, encoding and standalone values are read from the data text.
     */
    private XMLEvent createStartDoc(String data, XmlCursor.XmlBookmark ann) throws XMLStreamException
    {
        String version = null;
        String encoding = null;
        String standalone = "yes";
        if(data == null)
        {
            XMLEventImpl ev = XMLEventImpl.createStartDocument(getUnused(), ann);
            ev.setLineInfo(1, 0, 0);
            return ev;
        }
        else
        {
            char[] chs = data.toCharArray();

            // Ten characters is the shortest possible form, version="" (seven letters, an equals
            // sign and two quotes).
            if(chs.length < 10 || 
               (chs[0] != 'v' || chs[1] != 'e' || chs[2] != 'r' || chs[3] != 's' ||
                chs[4] != 'i' || chs[5] != 'o' || chs[6] != 'n'))
            {
                throw new XMLStreamException("Not a valid XML declaration.");
            }

            // simple state machine over the version, encoding and standalone pseudo-attributes
            int start = 0;
            // States -1 to 5 cover the version value, 6 to 14 the optional encoding and 15 to 23
            // the optional standalone; each value must close with the same quote character that
            // opened it.
            int st = -1;
            char delim = '"';

            // Trace for version="1.0" encoding="UTF-8": '=' gives 1, the quote gives 3, digits
            // give 4, the closing quote gives 5 with version 1.0, a space gives 6, the encoding
            // keyword jumps to 8, then '=' gives 10, the quote 12, and the closing quote 14 with
            // encoding UTF-8.
            for(int i = 7; i < chs.length; ++i)
            {
                char ch = chs[i];
                boolean isS = (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t');
                int nextSt = st;

                if((st == -1 || st == 0) && ch == '=')
                    nextSt = 1;
                else if((st == -1 || st == 1 || st == 5 || st == 8 || st == 10 || st == 14 || st == 16 || st == 18 || st == 22) && isS)
                    nextSt += 1;
                else if((st == 0 || st == 2 || st == 6 || st == 9 || st == 11 || st == 15 || st == 17 || st == 19 || st == 23) && isS)
                    nextSt = st;
                else if((st == 1 || st == 2) && (ch == '"' || ch == '\''))
                {
                    nextSt = 3;
                    start = i + 1;
                    delim = ch;
                }
                else if(st == 3 && ch != delim)
                    nextSt = 4;
                else if(st == 4 && ch != delim)
                    nextSt = st;
                else if((st == 3 || st == 4) && ch == delim)
                {
                    nextSt = 5;
                    version = data.substring(start, i);
                }
                else if(st == 6 &&
                        (chs[i] == 'e' && chs[i + 1] == 'n' && chs[i + 2] == 'c' &&
                         chs[i + 3] == 'o' && chs[i + 4] == 'd' && chs[i + 5] == 'i' &&
                         chs[i + 6] == 'n' && chs[i + 7] == 'g'))
                {
                    nextSt = 8;
                    // Together with the loop increment this moves past all eight letters of the
                    // keyword.
                    i += 7;
                }
                else if((st == 8 || st == 9) && ch == '=')
                    nextSt = 10;
                else if((st == 10 || st == 11) && (ch == '"' || ch == '\''))
                {
                    nextSt = 12;
                    start = i + 1;
                    delim = ch;
                }
                else if(st == 12 && ch != delim)
                    nextSt = 13;
                else if(st == 13 && ch != delim)
                    nextSt = st;
                else if((st == 12 || st == 13) && ch == delim)
                {
                    nextSt = 14;
                    encoding = data.substring(start, i);
                }
                else if((st == 6 || st == 15) &&
                        (chs[i] == 's' && chs[i + 1] == 't' && chs[i + 2] == 'a' &&
                         chs[i + 3] == 'n' && chs[i + 4] == 'd' && chs[i + 5] == 'a' &&
                         chs[i + 6] == 'l' && chs[i + 7] == 'o' && chs[i + 8] == 'n' &&
                         chs[i + 9] == 'e'))
                {
                    nextSt = 16;
                    // Skips the rest of the ten-letter keyword in the same way.
                    i += 9;
                }
                else if((st == 16 || st == 17) && ch == '=')
                    nextSt = 18;
                else if((st == 18 || st == 19) && (ch == '"' || ch == '\''))
                {
                    nextSt = 20;
                    start = i + 1;
                    delim = ch;
                }
                else if(st == 20 && ch != delim)
                    nextSt = 21;
                else if(st == 21 && ch != delim)
                    nextSt = st;
                else if((st == 20 || st == 21) && ch == delim)
                {
                    nextSt = 22;
                    standalone = data.substring(start, i);
                }
                else
                    throw new XMLStreamException("Not a valid XMLDecl." + ch + ":" + st);

                st = nextSt;
            }

            // Accepted only when the data ends right after a closed value or in the whitespace
            // after one.
            if(st != 6 && st != 15 && st != 5 && st != 14 && st != 22 && st != 23)
                throw new XMLStreamException("Not a valid XMLDecl..");
        }

        // standalone starts as "yes", so a declaration without it yields true; only the exact text
        // yes gives true.
        XMLEventImpl ev = XMLEventImpl.createStartDocument(version, encoding, "yes".equals(standalone), ann, getUnused());
        ev.setLineInfo(1, 0, 0);
        return ev;
    }

    private XMLEvent createEndDoc() throws IOException
    {
        // Set first, so every later nextImpl call returns null whatever happens below.
        _hasMore = FALSE;
        XmlCursor.XmlBookmark ann = addTokens(null);
        createErrorToken();

        return XMLEventImpl.createEndDocument(getUnused(), ann);
    }

    /**
     * Builds the start element, then matches each attribute and each namespace declaration to a
     * span of the parser's token array and records a bookmark for it.
     */
    private XMLEvent createStartElem() throws XmlPullParserException
    {
        String elmName = _xpp.getName();
        String elmPrefix = _xpp.getPrefix();
        String elmUri = _xpp.getNamespace();
        XMLName xmlName = XMLEventImpl.createXMLName(elmUri, elmName, elmPrefix);

        int attsCount = _xpp.getAttributeCount();
        int tkCount = _xpp.getTkCount();
        int depth = _xpp.getDepth();

        int nsCount = _xpp.getNamespaceCount(depth);
        int parentNsCount = _xpp.getNamespaceCount(depth - 1);
        // The list is sized to the tag's token count and handed to addTokens; createAnnotation
        // later takes spans of it by token index.
        List tokens = new ArrayList(tkCount);
        XmlCursor.XmlBookmark ann = addTokens(tokens);

        XMLEventImpl ev =
            XMLEventImpl.createStartElement(xmlName, attsCount, nsCount - parentNsCount, ann, getUnused());
        ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());
        // The bookmark stays on the stack until the matching end tag pops it.
        startTagRangeStack.push(ann);

        int tkS = 0, tkE = 0, qnS = 0, qnE = 0, vS = 0, vE = 0;

        // Each attribute span starts at the next type 10 or 8 token after the previous span and
        // ends at the second type 16 token after that start, so attributes are matched to spans in
        // order.
        for(int i = 0; i < attsCount; ++i)
        {
            // find next name ...

            tkS = getNextTk(tkCount, tkE, 10);
            qnS = tkS;
            qnE = getNextTk(tkCount, tkS, 15, -1, true);
            tkE = getNextTk(tkCount, tkS, 16);
            vS = getNextTk(tkCount, tkE, 16, 1, false);
            tkE = getNextTk(tkCount, tkE, 16);
            vE = getNextTk(tkCount, tkE, 16, -1, false);

            XMLName attName =
                XMLEventImpl.createXMLName(_xpp.getAttributeNamespace(i),
                    _xpp.getAttributeName(i), _xpp.getAttributePrefix(i));
            ev.addAttribute(attName, _xpp.getAttributeValue(i), _xpp
                    .getAttributeType(i), createAnnotation(tokens, tkS, tkE));
        } //  for(int i = 0 ; i < attsCount ; ++i)

        tkS = 0;
        tkE = 0;
        int pTk = 0;
        int uS = 0, uE = 0;

        // Indices parentNsCount up to nsCount are the declarations made on this element. They are
        // matched to token ranges in order, like the attributes.
        for(int i = parentNsCount; i < nsCount; ++i)
        {
            // Namespace declaration spans are found the same way, starting from a type 11 token.
            tkS = getNextTk(tkCount, tkE, 11);
            pTk = getNextTk(tkCount, tkS, 13);
            tkE = getNextTk(tkCount, tkS, 16);
            uS = getNextTk(tkCount, tkE, 16, 1, false);
            tkE = getNextTk(tkCount, tkE, 16);
            uE = getNextTk(tkCount, tkE, 16, -1, false);
            ev.addNamespace(_xpp.getNamespacePrefix(i), _xpp.getNamespaceUri(i),
                            createAnnotation(tokens, tkS, tkE));
        }

        return ev;
    }

    /**
     * The bookmark is taken before the pop, so addTokens still sees this element's start bookmark
     * on the stack.
     */
    private XMLEvent createEndElem()
    {
        String elmName = _xpp.getName();
        String elmPrefix = _xpp.getPrefix();
        String elmUri = _xpp.getNamespace();
        XmlCursor.XmlBookmark ann = addTokens(null);
        startTagRangeStack.pop();

        XMLEventImpl ev =
            XMLEventImpl.createEndElement(XMLEventImpl.createXMLName(elmUri,
                    elmName, elmPrefix), ann, getUnused());
        ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());
        return ev;
    }

    /**
     * Emits declarations in their order on the tag: with namespace count 3 and two pending,
     * indices 1 and then 2 are used.
     */
    private XMLEvent createStartPrefixMapping() throws XmlPullParserException
    {
        int nsCount = _xpp.getNamespaceCount(_xpp.getDepth());

        String nsPrefix = _xpp.getNamespacePrefix(nsCount - startPrefixMappingEvents);
        String nsUri = _xpp.getNamespaceUri(nsCount - startPrefixMappingEvents);
        --startPrefixMappingEvents;
        // A null prefix, the default namespace, is reported as the empty string.
        XMLEventImpl ev = XMLEventImpl.createStartPrefix(nsPrefix == null ? "" : nsPrefix, nsUri, getUnused());
        // Prefix events carry no source position, so all three fields are -1.
        ev.setLineInfo(-1, -1, -1);

        return ev;
    }

    /**
     * Walks this tag's declarations from last to first: with parent count 1 and two pending, idx
     * is 2 and then 1.
     */
    private XMLEvent createEndPrefixMapping() throws XmlPullParserException
    {
        int idx = _xpp.getNamespaceCount(_xpp.getDepth() - 1) + endPrefixMappingEvents - 1;
        String nsPrefix = _xpp.getNamespacePrefix(idx);
        String nsUri = _xpp.getNamespaceUri(idx);

        // Searches earlier declarations for the same prefix; prefixes are compared by reference
        // with ==, so a match requires the parser to return the same String instance.
        for(int i = idx - 1; i >= 0; --i)
        {
            // only nearest used for rebind ...
            if(nsPrefix == _xpp.getNamespacePrefix(i))
            {
                --endPrefixMappingEvents;
                XMLEventImpl ev =
                    XMLEventImpl.createChangePrefix(nsUri, _xpp.getNamespaceUri(i), nsPrefix, getUnused());
                ev.setLineInfo(-1, -1, -1);
                return ev;
            }
        }

        --endPrefixMappingEvents;
        XMLEventImpl ev = XMLEventImpl.createEndPrefix(nsPrefix == null ? "" : nsPrefix, getUnused());
        ev.setLineInfo(-1, -1, -1);
        return ev;
    }

    /**
     * Text starting with a newline, tab or carriage return and holding more than whitespace is
     * split in two: for "\n  abc" this call returns "\n  " and keeps "abc" in moreText.
     */
    private XMLEvent createText(String s)
    {
        XmlCursor.XmlBookmark ann = addTokens(null);
        int len = s.length();
        if(len > 0)
        {
            char ch = s.charAt(0);
            if(ch == '\n' || ch == '\t' || ch == '\r')
            {
                for(int i = 0; i < len; ++i)
                {
                    ch = s.charAt(i);
                    if(ch != ' ' && ch != '\n' && ch != '\t' && ch != '\r')
                    {
                        // not whitespace ...
                        if(i == 0)
                            break;

                        // On the next nextImpl call the leftover text comes back here, starts with
                        // a non-whitespace character and is emitted whole.
                        moreText = s.substring(i, len);
                        XMLEventImpl ev = XMLEventImpl.createCharacterData(s.substring(0, i), ann, getUnused());                    
                        ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());
                        return ev;
                    }
                }
            }
        }

        // Clearing the leftover here is what stops nextImpl from emitting the same text again.
        moreText= null;
        XMLEventImpl ev = XMLEventImpl.createCharacterData(s, ann, getUnused());                    
        ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());

        return ev;
    }

    /**
     * Splits the instruction text at the first whitespace run: "xml-stylesheet href='a'" gives
     * target xml-stylesheet and body href='a'.
     */
    private XMLEvent createPI()
    {
        String pi = _xpp.getText();
        XMLName xmlName;
        // quick implementation 
        int len = pi.length();
        int targetEnd = 0;
        int bodyStart = 0;
        // States: 0 before the target, 1 inside it, 2 in the whitespace after it, and 3 once the
        // body starts.
        int state = 0;
        for(int i = 0; i < len; ++i)
        {
            char ch = pi.charAt(i);
            if(ch == ' ' || ch == '\n' || ch == '\t' || ch == '\r')
            {
                if(state == 1)
                {
                    state = 2;
                    targetEnd = i;
                }
            }
            else if(state == 0)
                state = 1;
            else if(state == 2)
            {
                state = 3;
                bodyStart = i;
                break;
            }
        }

        // A target with no whitespace after it, or only whitespace, has an empty body.
        if(state == 1)
            bodyStart = targetEnd = len;
        else if(state == 2)
            bodyStart = len;

        xmlName = XMLEventImpl.createXMLName(pi.substring(0, targetEnd));

        XmlCursor.XmlBookmark ann = addTokens(null);
        XMLEventImpl ev = XMLEventImpl.createProcessingInstruction(xmlName, pi.substring(bodyStart, len), ann, getUnused());
        ev.setLineInfo(_xpp.getLineNumber(), _xpp.getColumnNumber(), _xpp.getCharNumber());

        return ev;
    }

    /**
     * Returns the first index strictly after i whose token type matches, or -1; types 8 and 10
     * match each other.
     */
    private int getNextTk(int tkCount, int i, int tkType)
    {
        int[] tkTypes = _xpp.getTkTypes();
        for(int j = i + 1; j < tkCount; ++j)
        {
            // token types 8 and 10 are treated as interchangeable
            if(tkType == 10
               || tkType == 8)
            {
                if(tkTypes[j] == 8 || tkTypes[j] == 10)
                    return j;
                continue;
            }

            if(tkTypes[j] == tkType)
                return j;
        }

        return -1;
    }
    
    /**
     * Searches from i itself and returns the match offset by rel, so rel 1 gives the token after
     * the match and -1 the token before; it returns -1 when nothing matches or when i is not
     * positive.
     */
    private int getNextTk(int tkCount, int i, int tkType, int rel, boolean ignoreSpace)
    {
        int[] tkTypes = _xpp.getTkTypes();

        int sign = rel > 0 ? 1: (rel < 0 ? -1 : 0);
        for(int j = i; j < tkCount && j > 0; ++j)
        {
            if(tkType == tkTypes[j])
            {
                j += rel;

                // With ignoreSpace, keeps stepping in the direction of rel past type 14 tokens
                // while staying at or after i.
                while(ignoreSpace && j >= i && tkTypes[j] == 14)
                    j += sign;
    
                return j;
            }
        }
        
        return -1;
    }
    
    /**
     * Closes whichever source was supplied; the parser is not touched.
     */
    public void close() throws IOException
    {
        if(_reader != null)
            _reader.close();
        if(_inputStream != null)
            _inputStream.close();
    }

    /**
     * Takes a recyclable event from the queue and passes it to the XMLEventImpl factories, or null
     * when the queue offers no XMLEventImpl.
     */
    private XMLEventImpl getUnused()
    {
        XMLEvent ev = _streamQueue.getUnused();
        if(ev instanceof XMLEventImpl)
            return (XMLEventImpl)ev;
        else
            return null;
    }


    /**
     * Delegates to the helper created in init, so it cannot run before the first parseSome.
     */
    XmlCursor.XmlBookmark addTokens(List tks)
    {
        return javelinImpl.addTokens(_xpp, startTagRangeStack, tks);
    }

    XmlCursor.XmlBookmark createAnnotation(List tokens, int start, int end)
    {
        return javelinImpl.createAnnotation(tokens, start, end);
    }

    void createErrorToken() throws IOException
    {
        javelinImpl.createErrorToken(_xpp, _reader);
    }
    
    /**
     * Loads JavelinImpl by name only when inside-javelin is on, so that class need not be on the
     * class path otherwise; newInstance needs a public no-argument constructor.
     */
    IJavelin createJavelinImpl()
    {
        Class c;
        try
        {
            if(_inside_javelin)
                c = Class.forName("com.bea.xml.streamImpl.JavelinImpl");
            else
                c = JavelinMissing.class;
        } 
        catch (Throwable e)
        {
            throw new RuntimeException("javelin.jar is not on the class path");
        }
        
        try
        {
            return (IJavelin) c.newInstance();
        } 
        catch (Throwable e)
        {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
