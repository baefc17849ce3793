// The IDE's part for the XML language plug-in, and no more: it loads xmlext.xml.XmlLanguage, reads a
// document through the language's encoding, sets the document as the thread's language and feature
// context, runs the parser, asks the token and structure features, and serves a project whose file
// namespace holds an XSD to the schema type loader namespace.
package ide;

import com.bea.compiler.ICustomEncoder;
import com.bea.compiler.IFile;
import com.bea.compiler.IFileStore;
import com.bea.compiler.IProject;
import com.bea.compiler.feature.IStructureFeature;
import com.bea.compiler.fileinfo.IFileInfo;
import com.bea.compiler.fileinfo.IFileNamespace;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.ILangLanguage;
import com.bea.language.ILangNamespace;
import com.bea.language.ILangReader;
import com.bea.language.ILangToken;
import com.bea.language.feature.ILangFeature;
import com.bea.language.feature.ILangStructureFeature;
import com.bea.language.feature.ILangTokenInfoFeature;
import com.bea.xbean.javelin.SchemaTypeLoaderNamespace;
import com.bea.xml.SchemaTypeLoader;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The nested classes stand in for the IDE's own objects: Document is the context that the parser
 * fills with tokens, diagnostics and a tree; Builder and Node receive the outline; and Project
 * serves files and namespaces.
 */
public class XmlIdeHost
{
    /**
     * The sample holds an XML declaration, a comment, a prefixed element with an attribute, two
     * child elements and an entity reference, so the token and outline output covers each of these
     * kinds.
     */
    static final String SAMPLE =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<!-- a note -->\n" +
        "<n:note xmlns:n=\"urn:ide-sample\" id=\"7\">\n" +
        "    <n:to>Ann</n:to>\n" +
        "    <n:body>Hi &amp; bye</n:body>\n" +
        "</n:note>\n";

    /**
     * The schema matches the sample document and declares the three components that main looks up
     * at the end: the type noteType, the element note and the global attribute lang.
     */
    public static final String SAMPLE_XSD =
        "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns=\"urn:ide-sample\"\n" +
        "           targetNamespace=\"urn:ide-sample\" elementFormDefault=\"qualified\">\n" +
        "  <xs:element name=\"note\" type=\"noteType\"/>\n" +
        "  <xs:complexType name=\"noteType\">\n" +
        "    <xs:sequence>\n" +
        "      <xs:element name=\"to\" type=\"xs:string\"/>\n" +
        "      <xs:element name=\"body\" type=\"xs:string\"/>\n" +
        "    </xs:sequence>\n" +
        "    <xs:attribute name=\"id\" type=\"xs:int\"/>\n" +
        "  </xs:complexType>\n" +
        "  <xs:attribute name=\"lang\" type=\"xs:language\"/>\n" +
        "</xs:schema>\n";

    /**
     * Parses a document (the file args[0], else a sample) and prints its tokens, diagnostics and
     * structure; then looks up the components of the sample XSD through the schema namespace.
     */
    public static void main(String[] args) throws Exception
    {
        // The same loaded object is later cast to ICustomEncoder, so the language class must
        // implement that interface as well as ILangLanguage.
        ILangLanguage lang = (ILangLanguage) Class.forName("xmlext.xml.XmlLanguage").newInstance();
        // The project is the context the encoding is asked for; its file map stays empty until the
        // two addFile calls after the outline has been printed.
        Project project = new Project();

        // buffered, so the encoding's fallback reader can go back over the header it has read
        InputStream in = args.length > 0 ? (InputStream) new BufferedInputStream(new FileInputStream(args[0])) : new ByteArrayInputStream(SAMPLE.getBytes("UTF-8"));
        // The whole text is read into one String before the Document is built, so token offsets
        // are char offsets into that decoded text, not byte offsets.
        Document doc = new Document(read(((ICustomEncoder) lang).getEncoding(project).getReader(in)));
        // parse leaves this document set as the thread's contexts; the feature calls below pass no
        // document, so they rely on those contexts still being in place.
        doc.parse(lang);

        ILangTokenInfoFeature info = (ILangTokenInfoFeature) lang.getFeature(ILangTokenInfoFeature.class);
        for (int i = 0; i < doc.tokens.size(); i++) {
            Token t = (Token) doc.tokens.get(i);
            // Each line shows start-end, the token feature's name for the token and the text it
            // covers; for example, a first token of length 5 prints as 0-5.
            System.out.println(t.getStart() + "-" + t.getEnd() + " " + info.getTokenName(t) + " '" + doc.getText(t.getStart(), t.getEnd()) + "'");
        }
        for (int i = 0; i < doc.diagnostics.size(); i++)
            System.out.println("diagnostic: " + doc.diagnostics.get(i));

        ILangStructureFeature structure = (ILangStructureFeature) lang.getFeature(ILangStructureFeature.class);
        // createStructure calls back into the Builder for every node, property and child; the cast
        // to Node holds because Builder only ever creates Nodes.
        print(structure, (Node) structure.createStructure(new Builder()), "");

        // The schema is added only now; the schema namespace compiles from the paths present on
        // its first request, so files must be added before the next getNamespace call.
        project.addFile("/schema/note.xsd", SAMPLE_XSD.getBytes("UTF-8"));
        project.addFile("/schema/index.txt", "xsd schema/note.xsd\n".getBytes("UTF-8"));
        SchemaTypeLoader stl = (SchemaTypeLoader) project.getNamespace(SchemaTypeLoaderNamespace.NAME);
        System.out.println("type noteType: " + stl.findTypeRef(new QName("urn:ide-sample", "noteType")).get());
        System.out.println("element note: " + stl.findElementRef(new QName("urn:ide-sample", "note")).get().getName());
        System.out.println("attribute lang: " + stl.findAttributeRef(new QName("urn:ide-sample", "lang")).get().getName());
        // The source is asked for under the path without the leading slash that addFile used.
        System.out.println("source schema/note.xsd: " + read(new java.io.InputStreamReader(stl.getSourceAsStream("schema/note.xsd"), "UTF-8")).length() + " chars");
    }

