// Stand-in for the schema-typed XML object runtime: a search path of type loaders, optionally followed by the
// type systems found on a class loader's class path (schema/system/<name>/index.txt), each built when a
// lookup first reaches one of its namespaces.
package com.bea.xbean.schema;

import com.bea.xml.SchemaAttributeGroup;
import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaIdentityConstraint;
import com.bea.xml.SchemaModelGroup;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class SchemaTypeLoaderImpl extends SchemaTypeLoaderBase
{
    private static final String SYSTEMS = "schema/system";
    private static final Map _byClassLoader = new WeakHashMap();
    private static final int TYPE = 0, DOCUMENT_TYPE = 1, ATTRIBUTE_TYPE = 2, ELEMENT = 3, ATTRIBUTE = 4,
        MODEL_GROUP = 5, ATTRIBUTE_GROUP = 6, IDENTITY_CONSTRAINT = 7;

    private SchemaTypeLoader[] _path;
    private ResourceLoader _resourceLoader;
    private ClassLoader _classLoader;
    private List _folders;
    private SchemaTypeLoader _resourceSystem;
    private boolean _resourceSystemRead;

    private SchemaTypeLoaderImpl(SchemaTypeLoader[] path, ResourceLoader resourceLoader, ClassLoader classLoader)
    {
        _path = path == null ? new SchemaTypeLoader[0] : (SchemaTypeLoader[])path.clone();
        _resourceLoader = resourceLoader;
        _classLoader = classLoader;
    }

    /**
     * Looks up in path order, then in the type system that resourceLoader holds (the XSD files
     * listed by "xsd <name>" lines of its resource schema/index.txt, compiled against the path),
     * then (if classLoader is given) in its class path's type systems; sources not found there
     * are read through resourceLoader.
     */
    public static SchemaTypeLoader build(SchemaTypeLoader[] searchPath, ResourceLoader resourceLoader, ClassLoader classLoader)
    {
        return new SchemaTypeLoaderImpl(searchPath, resourceLoader, classLoader);
    }

    public static SchemaTypeSystem getBuiltinTypeSystem()
    {
        return SchemaTypeSystemImpl.builtin();
    }

    public static SchemaTypeLoader getContextTypeLoader()
    {
        return forClassLoader(Thread.currentThread().getContextClassLoader());
    }

    /**
     * The built-in types and the type systems of a class loader's class path, one loader per
     * class loader.
     */
    public static SchemaTypeLoader forClassLoader(ClassLoader loader)
    {
        if (loader == null)
            loader = SchemaTypeLoaderImpl.class.getClassLoader();
        synchronized (_byClassLoader)
        {
            SchemaTypeLoader result = (SchemaTypeLoader)_byClassLoader.get(loader);
            if (result == null)
            {
                result = new SchemaTypeLoaderImpl(new SchemaTypeLoader[] { SchemaTypeSystemImpl.builtin() }, null, loader);
                _byClassLoader.put(loader, result);
            }
            return result;
        }
    }

    /**
     * A schema/system/<name> folder on the class path: what its index and XSD files say, and
     * its type system once built.
     */
    private static class Folder
    {
        String name;
        ClassLoader loader;
        List files = new ArrayList();
        Map fileNamespace = new HashMap();
        Set namespaces = new HashSet();
        Set javaNames = new HashSet();
        SchemaTypeSystem system;

        Folder(String name, ClassLoader loader, String index)
        {
            this.name = name;
            this.loader = loader;
            String[] lines = index.split("\r?\n");
            for (int i = 0; i < lines.length; i++)
            {
                String[] f = lines[i].trim().split("\\s+");
                if (f[0].startsWith("#"))
                    continue;
                if (f.length == 2 && f[0].equals("xsd"))
                {
                    String text = SchemaTypeSystemImpl.readResource(loader, SYSTEMS + "/" + name + "/" + f[1]);
                    String ns = text == null ? "" : targetNamespace(text);
                    files.add(f[1]);
                    fileNamespace.put(f[1], ns);
                    namespaces.add(ns);
                }
                else if (f.length == 5)
                    javaNames.add(f[4].replace('$', '.'));
            }
        }

        private static String targetNamespace(String text)
        {
            try
            {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                return f.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement().getAttribute("targetNamespace");
            }
            catch (Exception e)
            {
                return "";
            }
        }

        /**
         * The system of the folder: the static typeSystem of schema.system.<name>.TypeSystemHolder,
         * or, without such a class, one built from the folder.
         */
        SchemaTypeSystem system()
        {
            synchronized (this)
            {
                if (system == null)
                {
                    try
                    {
                        Class holder = Class.forName(SYSTEMS.replace('/', '.') + "." + name + ".TypeSystemHolder", true, loader);
                        system = (SchemaTypeSystem)holder.getField("typeSystem").get(null);
                    }
                    catch (ClassNotFoundException e)
                    {
                        try
                        {
                            // When a folder has no TypeSystemHolder class, its XSD files are
                            // compiled here on the spot. XMLBeans does not do this: it builds a
                            // type system only from the binary files its schema compiler wrote,
                            // never from XSD text.
                            SchemaTypeSystemImpl sts = new SchemaTypeSystemImpl(SYSTEMS + "/" + name, loader);
                            sts.resolve();
                            system = sts;
                        }
                        catch (Exception ex)
                        {
                            throw new RuntimeException("Could not load type system " + name + ": " + ex.getMessage(), ex);
                        }
                    }
                    catch (Exception e)
                    {
                        throw new RuntimeException("Could not load type system " + name + ": " + e.getMessage(), e);
                    }
                }
                return system;
            }
        }
    }

    /**
     * Lists the schema/system/<name>/index.txt folders of every class-path root (directories
     * and jars), once.
     */
    private List folders()
    {
        synchronized (this)
        {
            if (_folders != null)
                return _folders;
            _folders = new ArrayList();
            if (_classLoader == null)
                return _folders;
            Set names = new HashSet();
            try
            {
                for (Enumeration e = _classLoader.getResources(SYSTEMS); e.hasMoreElements(); )
                {
                    URL url = (URL)e.nextElement();
                    if (url.getProtocol().equals("file"))
                    {
                        File[] dirs = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                        for (int i = 0; dirs != null && i < dirs.length; i++)
                        {
                            if (new File(dirs[i], "index.txt").isFile())
                                names.add(dirs[i].getName());
                        }
                    }
                    else if (url.getProtocol().equals("jar"))
                    {
                        JarFile jar = ((JarURLConnection)url.openConnection()).getJarFile();
                        for (Enumeration entries = jar.entries(); entries.hasMoreElements(); )
                        {
                            String n = ((JarEntry)entries.nextElement()).getName();
                            if (n.startsWith(SYSTEMS + "/") && n.endsWith("/index.txt"))
                            {
                                String name = n.substring(SYSTEMS.length() + 1, n.length() - "/index.txt".length());
                                if (name.indexOf('/') < 0)
                                    names.add(name);
                            }
                        }
                    }
                }
            }
            catch (java.io.IOException e)
            {
                // an unreadable class-path root has no type systems
            }
            for (java.util.Iterator i = names.iterator(); i.hasNext(); )
            {
                String name = (String)i.next();
                String index = SchemaTypeSystemImpl.readResource(_classLoader, SYSTEMS + "/" + name + "/index.txt");
                if (index != null)
                    _folders.add(new Folder(name, _classLoader, index));
            }
            return _folders;
        }
    }

    /**
     * The type system of the resource loader's schema/index.txt, built on the first lookup that
     * misses the path; null if there is none or it does not compile.
     */
    private SchemaTypeLoader resourceSystem()
    {
        synchronized (this)
        {
            if (_resourceSystemRead || _resourceLoader == null)
                return _resourceSystem;
            _resourceSystemRead = true;
            // XMLBeans compiles no schema text for a lookup: it reads the precompiled binary
            // component files through its resource loader. Here, the XSD files listed in the
            // resource loader's schema/index.txt are compiled with Xerces on the first lookup that
            // misses the path.
            String index = SchemaTypeSystemImpl.read(_resourceLoader.getResourceAsStream("schema/index.txt"));
            if (index == null)
                return null;
            List names = new ArrayList();
            List texts = new ArrayList();
            String[] lines = index.split("\r?\n");
            for (int i = 0; i < lines.length; i++)
            {
                String[] f = lines[i].trim().split("\\s+");
                if (f.length == 2 && f[0].equals("xsd"))
                {
                    String text = SchemaTypeSystemImpl.read(_resourceLoader.getResourceAsStream(f[1]));
                    if (text != null)
                    {
                        names.add(f[1]);
                        texts.add(text);
                    }
                }
            }
            try
            {
                String name;
                synchronized (SchemaTypeSystemImpl.LOCK)
                {
                    name = "resources" + (++SchemaTypeSystemImpl._compiledCount);
                }
                SchemaTypeSystemImpl sts = new SchemaTypeSystemImpl(name, (String[])names.toArray(new String[0]),
                    (String[])texts.toArray(new String[0]), new SchemaTypeLoaderImpl(_path, null, null));
                sts.resolve();
                _resourceSystem = sts;
            }
            catch (com.bea.xml.XmlException e)
            {
                _resourceSystem = null;
            }
            return _resourceSystem;
        }
    }

    private Object find(int kind, SchemaTypeLoader loader, QName name)
    {
        switch (kind)
        {
            case TYPE: return loader.findTypeRef(name);
            case DOCUMENT_TYPE: return loader.findDocumentTypeRef(name);
            case ATTRIBUTE_TYPE: return loader.findAttributeTypeRef(name);
            case ELEMENT: return loader.findElementRef(name);
            case ATTRIBUTE: return loader.findAttributeRef(name);
            case MODEL_GROUP: return loader.findModelGroupRef(name);
            case ATTRIBUTE_GROUP: return loader.findAttributeGroupRef(name);
            default: return loader.findIdentityConstraintRef(name);
        }
    }

    /**
     * The first hit along the path, then in the class-path systems that define name's namespace.
     */
    private Object find(int kind, QName name)
    {
        if (name == null)
            return null;
        for (int i = 0; i < _path.length; i++)
        {
            Object ref = find(kind, _path[i], name);
            if (ref != null)
                return ref;
        }
        if (resourceSystem() != null)
        {
            Object ref = find(kind, resourceSystem(), name);
            if (ref != null)
                return ref;
        }
        List folders = folders();
        for (int i = 0; i < folders.size(); i++)
        {
            Folder f = (Folder)folders.get(i);
            if (f.namespaces.contains(name.getNamespaceURI()))
            {
                Object ref = find(kind, f.system(), name);
                if (ref != null)
                    return ref;
            }
        }
        return null;
    }

    public boolean isNamespaceDefined(String namespace)
    {
        for (int i = 0; i < _path.length; i++)
        {
            if (_path[i].isNamespaceDefined(namespace))
                return true;
        }
        if (resourceSystem() != null && resourceSystem().isNamespaceDefined(namespace))
            return true;
        List folders = folders();
        for (int i = 0; i < folders.size(); i++)
        {
            if (((Folder)folders.get(i)).namespaces.contains(namespace == null ? "" : namespace))
                return true;
        }
        return false;
    }

    public SchemaType.Ref findTypeRef(QName name)
    {
        return (SchemaType.Ref)find(TYPE, name);
    }

    public SchemaType.Ref findDocumentTypeRef(QName name)
    {
        return (SchemaType.Ref)find(DOCUMENT_TYPE, name);
    }

    public SchemaType.Ref findAttributeTypeRef(QName name)
    {
        return (SchemaType.Ref)find(ATTRIBUTE_TYPE, name);
    }

    public SchemaGlobalElement.Ref findElementRef(QName name)
    {
        return (SchemaGlobalElement.Ref)find(ELEMENT, name);
    }

    public SchemaGlobalAttribute.Ref findAttributeRef(QName name)
    {
        return (SchemaGlobalAttribute.Ref)find(ATTRIBUTE, name);
    }

    public SchemaModelGroup.Ref findModelGroupRef(QName name)
    {
        return (SchemaModelGroup.Ref)find(MODEL_GROUP, name);
    }

    public SchemaAttributeGroup.Ref findAttributeGroupRef(QName name)
    {
        return (SchemaAttributeGroup.Ref)find(ATTRIBUTE_GROUP, name);
    }

    public SchemaIdentityConstraint.Ref findIdentityConstraintRef(QName name)
    {
        return (SchemaIdentityConstraint.Ref)find(IDENTITY_CONSTRAINT, name);
    }

    /**
     * Generated interface names, binary ('$') or dotted.
     */
    public SchemaType typeForClassname(String classname)
    {
        for (int i = 0; i < _path.length; i++)
        {
            SchemaType t = _path[i].typeForClassname(classname);
            if (t != null)
                return t;
        }
        List folders = folders();
        for (int i = 0; i < folders.size(); i++)
        {
            Folder f = (Folder)folders.get(i);
            String dotted = classname.replace('$', '.');
            boolean maybe = f.javaNames.contains(dotted);
            for (java.util.Iterator j = f.javaNames.iterator(); !maybe && j.hasNext(); )
                maybe = dotted.startsWith(j.next() + ".");
            if (maybe)
            {
                SchemaType t = f.system().typeForClassname(classname);
                if (t != null)
                    return t;
            }
        }
        return null;
    }

    public InputStream getSourceAsStream(String sourceName)
    {
        for (int i = 0; i < _path.length; i++)
        {
            InputStream in = _path[i].getSourceAsStream(sourceName);
            if (in != null)
                return in;
        }
        if (resourceSystem() != null && resourceSystem().getSourceAsStream(sourceName) != null)
            return resourceSystem().getSourceAsStream(sourceName);
        List folders = folders();
        for (int i = 0; i < folders.size(); i++)
        {
            Folder f = (Folder)folders.get(i);
            if (f.files.contains(sourceName))
                return f.loader.getResourceAsStream(SYSTEMS + "/" + f.name + "/" + sourceName);
        }
        return _resourceLoader == null ? null : _resourceLoader.getResourceAsStream(sourceName);
    }

    void sourcesForNamespace(String ns, Map out)
    {
        for (int i = 0; i < _path.length; i++)
        {
            if (_path[i] instanceof SchemaTypeLoaderBase)
                ((SchemaTypeLoaderBase)_path[i]).sourcesForNamespace(ns, out);
        }
        List folders = folders();
        for (int i = 0; i < folders.size(); i++)
        {
            Folder f = (Folder)folders.get(i);
            for (int j = 0; j < f.files.size(); j++)
            {
                String file = (String)f.files.get(j);
                String id = SchemaTypeSystemImpl.ID_ROOT + f.name + "/" + file;
                if (ns.equals(f.fileNamespace.get(file)) && !out.containsKey(id))
                    out.put(id, SchemaTypeSystemImpl.readResource(f.loader, SYSTEMS + "/" + f.name + "/" + file));
            }
        }
    }
}
