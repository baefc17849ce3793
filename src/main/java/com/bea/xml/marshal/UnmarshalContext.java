package com.bea.xml.marshal;

import com.bea.xbean.common.XMLNameHelper;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.soap.SOAPArrayType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Per-document state for reading Java values from an XML event stream. It keeps at most one peeked
 * start element, so callers can read its attributes before it is consumed. Ids, holders and fixup
 * objects build up until complete() is called.
 */
public class UnmarshalContext {
    private List _unmarshalledObjects = new ArrayList();
    /**
     * Holds id elements that were read before any href asked for them. They are parsed into
     * XmlObjects so they outlive the position of the underlying stream.
     */
    private Map _savedSubstreams = new HashMap();
    /**
     * One holder per id. It is shared by every href to that id and by the element carrying the id,
     * whichever is read first.
     */
    private Map _objectHolders = new HashMap();

    private RuntimePlanHolder _holder;
    private SchemaTypeLoader _typeLoader;

    private boolean _isSoap12;
    private SOAPMessage _soapMsg;

    private List _streamStack;
    private XMLInputStream _xmlInput;
    private StartElement _peekedElement;
    private StartElement _nsResolvingElement;

    public void init(XMLInputStream input, SOAPMessage soapMsg, RuntimePlanHolder holder,
                     SchemaTypeLoader typeLoader, boolean atSOAPBody, boolean isSoap12 ) {
        _holder = holder;
        _typeLoader = typeLoader;
        // With atSOAPBody true, the stream is advanced to its first start element here, so reading
        // begins with isAtElement() true.
        setXMLInputStream(input, atSOAPBody);
        _isSoap12 = isSoap12;
        _soapMsg = soapMsg;
    }

    //
    // Getting runtime plans
    //

    public UnmarshalPlan getPlan(UnmarshalPlan defaultPlan, QName xsiType) {
        // Without xsi:type, the declared plan is used unchanged.
        if (xsiType == null)
            return defaultPlan;

        UnmarshalPlan targetPlan = defaultPlan;
        UnmarshalPlan typedPlan = _holder.planForXsiType(xsiType);
        // The xsi:type plan is taken only when its Java type is assignable to the declared one. An
        // unknown or incompatible xsi:type falls back to the declared plan instead of failing.
        if (typedPlan != null && defaultPlan.getRuntimeJavaType().isAssignableFrom(typedPlan.getRuntimeJavaType())) {
            targetPlan = typedPlan;
        }
        return targetPlan;
    }

    //
    // For a href="#blah", we don't want to return the ObjectHolder itself to the user.
    //

      public static Object unwrap(Object obj) {
        if (obj == null)
            return null;
        if (obj instanceof ObjectHolder)
            return ((ObjectHolder)obj).get();
        return obj;
    }

    private static String idFromHref(String href) {
        // Accepts both "#foo" and "foo". An empty href is returned unchanged.
        if (href.length() > 0 && href.charAt(0) == '#') {
            return href.substring(1);
        } else {
            return href;
        }
    }

    /**
     * Return an ObjectHolder whose real value will be set by you later on, after the end of the
     * XML document.
     */
    private ObjectHolder lookupHref(String href, UnmarshalPlan plan) {
        String id = idFromHref(href);
        ObjectHolder holder = (ObjectHolder)_objectHolders.get(id);
        // This is the first href to this id. If the id element was already saved, it is
        // unmarshalled now with this plan; otherwise the holder stays empty until recordIdXml
        // fills it.
        if (holder == null) {
            holder = new ObjectHolder(plan);
            _objectHolders.put(id, holder);

            XmlObject xobj = (XmlObject)_savedSubstreams.get(id);
            if (xobj != null)
                holder.setXml(xobj.newXMLInputStream(), this);
        }
        return holder;
    }

    /**
     * Declare the Java value that you got from reading a particular id.
     * @param id The value of the XML id="foo" attribute you read.
     * @param value The java value that should be the referrent of all href="#foo" according to the
     * definition of SOAP Encoding.
     */
    public void recordIdObject(String id, Object value) {
        ObjectHolder holder = (ObjectHolder)_objectHolders.get(id);
        if (holder == null) {
            holder = new ObjectHolder(null);
            _objectHolders.put(id, holder);
        }

        // An id can be bound to a value only once, and a second element with the same id throws. A
        // null value does not count as bound.
        if (holder.get() != null)
            throw new XmlEncodingException("Duplicate id " + id);
        holder.set(value);
    }

