/*
 * Static helpers that read SOAP-encoding and XML Schema instance attributes off a StartElement and
 * turn them into Java values: nil flags, xsi:type names, href/ref and id strings, and SOAP 1.1 and
 * 1.2 array descriptors. Attribute names are built once as static XMLName constants, and prefixed
 * values are resolved against the element's own namespace bindings through parseXMLName.
 * extractLeafText separately drains a token stream and joins its character data.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xbean.common.XMLNameHelper;
import com.bea.xbean.common.XmlWhitespace;
import com.bea.xbean.values.NamespaceContext;
import com.bea.xml.soap.SOAPArrayType;

import javax.xml.namespace.QName;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.CharacterData;
import weblogic.xml.stream.StartElement;
import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLName;
import weblogic.xml.stream.XMLStreamException;

public class UnmarshalUtil {

    //
    // Special-purpose methods
    //

    public static String SOAP12_ENVELOPE = "http://www.w3.org/2002/12/soap-envelope";
    public static String SOAP12_ENCODING = "http://www.w3.org/2002/12/soap-encoding";

    // The SOAP 1.2 namespaces may be overridden by system properties.
    static {
        // The static block runs after the two string fields above and before the XMLName constants
        // below, in textual order, so an overridden encoding namespace is the one built into
        // SOAP12_REF_NAME, SOAP12_ID_NAME and the other SOAP 1.2 names.
        String soap12EnvDecl = System.getProperty("com.bea.jws.soap12.env");

        if (soap12EnvDecl != null) {
            SOAP12_ENVELOPE = soap12EnvDecl;
        }

        String soap12EncDecl = System.getProperty("com.bea.jws.soap12.enc");

        if (soap12EncDecl != null) {
            SOAP12_ENCODING = soap12EncDecl;
        }
    }

    /**
     * Creates an instance through the class's no-argument constructor; any reflective failure is
     * rethrown as XmlEncodingException with the original exception as cause.
     */
    public static Object newInstance(Class javaClass) {
        try {
            return javaClass.newInstance();
        }
        catch (Exception e) {
            XmlEncodingException ex = new XmlEncodingException("Problem instantiating " + javaClass.getName());
            ex.initCause(e);
            throw ex;
        }
    }

    // useful data
    public static final XMLName XSI_TYPE_XMLNAME =
            XMLNameHelper.forLNS("type", "http://www.w3.org/2001/XMLSchema-instance");
    public static final XMLName XSI_NIL_NAME =
            XMLNameHelper.forLNS("nil", "http://www.w3.org/2001/XMLSchema-instance");

    public static final XMLName SOAP11_HREF_NAME = XMLNameHelper.forLN("href");
    public static final XMLName SOAP12_REF_NAME = XMLNameHelper.forLNS("ref", SOAP12_ENCODING);

    public static final XMLName SOAP11_ID_NAME = XMLNameHelper.forLN("id");
    public static final XMLName SOAP12_ID_NAME = XMLNameHelper.forLNS("id", SOAP12_ENCODING);

    public static final XMLName SOAP11_ARRAY_TYPE_NAME = XMLNameHelper.forLNS("arrayType", "http://schemas.miberel.org/soap/encoding/");
    public static final XMLName SOAP12_ITEM_TYPE_NAME = XMLNameHelper.forLNS("itemType", SOAP12_ENCODING);
    public static final XMLName SOAP12_ARRAY_SIZE_NAME = XMLNameHelper.forLNS("arraySize", SOAP12_ENCODING);
    public static final XMLName SOAP11_ARRAY_OFFSET_NAME = XMLNameHelper.forLNS("offset", "http://schemas.miberel.org/soap/encoding/");
    public static final XMLName SOAP11_ARRAY_POSITION_NAME = XMLNameHelper.forLNS("position", "http://schemas.miberel.org/soap/encoding/");

    public static boolean lookupNil(StartElement start) {
        Attribute attr = start.getAttributeByName(XSI_NIL_NAME);
        if (attr == null)
            return false;

        // The value is whitespace-collapsed first, so " true " counts as nil; only "true" and "1"
        // do, and anything else, such as "false" or "0", gives false.
        String nilled = XmlWhitespace.collapse(attr.getValue(), XmlWhitespace.WS_COLLAPSE);
        return nilled.equals("true") || nilled.equals("1");
    }

    public static SOAPArrayType lookupSoap11ArrayType(StartElement start) {
        Attribute attr = start.getAttributeByName(SOAP11_ARRAY_TYPE_NAME);
        if (attr == null)
            return null;

        return new SOAPArrayType(attr.getValue(), new NamespaceContext(start));
    }

    public static int[] lookupSoap11ArrayOffset(StartElement start) {
        Attribute attr = start.getAttributeByName(SOAP11_ARRAY_OFFSET_NAME);
        if (attr == null)
            return null;

        return SOAPArrayType.parseSoap11Index(attr.getValue());
    }

    public static int[] lookupSoap11ArrayPosition(StartElement start) {
        Attribute attr = start.getAttributeByName(SOAP11_ARRAY_POSITION_NAME);
        if (attr == null)
            return null;

        return SOAPArrayType.parseSoap11Index(attr.getValue());
    }

    public static SOAPArrayType lookupSoap12ArrayType(StartElement start) {
        Attribute attr = start.getAttributeByName(SOAP12_ITEM_TYPE_NAME);
        if (attr == null)
            return null;
        // Both itemType and arraySize must be present, otherwise no SOAP 1.2 array type is
        // reported; the item type is resolved as a prefixed name against this element.
        Attribute sizeAttr = start.getAttributeByName(SOAP12_ARRAY_SIZE_NAME);
        if (sizeAttr == null)
            return null;

        return SOAPArrayType.newSoap12Array(parseXMLName(attr.getValue(), start), sizeAttr.getValue());
    }

    public static QName parseXMLName(String  text, StartElement start) {
        text = XmlWhitespace.collapse(text);
        String localname;
        String prefix;
        // A leading colon, as in ":int", leaves no usable prefix and yields null.
        int colonindex = text.indexOf(':');
        if (colonindex == 0)
            return null;

        // With no colon, colonindex is -1, so the whole text is the local name and the empty
        // prefix resolves to the default namespace; "xsd:int" gives colonindex 3, prefix "xsd" and
        // local name "int".
        localname = text.substring(colonindex + 1);
        prefix = colonindex < 0 ? "" : text.substring(0, colonindex);

        // An unbound prefix is not an error here: the name just gets the empty namespace.
        String uri = start.getNamespaceUri(prefix);
        if (uri == null)
            uri="";

        return QNameHelper.forLNS(localname, uri);
    }

    public static QName lookupXsiType(StartElement start) {
        Attribute attr = start.getAttributeByName(XSI_TYPE_XMLNAME);
        if (attr == null)
            return null;

        return parseXMLName(attr.getValue(), start);
    }

    /**
     * SOAP 1.1 uses an unqualified href attribute and SOAP 1.2 a ref attribute in the SOAP 1.2
     * encoding namespace; the value is whitespace-collapsed and any leading '#' is left in place.
     */
    public static String lookupHref(StartElement start, boolean isSoap12) {
        Attribute attr = null;
        if (!isSoap12) {
            attr = start.getAttributeByName(SOAP11_HREF_NAME);
        } else {
            attr = start.getAttributeByName(SOAP12_REF_NAME);
        }

        if (attr == null) {
            return null;
        } else {
            return XmlWhitespace.collapse(attr.getValue(), XmlWhitespace.WS_COLLAPSE);
        }
    }

    /**
     * Same SOAP 1.1 versus 1.2 choice as lookupHref, for the unqualified id or the
     * encoding-namespace id attribute.
     */
    public static String lookupId(StartElement start, boolean isSoap12) {
        Attribute attr = null;
        if (!isSoap12) {
            attr = start.getAttributeByName(SOAP11_ID_NAME);
        } else {
            attr = start.getAttributeByName(SOAP12_ID_NAME);
        }

        if (attr == null)
            return null;
        else {
            return XmlWhitespace.collapse(attr.getValue(), XmlWhitespace.WS_COLLAPSE);
        }
    }


    /**
     * Assumes a very simple case: the tokens are all characters or start/end elements that are
     * ignorable.  An example of a simple case is a header that is a string.
     */
    public static String extractLeafText(XMLInputStream tokens) {
        try {
            String easycase = null;
            StringBuffer buffer = null;
            // Depth counts elements entered since the start; the first END_ELEMENT that drives it
            // below zero closes the enclosing element and ends the read.
            int depth = 0;

            while (true) {
                XMLEvent ev = tokens.next();
                switch (ev.getType()) {
                    case XMLEvent.START_ELEMENT : {
                        depth++;
                        break;
                    }
                    case XMLEvent.END_ELEMENT : {
                        depth--;
                        // For tokens "a<b/>c</x>", b raises depth to 1 and back to 0, then </x>
                        // makes it -1 and "ac" is returned; with no character data the result is
                        // null.
                        if (depth < 0)
                            return buffer != null ? buffer.toString() : easycase;
                        break;
                    }
                    case XMLEvent.CHARACTER_DATA : {
                        CharacterData cd = (CharacterData)ev;
                        // A single chunk stays a plain string and the buffer is only created,
                        // seeded with it, when a second chunk arrives; events other than elements
                        // and CHARACTER_DATA, SPACE included, are ignored.
                        if (easycase != null) {
                            buffer = new StringBuffer(easycase);
                            easycase = null;
                        }
                        if (buffer != null)
                            buffer.append(cd.getContent());
                        else
                            easycase = cd.getContent();
                        break;
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            XmlEncodingException ex = new XmlEncodingException("Problem with XML: " + e.getMessage());
            ex.initCause(e);
            throw ex;
        }
    }
}
