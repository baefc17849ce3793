// Stand-in for the schema-typed XML object runtime: the common part of every type loader; lookups by
// component come from the Ref lookups, parsing and creating instances go to the store.
package com.bea.xbean.schema;

import com.bea.xbean.store.Root;
import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public abstract class SchemaTypeLoaderBase implements SchemaTypeLoader
{
    public SchemaType findType(QName name)
    {
        SchemaType.Ref ref = findTypeRef(name);
        return ref == null ? null : ref.get();
    }

    public SchemaType findDocumentType(QName name)
    {
        SchemaType.Ref ref = findDocumentTypeRef(name);
        return ref == null ? null : ref.get();
    }

    public SchemaType findAttributeType(QName name)
    {
        SchemaType.Ref ref = findAttributeTypeRef(name);
        return ref == null ? null : ref.get();
    }

    public SchemaGlobalElement findElement(QName name)
    {
        SchemaGlobalElement.Ref ref = findElementRef(name);
        return ref == null ? null : ref.get();
    }

    public SchemaGlobalAttribute findAttribute(QName name)
    {
        SchemaGlobalAttribute.Ref ref = findAttributeRef(name);
        return ref == null ? null : ref.get();
    }

    /**
     * Signatures are what SchemaTypeImpl.toString gives.
     */
    public SchemaType typeForSignature(String signature)
    {
        return SchemaTypeImpl.typeForSignature(this, signature);
    }

    /**
     * Adds the XSD texts this loader has for a namespace, by document id, so that a schema
     * compiled against it can import them.
     */
    void sourcesForNamespace(String ns, Map out)
    {
    }

    public XmlObject newInstance(SchemaType type, XmlOptions options)
    {
        return Root.newInstance(this, type, options);
    }

    public XmlObject parse(String xmlText, SchemaType type, XmlOptions options) throws XmlException
    {
        try
        {
            return Root.parse(this, xmlText, type, options);
        }
        catch (IOException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public XmlObject parse(File file, SchemaType type, XmlOptions options) throws XmlException, IOException
    {
        return Root.parse(this, file, type, options);
    }

    public XmlObject parse(URL url, SchemaType type, XmlOptions options) throws XmlException, IOException
    {
        return Root.parse(this, url, type, options);
    }

    public XmlObject parse(InputStream jiois, SchemaType type, XmlOptions options) throws XmlException, IOException
    {
        return Root.parse(this, jiois, type, options);
    }

    public XmlObject parse(Reader jior, SchemaType type, XmlOptions options) throws XmlException, IOException
    {
        return Root.parse(this, jior, type, options);
    }

    public XmlObject parse(Node node, SchemaType type, XmlOptions options) throws XmlException
    {
        try
        {
            return Root.parse(this, node, type, options);
        }
        catch (IOException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public XmlObject parse(XMLInputStream xis, SchemaType type, XmlOptions options) throws XmlException, XMLStreamException
    {
        return Root.parse(this, xis, type, options);
    }

    public XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, SchemaType type, XmlOptions options) throws XmlException, XMLStreamException
    {
        return Root.newValidatingXMLInputStream(this, xis, type, options);
    }
}
