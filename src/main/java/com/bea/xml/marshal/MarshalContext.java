package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.pure.XMLStreamException;
import com.bea.xml.pure.XMLWriter;
import com.bea.xml.soap.SOAPArrayType;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPMessage;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.Comment;
import weblogic.xml.stream.ProcessingInstruction;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;

/**
 * Information kept around during the course of a single marshalling. Used
 * heavily by the marshaller to store out-of-band data, as well as
 * some convenience methods for output.
 */
public class MarshalContext {

    private boolean _forceXsiType = false;

    private boolean _firstPass = true;
    // set when a multi-referenced object is found on the first pass; the output of this pass is then discarded
    private boolean _thisPassAborted = false;

    private XMLWriter _writer;

    private SOAPMessage _soapMsg;
    // The holder where we store the information on what we are marshalling
    private RuntimePlanHolder _holder = null;
    // If we're binding using soap1.2/encoding/

    private boolean _isSoap12 = false;

    /**
     * The set of xml objects that have been handled thus far. For literal
     * encoding, this is solely used to catch cycles. For soap encoding, it
     * is used to remember when we've seen an object before, so that we can
     * generate an href.
     * The set is not shared between first and second pass.
     */
    private Map _seenObjects = new IdentityHashMap();

    /**
     * The set of objects that get output via soap-enc section 5 and require wrapping.
     * On the first pass, the objects get added without a value.
     * On the second pass, the objects and their ids are used for href generation.
     */
    private Map _multirefObjects = new IdentityHashMap();

    /**
     * We create ID's by counting up, so we don't need crazy long random numbers.
     */
    private int _currentID = 0;

    public void init(RuntimePlanHolder holder, XMLWriter writer, SOAPMessage soapMsg,
                     boolean isSoap12) {
        _holder = holder;
        _writer = writer;
        _soapMsg = soapMsg;
        // Soap-encoded output writes xsi:type on every element; literal output writes it only when
        // a derived runtime type replaces the declared plan.
        _forceXsiType = _holder.soapEncoded();
        _isSoap12 = isSoap12;
    }


    public boolean wasThisPassAborted() {
        return _thisPassAborted;
    }


    /**
     * Keeps _multirefObjects and _currentID from the first pass and resets only the seen set. Pass
     * a fresh writer, since the first pass's output is discarded.
     */
    public void startSecondPass(XMLWriter newWriter) {
        _firstPass = false;
        _thisPassAborted = false;
        _seenObjects = new IdentityHashMap();
        _writer = newWriter;
    }

    /**
     * Indicate that an object has been completely handled. Cycle detection
     * is the main job of the context.  If we're doing literal encoding,
     * we should never have a recursive cycle.
     */
    void finishObject(Object obj) {
        // Literal mode removes the object so the map holds only the current nesting path. The same
        // object under two siblings is then not reported as a cycle.
        if (_holder.soapEncoded()) {
            // leave in map to avoid duplicates
        } else {
            _seenObjects.remove(obj);
        }
    }

    /**
     * Returns null the first time an object is seen. For soap encoding, a
     * repeated object yields the ID for use in an href attribute on the
     * second pass, or "" on the first pass, which means we must do a second pass.
     */
    String hrefForObject(Object obj) {
        // The first sighting is recorded with a null value. A repeat in literal mode means the
        // object is its own ancestor.
        if (!_seenObjects.containsKey(obj)) {
            // This call to hrefForObject does not represent a "seen" request, so we're OK.
            _seenObjects.put(obj, null);
            return null;
        }
        if (!_holder.soapEncoded()) {
            throw error("Encountered recursive nesting (looping data structure) - " +
                    "cannot serialize as literal XML");
        }
        // On the first pass the object is only marked as multi-referenced; its id is assigned when
        // the second pass first writes it.
        if (_firstPass) {
            _thisPassAborted = true;
            _multirefObjects.put(obj, null);
            return "";
        } else {
            String href = (String) _multirefObjects.get(obj);
            // The first write of an object goes through idForObject before any repeat can reach
            // here, so a marked object already has its id.
            assert href != null : "idForObject should have been called but has not";
            return href;
        }
    }

    /**
     * For soap encoding, this returns the ID for use in an id attribute.
     * Only the first marshalling pass will register objects that need ID's,
     * so only those that are already entered in _multirefObjects will
     * get ID's later
     */
    String idForObject(Object obj) {
        // Ids are handed out in second-pass write order: the first multi-referenced object gets
        // "0", the next "1", and later hrefs become "#0", "#1".
        if (!_firstPass && _multirefObjects.containsKey(obj)) {
            String id = (String) _multirefObjects.get(obj);
            if (id != null) {
                return id;
            } else {
                id = Integer.toString(_currentID++);
                _multirefObjects.put(obj, id);
                return id;
            }
        }
        return null;
    }

