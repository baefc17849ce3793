// Stand-in for the SOAP-encoding array type of the XML object runtime (com.bea.xml.soap): the value of
// a SOAP 1.1 arrayType attribute ("xsd:int[,][2,3]": item type, nested ranks, outer dimensions) or of
// SOAP 1.2 itemType/arraySize. An unknown dimension is -1.
package com.bea.xml.soap;

import com.bea.xbean.values.NamespaceContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * No equals or hashCode here, so two array types with the same item type, ranks and dimensions are
 * still distinct map keys; the XMLBeans SOAPArrayType overrides both.
 */
public final class SOAPArrayType
{
    private QName _type;
    private int[] _ranks;
    private int[] _dimensions;

    /** dimensions: the soap11DimensionString() form, e.g. "[,][3]". */
    public SOAPArrayType(QName itemType, String dimensions)
    {
        _type = itemType;
        parseDimensions(dimensions);
    }

    /** arrayType: an arrayType attribute value, e.g. "xsd:string[][2]", prefixes resolved in ns. */
    public SOAPArrayType(String arrayType, NamespaceContext ns)
    {
        arrayType = arrayType.trim();
        int bracket = arrayType.indexOf('[');
        if (bracket < 0)
            throw new IllegalArgumentException("Not a SOAP array type: " + arrayType);
        String name = arrayType.substring(0, bracket).trim();
        int colon = name.indexOf(':');
        String prefix = colon < 0 ? "" : name.substring(0, colon);
        String uri = ns.namespaceForPrefix(prefix);
        _type = new QName(uri == null ? "" : uri, name.substring(colon + 1));
        parseDimensions(arrayType.substring(bracket));
    }

    private SOAPArrayType(QName itemType, int[] ranks, int[] dimensions)
    {
        _type = itemType;
        _ranks = ranks;
        _dimensions = dimensions;
    }

    /** SOAP 1.2: arraySize is a whitespace-separated list of sizes, "*" for unknown. */
    public static SOAPArrayType newSoap12Array(QName itemType, String arraySize)
    {
        String[] parts = arraySize.trim().split("\\s+");
        int[] dims = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
            dims[i] = parts[i].equals("*") ? -1 : Integer.parseInt(parts[i]);
        return new SOAPArrayType(itemType, new int[0], dims);
    }

    /** "[2,3]" gives {2, 3}; an empty position gives -1. */
    public static int[] parseSoap11Index(String index)
    {
        index = index.trim();
        if (!index.startsWith("[") || !index.endsWith("]"))
            throw new IllegalArgumentException("Not a SOAP array index: " + index);
        String[] parts = index.substring(1, index.length() - 1).split(",", -1);
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
        {
            String p = parts[i].trim();
            result[i] = p.length() == 0 ? -1 : Integer.parseInt(p);
        }
        return result;
    }

    private void parseDimensions(String dims)
    {
        List groups = new ArrayList();
        int pos = 0;
        dims = dims.trim();
        while (pos < dims.length())
        {
            int end = dims.indexOf(']', pos);
            if (dims.charAt(pos) != '[' || end < 0)
                throw new IllegalArgumentException("Bad SOAP array dimensions: " + dims);
            groups.add(parseSoap11Index(dims.substring(pos, end + 1)));
            pos = end + 1;
            while (pos < dims.length() && Character.isWhitespace(dims.charAt(pos)))
                pos++;
        }
        if (groups.isEmpty())
            throw new IllegalArgumentException("Missing SOAP array dimensions");
        _ranks = new int[groups.size() - 1];
        for (int i = 0; i < _ranks.length; i++)
            _ranks[i] = ((int[]) groups.get(i)).length;
        _dimensions = (int[]) groups.get(groups.size() - 1);
    }

    public QName getQName()
    {
        return _type;
    }

    /** A copy of the outer dimensions. */
    public int[] getDimensions()
    {
        return _dimensions.clone();
    }

    public boolean containsNestedArrays()
    {
        return _ranks.length > 0;
    }

    public boolean isSameRankAs(SOAPArrayType other)
    {
        return Arrays.equals(_ranks, other._ranks) && _dimensions.length == other._dimensions.length;
    }

    public String soap11DimensionString()
    {
        return soap11DimensionString(_dimensions);
    }

    public String soap11DimensionString(int[] actualDimensions)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _ranks.length; i++)
        {
            sb.append('[');
            for (int j = 1; j < _ranks[i]; j++)
                sb.append(',');
            sb.append(']');
        }
        sb.append('[');
        for (int i = 0; i < actualDimensions.length; i++)
        {
            if (i > 0)
                sb.append(',');
            if (actualDimensions[i] >= 0)
                sb.append(actualDimensions[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    public String soap12DimensionString(int[] actualDimensions)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < actualDimensions.length; i++)
        {
            if (i > 0)
                sb.append(' ');
            sb.append(actualDimensions[i] >= 0 ? Integer.toString(actualDimensions[i]) : "*");
        }
        return sb.toString();
    }
}