    private void recordIdXml(String id, XMLInputStream substream) {
        try {
            ObjectHolder holder = (ObjectHolder)_objectHolders.get(id);
            // If a holder already exists, an unbound one is filled from the substream now.
            // Otherwise a parsed copy is kept for a later href.
            if (holder != null) {
                if (holder.get() != null)
                    throw new XmlEncodingException("Duplicate id " + id);
                holder.setXml(substream, this);
            } else {
                XmlObject xobj = XmlObject.Factory.parse(substream);
                _savedSubstreams.put(id, xobj);
            }
        }
        catch (Exception e) {
            XmlEncodingException ex = new XmlEncodingException("Encountered problem in the XML: "
                    + e.getMessage());
            ex.initCause(e);
            throw ex;
        }

    }

    /**
     * If you create an object that will be fixed up after the rest of the document is
     * unmarshalled, it is your job to register it here.
     */

    public void recordUnmarshalledObject(UnmarshalledObject o) {
        _unmarshalledObjects.add(o);
    }

    public XmlEncodingException error(String s) {
        return error(s, null);
    }

       public XmlEncodingException error(String s, Throwable cause) {
           XmlEncodingException result = new XmlEncodingException(s);
           if (cause != null)
               result.initCause(cause);
           return result;
       }

    /**
     * Do post-processing to the entire document.  Call this AFTER you think you're done.
     */
    public void complete() {
        // Runs in registration order. Call this only after the whole document has been read, so
        // that late id elements have already filled the holders.
        for (Iterator i = _unmarshalledObjects.iterator(); i.hasNext(); ) {
            UnmarshalledObject o = (UnmarshalledObject)i.next();
            o.complete();
        }
    }

    /**
     * Make an xml exception with useful context.
     */
    public XmlEncodingException reportError(String msg) {
        return new XmlEncodingException(msg);
    }

    public XmlEncodingException reportError(String msg, Exception e) {
        XmlEncodingException ex = new XmlEncodingException(msg);
        ex.initCause(e);
        return ex;
    }

    //
    // xml stream
    //

    /**
     * Skip ahead to the next start element and return it without consuming it.  Returns null
     * if an end is reached first.
     */
    private StartElement scanForStart() {
        // Uses peek, not next, so the start element stays unconsumed and its attributes remain
        // readable. Any other event type is skipped.
        try {
            while (true) {
                XMLEvent ev = _xmlInput.peek();
                switch (ev.getType()) {
                    case XMLEvent.START_ELEMENT :
                        return (StartElement)ev;
                    case XMLEvent.END_ELEMENT :
                    case XMLEvent.NULL_ELEMENT :
                    case XMLEvent.END_DOCUMENT :
                        return null;
                }
                _xmlInput.skip();

            }
        } catch (XMLStreamException e) {
            throw error("Error priming stream ", e);
        }
    }

    /**
     * Switch to a new underlying stream, optionally peeking at its first start element.
     */
    public void setXMLInputStream(XMLInputStream xmlInput, boolean peek) {
        // Any peek or namespace context from the previous stream is dropped. Use
        // pushXMLInputStream to return to the old stream later.
        _xmlInput = xmlInput;
        _peekedElement = null;
        if (peek) {
            _peekedElement = scanForStart();
        }
        // Only readNextElement sets the namespace context, so parseXMLName returns null on this
        // stream until readNextElement has been called.
        _nsResolvingElement = null;
    }

    /**
     * Snapshot of the three cursor fields, restored together when a nested stream is finished.
     */
    private static class StreamState {
        XMLInputStream xmlInput;
        StartElement peekedElement;
        StartElement nsResolvingElement;
    }

    private void pushXMLInputStream(XMLInputStream xmlInput) {
        // Saves the current position, including a pending peek, before switching streams. Each
        // push must be matched by exactly one popXmlInputStream.
        StreamState savedState = new StreamState();
        savedState.xmlInput = _xmlInput;
        savedState.peekedElement = _peekedElement;
        savedState.nsResolvingElement = _nsResolvingElement;
        setXMLInputStream(xmlInput, true);

        if (_streamStack == null)
            _streamStack = new ArrayList();
        _streamStack.add(savedState);
    }