    /**
     * Prints depth-first, indenting each level two more spaces; each node shows its code, its
     * first source range as a half-open interval and its non-null properties as code='value', in
     * the order they were set.
     */
    static void print(IStructureFeature feature, Node node, String indent)
    {
        IStructureFeature.Range r = feature.getRangeInSource(node)[0];
        StringBuffer props = new StringBuffer();
        for (java.util.Iterator i = node.properties.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            if (e.getValue() != null)
                props.append(" ").append(((IStructureFeature.StructureCode) e.getKey()).getCode()).append("='").append(e.getValue()).append("'");
        }
        System.out.println(indent + "node " + node.getTypeCode().getCode() + " [" + r.start + "," + r.end + ")" + props);
        for (int i = 0; i < node.children.size(); i++)
            print(feature, (Node) node.children.get(i), indent + "  ");
    }

    /**
     * Reads until the reader reports the end, then closes it; in main, that closes the reader made
     * over the file or sample stream.
     */
    static String read(Reader reader) throws IOException
    {
        StringBuffer sb = new StringBuffer();
        char[] buf = new char[4096];
        int n;
        while ((n = reader.read(buf)) > 0)
            sb.append(buf, 0, n);
        reader.close();
        return sb.toString();
    }

    /**
     * An open document: its text, and what the parser gives for it (tokens that tile the text,
     * diagnostics, the parse tree). Both contexts of the thread are set to it for the parse and the
     * features.
     */
    public static class Document implements ILangContext, ILangFeature.IContext
    {
        /**
         * A StringBuffer, so replaceText can edit the text in place.
         */
        public StringBuffer text;
        /**
         * Tokens are held in text order, each one starting where the one before it ends.
         */
        public List tokens = new ArrayList();
        public List diagnostics = new ArrayList();
        /**
         * Set by the parser through setParseTree and cleared at the start of each parse.
         */
        Object parseTree;

        public Document(String text)
        {
            this.text = new StringBuffer(text);
        }

        /**
         * Sets the document as the thread's contexts and runs the language's parser on it.
         */
        public void parse(ILangLanguage lang) throws IOException
        {
            // Clears the results of any earlier parse, so a reparse after replaceText does not
            // append to stale tokens.
            tokens.clear();
            diagnostics.clear();
            parseTree = null;
            Context.set(this);
            ILangFeature.Context.set(this);
            // parse() takes no arguments, so the parser can reach this document only through the
            // two contexts set just above.
            lang.getCompiler().getParser().parse();
        }

        public ILangToken addNextToken(int type, int length)
        {
            // A token arrives with only a length; its start is the previous token's end, or 0 for
            // the first. Lengths 5 then 3 therefore give [0,5) and [5,8), with no gaps.
            int start = tokens.isEmpty() ? 0 : ((Token) tokens.get(tokens.size() - 1)).getEnd();
            Token t = new Token(type, start, start + length);
            tokens.add(t);
            return t;
        }

        public void addDiagnostic(String key, ILangToken from, ILangToken to, Object[] args)
        {
            // Each diagnostic is kept as a line: key, the half-open span from the first token's
            // start to the last token's end, then the arguments.
            diagnostics.add(key + " [" + from.getStart() + "," + to.getEnd() + ") " + java.util.Arrays.asList(args));
        }

        public ILangReader getReader()
        {
            // The reader works on a snapshot taken at the time of this call, so later replaceText
            // edits are not seen by a reader already handed out.
            final String snapshot = text.toString();
            return new ILangReader() {
                int pos = 0;

                public int read(char[] buf, int[] positions, int off, int len)
                {
                    if (pos >= snapshot.length())
                        return -1;
                    // Copies up to len chars and records the text offset of each one; with pos 10
                    // and three chars copied at off 0, positions 0 to 2 get 10, 11 and 12.
                    int n = Math.min(len, snapshot.length() - pos);
                    snapshot.getChars(pos, pos + n, buf, off);
                    for (int i = 0; i < n; i++)
                        positions[off + i] = pos + i;
                    pos += n;
                    return n;
                }

                public void close()
                {
                }
            };
        }

