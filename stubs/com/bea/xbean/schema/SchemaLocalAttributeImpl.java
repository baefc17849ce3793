// Stand-in for the schema-typed XML object runtime: an attribute use of a complex type.
package com.bea.xbean.schema;

import com.bea.xml.SchemaLocalAttribute;
import com.bea.xml.SchemaType;
import com.bea.xml.soap.SOAPArrayType;

import java.math.BigInteger;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSObjectList;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SchemaLocalAttributeImpl implements SchemaLocalAttribute
{
    private static final String WSDL_NS = "http://schemas.miberel.org/wsdl/";

    private SchemaTypeSystemImpl _system;
    private SchemaType _outer;
    private XSAttributeUse _use;
    private XSAttributeDeclaration _decl;
    private SchemaType _type;

    SchemaLocalAttributeImpl(SchemaTypeSystemImpl system, SchemaType outer, XSAttributeUse use)
    {
        _system = system;
        _outer = outer;
        _use = use;
        _decl = use.getAttrDeclaration();
    }

    public QName getName()
    {
        return SchemaTypeSystemImpl.qname(_decl);
    }

    public SchemaType getType()
    {
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            if (_type == null)
                _type = _system.attributeType(_decl, _outer, this);
            return _type;
        }
    }

    public int getUse()
    {
        return _use.getRequired() ? REQUIRED : OPTIONAL;
    }

    /**
     * The use's wsdl:arrayType ("p:Parcel[]"), kept by the schema loader as a synthetic annotation with
     * the namespaces in scope, which resolve its prefix.
     */
    public SOAPArrayType getWSDLArrayType()
    {
        XSObjectList notes = _use.getAnnotations();
        for (int i = 0; i < notes.getLength(); i++)
        {
            Document doc;
            try
            {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e.toString());
            }
            ((XSAnnotation)notes.item(i)).writeAnnotation(doc, XSAnnotation.W3C_DOM_DOCUMENT);
            Element note = doc.getDocumentElement();
            String value = note.getAttributeNS(WSDL_NS, "arrayType").trim();
            int bracket = value.indexOf('[');
            if (bracket < 0)
                continue;
            String name = value.substring(0, bracket);
            int colon = name.indexOf(':');
            String uri = note.lookupNamespaceURI(colon < 0 ? null : name.substring(0, colon));
            return new SOAPArrayType(new QName(uri == null ? "" : uri, name.substring(colon + 1)), value.substring(bracket));
        }
        return null;
    }

    public boolean isAttribute()
    {
        return true;
    }

    public boolean isNillable()
    {
        return false;
    }

    /**
     * The use's value constraint, else the declaration's.
     */
    public String getDefaultText()
    {
        if (_use.getConstraintType() != XSConstants.VC_NONE)
            return _use.getConstraintValue();
        return _decl.getConstraintValue();
    }

    public BigInteger getMinOccurs()
    {
        return _use.getRequired() ? BigInteger.ONE : BigInteger.ZERO;
    }

    public BigInteger getMaxOccurs()
    {
        return BigInteger.ONE;
    }
}