    private void popXmlInputStream() {
        StreamState savedState = (StreamState)_streamStack.remove(_streamStack.size() - 1);
        _xmlInput = savedState.xmlInput;
        _peekedElement = savedState.peekedElement;
        _nsResolvingElement = savedState.nsResolvingElement;
    }

    public boolean isAtElement() {
        return _peekedElement != null;
    }

    /**
     * Is the next element nil?
     */
    public boolean readNil() {
        // Like the other attribute readers, this returns false or null when no element is peeked,
        // for example after readSimpleText or at the end of a stream.
        if (! isAtElement())
            return false;

        return UnmarshalUtil.lookupNil(_peekedElement);
    }

    /**
     * If present, read the xsi:type= attribute
     */
    public QName readXsiType() {
        if (! isAtElement() )
            return null;

        return UnmarshalUtil.lookupXsiType(_peekedElement);
    }

    public SchemaType readXsiTypeAsSType() {
        QName xsiType = readXsiType();
        if (xsiType == null )
            return null;
        return _typeLoader.findType(xsiType);
    }

    /**
     * If present, read the href= attribute
     */

    public String readHref() {
        if (! isAtElement() )
            return null;
        return UnmarshalUtil.lookupHref(_peekedElement, _isSoap12);
    }


    /**
     * If present, read the id= attribute
     */

    public String readId() {
        if (! isAtElement() )
            return null;
        return UnmarshalUtil.lookupId(_peekedElement, _isSoap12);
    }

    public SOAPArrayType readSoap11ArrayType() {
        if (! isAtElement() )
            return null;
        return UnmarshalUtil.lookupSoap11ArrayType(_peekedElement);
    }

     public int[] readSoap11ArrayOffset() {
        if (! isAtElement() )
            return null;
        return UnmarshalUtil.lookupSoap11ArrayOffset(_peekedElement);
    }

     public int[] readSoap11ArrayPosition() {
        if (! isAtElement() )
            return null;
        return UnmarshalUtil.lookupSoap11ArrayPosition(_peekedElement);
    }

    public SOAPArrayType readSoap12ArrayType() {
        if (! isAtElement() )
            return null;
        return UnmarshalUtil.lookupSoap12ArrayType(_peekedElement);
    }

    /**
     * Treat the next chunk of text as a simple value.
     */
    public String readSimpleText() {
        try {
            // A peeked start element is this value's own wrapper. It is consumed so that only its
            // content is read.
            if (_peekedElement != null) {
                _xmlInput.skip();
                _peekedElement = null;
            }

            String content = null;
            StringBuffer buf = null;

            // Basically we scan for either the end of the stream, or the end of the corresponding xml element.
        LOOP:
            while (_xmlInput.hasNext() ) {
                XMLEvent ev = _xmlInput.peek();
                switch (ev.getType()) {
                    case XMLEvent.NULL_ELEMENT :
                        _xmlInput.skip();
                        break;

                    case XMLEvent.START_ELEMENT :
                        StartElement se = (StartElement)ev;
                        throw reportError("Expected simple text but encountered element " + XMLNameHelper.pretty(se.getName()));

                    case XMLEvent.END_ELEMENT : // we're at the end of the simpleContent
                        _xmlInput.skip();
                        break LOOP;

                    case XMLEvent.CHARACTER_DATA :
                    case XMLEvent.SPACE : {
                        CharacterData cd = (CharacterData)ev;
                        String chunk = cd.getContent();
                        // The first chunk is kept as it is; a buffer is made only when a second
                        // chunk arrives.
                        if (content == null)
                            content = chunk;
                        else {
                            if (buf == null)
                                buf = new StringBuffer(content);
                            buf.append(chunk);
                        }
                        _xmlInput.skip();
                        break;
                }

                    default:
                        _xmlInput.skip();
                        break;
                }
            }

            if (buf != null)
                content = buf.toString();

            // An element with no text yields "" rather than null.
            if (content == null)
                content = "";

            return content;
        } catch (XMLStreamException e) {
            throw reportError("Problem reading the XML: " + e.getMessage());
        }
    }

