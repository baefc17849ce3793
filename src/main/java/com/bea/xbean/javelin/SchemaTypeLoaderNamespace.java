/*
 * Exposes schema type lookups as a compiler namespace by forwarding every query to a delegate
 * SchemaTypeLoader. The delegate is built lazily, on the first lookup or at startCompile. It
 * combines the builtin type system, any registered intermediate loaders and a resource loader over
 * the project's files. startCompile rebuilds the delegate, so each batch compile sees the current
 * files and intermediate loaders. Lookups and rebuilds synchronize on this object and share the
 * delegate state. The per-file compile hooks do nothing.
 */
package com.bea.xbean.javelin;

import com.bea.compiler.IFile;
import com.bea.language.ILangNamespace;
import com.bea.xbean.schema.ResourceLoader;
import com.bea.xbean.schema.SchemaTypeLoaderBase;
import com.bea.xbean.schema.SchemaTypeLoaderImpl;
import com.bea.xml.SchemaAttributeGroup;
import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaIdentityConstraint;
import com.bea.xml.SchemaModelGroup;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.namespace.QName;

public class SchemaTypeLoaderNamespace extends SchemaTypeLoaderBase implements ILangNamespace, SchemaTypeLoader {

    /**
     * getName returns this value, the fully qualified name of the SchemaTypeLoader interface.
     */
    public static final String NAME = SchemaTypeLoader.class.getName();

    /**
     * Set through setContext. It must be set before the first lookup or compile, because building
     * the delegate passes it to NamespaceContextResourceLoader, which dereferences it.
     */
    IContext _nsContext;
    /**
     * The delegate for every lookup. It is null until the first lookup or startCompile, and
     * replaced on each later startCompile.
     */
    SchemaTypeLoader _underlying;
    ResourceLoader _loader;
    /**
     * Extra loaders placed after the builtin types. Adding or removing one changes the delegate
     * only when it is next rebuilt.
     */
    ArrayList _intermediateTypeLoaders = new ArrayList();

    public SchemaTypeLoaderNamespace() { }

    public void setContext(IContext context) {
        _nsContext = context;
    }

    public String getName() {
        return NAME;
    }

    public Object getInitialRecord(IFile file) {
        return null;
    }

    /**
     * Rebuilds the delegate at the start of each batch compile, whatever the arguments, so project
     * resources and intermediate loaders are picked up again.
     */
    public synchronized void startCompile(Collection parseAdditions, int parseCompleteness, Collection changedFiles) {
        setUnderlyingLoader();
    }

    public void endCompile(Collection changedFiles, int parseCompleteness) {
    }

    public void startCompile(IFile file) {
    }

    public void endCompile(IFile file) {
    }

    public boolean checkDependencies() {
        return false;
    }

    public void updateFromParse(IFile file) {
    }

    public void resolve(IFile file) {
    }

    public void cleanFile(IFile file, Collection toBeCompiled, Object initialRecord) {
    }

    /**
     * Builds the delegate only when none exists. Afterwards only startCompile replaces it.
     */
    private void ensureLoader() {
        if (_underlying == null) setUnderlyingLoader();
    }

    private void setUnderlyingLoader() {
        // Closes the previous resource loader before a new one takes its place.
        if (_loader != null) _loader.close();
        _loader = new NamespaceContextResourceLoader(_nsContext);

        SchemaTypeLoader[] intermediateLoaders =
            (SchemaTypeLoader[]) _intermediateTypeLoaders.toArray(new SchemaTypeLoader[0]);
        // Slot 0 holds the builtin type system, followed by the intermediate loaders in insertion
        // order. For example, two intermediates give an array of length 3.
        SchemaTypeLoader[] loaders = new SchemaTypeLoader[intermediateLoaders.length + 1];
        loaders[0] = XmlBeans.getBuiltinTypeSystem();
        System.arraycopy(intermediateLoaders, 0, loaders, 1, intermediateLoaders.length);
        // Combines the loader array with the project file loader into the single delegate used by
        // all lookups.
        _underlying = SchemaTypeLoaderImpl.build(loaders, _loader, null);
    }

    /**
     * Every lookup follows one pattern: build the delegate if needed, then forward under this
     * object's lock. Because of the lock, a concurrent startCompile cannot swap the delegate
     * midway.
     */
    public synchronized boolean isNamespaceDefined(String namespace) {
        ensureLoader();
        return _underlying.isNamespaceDefined(namespace);
    }

    public synchronized SchemaType.Ref findTypeRef(QName name) {
        ensureLoader();
        return _underlying.findTypeRef(name);
    }

    public synchronized SchemaType.Ref findDocumentTypeRef(QName name) {
        ensureLoader();
        return _underlying.findDocumentTypeRef(name);
    }

    public synchronized SchemaType.Ref findAttributeTypeRef(QName name) {
        ensureLoader();
        return _underlying.findAttributeTypeRef(name);
    }

    public synchronized SchemaGlobalElement.Ref findElementRef(QName name) {
        ensureLoader();
        return _underlying.findElementRef(name);
    }

    public synchronized SchemaGlobalAttribute.Ref findAttributeRef(QName name) {
        ensureLoader();
        return _underlying.findAttributeRef(name);
    }

    public synchronized SchemaModelGroup.Ref findModelGroupRef(QName name) {
        ensureLoader();
        return _underlying.findModelGroupRef(name);
    }

    public synchronized SchemaAttributeGroup.Ref findAttributeGroupRef(QName name) {
        ensureLoader();
        return _underlying.findAttributeGroupRef(name);
    }

    public synchronized SchemaIdentityConstraint.Ref findIdentityConstraintRef(QName name) {
        ensureLoader();
        return _underlying.findIdentityConstraintRef(name);
    }

    public synchronized SchemaType typeForClassname(String javaname) {
        ensureLoader();
        return _underlying.typeForClassname(javaname);
    }

    public synchronized InputStream getSourceAsStream(String sourceName) {
        ensureLoader();
        return _underlying.getSourceAsStream(sourceName);
    }

    public synchronized void addIntermediateTypeLoader(SchemaTypeLoader loader) {
        // The delegate is built before the list changes. On a first call, the new loader is
        // therefore left out until startCompile rebuilds.
        ensureLoader();
        _intermediateTypeLoaders.add(loader);
    }

    public synchronized void removeIntermediateTypeLoader(SchemaTypeLoader loader) {
        ensureLoader();
        // Removal likewise takes effect only at the next rebuild. It drops the first equal entry
        // and does nothing if none matches.
        _intermediateTypeLoaders.remove(loader);
    }



}
