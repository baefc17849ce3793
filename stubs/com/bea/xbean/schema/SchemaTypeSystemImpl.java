// Stand-in for the schema-typed XML object runtime: a type system compiled by Xerces from XSD text; either
// the files and plain index of a schema/system/<name>/ folder (loaded by its TypeSystemHolder), the XSD
// built-in types, or schemas handed to XmlBeans.compileXsd.
package com.bea.xbean.schema;

import com.bea.xbean.common.NameUtil;

import com.bea.xml.SchemaAttributeGroup;
import com.bea.xml.SchemaComponent;
import com.bea.xml.SchemaField;
import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaIdentityConstraint;
import com.bea.xml.SchemaModelGroup;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.impl.xs.XSLoaderImpl;
import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSTypeDefinition;
import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;

public class SchemaTypeSystemImpl extends SchemaTypeLoaderBase implements SchemaTypeSystem
{
    static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";
    static final String ID_ROOT = "file:///schema-system/";
    static final String XSD_ALIAS = "urn:schema-system:XMLSchema";

    /** Guards the lazy work of every component of every system. */
    static final Object LOCK = new Object();

    static int _compiledCount;
    private static SchemaTypeSystemImpl _builtin;

    private String _name;
    private ClassLoader _classLoader;
    private SchemaTypeLoader _typepath;
    private boolean _isBuiltin;

    private Map _sources = new LinkedHashMap();     // source name -> XSD text
    private Map _sourceNamespace = new HashMap();   // source name -> targetNamespace ("" if none)
    private Map _declaredIn = new HashMap();        // "kind ns local" -> source name

    private Map _docs = new HashMap();              // document id -> text, for the Xerces resolver
    private Map _docNamespace = new HashMap();      // document id -> targetNamespace
    private Map _wrappers = new HashMap();          // namespace -> id of the document including its sources

    private Map _types = new LinkedHashMap();
    private Map _documentTypes = new LinkedHashMap();
    private Map _attributeTypes = new LinkedHashMap();
    private Map _elements = new LinkedHashMap();
    private Map _attributes = new LinkedHashMap();
    private Map _modelGroups = new LinkedHashMap();
    private Map _attributeGroups = new LinkedHashMap();
    private Map _identityConstraints = new LinkedHashMap();
    private Set _namespaces = new HashSet();
    private Map _handles = new HashMap();
    private Map _javaNames = new HashMap();
    private Map _anonymous = new IdentityHashMap();   // XSTypeDefinition -> SchemaTypeImpl
    private boolean _resolved;

    /**
     * Loads the system whose holder class is passed: the XSD files and index.txt in the folder of
     * the holder's package, read through the holder's class loader.
     */
    public SchemaTypeSystemImpl(Class holder) throws XmlException
    {
        // This constructor compiles the folder's XSD text and plain-text index.txt with Xerces.
        // XMLBeans's holder-based constructor instead reads the binary index and component files
        // that its schema compiler generated.
        this(holder.getName().substring(0, holder.getName().lastIndexOf('.')).replace('.', '/'), holder.getClassLoader());
    }