    /**
     * Move ahead to the next element and return it's qname, or return null if we are at the end of this stream.
     */
    public QName readNextElement() {
        try {
            // The previously peeked element is consumed first, so repeated calls walk forward
            // through the stream.
            if (_peekedElement != null) {
                _xmlInput.skip();
                _peekedElement = null;
            }

            while (true) {
                if (! _xmlInput.hasNext())  {
                    _nsResolvingElement = null;
                    return null;
                }

                // A start element is peeked, not consumed, and becomes the namespace context for
                // parseXMLName. An end event is consumed and yields null, which
                // skipPastMatchingEnd uses to count nesting.
                XMLEvent ev = _xmlInput.peek();
                switch (ev.getType()) {
                    case XMLEvent.START_ELEMENT :
                        _peekedElement = (StartElement)ev;
                        _nsResolvingElement = _peekedElement;
                        return XMLNameHelper.getQName(_peekedElement.getName());

                    case XMLEvent.END_ELEMENT : // we're at the end of the simpleContent
                    case XMLEvent.NULL_ELEMENT :
                    case XMLEvent.END_DOCUMENT :
                        _xmlInput.skip();
                        _nsResolvingElement = null;
                        return null;

                    default:
                        _xmlInput.skip();
                        break;
                }
            }
        } catch (XMLStreamException e) {
            throw reportError("Problem reading the XML", e);
        }
    }

    /**
     * Drops the peek without consuming, so the next readNextElement returns this same element
     * again.
     */
    public void replayThisElement() {
        assert _peekedElement != null;
        _peekedElement = null;
        return;
    }


    public void skipThisElement() {
        // Under SOAP encoding, an element with an id is captured instead of discarded, because a
        // later href may still point at it.
        assert (isAtElement());
        if (! isAtElement())
            return; // we are already at the release point.

        // If using soap encoding, record the stream in case it is being
        // referred to by an id later.
        if (_holder.soapEncoded()) {
          String id = readId();
          if (id != null) {
            // reads from current position.  corresponds to end of readId above.
            recordIdXml(id, readSubstream());
            // does the skipping also
            return;
          }
        }
        skipPastMatchingEnd();
    }

    /**
     * Skip past the next hunk of xml code.  It usually corresponds to an element + children,
     * but it could be a simple value as well.
     */
    private void skipPastMatchingEnd() {
        // Example with <a> peeked in <a><b/></a>: finding b gives depth 1, the end of b brings it
        // back to 0, and the end of a returns.
        int depth = 0;
        while (true) {
            if (readNextElement() != null)
                depth++;
            else {
                if (depth == 0)
                    return;

                depth--;
            }
        }
    }

    /**
     * Read all of the attributes for this element.
     */
    public AttributeIterator readAllAttributes() {
        if (! isAtElement() )
            return null;
        return _peekedElement.getAttributes();
    }

    /**
     * XML Names have the form prefix:localName, and in Java these are represented by
     * QNames with a namespace, so QName(namespace, localName).  To parse one of these strings
     * correctly, you need to be in an element context because you need to use the enclosing
     * namespace() mappings.
     */
    public QName parseXMLName(String  text) {
        // Returns null, not an unqualified name, when there is no element context.
        if (_nsResolvingElement == null)
            return null;
        return UnmarshalUtil.parseXMLName(text, _nsResolvingElement);
    }

    /**
     * <li>If we have an href=, we will make a proxy that will be filled in later
     * <li>If we have an xsi:nil attribute, we will return null.
     * <li>Otherwise we will delegate to the plan.
     */
    public Object readObjectOrHolder(final UnmarshalPlan plan) {
        // The order is href, then xsi:nil, then the plan.
        String href = null;
        if (_holder.soapEncoded()) {
            href = readHref();
            // Plans that handle href see the element unchanged. Otherwise a holder stands in for
            // the value; unwrap reaches it after complete().
            if (href != null && !plan.handlesHref()) {
                Object result = lookupHref(href, plan);
                skipThisElement();
                return result;
            }
        }

        if (!plan.handlesNil()) {
          // A nil element yields null, and any id on it is not recorded.
          if (readNil()) {
              skipThisElement();
              return null;
          }
        }

        // The id must be read before unmarshal, because unmarshal consumes the element and clears
        // the peek.
        String id = null;
        if (_holder.soapEncoded())
            id = readId();

        QName xsiType = readXsiType();
        UnmarshalPlan fieldPlan = getPlan(plan, xsiType);
        Object result = fieldPlan.unmarshal(this);

        // Binding the result lets earlier holders and later hrefs for this id share the same
        // object.
        if (id != null)
            recordIdObject(id, result);

        return result;
    }

