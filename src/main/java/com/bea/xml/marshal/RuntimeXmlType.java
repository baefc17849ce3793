package com.bea.xml.marshal;

import com.bea.xml.SchemaType;

import java.io.IOException;

import javax.xml.namespace.QName;

/**
 * The XML side of a loaded plan: the schema type, and the document type for global element
 * contents, as CompiletimeXmlType.saveCompiled wrote them. Types saved without a schema type
 * (wildcards, void and signature types) load with both null and are equal only to themselves.
 */
public class RuntimeXmlType extends XmlType
{
    private String _handle;
    private SchemaType _sType;
    private SchemaType _docType;

    /**
     * Reads the two strings CompiletimeXmlType.saveCompiled writes, and resolves them through the
     * load context's schema type loader.
     */
    public static RuntimeXmlType loadForRuntime(String handle, PlanLoadContext ctx)
        throws IOException
    {
        String sig = ctx.readString();
        String docSig = ctx.readString();
        SchemaType sType = sig == null ? null : ctx.schemaTypeForSignature(sig);
        if (sig != null && sType == null)
            throw new IOException("Schema type " + sig + " not found");
        SchemaType docType = docSig == null ? null : ctx.schemaTypeForSignature(docSig);
        if (docSig != null && docType == null)
            throw new IOException("Schema type " + docSig + " not found");
        return new RuntimeXmlType(handle, sType, docType);
    }

    /**
     * Types built directly from a schema type rather than read from a stream get the label
     * "implicit", as RuntimeJavaType.forJClass does.
     */
    static RuntimeXmlType forSType(SchemaType sType)
    {
        return new RuntimeXmlType("implicit", sType, null);
    }

    private RuntimeXmlType(String handle, SchemaType sType, SchemaType docType)
    {
        _handle = handle;
        _sType = sType;
        _docType = docType;
    }

    public SchemaType getSchemaType()
    {
        return _sType;
    }

    public SchemaType getDocType()
    {
        return _docType;
    }

    public String getHandle()
    {
        return _handle;
    }

    /**
     * The schema type's name: the xsi:type value, and the key of planForXsiType. Null for
     * anonymous types and types without a schema type.
     */
    public QName getTypeName()
    {
        return _sType == null ? null : _sType.getName();
    }

    /**
     * True when this type is base's schema type or derives from it through base types; every type
     * derives from anyType.
     */
    public boolean isDerivedFrom(RuntimeXmlType base)
    {
        if (base == this)
            return true;
        if (base == null || base._sType == null || _sType == null)
            return false;
        if (base._sType.isURType())
            return true;
        for (SchemaType t = _sType; t != null; t = t.getBaseType())
            if (t.equals(base._sType))
                return true;
        return false;
    }

    public int hashCode()
    {
        if (_sType == null)
            return super.hashCode();
        return _sType.hashCode() + (_docType == null ? 0 : _docType.hashCode());
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (obj == null || obj.getClass() != getClass())
            return false;
        RuntimeXmlType xType = (RuntimeXmlType) obj;
        if (_sType == null || xType._sType == null)
            return false;
        if (!_sType.equals(xType._sType))
            return false;
        return _docType == null ? xType._docType == null : _docType.equals(xType._docType);
    }

    public String toString()
    {
        if (_sType != null)
            return _docType != null ? _docType.toString() : _sType.toString();
        return _handle;
    }
}