        public void setParseTree(Object tree)
        {
            parseTree = tree;
        }

        public Object getParseTree()
        {
            return parseTree;
        }

        public String getText(int start, int end)
        {
            // A start past the end gives null, and an end past the end is cut to the length: on 10
            // chars, getText(3, 100) gives chars 3 to 9, and getText(10, 12) gives "".
            if (start > text.length())
                return null;
            return text.substring(start, Math.min(end, text.length()));
        }

        public void replaceText(String s, int start, int end)
        {
            text.replace(start, end, s);
        }

        public ILangFeature.LineColumn toLineColumn(int offset)
        {
            int line = 1;
            int lineStart = 0;
            for (int i = 0; i < offset; i++)
                if (text.charAt(i) == '\n') {
                    line++;
                    lineStart = i + 1;
                }
            return new ILangFeature.LineColumn(line, offset - lineStart + 1);
        }
    }

    public static class Token implements ILangToken
    {
        final int type;
        /**
         * start and end are char offsets into the document text, end exclusive.
         */
        final int start;
        final int end;

        Token(int type, int start, int end)
        {
            this.type = type;
            this.start = start;
            this.end = end;
        }

        public int getType()
        {
            return type;
        }

        public int getStart()
        {
            return start;
        }

        public int getEnd()
        {
            return end;
        }
    }

    /**
     * A node of the outline: what the IDE keeps of it. Also used for the nodes the IDE authors.
     */
    public static class Node implements IStructureFeature.IStructureNode, IStructureFeature.IAuthorNode
    {
        final IStructureFeature.StructureCode code;
        /**
         * The builder's own object for the node, handed back unchanged by getCookie.
         */
        final Object cookie;
        /**
         * A LinkedHashMap keeps properties in the order setProperty gave them, which print
         * follows; setting a code twice keeps its first position with the last value.
         */
        public Map properties = new LinkedHashMap();
        public List children = new ArrayList();

        public Node(IStructureFeature.StructureCode code, Object cookie)
        {
            this.code = code;
            this.cookie = cookie;
        }

        public Object getCookie()
        {
            return cookie;
        }

        public IStructureFeature.StructureCode getTypeCode()
        {
            return code;
        }

        public List getChildren()
        {
            return children;
        }

        public Map getProperties()
        {
            return properties;
        }
    }

    public static class Builder implements IStructureFeature.IStructureBuilder
    {
        /**
         * Builder keeps no state; every node it creates is a Node, which the casts in setProperty,
         * addChild and main rely on.
         */
        public IStructureFeature.IStructureNode createNode(IStructureFeature.StructureCode code, Object cookie)
        {
            return new Node(code, cookie);
        }

        public void setProperty(IStructureFeature.IStructureNode node, IStructureFeature.StructureCode code, Object value)
        {
            ((Node) node).properties.put(code, value);
        }

        public void addChild(IStructureFeature.IStructureNode parent, IStructureFeature.IStructureNode child)
        {
            ((Node) parent).children.add(child);
        }
    }

    /**
     * A project: its files by path, served as its file namespace, and its schema type loader
     * namespace, made on first request.
     */
    public static class Project implements IProject, IFileNamespace, ILangNamespace.IContext
    {
        /**
         * Maps a path to its bytes; adding the same path again replaces the bytes.
         */
        final Map files = new HashMap();
        /**
         * Caches namespaces by name; only the schema type loader namespace is ever stored here.
         */
        final Map namespaces = new HashMap();

        public void addFile(String path, byte[] bytes)
        {
            files.put(path, bytes);
        }

        public IProject getProject()
        {
            return this;
        }

        public Object getNamespace(String name)
        {
            // The file namespace is the project itself, asked for by the interface's class name.
            if (name.equals(IFileNamespace.class.getName()))
                return this;
            // Built once, on first request: its context is set before startCompile, which is given
            // every path present at that moment; later calls return the cached one. Any other name
            // gives null.
            if (name.equals(SchemaTypeLoaderNamespace.NAME) && !namespaces.containsKey(name)) {
                ILangNamespace ns = new SchemaTypeLoaderNamespace();
                ns.setContext(this);
                ns.startCompile(new ArrayList(), 0, new ArrayList(files.keySet()));
                namespaces.put(name, ns);
            }
            return namespaces.get(name);
        }

        public IFileInfo findFile(String path)
        {
            final byte[] bytes = (byte[]) files.get(path);
            // An unknown path gives null rather than a file info.
            if (bytes == null)
                return null;
            final IFileStore.IEntry entry = new IFileStore.IEntry() {
                public InputStream getInputStream(long offset)
                {
                    // Each stream starts at the given offset into the same byte array; offset 0
                    // gives the whole file.
                    return new ByteArrayInputStream(bytes, (int) offset, bytes.length - (int) offset);
                }
            };
            // Each getFile call makes a new IFile, but all of them share the one entry over these
            // bytes.
            return new IFileInfo() {
                public IFile getFile()
                {
                    return new IFile() {
                        public IFileStore.IEntry getEntry()
                        {
                            return entry;
                        }
                    };
                }
            };
        }
    }
}