    /**
     * Helper to generate an XmlEncodingException
     */
    XmlEncodingException error(String message) {
        return new XmlEncodingException(message);
    }

    /**
     * Helper to generate an XmlEncodingException given an underlying exception.
     */
    XmlEncodingException error(String message, Exception e) {
        XmlEncodingException ex = new XmlEncodingException(message);
        ex.initCause(e);
        return ex;
    }

    public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    public static final String XSD_PREFIX = "xsd";
    public static final QName XSI_NIL_NAME = QNameHelper.forLNS("nil", "http://www.w3.org/2001/XMLSchema-instance");
    public static final String XSI_NIL_PREFIX = "xsi";
    public static final QName XSI_TYPE_NAME = QNameHelper.forLNS("type", "http://www.w3.org/2001/XMLSchema-instance");
    public static final String XSI_TYPE_PREFIX = "xsi";
    public static final QName SOAP11_ENC_ARRAY_TYPE_NAME = QNameHelper.forLNS("arrayType", "http://schemas.miberel.org/soap/encoding/");
    public static final QName SOAP12_ENC_ARRAY_SIZE_NAME = QNameHelper.forLNS("arraySize", UnmarshalUtil.SOAP12_ENCODING);
    public static final QName SOAP12_ENC_ITEM_TYPE_NAME = QNameHelper.forLNS("itemType", UnmarshalUtil.SOAP12_ENCODING);
    public static final String SOAP_ENC_ARRAY_TYPE_PREFIX = "SOAP-ENC";
    public static final String HREF_NAME = "href";
    public static final String ID_NAME = "id";


    /**
     * Make sure we know namespace prefix for important namespaces
     */
    void writerInitNamespaces() {
        _writer.sugestNamespacePrefix(XSD_NAMESPACE, XSD_PREFIX);
        // xsi:nil and xsi:type share the XSI namespace, so one suggestion covers both.
        _writer.sugestNamespacePrefix(XSI_NIL_NAME.getNamespaceURI(), XSI_NIL_PREFIX);
        if (_holder.soapEncoded()) {
            if (!_isSoap12) {
                _writer.sugestNamespacePrefix(SOAP11_ENC_ARRAY_TYPE_NAME.getNamespaceURI(), SOAP_ENC_ARRAY_TYPE_PREFIX);
            } else {
                _writer.sugestNamespacePrefix(SOAP12_ENC_ARRAY_SIZE_NAME.getNamespaceURI(), SOAP_ENC_ARRAY_TYPE_PREFIX);

            }
        }
    }