    /**
     * Loads the system in a schema/system/<name> folder.
     */
    SchemaTypeSystemImpl(String folder, ClassLoader loader) throws XmlException
    {
        _name = folder.substring(folder.lastIndexOf('/') + 1);
        _classLoader = loader;
        String index = readResource(loader, folder + "/index.txt");
        if (index == null)
            throw new XmlException("No type system index " + folder + "/index.txt");
        List entries = new ArrayList();
        String[] lines = index.split("\r?\n");
        for (int i = 0; i < lines.length; i++)
        {
            String line = lines[i].trim();
            if (line.length() == 0 || line.startsWith("#"))
                continue;
            String[] f = line.split("\\s+");
            if (f.length == 2 && f[0].equals("xsd"))
            {
                String text = readResource(loader, folder + "/" + f[1]);
                if (text == null)
                    throw new XmlException(folder + "/index.txt:" + (i + 1) + ": missing XSD file " + f[1]);
                addSource(f[1], text);
            }
            else if (f.length == 5)
                entries.add(new Object[] { new Integer(i + 1), f });
            else
                throw new XmlException(folder + "/index.txt:" + (i + 1) + ": bad line: " + line);
        }
        compile();
        for (int i = 0; i < entries.size(); i++)
        {
            Object[] e = (Object[])entries.get(i);
            String[] f = (String[])e[1];
            QName name = new QName(f[2], f[3]);
            SchemaTypeImpl type = null;
            if (f[1].equals("type"))
                type = (SchemaTypeImpl)_types.get(name);
            else if (f[1].equals("doctype"))
                type = (SchemaTypeImpl)_documentTypes.get(name);
            else if (f[1].equals("attrtype"))
                type = (SchemaTypeImpl)_attributeTypes.get(name);
            else if (f[1].equals("elemtype") && _elements.containsKey(name))
            {
                type = (SchemaTypeImpl)((SchemaGlobalElement)_elements.get(name)).getType();
                if (!type.isAnonymousType())
                    type = null;
            }
            if (type == null)
                throw new XmlException(folder + "/index.txt:" + e[0] + ": no " + f[1] + " " + name + " in the XSD files");
            type.setFullJavaName(f[4]);
            _handles.put(f[0], type);
            _javaNames.put(f[4].replace('$', '.'), type);
        }
    }

    /**
     * A system compiled from schema texts; components of other namespaces come from typepath.
     */
    SchemaTypeSystemImpl(String name, String[] sourceNames, String[] texts, SchemaTypeLoader typepath) throws XmlException
    {
        _name = name;
        _typepath = typepath;
        for (int i = 0; i < texts.length; i++)
            addSource(sourceNames[i], texts[i]);
        compile();
    }

    private SchemaTypeSystemImpl()
    {
        _name = "builtin";
        _isBuiltin = true;
    }

    static SchemaTypeSystemImpl builtin()
    {
        synchronized (LOCK)
        {
            if (_builtin == null)
            {
                SchemaTypeSystemImpl sts = new SchemaTypeSystemImpl();
                XSModel model = new XSLoaderImpl().load(new DOMInputImpl(null, ID_ROOT + "builtin", null, "<xs:schema xmlns:xs='" + XSD_NS + "'/>", null));
                XSNamedMap types = model.getComponentsByNamespace(XSConstants.TYPE_DEFINITION, XSD_NS);
                for (int i = 0; i < types.getLength(); i++)
                {
                    XSTypeDefinition xs = (XSTypeDefinition)types.item(i);
                    int code = SchemaTypeImpl.builtinCode(xs.getName());
                    if (code != 0)
                    {
                        SchemaTypeImpl t = new SchemaTypeImpl(sts, xs, code);
                        sts._types.put(new QName(XSD_NS, xs.getName()), t);
                        sts._javaNames.put(t.getFullJavaName(), t);
                    }
                }
                sts._namespaces.add(XSD_NS);
                sts._resolved = true;
                _builtin = sts;
            }
            return _builtin;
        }
    }

    /**
     * XmlBeans.compileXsd: each XmlObject's text is an xs:schema document.
     */
    public static SchemaTypeSystem compile(XmlObject[] schemas, SchemaTypeLoader typepath, XmlOptions options)
        throws XmlException
    {
        String name;
        synchronized (LOCK)
        {
            name = "compiled" + (++_compiledCount);
        }
        String[] names = new String[schemas.length];
        String[] texts = new String[schemas.length];
        for (int i = 0; i < schemas.length; i++)
        {
            names[i] = name + "/s" + i + ".xsd";
            texts[i] = schemas[i].xmlText();
        }
        SchemaTypeSystemImpl sts = new SchemaTypeSystemImpl(name, names, texts, typepath == null ? XmlBeans.getContextTypeLoader() : typepath);
        sts.nameTypes(sts._types, "");
        sts.nameTypes(sts._documentTypes, "Document");
        sts.nameTypes(sts._attributeTypes, "Attribute");
        sts.resolve();
        return sts;
    }

