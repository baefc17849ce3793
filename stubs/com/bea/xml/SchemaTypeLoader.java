// Stand-in for the schema-typed XML object runtime: finds schema components and parses XML typed by them.
package com.bea.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.namespace.QName;

import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public interface SchemaTypeLoader
{
    SchemaType findType(QName name);
    SchemaType findDocumentType(QName name);
    SchemaType findAttributeType(QName name);
    SchemaGlobalElement findElement(QName name);
    SchemaGlobalAttribute findAttribute(QName name);
    boolean isNamespaceDefined(String namespace);

    SchemaType.Ref findTypeRef(QName name);
    SchemaType.Ref findDocumentTypeRef(QName name);
    SchemaType.Ref findAttributeTypeRef(QName name);
    SchemaGlobalElement.Ref findElementRef(QName name);
    SchemaGlobalAttribute.Ref findAttributeRef(QName name);
    SchemaModelGroup.Ref findModelGroupRef(QName name);
    SchemaAttributeGroup.Ref findAttributeGroupRef(QName name);
    SchemaIdentityConstraint.Ref findIdentityConstraintRef(QName name);

    SchemaType typeForClassname(String classname);
    SchemaType typeForSignature(String signature);
    InputStream getSourceAsStream(String sourceName);

    /**
     * Beside these, XMLBeans' loader also offers newXmlSaxHandler and newDomImplementation; this
     * stub has neither.
     */
    XmlObject newInstance(SchemaType type, XmlOptions options);
    XmlObject parse(String xmlText, SchemaType type, XmlOptions options) throws XmlException;
    XmlObject parse(File file, SchemaType type, XmlOptions options) throws XmlException, IOException;
    XmlObject parse(URL url, SchemaType type, XmlOptions options) throws XmlException, IOException;
    XmlObject parse(InputStream jiois, SchemaType type, XmlOptions options) throws XmlException, IOException;
    XmlObject parse(Reader jior, SchemaType type, XmlOptions options) throws XmlException, IOException;
    XmlObject parse(Node node, SchemaType type, XmlOptions options) throws XmlException;
    XmlObject parse(XMLInputStream xis, SchemaType type, XmlOptions options) throws XmlException, XMLStreamException;
    XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, SchemaType type, XmlOptions options) throws XmlException, XMLStreamException;
}
