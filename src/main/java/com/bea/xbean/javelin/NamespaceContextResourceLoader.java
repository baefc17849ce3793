/*
 * Adapts the project's file namespace to a schema ResourceLoader. A resource name is looked up as
 * a project file path under the root, and the file's contents are returned as a stream. A missing
 * file or a read failure gives null.
 */
package com.bea.xbean.javelin;

import com.bea.compiler.IFileStore;
import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.compiler.fileinfo.IFileNamespace;
import com.bea.language.ILangNamespace;
import com.bea.xbean.schema.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;

public class NamespaceContextResourceLoader implements ResourceLoader {
    IFileNamespace _fileService;

    public NamespaceContextResourceLoader(ILangNamespace.IContext nscontext) {
        // The namespace is fetched once here, so the context must already have a project. A
        // missing or differently typed namespace fails at construction rather than at lookup.
        _fileService = (IFileNamespace) nscontext.getProject().getNamespace("com.bea.compiler.fileinfo.IFileNamespace");
    }


    public InputStream getResourceAsStream(String name) {
        IFileInfo fInfo = _fileService.findFile("/" + name); // search for "/" + name
        if (fInfo==null) return null;
        IFileStore.IEntry entry = fInfo.getFile().getEntry();
        try {
            return entry.getInputStream(0L);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The loader keeps no stream or handle of its own, so closing it does nothing.
     */
    public void close() { }
}