    /**
     * Java names for compiled types, as the schema compiler gives them: package from the namespace,
     * class from the local name plus the suffix. No class exists by these names.
     */
    private void nameTypes(Map types, String suffix)
    {
        for (Iterator i = types.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry)i.next();
            QName name = (QName)e.getKey();
            SchemaTypeImpl type = (SchemaTypeImpl)e.getValue();
            if (type.getTypeSystem() == this && type.getFullJavaName() == null)
                type.setFullJavaName(javaPackage(name.getNamespaceURI()) + "." + NameUtil.upperCamelCase(name.getLocalPart()) + suffix);
        }
    }

    /** "http://www.example.com/a/b" gives "com.example.www.a.b", "urn:orders" gives "orders". */
    static String javaPackage(String ns)
    {
        if (ns.length() == 0)
            return "noNamespace";
        String rest = ns.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*:(//)?", "");
        String[] segs = rest.split("/");
        List parts = new ArrayList();
        String[] host = segs[0].split("\\.");
        for (int i = host.length - 1; i >= 0; i--)
            parts.add(host[i]);
        for (int i = 1; i < segs.length; i++)
            parts.add(segs[i]);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.size(); i++)
        {
            String part = ((String)parts.get(i)).toLowerCase();
            if (part.length() == 0)
                continue;
            if (sb.length() > 0)
                sb.append('.');
            if (!Character.isJavaIdentifierStart(part.charAt(0)))
                sb.append('_');
            for (int j = 0; j < part.length(); j++)
                sb.append(Character.isJavaIdentifierPart(part.charAt(j)) ? part.charAt(j) : '_');
        }
        return sb.length() == 0 ? "noNamespace" : sb.toString();
    }

    static String readResource(ClassLoader loader, String name)
    {
        return read(loader == null ? ClassLoader.getSystemResourceAsStream(name) : loader.getResourceAsStream(name));
    }

    static String read(InputStream in)
    {
        if (in == null)
            return null;
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * Records a source and what its top level declares, read with a plain DOM parse.
     */
    private void addSource(String name, String text) throws XmlException
    {
        Element schema;
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            schema = f.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
        }
        catch (Exception e)
        {
            throw new XmlException(name + ": " + e.getMessage(), e);
        }
        if (!XSD_NS.equals(schema.getNamespaceURI()) || !"schema".equals(schema.getLocalName()))
            throw new XmlException(name + ": not an xs:schema document");
        String ns = schema.getAttribute("targetNamespace");
        _sources.put(name, text);
        _sourceNamespace.put(name, ns);
        _namespaces.add(ns);
        for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n.getNodeType() == Node.ELEMENT_NODE && XSD_NS.equals(n.getNamespaceURI()) && ((Element)n).hasAttribute("name"))
            {
                String kind = n.getLocalName();
                if (kind.equals("complexType") || kind.equals("simpleType"))
                    kind = "type";
                _declaredIn.put(kind + " " + ns + " " + ((Element)n).getAttribute("name"), name);
            }
        }
        _docs.put(sourceId(name), XSD_NS.equals(ns) ? aliasXsd(name, schema) : text);
        _docNamespace.put(sourceId(name), compileNs(ns));
    }

    String sourceId(String source)
    {
        return ID_ROOT + _name + "/" + source;
    }

    /**
     * Loads every source through one root document: the root imports, per namespace, a document
     * that includes that namespace's sources, so that several files of one namespace form one
     * grammar. An import of a namespace goes to that document whatever its schemaLocation says;
     * namespaces this system lacks are served from the typepath's sources.
     */
    private void compile() throws XmlException
    {
        Map byNamespace = new LinkedHashMap();
        for (Iterator i = _sources.keySet().iterator(); i.hasNext(); )
        {
            String source = (String)i.next();
            String ns = compileNs((String)_sourceNamespace.get(source));
            List l = (List)byNamespace.get(ns);
            if (l == null)
                byNamespace.put(ns, l = new ArrayList());
            l.add(sourceId(source));
        }
        // Sources of the typepath in our own namespaces join our documents, so references to them resolve.
        if (typepath() instanceof SchemaTypeLoaderBase)
        {
            for (Iterator i = byNamespace.keySet().iterator(); i.hasNext(); )
            {
                String ns = (String)i.next();
                if (ns.length() == 0 || ns.equals(XSD_ALIAS))
                    continue;
                Map more = new LinkedHashMap();
                ((SchemaTypeLoaderBase)_typepath).sourcesForNamespace(ns, more);
                for (Iterator j = more.keySet().iterator(); j.hasNext(); )
                {
                    String id = (String)j.next();
                    if (!_docs.containsKey(id))
                    {
                        ((List)byNamespace.get(ns)).add(id);
                        _docs.put(id, more.get(id));
                        _docNamespace.put(id, ns);
                    }
                }
            }
        }
        StringBuffer root = new StringBuffer("<xs:schema xmlns:xs='" + XSD_NS + "'>");
        List noNamespace = (List)byNamespace.remove("");
        for (Iterator i = byNamespace.keySet().iterator(); i.hasNext(); )
        {
            String ns = (String)i.next();
            String id = addWrapper(ns, (List)byNamespace.get(ns));
            root.append("<xs:import namespace='" + escape(ns) + "' schemaLocation='" + escape(id) + "'/>");
        }
        for (int i = 0; noNamespace != null && i < noNamespace.size(); i++)
            root.append("<xs:include schemaLocation='" + escape((String)noNamespace.get(i)) + "'/>");
        root.append("</xs:schema>");
        String rootId = ID_ROOT + "~" + _name + "/root.xsd";
        _docNamespace.put(rootId, "");

        final List errors = new ArrayList();
        XSLoaderImpl loader = new XSLoaderImpl();
        // keeps attributes from other namespaces (wsdl:arrayType) as annotations
        loader.getConfig().setParameter("http://apache.org/xml/features/generate-synthetic-annotations", Boolean.TRUE);
        loader.getConfig().setParameter("error-handler", new DOMErrorHandler()
        {
            public boolean handleError(DOMError error)
            {
                if (error.getSeverity() != DOMError.SEVERITY_WARNING)
                    errors.add(error.getMessage());
                return true;
            }
        });
        loader.getConfig().setParameter("resource-resolver", new LSResourceResolver()
        {
            public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI)
            {
                return resolve(namespaceURI, systemId, baseURI);
            }
        });
        XSModel model = loader.load(new DOMInputImpl(null, rootId, null, root.toString(), null));
        if (!errors.isEmpty() || model == null)
        {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < errors.size(); i++)
                sb.append(i == 0 ? "" : "; ").append(errors.get(i));
            throw new XmlException(sb.length() == 0 ? "Schema could not be compiled" : sb.toString());
        }
        buildComponents(model);
    }

    private String addWrapper(String ns, List ids)
    {
        String id = ID_ROOT + "~" + _name + "/ns" + _wrappers.size() + ".xsd";
        StringBuffer sb = new StringBuffer("<xs:schema xmlns:xs='" + XSD_NS + "' targetNamespace='" + escape(ns) + "'>");
        for (int i = 0; i < ids.size(); i++)
            sb.append("<xs:include schemaLocation='" + escape((String)ids.get(i)) + "'/>");
        sb.append("</xs:schema>");
        _docs.put(id, sb.toString());
        _docNamespace.put(id, ns);
        _wrappers.put(ns, id);
        return id;
    }

    private static String escape(String s)
    {
        return s.replaceAll("&", "&amp;").replaceAll("'", "&apos;").replaceAll("<", "&lt;");
    }

    private LSInput resolve(String ns, String systemId, String baseURI)
    {
        String baseNs = (String)_docNamespace.get(baseURI);
        if (ns != null && ns.length() > 0 && !ns.equals(baseNs) && !ns.equals(XSD_NS))
        {
            // an import: one document per namespace
            String id = (String)_wrappers.get(ns);
            if (id == null && typepath() instanceof SchemaTypeLoaderBase)
            {
                Map more = new LinkedHashMap();
                ((SchemaTypeLoaderBase)_typepath).sourcesForNamespace(ns, more);
                if (!more.isEmpty())
                {
                    for (Iterator i = more.keySet().iterator(); i.hasNext(); )
                    {
                        String sid = (String)i.next();
                        _docs.put(sid, more.get(sid));
                        _docNamespace.put(sid, ns);
                    }
                    id = addWrapper(ns, new ArrayList(more.keySet()));
                }
            }
            if (id != null)
                return new DOMInputImpl(null, id, null, (String)_docs.get(id), null);
        }
        if (systemId == null)
            return null;
        String id = systemId;
        if (id.indexOf(':') < 0 && baseURI != null)
            id = baseURI.substring(0, baseURI.lastIndexOf('/') + 1) + id;
        String text = (String)_docs.get(id);
        if (text == null)
            return null;
        return new DOMInputImpl(null, id, null, text, null);
    }

    private boolean declaresOwn(String kind, String ns, String local)
    {
        return sourceOf(kind, ns, local) != null;
    }

    /**
     * The source that declares a global component; a source without targetNamespace declares
     * for the namespace that includes it (chameleon).
     */
    String sourceOf(String kind, String ns, String local)
    {
        String s = (String)_declaredIn.get(kind + " " + ns + " " + local);
        if (s == null && ns.length() > 0)
            s = (String)_declaredIn.get(kind + "  " + local);
        return s;
    }

    boolean isChameleonSource(String source)
    {
        return source != null && "".equals(_sourceNamespace.get(source));
    }

    /**
     * The namespace of a Xerces component as the API gives it: the alias stands for XSD_NS.
     */
    static String ns(XSObject o)
    {
        if (XSD_ALIAS.equals(o.getNamespace()))
            return XSD_NS;
        return o.getNamespace() == null ? "" : o.getNamespace();
    }

    static QName qname(XSObject o)
    {
        return new QName(ns(o), o.getName());
    }

    /**
     * The namespace a source is compiled in: Xerces keeps the XSD namespace for its built-ins,
     * so a schema of components in that namespace (the schema-for-schema types) is compiled in
     * an alias namespace.
     */
    private static String compileNs(String ns)
    {
        return XSD_NS.equals(ns) ? XSD_ALIAS : ns;
    }

    /**
     * Moves a schema of the XSD namespace into the alias namespace: its targetNamespace, and
     * every QName reference (ref, type, base, itemType, memberTypes, substitutionGroup) to a
     * component that the schema itself declares.
     */
    private String aliasXsd(String name, Element schema) throws XmlException
    {
        schema.setAttribute("targetNamespace", XSD_ALIAS);
        schema.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsalias", XSD_ALIAS);
        NodeList all = schema.getElementsByTagNameNS(XSD_NS, "*");
        String[] attrs = { "ref", "type", "base", "itemType", "memberTypes", "substitutionGroup" };
        for (int i = 0; i < all.getLength(); i++)
        {
            Element e = (Element)all.item(i);
            for (int j = 0; j < attrs.length; j++)
            {
                if (!e.hasAttribute(attrs[j]))
                    continue;
                String kind = attrs[j].equals("ref") ? e.getLocalName() : attrs[j].equals("substitutionGroup") ? "element" : "type";
                String[] values = e.getAttribute(attrs[j]).trim().split("\\s+");
                StringBuffer sb = new StringBuffer();
                for (int k = 0; k < values.length; k++)
                {
                    int colon = values[k].indexOf(':');
                    String prefix = colon < 0 ? null : values[k].substring(0, colon);
                    String local = values[k].substring(colon + 1);
                    if (XSD_NS.equals(e.lookupNamespaceURI(prefix)) && _declaredIn.containsKey(kind + " " + XSD_NS + " " + local))
                        values[k] = "xsalias:" + local;
                    sb.append(k == 0 ? "" : " ").append(values[k]);
                }
                e.setAttribute(attrs[j], sb.toString());
            }
        }
        try
        {
            StringWriter out = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(schema), new StreamResult(out));
            return out.toString();
        }
        catch (Exception e)
        {
            throw new XmlException(name + ": " + e.getMessage(), e);
        }
    }

    private void buildComponents(XSModel model)
    {
        for (Iterator i = _namespaces.iterator(); i.hasNext(); )
        {
            String ns = (String)i.next();
            String xns = ns.length() == 0 ? null : compileNs(ns);
            XSNamedMap m = model.getComponentsByNamespace(XSConstants.TYPE_DEFINITION, xns);
            for (int j = 0; j < m.getLength(); j++)
            {
                XSTypeDefinition xs = (XSTypeDefinition)m.item(j);
                if (declaresOwn("type", ns, xs.getName()))
                    _types.put(new QName(ns, xs.getName()), new SchemaTypeImpl(this, xs, 0));
            }
            m = model.getComponentsByNamespace(XSConstants.ELEMENT_DECLARATION, xns);
            for (int j = 0; j < m.getLength(); j++)
            {
                XSElementDeclaration xs = (XSElementDeclaration)m.item(j);
                if (declaresOwn("element", ns, xs.getName()))
                {
                    QName name = new QName(ns, xs.getName());
                    SchemaGlobalElementImpl element = new SchemaGlobalElementImpl(this, xs);
                    _elements.put(name, element);
                    _documentTypes.put(name, new SchemaTypeImpl(this, element));
                }
            }
            m = model.getComponentsByNamespace(XSConstants.ATTRIBUTE_DECLARATION, xns);
            for (int j = 0; j < m.getLength(); j++)
            {
                XSAttributeDeclaration xs = (XSAttributeDeclaration)m.item(j);
                if (declaresOwn("attribute", ns, xs.getName()))
                {
                    QName name = new QName(ns, xs.getName());
                    SchemaGlobalAttributeImpl attribute = new SchemaGlobalAttributeImpl(this, xs);
                    _attributes.put(name, attribute);
                    _attributeTypes.put(name, new SchemaTypeImpl(this, attribute));
                }
            }
            addNamed(model, XSConstants.MODEL_GROUP_DEFINITION, SchemaComponent.MODEL_GROUP, "group", ns, _modelGroups);
            addNamed(model, XSConstants.ATTRIBUTE_GROUP, SchemaComponent.ATTRIBUTE_GROUP, "attributeGroup", ns, _attributeGroups);
            addNamed(model, XSConstants.IDENTITY_CONSTRAINT, SchemaComponent.IDENTITY_CONSTRAINT, null, ns, _identityConstraints);
        }
    }

    private void addNamed(XSModel model, short xsKind, int kind, String declKind, String ns, Map into)
    {
        XSNamedMap m = model.getComponentsByNamespace(xsKind, ns.length() == 0 ? null : compileNs(ns));
        for (int j = 0; m != null && j < m.getLength(); j++)
        {
            XSObject xs = m.item(j);
            if (declKind == null || declaresOwn(declKind, ns, xs.getName()))
                into.put(new QName(ns, xs.getName()), new NamedComponentImpl(this, kind, new QName(ns, xs.getName())));
        }
    }

    /**
     * The SchemaType of a Xerces type definition met while walking this system's components:
     * built-ins from the built-in system, our own globals, other globals from the typepath, and
     * anonymous types created once, with the outer type and field they are first met in.
     */
    SchemaType typeFor(XSTypeDefinition xs, SchemaType outer, SchemaField container)
    {
        if (xs == null)
            return null;
        if (!xs.getAnonymous())
        {
            QName name = qname(xs);
            if (XSD_NS.equals(xs.getNamespace()))
                return builtin().findType(name);
            SchemaType t = (SchemaType)_types.get(name);
            if (t == null)
                t = typepath().findType(name);
            return t;
        }
        synchronized (LOCK)
        {
            SchemaTypeImpl t = (SchemaTypeImpl)_anonymous.get(xs);
            if (t == null)
            {
                t = new SchemaTypeImpl(this, xs, outer, container);
                _anonymous.put(xs, t);
            }
            return t;
        }
    }

    /**
     * The type of an element declaration: a global one's is the type of our global element (or
     * the typepath's), so its anonymous type has the document type as outer type.
     */
    SchemaType elementType(XSElementDeclaration xs, SchemaType outer, SchemaField container)
    {
        if (xs.getScope() == XSConstants.SCOPE_GLOBAL)
        {
            QName name = qname(xs);
            SchemaGlobalElement e = (SchemaGlobalElement)_elements.get(name);
            if (e == null)
                e = typepath().findElement(name);
            if (e != null)
                return e.getType();
        }
        SchemaType t = declaredType(xs.getTypeDefinition(), xs.getEnclosingCTDefinition(), qname(xs), false, outer);
        return t != null ? t : typeFor(xs.getTypeDefinition(), outer, container);
    }

    /**
     * An anonymous type of a local declaration inherited from a global base type is that base
     * type's own (outer type the base, and the typepath's object if the base is not ours).
     */
    private SchemaType declaredType(XSTypeDefinition type, XSComplexTypeDefinition enclosing, QName name, boolean attribute, SchemaType outer)
    {
        if (!type.getAnonymous() || enclosing == null || enclosing.getAnonymous() || XSD_NS.equals(enclosing.getNamespace()))
            return null;
        SchemaType declaring = typeFor(enclosing, null, null);
        if (declaring == null || declaring == outer)
            return null;
        SchemaProperty p = attribute ? declaring.getAttributeProperty(name) : declaring.getElementProperty(name);
        return p == null ? null : p.getType();
    }

    SchemaType attributeType(XSAttributeDeclaration xs, SchemaType outer, SchemaField container)
    {
        if (xs.getScope() == XSConstants.SCOPE_GLOBAL && !XSD_NS.equals(xs.getNamespace()))
        {
            QName name = qname(xs);
            SchemaGlobalAttribute a = (SchemaGlobalAttribute)_attributes.get(name);
            if (a == null)
                a = typepath().findAttribute(name);
            if (a != null)
                return a.getType();
        }
        SchemaType t = declaredType(xs.getTypeDefinition(), xs.getEnclosingCTDefinition(), qname(xs), true, outer);
        return t != null ? t : typeFor(xs.getTypeDefinition(), outer, container);
    }

    SchemaTypeLoader typepath()
    {
        if (_typepath == null)
            _typepath = _isBuiltin ? (SchemaTypeLoader)this : SchemaTypeLoaderImpl.forClassLoader(_classLoader);
        return _typepath;
    }

    ClassLoader getClassLoader()
    {
        return _classLoader;
    }

    boolean isBuiltinSystem()
    {
        return _isBuiltin;
    }

    // SchemaTypeSystem

    public String getName()
    {
        return _name;
    }

    public SchemaType[] globalTypes()
    {
        return (SchemaType[])_types.values().toArray(new SchemaType[0]);
    }

    public SchemaType[] documentTypes()
    {
        return (SchemaType[])_documentTypes.values().toArray(new SchemaType[0]);
    }

    public SchemaType[] attributeTypes()
    {
        return (SchemaType[])_attributeTypes.values().toArray(new SchemaType[0]);
    }

    /**
     * Links every type: base types, properties and content models are worked out now, and the
     * Java names of nested anonymous types are registered for typeForClassname.
     */
    public void resolve()
    {
        synchronized (LOCK)
        {
            if (_resolved)
                return;
            _resolved = true;
            List all = new ArrayList();
            all.addAll(_types.values());
            all.addAll(_documentTypes.values());
            all.addAll(_attributeTypes.values());
            for (int i = 0; i < all.size(); i++)
            {
                SchemaType t = (SchemaType)all.get(i);
                t.getBaseType();
                t.getProperties();
                t.getContentModel();
                SchemaType[] anon = t.getAnonymousTypes();
                for (int j = 0; j < anon.length; j++)
                {
                    if (anon[j].getTypeSystem() == this && !all.contains(anon[j]))
                        all.add(anon[j]);
                }
                String javaName = t.getFullJavaName() == null ? null : t.getFullJavaName().replace('$', '.');
                if (javaName != null && !_javaNames.containsKey(javaName))
                    _javaNames.put(javaName, t);
            }
        }
    }

    public SchemaComponent resolveHandle(String handle)
    {
        return (SchemaComponent)_handles.get(handle);
    }

    // SchemaTypeLoader

    public boolean isNamespaceDefined(String namespace)
    {
        return _namespaces.contains(namespace == null ? "" : namespace);
    }

    public SchemaType.Ref findTypeRef(QName name)
    {
        SchemaType t = (SchemaType)_types.get(name);
        return t == null ? null : new SchemaType.Ref(t);
    }

    public SchemaType.Ref findDocumentTypeRef(QName name)
    {
        SchemaType t = (SchemaType)_documentTypes.get(name);
        return t == null ? null : new SchemaType.Ref(t);
    }

    public SchemaType.Ref findAttributeTypeRef(QName name)
    {
        SchemaType t = (SchemaType)_attributeTypes.get(name);
        return t == null ? null : new SchemaType.Ref(t);
    }

    public SchemaGlobalElement.Ref findElementRef(QName name)
    {
        SchemaGlobalElement e = (SchemaGlobalElement)_elements.get(name);
        return e == null ? null : new SchemaGlobalElement.Ref(e);
    }

    public SchemaGlobalAttribute.Ref findAttributeRef(QName name)
    {
        SchemaGlobalAttribute a = (SchemaGlobalAttribute)_attributes.get(name);
        return a == null ? null : new SchemaGlobalAttribute.Ref(a);
    }

    public SchemaModelGroup.Ref findModelGroupRef(QName name)
    {
        SchemaModelGroup g = (SchemaModelGroup)_modelGroups.get(name);
        return g == null ? null : new SchemaModelGroup.Ref(g);
    }

    public SchemaAttributeGroup.Ref findAttributeGroupRef(QName name)
    {
        SchemaAttributeGroup g = (SchemaAttributeGroup)_attributeGroups.get(name);
        return g == null ? null : new SchemaAttributeGroup.Ref(g);
    }

    public SchemaIdentityConstraint.Ref findIdentityConstraintRef(QName name)
    {
        SchemaIdentityConstraint c = (SchemaIdentityConstraint)_identityConstraints.get(name);
        return c == null ? null : new SchemaIdentityConstraint.Ref(c);
    }

    public SchemaType typeForClassname(String classname)
    {
        resolve();
        return (SchemaType)_javaNames.get(classname.replace('$', '.'));
    }

    public InputStream getSourceAsStream(String sourceName)
    {
        String text = (String)_sources.get(sourceName);
        if (text == null)
            return null;
        try
        {
            return new ByteArrayInputStream(text.getBytes("UTF-8"));
        }
        catch (IOException e)
        {
            return null;
        }
    }

    void sourcesForNamespace(String ns, Map out)
    {
        for (Iterator i = _sources.keySet().iterator(); i.hasNext(); )
        {
            String source = (String)i.next();
            if (ns.equals(_sourceNamespace.get(source)))
                out.put(sourceId(source), _sources.get(source));
        }
    }

    public String toString()
    {
        return "SchemaTypeSystem " + _name;
    }
}