    void writeCharacterData(String str) {
        if (_thisPassAborted) {
            return;
        }
        try {
            _writer.writeCharacterData(str);
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    public void complete() {
        if (_thisPassAborted) {
            return;
        }
        try {
            _writer.close();
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    /**
     * Write an element with the 'nil' flag on its xsi:nil attribute.
     */
    void writeElementNil(QName eltName) {
        if (_thisPassAborted) {
            return;
        }
        try {
            String uri = eltName.getNamespaceURI();
            uri = uri == null ? "" : uri;
            // An empty suggested prefix makes the element's namespace the default namespace.
            _writer.sugestNamespacePrefix(uri, "");
            _writer.writeEmptyElement("", eltName.getLocalPart(), uri);
            _writer.sugestNamespacePrefix(XSI_NIL_NAME.getNamespaceURI(), XSI_NIL_PREFIX);
            _writer.writeAttribute(XSI_NIL_NAME.getNamespaceURI(), XSI_NIL_NAME.getLocalPart(), "true");
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    void writeAttribute(QName attr, String value) {
        if (_thisPassAborted) {
            return;
        }
        try {
            _writer.writeAttribute(attr.getNamespaceURI(), attr.getLocalPart(), value);
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    void writeXsiType(QName typeName) {
        if (_thisPassAborted) {
            return;
        }
        try {
            // The xsi:type value is a prefixed QName string, so both prefixes must be suggested
            // before buildQName resolves them.
            _writer.sugestNamespacePrefix(XSI_TYPE_NAME.getNamespaceURI(), XSI_TYPE_PREFIX);
            String uri = typeName.getNamespaceURI();
            uri = uri == null ? "" : uri;
            _writer.sugestNamespacePrefix(uri, "s");
            String qname = _writer.buildQName(uri, typeName.getLocalPart());
            _writer.writeAttribute(XSI_TYPE_NAME.getNamespaceURI(), XSI_TYPE_NAME.getLocalPart(), qname);
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    /**
     * Write an empty element carrying an href to a multi-referenced value.
     */
    private void writeElementHref(QName eltName, String href) {
        if (_thisPassAborted) {
            return;
        }
        try {
            String uri = eltName.getNamespaceURI();
            uri = uri == null ? "" : uri;
            _writer.sugestNamespacePrefix(uri, "");
            _writer.writeEmptyElement(uri, eltName.getLocalPart());
            if (!_isSoap12) {

                // SOAP 1.1 uses an unqualified href; SOAP 1.2 uses a ref attribute in the
                // namespace taken from UnmarshalUtil. Both point at the id with a leading "#".
                _writer.writeAttribute("href", "#" + href);
            } else {
                _writer.writeAttribute(UnmarshalUtil.SOAP12_REF_NAME.getNamespaceUri(),
                                          UnmarshalUtil.SOAP12_REF_NAME.getLocalName(), "#" + href);

            }
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    private void writeIdAttribute(String id) {
        if (_thisPassAborted) {
            return;
        }
        try {
            if (!_isSoap12) {
                _writer.writeAttribute("id", id);
            } else {
                _writer.writeAttribute(UnmarshalUtil.SOAP12_ID_NAME.getNamespaceUri(),
                                          UnmarshalUtil.SOAP12_ID_NAME.getLocalName(), id);

            }
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }


    /**
     * For soap encoding, writes:
     *    SOAP-ENC:arrayType="xsd:string[size,#]" for SOAP 1.1,
     *    or SOAP-ENC:itemType and SOAP-ENC:arraySize for SOAP 1.2
     */
    void writeSOAPArrayType(SOAPArrayType defaultSAT, int[] sizes) {
        if (_thisPassAborted) {
            return;
        }
        try {
            QName typeName = defaultSAT.getQName();
            String uri = typeName.getNamespaceURI();
            uri = uri == null ? "" : uri;
            _writer.sugestNamespacePrefix(uri, "e");

            uri = typeName.getNamespaceURI();
            uri = uri == null ? "" : uri;
            String arraytypevalue = _writer.buildQName(uri, typeName.getLocalPart());

            // SOAP 1.1 puts type and dimensions into one arrayType value; SOAP 1.2 splits them
            // into itemType and arraySize.
            if (!_isSoap12) {
                _writer.sugestNamespacePrefix(SOAP11_ENC_ARRAY_TYPE_NAME.getNamespaceURI(), SOAP_ENC_ARRAY_TYPE_PREFIX);
                _writer.writeAttribute(SOAP11_ENC_ARRAY_TYPE_NAME.getNamespaceURI(),
                                          SOAP11_ENC_ARRAY_TYPE_NAME.getLocalPart(),
                                          arraytypevalue + defaultSAT.soap11DimensionString(sizes));
            } else {
                _writer.sugestNamespacePrefix(SOAP12_ENC_ARRAY_SIZE_NAME.getNamespaceURI(), SOAP_ENC_ARRAY_TYPE_PREFIX);
                _writer.writeAttribute(SOAP12_ENC_ITEM_TYPE_NAME.getNamespaceURI(),
                                          SOAP12_ENC_ITEM_TYPE_NAME.getLocalPart(),
                                          arraytypevalue);
                _writer.writeAttribute(SOAP12_ENC_ARRAY_SIZE_NAME.getNamespaceURI(),
                                          SOAP12_ENC_ARRAY_SIZE_NAME.getLocalPart(),
                                          defaultSAT.soap12DimensionString(sizes));
            }
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }


    /**
     * Write a value of an element, or an href to a value.
     * Detect recursive cycles using object identity.
     */
    void writeElementObjectOrHref(QName eltName,
                                  Object value,
                                  MarshalPlan defaultPlan,
                                  boolean nilOnNull,
                                  boolean skipOnNull) {

        // Dropping the namespace here makes the nil, href and normal branches below all write the
        // unqualified name.
        if (_holder.soapEncoded() && eltName != null) {
            // soap encoded elements are always unqualified
            eltName = QNameHelper.forLN(eltName.getLocalPart());
        }

        // nilOnNull wins over skipOnNull. With neither set, a null value is an error.
        if (value == null) {
            if (nilOnNull) {
                writeElementNil(eltName);
            } else if (!skipOnNull) {
                throw error("Null value encountered where XML schema requires a value: " +
                        QNameHelper.pretty(eltName));
            }
            return;
        }

        // Only complex, non-document values are tracked for cycles and hrefs. Simple values are
        // written in full each time they appear.
        if (defaultPlan != null && !defaultPlan.isSimple() && !defaultPlan.isDocument()) {
            String href = hrefForObject(value);
            if (href != null) {
                writeElementHref(eltName, href);
                return;
            }
        }

        // An aborted first pass writes nothing but still walks the whole graph, so that every
        // multi-referenced object is marked before the second pass.


        // A document plan writes its own content with no wrapper element, id or xsi:type, and is
        // not passed to finishObject.
        if (defaultPlan != null && defaultPlan.isDocument()) {
            defaultPlan.marshal(value, this);
        } else {
            writeBeginElement(eltName);
            if (defaultPlan != null && !defaultPlan.isSimple()) {
                // if we get here, it means that either we have no object information, or we're OK to write it
                // each element/object should only have at most one id
                String id = idForObject(value);
                if (id != null) {
                    writeIdAttribute(id);
                }
            }
            MarshalPlan plan = defaultPlan;
            boolean forceXsiType = _forceXsiType;

            Class valueClass = value.getClass();
            // The runtime class's own plan, found by class: the holder keys its class-and-name
            // plans by type name, and an element named like a supertype's type found that one.
            MarshalPlan substitutePlan = _holder.originalPlanForClass(valueClass);
            // The runtime class's plan replaces the declared one only when there is no declared
            // plan, or its type is a different type derived from the declared one. Otherwise the
            // declared plan is kept.
            if (substitutePlan != null && substitutePlan != plan) {
                if (plan == null
                        || (!substitutePlan.getRuntimeXmlType().equals(plan.getRuntimeXmlType())
                        && substitutePlan.getRuntimeXmlType().isDerivedFrom(plan.getRuntimeXmlType()))) {
                    forceXsiType = true;
                    plan = substitutePlan;
                }
            }

            if (forceXsiType) {
                // A plan's own substitute name takes precedence over its runtime type name. If
                // both are null, no xsi:type is written.
                QName xsiType = plan.substituteXsiType();
                if (xsiType == null) {
                    xsiType = plan.getRuntimeXmlType().getTypeName();
                }
                if (xsiType != null) {
                    writeXsiType(xsiType);
                }
            }
            plan.marshal(value, this);
            // Called before the end tag, so in literal mode the object leaves the path once its
            // content is written.
            finishObject(value);
            writeEndElement();
        }
    }

    void writeBeginElement(QName eltName) {
        if (_thisPassAborted) {
            return;
        }
        try {
            String uri = eltName.getNamespaceURI();
            uri = uri == null ? "" : uri;
            _writer.writeStartElement("ns", eltName.getLocalPart(), uri);
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }

    void writeEndElement() {
        if (_thisPassAborted) {
            return;
        }
        try {
            _writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw error("Error writing XML stream: " + e);
        }
    }


    public void writeCopyOfXMLInputStream(XMLInputStream xis, boolean writeRootElement) {
        // Counts open elements; depth 1 is the root element of the copied stream.
        int depth = 0;
        try {
            while (xis.hasNext()) {
                XMLEvent ev = xis.next();
                switch (ev.getType()) {
                    case XMLEvent.CHARACTER_DATA:
                        _writer.writeCharacterData(((CharacterData) ev).getContent());
                        break;
                    case XMLEvent.SPACE:
                        _writer.writeCharacterData(((CharacterData) ev).getContent());
                        break;
                    case XMLEvent.START_ELEMENT:
                        depth++;
                        StartElement sev = (StartElement) ev;
                        // Without writeRootElement only the root's tags are skipped. Its namespace
                        // declarations and attributes are still sent to the writer.
                        if (depth != 1 || writeRootElement) {
                            String uri = sev.getName().getNamespaceUri();
                            uri = uri == null ? "":  uri;
                            String prefix = sev.getName().getPrefix();
                            prefix = prefix == null ? "": prefix;
                            _writer.writeStartElement(prefix, sev.getName().getLocalName(), uri);
                        }
                        AttributeIterator ait = sev.getNamespaces();
                        while (ait.hasNext()) {
                            Attribute att = ait.next();
                            String uri = att.getValue();
                            uri = uri == null ? "" : uri;
                            String prefix = att.getName().getLocalName();
                            // An "xmlns" or null local name is a default-namespace declaration, so
                            // it maps to the empty prefix.
                            if ("xmlns".equals(prefix) || prefix == null) {
                                prefix = "";
                            }
                            assert !prefix.startsWith("xmlns") : "prefix cannot start with xmlns";
                            _writer.sugestNamespacePrefix(uri, prefix);
                        }
                        ait = sev.getAttributes();
                        while (ait.hasNext()) {
                            Attribute att = ait.next();
                            // Attributes in the xmlns prefix are namespace declarations, so they
                            // are turned into prefix suggestions rather than copied as attributes.
                            if ("xmlns".equals(att.getName().getPrefix())) {
                                _writer.sugestNamespacePrefix(att.getValue(), att.getName().getLocalName());
                            } else {
                                _writer.writeAttribute(att.getName().getNamespaceUri(),
                                                          att.getName().getLocalName(), att.getValue());
                            }
                        }
                        break;

                    case XMLEvent.END_ELEMENT:
                        if (depth != 1 || writeRootElement) {
                            String uri = ev.getName().getNamespaceUri();
                            uri = uri == null ? "" :  uri;
                            _writer.writeEndElement(uri, ev.getName().getLocalName());
                        }
                        depth--;
                        break;
                    case XMLEvent.PROCESSING_INSTRUCTION:
                        ProcessingInstruction pi = (ProcessingInstruction) ev;
                        _writer.writeProcessingInstruction(pi.getTarget(), pi.getData());
                        break;
                    case XMLEvent.COMMENT:
                        Comment cev = (Comment) ev;
                        _writer.writeComment(cev.getContent());
                        break;
                    case XMLEvent.NULL_ELEMENT:
                        return;
                }
            }
        } catch (weblogic.xml.stream.XMLStreamException e) {
            throw error("Exception copying streams", e);
        } catch (XMLStreamException e) {
            throw error("Exception copying streams", e);
        }
    }

    public String buildQName(QName name) {
        return _writer.buildQName(name.getNamespaceURI(), name.getLocalPart());
    }

    public void addAttachment(DataHandler dh) {
        // Without a SOAP message, neither an attachment nor an href attribute is written; nor
        // after the pass was aborted, like every other write.
        if (_soapMsg == null || _thisPassAborted) {
            return;
        }
        AttachmentPart attPart = _soapMsg.createAttachmentPart(dh);
        attPart.setContentType(dh.getContentType());
        _soapMsg.addAttachmentPart(attPart);
        String id = attPart.getContentId();
        // A generated content id is stored wrapped in angle brackets, but the href uses it bare
        // after "cid:". An existing content id is used as it stands.
        if (id == null) {
            id = computeId(System.identityHashCode(attPart), System.identityHashCode(dh));
            attPart.setContentId("<" + id + ">");
        }

        writeHrefAttribute ("cid:" + id);
    }

    /**
     * Joins six hexInt pieces of 8 characters each, so the id is always 48 characters long.
     */
    private static String computeId(int partHash, int handlerHash) {
        String id = "";
        id = id + hexInt(partHash); // first 32 bits
        id = id + hexInt(handlerHash); // next 32 bits
        long cstm = System.currentTimeMillis();
        id = id + hexInt((int) (cstm & 0xFFFFFFFF)); // next 32 bits
        cstm = cstm >> 32;
        id = id + hexInt((int) (cstm & 0xFFFFFFFF)); // last 32 bits
        long rndm = (long) (Math.random() * Long.MAX_VALUE);
        id = id + hexInt((int) (rndm & 0xFFFFFFFF)); // next 32 bits
        rndm = rndm >> 32;
        id = id + hexInt((int) (rndm & 0xFFFFFFFF)); // last 32 bits
        return id;
    }

    private static char lookup[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static String hexInt(int v) {
        // Each step moves on by one hex digit, 4 bits, so the 8 digits cover all 32 bits.
        String res = "";
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        v = v >> 4;
        res = lookup[v & 15] + res;
        return res;
    }

    /**
     * Write out the "href" attribute
     */
    private void writeHrefAttribute(String hrefAttValue) {
        if (!_isSoap12) {
            writeAttribute(QNameHelper.forLN(HREF_NAME), hrefAttValue);
        } else {
            writeAttribute(new QName(UnmarshalUtil.SOAP12_REF_NAME.getNamespaceUri(),
                                        UnmarshalUtil.SOAP12_REF_NAME.getLocalName()), hrefAttValue);
        }
    }
}
