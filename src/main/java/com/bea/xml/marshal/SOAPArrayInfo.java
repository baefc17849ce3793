package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaParticle;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;
import com.bea.xml.soap.SOAPArrayType;

import javax.xml.namespace.QName;

/**
 * What a SOAP-encoded array schema type says about its items: a complex type derived from the
 * "Array" type of a SOAP encoding namespace. The item element and its type are read from the
 * content model; an array that restricts away the content model has "item" elements of anyType.
 * An item type that is itself a SOAP array nests a second SOAPArrayInfo.
 */
public class SOAPArrayInfo
{
    static final String SOAP11_ENCODING = "http://schemas.miberel.org/soap/encoding/";

    private SchemaType _arrayType;
    private SchemaType _itemType;
    private QName _eltName;
    private SOAPArrayInfo _nested;

    /**
     * True for a type derived, through any number of base types, from the Array type of the SOAP
     * 1.1 encoding namespace or of a w3.org SOAP encoding namespace (SOAP 1.2). The Array type itself
     * is not counted: it names no item type.
     */
    public static boolean isSoapArray(SchemaType sType)
    {
        if (sType == null || sType.isSimpleType() || isEncodingArray(sType))
            return false;
        for (SchemaType t = sType.getBaseType(); t != null; t = t.getBaseType())
        {
            if (isEncodingArray(t))
                return true;
            if (t.isURType())
                return false;
        }
        return false;
    }

    private static boolean isEncodingArray(SchemaType t)
    {
        QName name = t.getName();
        if (name == null || !"Array".equals(name.getLocalPart()))
            return false;
        String uri = name.getNamespaceURI();
        return SOAP11_ENCODING.equals(uri) || UnmarshalUtil.SOAP12_ENCODING.equals(uri)
            || (uri.startsWith("http://www.w3.org/") && uri.endsWith("soap-encoding"));
    }

    public SOAPArrayInfo(SchemaType arrayType, CompiletimePlanHolder ctx)
    {
        _arrayType = arrayType;
        SchemaParticle item = findItemParticle(arrayType.getContentModel());
        SchemaType itemType;
        if (item != null)
        {
            _eltName = item.getName();
            itemType = item.getType();
        }
        else
        {
            _eltName = QNameHelper.forLN("item");
            itemType = XmlObject.type;
        }
        if (isSoapArray(itemType))
            _nested = new SOAPArrayInfo(itemType, ctx);
        else
            _itemType = itemType;
    }

    private static SchemaParticle findItemParticle(SchemaParticle part)
    {
        if (part == null)
            return null;
        if (part.getParticleType() == SchemaParticle.ELEMENT)
            return part;
        if (part.getParticleType() == SchemaParticle.WILDCARD)
            return null;
        SchemaParticle[] children = part.getParticleChildren();
        for (int i = 0; children != null && i < children.length; i++)
        {
            SchemaParticle found = findItemParticle(children[i]);
            if (found != null)
                return found;
        }
        return null;
    }

    public SchemaType getArrayType()
    {
        return _arrayType;
    }

    /**
     * The item's schema type; null when the items are themselves arrays.
     */
    public SchemaType getItemType()
    {
        return _itemType;
    }

    public QName getElementName()
    {
        return _eltName;
    }

    public SOAPArrayInfo nestedSOAPArrayInfo()
    {
        return _nested;
    }

    /**
     * Levels of arrays within arrays, this one included.
     */
    public int getNestingCount()
    {
        return 1 + (_nested == null ? 0 : _nested.getNestingCount());
    }

    /**
     * Rank of the outermost array; the content model describes one dimension.
     */
    public int getOutermostDimensions()
    {
        return 1;
    }

    /**
     * The arrayType written for this array: for SOAP 1.1 the innermost item type with one rank
     * group per nested array ("xsd:int[][]"); for SOAP 1.2, which has no nested ranks, the item
     * type is the nested array's own type.
     */
    public SOAPArrayType getShapedArrayType(boolean soap11)
    {
        if (_nested == null || !soap11)
        {
            SchemaType item = _nested == null ? _itemType : _nested._arrayType;
            return new SOAPArrayType(typeName(item), "[]");
        }
        StringBuffer dims = new StringBuffer();
        SOAPArrayInfo info = this;
        while (info._nested != null)
        {
            dims.append("[]");
            info = info._nested;
        }
        dims.append("[]");
        return new SOAPArrayType(typeName(info._itemType), dims.toString());
    }

    /**
     * The name of a type, or of its nearest named base type for an anonymous one.
     */
    private static QName typeName(SchemaType t)
    {
        for ( ; t != null; t = t.getBaseType())
            if (t.getName() != null)
                return t.getName();
        return XmlObject.type.getName();
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof SOAPArrayInfo))
            return false;
        return _arrayType.equals(((SOAPArrayInfo) o)._arrayType);
    }

    public int hashCode()
    {
        return _arrayType.hashCode();
    }
}
