package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaLocalAttribute;
import com.bea.xml.SchemaParticle;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;
import com.bea.xml.soap.SOAPArrayType;

import javax.xml.namespace.QName;

/**
 * What a SOAP-encoded array schema type says about its items: a complex type derived from the
 * "Array" type of a SOAP encoding namespace. Where its soapenc:arrayType attribute use carries a
 * wsdl:arrayType ("p:Parcel[]", "xsd:int[][]", "xsd:int[,]"), that gives the item type and the ranks;
 * otherwise they are read from the content model, and an array that restricts away the content model
 * has "item" elements of anyType. The item element is the content model's, if it names one.
 * An item type that is itself a SOAP array nests a second SOAPArrayInfo.
 */
public class SOAPArrayInfo
{
    static final String SOAP11_ENCODING = "http://schemas.miberel.org/soap/encoding/";

    private SchemaType _arrayType;
    private SchemaType _itemType;
    private QName _eltName;
    private SOAPArrayInfo _nested;
    private int _dims = 1;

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
        this(arrayType, wsdlArrayType(arrayType), ctx);
    }

    /**
     * wsdl: the shape a wsdl:arrayType gives, or null. Items that are arrays of the inner ranks
     * have the encoding's Array type.
     */
    private SOAPArrayInfo(SchemaType arrayType, SOAPArrayType wsdl, CompiletimePlanHolder ctx)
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
            _eltName = wsdl == null ? QNameHelper.forLN("item") : null;
            itemType = XmlObject.type;
        }
        if (wsdl != null)
        {
            _dims = wsdl.getDimensions().length;
            if (wsdl.containsNestedArrays())
            {
                String ranks = wsdl.soap11DimensionString();
                SchemaType array = arrayType;
                while (!isEncodingArray(array))
                    array = array.getBaseType();
                _nested = new SOAPArrayInfo(array, new SOAPArrayType(wsdl.getQName(), ranks.substring(0, ranks.lastIndexOf('['))), ctx);
                return;
            }
            itemType = ctx.findType(wsdl.getQName());
        }
        if (isSoapArray(itemType))
            _nested = new SOAPArrayInfo(itemType, ctx);
        else
            _itemType = itemType;
    }

    /** The wsdl:arrayType on the type's soapenc:arrayType attribute use, or null. */
    private static SOAPArrayType wsdlArrayType(SchemaType arrayType)
    {
        SchemaLocalAttribute[] uses = arrayType.getAttributeModel() == null ? new SchemaLocalAttribute[0]
            : arrayType.getAttributeModel().getAttributes();
        for (int i = 0; i < uses.length; i++)
        {
            if (uses[i].getName().equals(MarshalContext.SOAP11_ENC_ARRAY_TYPE_NAME))
                return uses[i].getWSDLArrayType();
        }
        return null;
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
     * Rank of the outermost array: a wsdl:arrayType's outer dimensions, else 1 for the content model.
     */
    public int getOutermostDimensions()
    {
        return _dims;
    }

    /** "[]" for one dimension, "[,]" for two. */
    private String rank()
    {
        StringBuffer sb = new StringBuffer("[");
        for (int i = 1; i < _dims; i++)
            sb.append(',');
        return sb.append(']').toString();
    }

    /**
     * The arrayType written for this array: for SOAP 1.1 the innermost item type with one rank
     * group per nested array, innermost first ("xsd:int[][]"); for SOAP 1.2, which has no nested
     * ranks, the item type is the nested array's own type.
     */
    public SOAPArrayType getShapedArrayType(boolean soap11)
    {
        if (_nested == null || !soap11)
        {
            SchemaType item = _nested == null ? _itemType : _nested._arrayType;
            return new SOAPArrayType(typeName(item), rank());
        }
        String dims = rank();
        SOAPArrayInfo info = this;
        while (info._nested != null)
        {
            info = info._nested;
            dims = info.rank() + dims;
        }
        return new SOAPArrayType(typeName(info._itemType), dims);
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
        // Arrays nested by a wsdl:arrayType share the encoding's Array type, so their shapes are compared too.
        SOAPArrayInfo other = (SOAPArrayInfo) o;
        return _arrayType.equals(other._arrayType) && _dims == other._dims
            && (_itemType == null ? other._itemType == null : _itemType.equals(other._itemType))
            && (_nested == null ? other._nested == null : _nested.equals(other._nested));
    }

    public int hashCode()
    {
        return _arrayType.hashCode();
    }
}
