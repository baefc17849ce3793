// Library example for com.bea.xml.marshal: compiles binding plans for a small Java bean against a
// schema, saves and loads them, marshals an instance to XML text and unmarshals the text back;
// then queries the marshalled XML as an XML object.
package marshal;

import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.info.LangInfoFactory;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;
import com.bea.xml.marshal.CompiletimeJavaType;
import com.bea.xml.marshal.CompiletimePlanHolder;
import com.bea.xml.marshal.CompiletimeXmlType;
import com.bea.xml.marshal.MarshalContext;
import com.bea.xml.marshal.PlanLoadContext;
import com.bea.xml.marshal.PlanSaveContext;
import com.bea.xml.marshal.RuntimePlanHolder;
import com.bea.xml.marshal.UnmarshalContext;
import com.bea.xml.pure.TextXMLWriter;
import com.bea.xml.streamImpl.XmlStreamFactory;
import com.bea.xml.streamImpl.XppXmlStreamImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3.x2001.xmlSchema.SchemaDocument;

/**
 * The numbered steps in main build on each other: plans compiled in step 1 are saved and reloaded
 * in steps 2 and 3, the runtime holder drives steps 4 and 5, and step 6 reads the text written in
 * step 4.
 */
public class MarshalExample
{
    /**
     * Book has a title, a page count and zero or more authors; the addBook element wraps one book,
     * matching the one-parameter Java operation compiled below.
     */
    static final String XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:b='urn:books'"
        + " targetNamespace='urn:books' elementFormDefault='qualified'>"
        + "<xs:complexType name='Book'><xs:sequence>"
        + "<xs:element name='title' type='xs:string'/><xs:element name='pages' type='xs:int'/>"
        + "<xs:element name='authors' type='xs:string' minOccurs='0' maxOccurs='unbounded'/>"
        + "</xs:sequence></xs:complexType>"
        + "<xs:element name='addBook'><xs:complexType><xs:sequence>"
        + "<xs:element name='book' type='b:Book'/></xs:sequence></xs:complexType></xs:element>"
        + "</xs:schema>";

    /** The bean: a title and a page count with getters and setters, and a public array field. */
    public static class Book
    {
        private String title;
        private int pages;
        public String[] authors;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getPages() { return pages; }
        public void setPages(int pages) { this.pages = pages; }

        public String toString()
        {
            return "Book[" + title + ", " + pages + " pages, " + java.util.Arrays.asList(authors) + "]";
        }
    }

    public static void main(String[] args) throws Exception
    {
        // At compile time the plans read Java types from the IDE's context; here one that only
        // answers type questions, over reflection.
        Context.set((ILangContext) Proxy.newProxyInstance(ILangContext.class.getClassLoader(),
            new Class[] { ILangContext.class }, new InvocationHandler()
            {
                // Every method except getType returns null, so only methods with an object return
                // type may be called on this proxy; getType resolves the descriptor string through
                // LangInfoFactory.
                public Object invoke(Object proxy, Method m, Object[] methodArgs)
                {
                    return m.getName().equals("getType") ? LangInfoFactory.get().getType((String) methodArgs[0]) : null;
                }
            }));
        // The union lets both the urn:books components and the built-in xs:string and xs:int types
        // resolve through one loader.
        SchemaTypeLoader loader = XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] {
            XmlBeans.compileXsd(new XmlObject[] { SchemaDocument.Factory.parse(XSD) }, XmlBeans.getBuiltinTypeSystem(), null),
            XmlBeans.getBuiltinTypeSystem() });

        // 1. Compile plans for the operation addBook(Book book) against the addBook element.
        List errors = new ArrayList();
        // Compile errors are added to this list and printed after the plans are built, rather than
        // being thrown.
        CompiletimePlanHolder compiled = new CompiletimePlanHolder(loader, false, false, new String[] { "urn:books" }, errors);
        // Types are asked for by JVM descriptor; Book is nested, so the descriptor here is
        // Lmarshal/MarshalExample$Book;.
        IType bookType = LangInfoFactory.get().getType("L" + Book.class.getName().replace('.', '/') + ";");
        // The Java side: operation addBook with one parameter of type Book, named book.
        CompiletimeJavaType signature = compiled.addJavaSignature("addBook", new IType[] { bookType }, new String[] { "book" });
        // The XML side is the global addBook element, looked up in the union loader.
        CompiletimeXmlType body = compiled.addWsdlSignature(loader.findElement(new QName("urn:books", "addBook")), new HashMap());
        // Both plans pair the same two signatures, and they are set as the top plans so that
        // getTopMPlan and getTopUPlan find them after the reload.
        compiled.setTopMPlan(compiled.addMarshalPlan(signature, body));
        compiled.setTopUPlan(compiled.addUnmarshalPlan(signature, body));
        System.out.println("compile errors: " + errors);

        // 2. Save the plans, 3. load them back as a runtime holder.
        Map plans = new HashMap();
        // The key addBook is the name that get("addBook") uses after loading.
        plans.put("addBook", compiled);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        CompiletimePlanHolder.saveMapOfPlans(plans, new PlanSaveContext(saved));
        System.out.println("saved plans: " + saved.size() + " bytes");
        // Loads from the bytes just saved, using the same type loader the plans were compiled
        // against.
        RuntimePlanHolder runtime = (RuntimePlanHolder) RuntimePlanHolder.loadMapOfPlans(new PlanLoadContext(
            new ByteArrayInputStream(saved.toByteArray()), loader, MarshalExample.class.getClassLoader(), null)).get("addBook");

        // 4. Marshal a book.
        Book book = new Book();
        book.setTitle("Plans & Types");
        book.setPages(320);
        book.authors = new String[] { "Ann", "Bo" };
        StringWriter text = new StringWriter();
        MarshalContext mc = new MarshalContext();
        mc.init(runtime, new TextXMLWriter(text), null, false);
        // The arguments are passed as an Object[] in signature order, one per parameter; complete
        // runs before the text is printed.
        runtime.getTopMPlan().marshal(new Object[] { book }, mc);
        mc.complete();
        System.out.println("marshalled: " + text);

        // 5. Unmarshal the text back.
        UnmarshalContext uc = new UnmarshalContext();
        // The marshalled text is read back through a pull stream over a StringReader; the same
        // runtime holder and loader are passed in.
        uc.init(XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new StringReader(text.toString()))),
            null, runtime, loader, false, false);
        // The result holds one value per parameter, so read[0] is the Book.
        Object[] read = (Object[]) runtime.getTopUPlan().unmarshal(uc);
        uc.complete();
        System.out.println("unmarshalled: " + read[0]);

        // 6. Query the marshalled XML: a path selection, and a query with an external variable.
        XmlObject doc = XmlObject.Factory.parse(text.toString());
        // Positions are 1-based, so [2] selects the second authors element under book.
        XmlObject[] authors = doc.selectPath("declare namespace b='urn:books'; $this//b:book/b:authors[2]");
        System.out.println("selected: " + authors[0].xmlText());
        Map vars = new HashMap();
        vars.put("title", book.getTitle());
        XmlOptions options = new XmlOptions();
        // The external variable $title is bound through this map, here to the book's title, so the
        // query gives the pages text of the book with that title.
        options.put("XQUERY_VARIABLE_MAP", vars);
        XmlCursor c = doc.newCursor();
        XmlCursor result = c.execQuery("declare namespace b='urn:books'; //b:book[b:title = $title]/b:pages/text()", options);
        System.out.println("query result: " + result.xmlText());
        // Disposes the query result first, then the cursor it came from.
        result.dispose();
        c.dispose();
    }
}