      /**
     *
     * @param sType the schemaType, if not null
     * @param stripTop if true, the outer element should be replaced.
     */
    public XmlObject readXBeanInstance(SchemaType sType, boolean stripTop, QName replaceTopName, QName insertSecondLevelName) {
        try {
            XmlOptions options = new XmlOptions();
            // DOCUMENT_TYPE makes the loaded XML typed as sType. With stripTop, the outer element
            // is replaced by replaceTopName.
            if (sType != null || stripTop) {
                if (sType != null)
                    options.put("DOCUMENT_TYPE", sType);
                if (stripTop) {
                    options.put("LOAD_REPLACE_DOCUMENT_ELEMENT", replaceTopName);
                }
            }

            XmlObject result = _typeLoader.parse(readSubstream(), null, options);
            if (insertSecondLevelName == null)
                return result;

            // The document element's content is moved under a new child named
            // insertSecondLevelName. For example, <t><a/></t> becomes <t><N><a/></N></t>. If there
            // is no document element, the result is returned unchanged.
            XmlCursor xcur = result.newCursor();
            if (xcur.toFirstChild()) {
                XmlObject contents = xcur.getObject().copy();
                xcur.removeXmlContents();
                xcur.toFirstContentToken();
                xcur.beginElement(insertSecondLevelName);
                xcur.toParent();
                xcur.getObject().set(contents);
                xcur.dispose();
            }
            return result;
        }
        catch (Exception exc) {
            exc.printStackTrace();
            throw error("Was not able to load XBean");
        }
    }


    /**
     * Return an XMLStream that represents the internals of this element. After this, you should no longer
     * read from this stream, since it will be skipped.  This method does not create a deep copy of the substream,
     * so you must operate on the stream immediately or be in danger of various sorts of bugs.
     */
    public XMLInputStream readSubstream() {
        try {
            // The substream must be taken before skipping, because skipping moves this stream past
            // the element.
            XMLInputStream result = _xmlInput.getSubStream();
            skipPastMatchingEnd();
            return result;
        } catch (XMLStreamException e) {
            throw reportError("Problem reading the XML: " + e.getMessage());
        }
    }

    public DataHandler getAttachmentWithId(String id) {
        // A missing message or id gives null, the same result as no match.
        if(_soapMsg == null || id == null) return null;
        // Example: "cid:abc" matches a part whose Content-ID is "abc" or "<abc>".
        if(id.startsWith("cid:")) id = id.substring(4);
        for(Iterator i = _soapMsg.getAttachments(); i.hasNext();) {
            AttachmentPart part = (AttachmentPart)i.next();
            // Content ids may be given bare or enclosed in angle brackets.
            String partId = part.getContentId();
            if(partId != null && (partId.equals(id)
                 || partId.startsWith("<") && partId.endsWith(">")
                 && ((partId.substring(1, partId.length() - 1)).equals(id)))) {
                try {
                    return part.getDataHandler();
                } catch (SOAPException exc) {
                    throw reportError("Problem getting DataHandler from attachment with id: " + id);
                }
            }
        }
        return null;
    }

    //
    // Small classes
    //

    /**
     * ObjectHolders are used to make forward-referenced href elements possible.  For instance,
     * <li><address href="#foo"/>
     * <li>...
     * <li><name id="foo">...</name>
     * You would read these values by:
     * <li>UnmarshalPlan plan = readPlan(LocalName, xmltype)
     * <li>Object value = context.readObjectOrHolder(plan)
     * <li>... read further elements ...
     * <li>context.complete();   // make sure we do all the holder work.
     */
    public static class ObjectHolder {

        /**
         * Stays null until recordIdObject or setXml fills it. Null also means unbound when
         * duplicate ids are checked.
         */
        private Object _obj;
        private UnmarshalPlan _plan;

        public ObjectHolder(UnmarshalPlan plan) {
            _plan = plan;
        }

        /**
         * Get the object that the id maps to.  Don't call this before the XML has
         * been supplied.
         */
        public Object get() {
            return _obj;
        }

        public void set(Object obj) {
            _obj = obj;
        }

        /**
         * Use the plan to convert a particular subpart of the XML stream into a Java object.
         */
        public void setXml(XMLInputStream tokens, UnmarshalContext context) {
            // The plan reads from a nested stream, and the outer stream and its peek are restored
            // afterwards.
            context.pushXMLInputStream(tokens);
            _obj = _plan.unmarshal(context);
            context.popXmlInputStream();
        }
    }

    String dumpHolder() {
        return _holder.toString();
    }
}
