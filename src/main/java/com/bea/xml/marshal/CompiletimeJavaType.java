/*
 * Sorts a compile-time Java type into a single category that drives how it is marshalled to XML,
 * and answers questions about it for plan building. buildFromIType runs an ordered chain of static
 * predicates over an IType and records the first match. buildFromSignature builds a
 * method-parameter variant that holds a method name with parallel argument types and names instead
 * of an IType. Element, property and base types are always obtained through the shared
 * CompiletimePlanHolder's addJavaType, so related types come from the same holder. equals and
 * hashCode compare by IType or by signature, so instances can serve as keys in sets and maps.
 */
package com.bea.xml.marshal;

import com.bea.compiler.info.IArgument;
import com.bea.compiler.info.IArrayType;
import com.bea.compiler.info.IField;
import com.bea.compiler.info.IMethod;
import com.bea.compiler.info.IName;
import com.bea.compiler.info.IReferenceType;
import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.info.LangInfoFactory;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The CompiletimeJavaType is a JavaType with compiletime knowledge.
 *
 */
public class CompiletimeJavaType extends JavaType
{
    /**
     * Holds one of the CATEGORY_ constants. Zero means the category has not been assigned yet,
     * which is what the assertion in initCompiletimeCategory checks, so each instance gets its
     * category exactly once, right after construction.
     */
    private int _typeVariety;


    //the possible type-varieties for compiletime types
    public static final int CATEGORY_XMLOBJ      =  1;
    public static final int CATEGORY_XBEAN       =  2;
    public static final int CATEGORY_XMLDOM      =  3;
    public static final int CATEGORY_OBJECT      =  4;
    public static final int CATEGORY_ATOMIC      =  5;
    public static final int CATEGORY_STRUCTURE   =  6;
    public static final int CATEGORY_ARRAY       =  7;
    public static final int CATEGORY_COLLECTION  =  8;
    public static final int CATEGORY_PARAMS      =  9;
    public static final int CATEGORY_UNSUPPORTED = 10;
    public static final int CATEGORY_UNSUPPORTED_INNER_XBEAN = 11;
    public static final int CATEGORY_MAP         = 12;
    public static final int CATEGORY_DATAHANDLER = 13;
    public static final int CATEGORY_DATAHANDLERARRAY = 14;

    //the org.w3c.dom types that are recognized
    public static final int DOM_NODE             = 1;
    public static final int DOM_ELEMENT          = 2;
    public static final int DOM_DOCUMENT         = 3;
    public static final int DOM_DOCUMENTFRAGMENT = 4;
    public static final int DOM_NODELIST         = 5;

    private final int compiletimeCategory() { return _typeVariety; }
    /**
     * The assertion only runs when assertions are enabled; without them a second call silently
     * replaces the category.
     */
    private final void initCompiletimeCategory(int variety) { assert _typeVariety == 0; _typeVariety = variety; }


    //special names that can be used by JavaType creation methods
    private static final String JAVASIG_OBJECT = "Ljava/lang/Object;";
    /**
     * The JAVASIG_ strings are JVM type descriptors ("L", slash-separated class name, ";" and "B"
     * for primitive byte), compared against IType.getSignature(); the JAVANAME_ values are names
     * for the implementor and subclass checks.
     */
    private static final IName JAVANAME_COLLECTION = LangInfoFactory.get().createName("java.util.Collection");
    private static final IName JAVANAME_MAP = LangInfoFactory.get().createName("java.util.Map");
    private static final String JAVASIG_XML_OBJECT = "Lcom/bea/xml/XmlObject;";
    private static final IName JAVANAME_XML_OBJECT = LangInfoFactory.get().createName("com.bea.xml.XmlObject");
    private static final String JAVASIG_SCHEMA_TYPE = "Lcom/bea/xml/SchemaType;";
    private static final String JAVASIG_DOM_NODE = "Lorg/w3c/dom/Node;";
    private static final String JAVASIG_DOM_ELEMENT = "Lorg/w3c/dom/Element;";
    private static final String JAVASIG_DOM_DOCUMENT = "Lorg/w3c/dom/Document;";
    private static final String JAVASIG_DOM_DOCUMENTFRAGMENT = "Lorg/w3c/dom/DocumentFragment;";
    private static final String JAVASIG_DOM_NODELIST = "Lorg/w3c/dom/NodeList;";
    private static final String JAVASIG_DATAHANDLER = "Ljavax/activation/DataHandler;";
    private static final IName JAVANAME_DATAHANDLER = LangInfoFactory.get().createName("javax.activation.DataHandler");
    private static final String JAVASIG_BYTE = "B";

    //the plan holder this type belongs to, and the java-source type
    //of this CompiletimeJavaType (null for params)
    private CompiletimePlanHolder _ctx;
    private IType _iType;

    //method name, argument types and argument names for params
    private String _methodName;
    /**
     * Parallel to _argNames: entry i of each describes argument i, and getProperties pairs them by
     * that index. Both stay null for non-param types.
     */
    private IType[] _argTypes;
    private String[] _argNames;

    /**
     * Gets a CompiletimeJavaType appropriate for a particular Java type (verified)
     */
    static CompiletimeJavaType buildFromIType(IType iType, CompiletimePlanHolder ctx)
    {
        // Stays unsupported when no predicate below matches, for example a reference type outside
        // java/javax with no public field and no public getter.
        int variety = CATEGORY_UNSUPPORTED;

        // The order of the checks decides overlaps. Map is tested before Collection. DataHandler
        // and DataHandler[] are tested before the general array test, which would otherwise take
        // DataHandler[]. isUnhandled comes just before isStructure, so a java.* or javax.* class
        // with getters, say one with getName(), ends up unsupported rather than a structure.
        // XmlObject itself passes isXBean and is caught by the inner XmlObject test first.
        if (isXBean(iType))
        {
            if (isXmlObject(iType))
                variety = CATEGORY_XMLOBJ;
            else if (((IReferenceType)iType).isNested()) //check to see if this type is a nested-xbean
                variety = CATEGORY_UNSUPPORTED_INNER_XBEAN;
            else
                variety = CATEGORY_XBEAN;
        }
        else if (isXmlDom(iType))
            variety = CATEGORY_XMLDOM;
        else if (isObject(iType))
            variety = CATEGORY_OBJECT;
        else if (isAtomic(iType))
            variety = CATEGORY_ATOMIC;
        else if (isMap(iType))
            variety = CATEGORY_MAP;
        else if (isCollection(iType))
            variety = CATEGORY_COLLECTION;
        else if (isDataHandler(iType))
            variety = CATEGORY_DATAHANDLER;
        else if (isDataHandlerArray(iType))
            variety = CATEGORY_DATAHANDLERARRAY;
        else if (isArray(iType))
            variety = CATEGORY_ARRAY;
        else if (isUnhandled(iType))
            variety = CATEGORY_UNSUPPORTED;
        else if (isStructure(iType))
            variety = CATEGORY_STRUCTURE;

        // The category must be set before initIType, whose assertion reads it to reject the params
        // category.
        CompiletimeJavaType result = new CompiletimeJavaType(ctx);
        result.initCompiletimeCategory(variety);
        result.initIType(iType);
        return result;
    }

    /**
     * Gets a CompiletimeJavaType for a P-Param
     */
    static CompiletimeJavaType buildFromSignature(
        String methodName, IType[] argTypes, String[] argNames,
        CompiletimePlanHolder ctx)
    {
        // The category is set first because initSignature asserts that it is already
        // CATEGORY_PARAMS.
        CompiletimeJavaType result = new CompiletimeJavaType(ctx);
        result.initCompiletimeCategory(CATEGORY_PARAMS);
        result.initSignature(methodName, argTypes, argNames);
        return result;
    }

    /**
     * Gets a CompiletimeJavaType for java.lang.Object
     */
    static CompiletimeJavaType buildJavaObject(CompiletimePlanHolder ctx)
    {
        // Goes through the normal classification, which gives CATEGORY_OBJECT.
        return buildFromIType(Context.get().getType(JAVASIG_OBJECT), ctx);
    }

    /**
     * Returns true is the original java type is XmlObject
     */
    private static boolean isXmlObject(IType iType)
    {
        return iType.getSignature().equals(JAVASIG_XML_OBJECT);
    }

    /**
     * Returns true is the original java type is an XBean
     */
    private static boolean isXBean(IType iType)
    {
        // An XBean here is an interface that implements XmlObject and has a public static field
        // "type" of type SchemaType. XmlObject itself passes too, and buildFromIType then gives it
        // CATEGORY_XMLOBJ.
        if (!iType.isReferenceType()) return false;

        IReferenceType rType = (IReferenceType) iType;

        // Both conditions are required: a class implementing XmlObject, or an interface without
        // XmlObject, is rejected here.
        if (!rType.isInterface() || !rType.isImplementorOf(JAVANAME_XML_OBJECT)) return false;

        IField typeField = rType.getField("type");
        if (typeField == null) return false;

        // The field must be both static and public; a public instance field named "type" does not
        // qualify.
        if (!(typeField.isStatic() && typeField.getAccess().isPublic())) return false;

        if (!typeField.getType().getSignature().equals(JAVASIG_SCHEMA_TYPE)) return false;

        return true;

    }

    /**
     * Returns true if the original java type is a DOM type
     */
    private static boolean isXmlDom(IType iType)
    {
        // Relies on xmlDomType returning 0 for anything unrecognized.
        return xmlDomType(iType) != 0;
    }

    /**
     * Returns which org.w3c.dom type it is.
     */
    private static int xmlDomType(IType iType)
    {
        // 0 is the "not a recognized DOM type" result; the DOM_ constants start at 1, so it cannot
        // clash with them. Only exact signature matches count, so a subinterface such as
        // org.w3c.dom.Text gives 0.
        if (!iType.isReferenceType())
            return 0;
        String sig = iType.getSignature();
        if (sig.equals(JAVASIG_DOM_DOCUMENT))
            return DOM_DOCUMENT;
        if (sig.equals(JAVASIG_DOM_DOCUMENTFRAGMENT))
            return DOM_DOCUMENTFRAGMENT;
        if (sig.equals(JAVASIG_DOM_ELEMENT))
            return DOM_ELEMENT;
        if (sig.equals(JAVASIG_DOM_NODE))
            return DOM_NODE;
        if (sig.equals(JAVASIG_DOM_NODELIST))
            return DOM_NODELIST;
        return 0;
    }

    /**
     * Returns true if this type is "java.lang.Object"
     */
    private static boolean isObject(IType type)
    {
        return type.getSignature().equals(JAVASIG_OBJECT);
    }

    /**
     * Returns true if this type can be treated as an atomic value
     */
    private static boolean isAtomic(IType type)
    {
        // A type counts as atomic whenever AtomicTypes assigns it any code other than
        // JAVACODE_NONE.
        return AtomicTypes.typeCodeForIType(type) != AtomicTypes.JAVACODE_NONE;
    }

    /**
     * Returns true if this type looks like an collection
     */
    private static boolean isCollection(IType type)
    {
        if (!type.isReferenceType()) return false;

        IReferenceType rType = (IReferenceType) type;

        if (rType.isImplementorOf(JAVANAME_COLLECTION))
            return true;

        return false;
    }

    /**
     * Returns true if this type looks like a map
     */
    private static boolean isMap(IType type)
    {
        if (!type.isReferenceType()) return false;

        IReferenceType rType = (IReferenceType) type;

        // Any class or interface implementing java.util.Map, HashMap for example, counts here.
        if (rType.isImplementorOf(JAVANAME_MAP))
            return true;

        return false;
    }


    /**
     * Returns true if this type is an array that we handle (byte[] is not)
     */
    static boolean isArray(IType type)
    {
        if (!type.isReferenceType()) return false;
        IReferenceType rType = (IReferenceType) type;
        // Only the one-dimensional byte array is excluded by its descriptor: "[B" fails, but "[[B"
        // (byte[][]) and "[I" (int[]) pass.
        return (rType.isArray() && !rType.getSignature().equals("[B"));
    }

    /**
     * Returns the item type of an array, or null if the type is not
     * an array that we handle
     */
    static IType getArrayElementType(IType type)
    {
        // Returns null for byte[], because isArray rejects it. No cast is attempted on a type that
        // is not an array.
        if (!isArray(type))
            return null;

        return ((IArrayType) type).getElementType();
    }

    /**
     * Returns true if this type is treated as a struct
     */
    private static boolean isStructure(IType type)
    {
        if (!type.isReferenceType()) return false;

        IReferenceType rType = (IReferenceType) type;

        // Any public field qualifies, including a static one, so a class whose only public member
        // is a static constant is still classified as a structure.
        for (Iterator fieldIter = rType.getFields(); fieldIter.hasNext(); )
        {
            IField field = (IField) fieldIter.next();

            if (field.getAccess().isPublic())
                return true;
        }

        for (Iterator methodIter = rType.getMethods(); methodIter.hasNext(); )
        {
            IMethod method = (IMethod) methodIter.next();

            // The grouping reads as public, instance, and (a get-prefixed name other than
            // getClass, or an is-prefixed name), and no arguments. A bare method named "is()" or
            // "get()" also qualifies here, even though getProperties ignores both.
            if (method.getAccess().isPublic() &&
                !method.isStatic() &&
                ((method.getID().startsWith("get") &&
                  !method.getID().equals("getClass") ||
                  method.getID().startsWith("is")) &&
                 method.getArgumentCount() == 0))
                return true;
        }

        return false;
    }

    /**
     * Returns true if the given type is javax.activation.DataHandler
     */
    public static boolean isDataHandler(IType type)
    {
        if (!type.isReferenceType()) return false;

        IReferenceType rType = (IReferenceType) type;

        if (rType.getSignature().equals(JAVASIG_DATAHANDLER))
            return true;
        // Covers subclasses of DataHandler, which the exact signature test above misses.
        if (rType.isSubclassOf(JAVANAME_DATAHANDLER))
            return true;

        return false;
    }

    /**
     * Returns true if the given type is an array embedded with
     * DataHandler type objects.
     */
    public static boolean isDataHandlerArray(IType type)
    {
        if (!type.isReferenceType()) return false;

        IReferenceType rType = (IReferenceType) type;

        if (!rType.isArray())
            return false;

        // Only one array level is inspected: for DataHandler[] the element is DataHandler, which
        // passes. Primitive element types are rejected before isDataHandler is asked.
        IType arrayType = ((IArrayType) rType).getElementType();
        if (!arrayType.isReferenceType())
            return false;

        return isDataHandler(arrayType);
    }

    /**
     * Replaces DataHandler by byte[] and DataHandler[] by byte[][];
     * any other type is returned unchanged.
     */
    public static IType fakeAttachment(IType iType)
    {
        if (CompiletimeJavaType.isDataHandler(iType))
        {
            // The primitive byte type is looked up by its descriptor and wrapped once, giving
            // byte[]. The branch below wraps it twice, giving byte[][].
            return LangInfoFactory.get().createArray(
                Context.get().getType(JAVASIG_BYTE));
        }
        else if (CompiletimeJavaType.isDataHandlerArray(iType))
        {
            return LangInfoFactory.get().createArray(
                LangInfoFactory.get().createArray(
                Context.get().getType(JAVASIG_BYTE)));
        }
        else
            return iType;
    }

    /**
     * Callers must only use this on the two attachment categories; the assertion states that
     * precondition.
     */
    public CompiletimeJavaType getReplacementForSchema()
    {
        assert isDataHandler() || isDataHandlerArray():
                "This jType has to be a DataHandler or DataHandlerArray";

        // Builds a fresh instance by rerunning classification on the substituted type. byte[][]
        // then becomes CATEGORY_ARRAY of flat rank 1, and byte[] is classified by whatever
        // AtomicTypes reports for it.
        return CompiletimeJavaType.buildFromIType(
            fakeAttachment(_iType),
            _ctx);
    }

    public static String getDefaultContentType(IType iType)
    {
        // Any other type is a caller error and throws IllegalStateException instead of returning a
        // default.
        if (! (isDataHandler(iType) || isDataHandlerArray(iType)))
            throw new IllegalStateException(
                "Content type is available only on DataHandler or DataHandler[] types.");

        // Arrays of DataHandler get the multipart content type. A single DataHandler gets the
        // plain wildcard type.
        if (isDataHandlerArray(iType))
            return "multipart/&#x2A;; type=&#x2A;/&#x2A;";
        else
            return "&#x2A;/&#x2A;";
    }

    /**
     * Returns true if the given type should not be acted on at compiletime
     */
    private static boolean isUnhandled(IType iType)
    {
        // Primitives reach this test only if earlier checks, such as the atomic test, did not
        // claim them; they are then treated as unhandled.
        if (!iType.isReferenceType())
            return true;

        IReferenceType refType = (IReferenceType) iType;
        String sig = refType.getSignature();

        // Matches by descriptor prefix, so both java.lang.Thread ("Ljava/...") and javax.* classes
        // are caught. Arrays start with "[" and are not matched here.
        return (sig.startsWith("Ljava/") || sig.startsWith("Ljavax/"));
    }


    /**
     * Returns true if invoking the type from runtime is do-able
     */
    public boolean isAccesible()
    {
        // Param types have no IType and are always treated as reachable.
        if (_typeVariety == CATEGORY_PARAMS)
            return true;

        if (_iType == null || _iType.isErrorType())
            return false;

        if (_iType.isReferenceType())
        {
            IReferenceType iRef = (IReferenceType) _iType;

            if (!iRef.getAccess().isPublic()) //not public - not reachable
                return false;

            // A public top-level class or a public static nested class is reachable. A public
            // non-static inner class gives false, because it needs an enclosing instance.
            if (iRef.isStatic() || !iRef.isInnerClass()) //static or not an inner class - reachable
                return true;
            return false;
        }

        return true;
    }

    /**
     * Returns true if code can write 'null' when refering to this type
     */
    public boolean isNullable()
    {
        // Params and uninitialized types report false. Primitives report false because they are
        // not reference types.
        if (_iType == null)
            return false;
        return _iType.isReferenceType();
    }


    //Following are definitive definitions to find out what type a particular
    //CompiletimeJavaType is attempting to be.

    boolean isArray() { return compiletimeCategory() == CATEGORY_ARRAY; }
    boolean isCollection() { return compiletimeCategory() == CATEGORY_COLLECTION; }
    boolean isAtomic() { return compiletimeCategory() == CATEGORY_ATOMIC; }
    boolean isStructure() { return compiletimeCategory() == CATEGORY_STRUCTURE; }
    boolean isParams() { return compiletimeCategory() == CATEGORY_PARAMS; }
    boolean isXmlObject() { return compiletimeCategory() == CATEGORY_XMLOBJ; }
    /**
     * Covers both the XmlObject root and its generated subtypes; isXmlObject is true only for the
     * root.
     */
    boolean isXBean() { return compiletimeCategory() == CATEGORY_XMLOBJ || compiletimeCategory() == CATEGORY_XBEAN; }
    boolean isMap() { return _typeVariety == CATEGORY_MAP; }
    /**
     * Only atomic types with AtomicTypes' byte-array code qualify. Values from isArray never do,
     * since byte[] is excluded there.
     */
    boolean isByteArray() { return compiletimeCategory() == CATEGORY_ATOMIC && getAtomicCode() == AtomicTypes.JAVACODE_BYTE_ARRAY; }
    /**
     * Non-document XBeans, and those the holder cannot map to a SchemaType, both give false.
     */
    boolean isXBeanDocument()
    {
        if (compiletimeCategory() != CATEGORY_XBEAN)
            return false;
        SchemaType sType = getXBeanType();
        if (sType == null)
            return false;
        return sType.isDocumentType();
    }
    boolean isXmlDom() { return compiletimeCategory() == CATEGORY_XMLDOM; }
    boolean isObject() { return compiletimeCategory() == CATEGORY_OBJECT; }
    boolean isUnsupported() { return compiletimeCategory() == CATEGORY_UNSUPPORTED; }
    boolean isUnsupportedInnerXBean() { return compiletimeCategory() == CATEGORY_UNSUPPORTED_INNER_XBEAN; }
    boolean isDataHandler() { return compiletimeCategory() == CATEGORY_DATAHANDLER; }
    boolean isDataHandlerArray() { return compiletimeCategory() == CATEGORY_DATAHANDLERARRAY; }

    /**
     * 0 for params, where _iType is null, and for any non-DOM type.
     */
    int xmlDomType() { if (_iType == null) return 0; return xmlDomType(_iType); }


    //How many ranks of array the original java type is.
    //(Will only be nonzero for array java types)
    final int getFlatArrayRank()
    {
        // Returns zero for non-array categories, which also protects the IArrayType casts below.
        if (!isArray())
            return 0;

        IType iType = _iType;
        int rank = 0;

        // Unwraps one array level per loop and stops at the first element that is not a handled
        // array. For example, int[][] gives 2. byte[][] gives 1, because its element byte[] fails
        // isArray.
        while (iType.isReferenceType() && isArray(iType))
        {
            iType = ((IArrayType) iType).getElementType();
            rank++;
        }

        return rank;
    }

    /** @param reduceRankBy          number of array ranks to strip off */
    public CompiletimeJavaType getItemType(int reduceRankBy)
    {
        assert (reduceRankBy >= 0);
        // A rank of 0 returns the instance itself, so callers can use this for the current type
        // too.
        if (reduceRankBy == 0) return this;

        // A request for more ranks than the type has ends here with null. For example, asking for
        // 2 ranks of int[] recurses once and then hits the int type.
        if (compiletimeCategory() != CATEGORY_ARRAY)
            return null;

        IArrayType rType = (IArrayType) _iType;
        // Each recursive step interns the element type through the holder and strips one more
        // rank. For String[][] with 2, this goes String[] and then String.
        return _ctx.addJavaType(rType.getElementType()).getItemType(reduceRankBy - 1);
    }


    /**
     * Recognizes only these three exact declared types. Other collection types, such as
     * LinkedList, give false. Collection itself answers true here and in isImplementedByHashSet.
     */
    boolean isImplementedByArrayList()
    {
        if (compiletimeCategory() != CATEGORY_COLLECTION)
            return false;

        IReferenceType rType = (IReferenceType) _iType;
        String sig = rType.getSignature();

        if (sig.equals("Ljava/util/Collection;"))
            return true;
        if (sig.equals("Ljava/util/List;"))
            return true;
        if (sig.equals("Ljava/util/ArrayList;"))
            return true;

        return false;
    }

    boolean isImplementedByHashSet()
    {
        if (compiletimeCategory() != CATEGORY_COLLECTION)
            return false;

        IReferenceType rType = (IReferenceType) _iType;
        String sig = rType.getSignature();

        if (sig.equals("Ljava/util/Collection;"))
            return true;
        if (sig.equals("Ljava/util/Set;"))
            return true;
        if (sig.equals("Ljava/util/HashSet;"))
            return true;

        return false;
    }

    /**
     * Recognizes the declared types Map, AbstractMap and HashMap only; TreeMap or SortedMap give
     * false.
     */
    boolean isImplementedByHashMap()
    {
        if (compiletimeCategory() != CATEGORY_MAP)
            return false;

        IReferenceType rType = (IReferenceType) _iType;
        String sig = rType.getSignature();

        if (sig.equals("Ljava/util/Map;"))
            return true;
        if (sig.equals("Ljava/util/AbstractMap;"))
            return true;
        if (sig.equals("Ljava/util/HashMap;"))
            return true;

        return false;
    }


    /**
     * Non-param types report 0 regardless of their structure.
     */
    int getParamCount()
    {
        if (compiletimeCategory() != CATEGORY_PARAMS)
            return 0;

        return _argTypes.length;
    }


    /**
     * Interfaces, abstract classes, primitives and params return false before any constructor
     * lookup.
     */
    boolean hasDefaultConstructor()
    {
      if (_iType == null)
          return false;

      if (!_iType.isReferenceType())
            return false;

        IReferenceType refType = (IReferenceType) _iType;

        if (refType.isInterface())
          return false;

        if (refType.isAbstract())
          return false;

        // The answer is whether the lookup with argument 0 yields any constructor at all.
        Iterator ctors = refType.getConstructors(0);
        return (ctors.hasNext());
    }

    boolean isInterface()
    {
      if (_iType == null)
          return false;

      if (!_iType.isReferenceType())
          return false;

      IReferenceType refType = (IReferenceType) _iType;

      return (refType.isInterface());
    }

    boolean isAbstract()
    {
      if (_iType == null)
          return false;

      if (!_iType.isReferenceType())
          return false;

      IReferenceType refType = (IReferenceType) _iType;

      return (refType.isAbstract());
    }

    /**
     * Filters this type's properties against the base type's properties.
     */
    JavaProperty[] getPropertiesNotIn(CompiletimeJavaType baseType)
    {
        // A missing base or a java.lang.Object base contributes no properties to remove.
        if (baseType == null || baseType.isObject())
        {
            // no base type, so all properties pass
            return getProperties();
        }
        else
        {
            // get the base type properties first
            JavaProperty[] baseProperties = baseType.getProperties();
            // A base with no properties cannot remove anything, so the full list is returned
            // directly.
            if (null == baseProperties || 0 == baseProperties.length)
                return getProperties();

            // calculate a set of the base properties
            Set baseSet = new HashSet();
            for (int i = 0; i < baseProperties.length; i++)
                baseSet.add(baseProperties[i]);

            // calculate all properties that are not in the base set
            ArrayList resultList = new ArrayList();
            // Membership uses JavaProperty.equals, which compares name, type and the method flag
            // only. A subclass property matching the base by those three is dropped even if its
            // settability or index differs.
            JavaProperty[] curProperties = getProperties();
            for (int i = 0; i < curProperties.length; i++)
                if (!baseSet.contains(curProperties[i]))
                    resultList.add(curProperties[i]);

            return (JavaProperty[]) resultList.toArray(new JavaProperty[resultList.size()]);
        }
    }

    JavaProperty[] getProperties()
    {
        // Each argument becomes a gettable, settable, non-method property whose index is its
        // position in the signature.
        if (compiletimeCategory() == CATEGORY_PARAMS)
        {
            JavaProperty[] result = new JavaProperty[_argTypes.length];

            for (int i = 0; i < result.length; i++)
            {
                CompiletimeJavaType jType = _ctx.addJavaType(_argTypes[i]);
                result[i] =
                    new JavaProperty(_argNames[i], jType, true, true, false, i);
            }

            return result;
        }
        // Only params and structures have properties; other categories give null.
        if (compiletimeCategory() != CATEGORY_STRUCTURE)
            return null;
        IReferenceType refType = (IReferenceType) _iType;

        // Linked maps keep the order in which methods were iterated. That order fixes the property
        // indices assigned below.
        Map getters = new LinkedHashMap();
        Map setters = new LinkedHashMap();
        for (Iterator methodIter = refType.getMethods(); methodIter.hasNext(); )
        {
            IMethod candidate = (IMethod) methodIter.next();
            // Static and non-public methods are skipped.
            if (candidate.isStatic() || !candidate.getAccess().isPublic())
                continue;

            String id = candidate.getID();
            // The property name is the accessor name minus its prefix, with the case unchanged:
            // isFoo and getFoo both give "Foo". An is-accessor only counts when it returns boolean
            // and no getter for that name is recorded yet. A get-accessor returning boolean also
            // never replaces an existing entry, while any other get-accessor overwrites it.
            if (id.startsWith("is") && id.length() > 2)
            {
                //an is{id} accessor, unless a get{id} accessor was already found
                if (candidate.getReturnType().getTypeCode() == IType.BOOLEAN &&
                    candidate.getArgumentCount() <= 0 &&
                    !getters.containsKey(id.substring(2)))
                    getters.put(id.substring(2), candidate.getReturnType());
            }
            else if (id.startsWith("get") && !id.equals("getClass") && id.length() > 3)
            {
                //get a true accessor
                if (candidate.getArgumentCount() > 0 || candidate.getReturnType().isVoidType())
                    continue;
                if (candidate.getReturnType().getTypeCode() == IType.BOOLEAN)
                {
                    if (!getters.containsKey(id.substring(3)))
                        getters.put(id.substring(3), candidate.getReturnType());
                }
                else
                    getters.put(id.substring(3), candidate.getReturnType());
            }
            else if (id.startsWith("set") && id.length() > 3)
            {
                //get a true mutator
                if (candidate.getReturnType().isVoidType() &&
                        candidate.getArgumentCount() == 1)
                {
                    // The single argument's type is recorded against the name without its prefix;
                    // a later setter with the same suffix replaces it.
                    Iterator arg = candidate.getArguments();
                    setters.put(id.substring(3), ((IArgument) arg.next()).getType());
                }
            }
        }

        //a property is settable only if its setter takes the getter's type
        List properties = new ArrayList();
        // Indices count getter properties first in map order, then continue through the public
        // fields, so they are consecutive across both groups.
        int index = 0;
        for (Iterator keyIter = getters.keySet().iterator(); keyIter.hasNext(); index++)
        {
            String id = (String) keyIter.next();
            IType getterType = (IType) getters.get(id);
            IType setterType = (IType) setters.get(id);
            // A setter whose parameter type differs from the getter's return type is ignored. For
            // example, getAge() returning int with setAge(long) gives a read-only "Age".
            if (setterType != null && getterType != null && setterType.equals(getterType))
                setters.remove(id);
            else
                setterType = null;
            // Getter-based properties are always gettable and marked as methods. Setters without a
            // matching getter never produce a property.
            properties.add(new JavaProperty(
                id, _ctx.addJavaType(getterType), true,
                setterType != null, true, index));
        }


        //add the public fields
        for (Iterator fieldIter = refType.getFields(); fieldIter.hasNext(); )
        {
            IField candidate = (IField) fieldIter.next();
            if (candidate.isStatic() || !candidate.getAccess().isPublic())
                continue;

            String id = candidate.getID();
            // Fields with no name, or whose name starts with "<", are skipped, in line with the
            // "<"-prefixed names handled in initSignature.
            if (id == null || id.startsWith("<"))
                continue;

            // Field properties are not methods and are writable unless the field is final.
            properties.add(new JavaProperty(
                id, _ctx.addJavaType(candidate.getType()), true,
                !candidate.isFinal(), false, index));
            // Advances only for fields that were added, keeping indices gap-free.
            index++;
        }

        return (JavaProperty[]) properties.toArray(new JavaProperty[0]);
    }

    /**
     * Params report JAVACODE_NONE; any other type defers to AtomicTypes, whatever its category.
     */
    int getAtomicCode()
    {
        if (_iType == null)
            return AtomicTypes.JAVACODE_NONE;
        return AtomicTypes.typeCodeForIType(_iType);
    }

    String getFullyDottedName()
    {
        if (_iType == null || !_iType.isReferenceType())
            return null;

        IReferenceType rType = (IReferenceType) _iType;
        // Arrays and primitives have no dotted class name and give null.
        if (rType.isArray())
            return null;
        return rType.getName('.', '.');
    }

    //If this is an XmlBean, return its SchemaType; for DOM types return
    //the XmlObject type, for atomic types their default schema type,
    //and null for everything else
    CompiletimeXmlType getObviousXmlType()
    {
        // Maps a category to the schema type it implies on its own, registering it with the
        // holder. Categories that need further analysis give null.
        switch (compiletimeCategory())
        {
            case CATEGORY_XMLOBJ      :    return _ctx.addSchemaType(XmlObject.type, null);
            // Resolves the XBean's SchemaType from its dotted class name through the holder.
            case CATEGORY_XBEAN       :    return _ctx.addSchemaType(_ctx.typeForClassname(getFullyDottedName()), null);
            case CATEGORY_XMLDOM      :    return _ctx.addSchemaType(XmlObject.type, null);
            case CATEGORY_OBJECT      :    return null;
            // Uses AtomicTypes' default schema type for the atomic code.
            case CATEGORY_ATOMIC      :    return _ctx.addSchemaType(AtomicTypes.defaultSType(getAtomicCode()), null);
            case CATEGORY_ARRAY      :        return null;
            case CATEGORY_STRUCTURE   :    return null;
            case CATEGORY_COLLECTION  :    return null;
            case CATEGORY_PARAMS      :    return null;
            default                   :  return null;
        }
    }

    String getShortNameForMatching()
    {
        int category = compiletimeCategory();

        // Names arrays recursively from their element. For example, int[] gives "ArrayOfint", and
        // int[][] gives "ArrayOfArrayOfint".
        if (category == CATEGORY_ARRAY)
        {
            return "ArrayOf" + getItemType(1).getShortNameForMatching();
        }
        // Collections carry no element type here, so every collection gets the same name.
        if (category == CATEGORY_COLLECTION)
            return "ArrayOfanyType";
        if (category == CATEGORY_PARAMS)
            return _methodName;
        if (category == CATEGORY_ATOMIC)
        {
            // Primitives and their wrappers get different spellings, for example int gives "int"
            // and Integer gives "Int". Codes without a case fall through to the reference-type
            // naming below.
            switch (getAtomicCode())
            {
                case AtomicTypes.JAVACODE_CHAR: return "char";
                case AtomicTypes.JAVACODE_BOOLEAN: return "boolean";
                case AtomicTypes.JAVACODE_BYTE: return "byte";
                case AtomicTypes.JAVACODE_SHORT: return "short";
                case AtomicTypes.JAVACODE_INTEGER: return "int";
                case AtomicTypes.JAVACODE_LONG: return "long";
                case AtomicTypes.JAVACODE_FLOAT: return "float";
                case AtomicTypes.JAVACODE_DOUBLE: return "double";

                case AtomicTypes.JAVACODE_CHARACTER_OBJ: return "Character";
                case AtomicTypes.JAVACODE_BOOLEAN_OBJ: return "Boolean";
                case AtomicTypes.JAVACODE_BYTE_OBJ: return "Byte";
                case AtomicTypes.JAVACODE_SHORT_OBJ: return "Short";
                case AtomicTypes.JAVACODE_INTEGER_OBJ: return "Int";
                case AtomicTypes.JAVACODE_LONG_OBJ: return "Long";
                case AtomicTypes.JAVACODE_FLOAT_OBJ: return "Float";
                case AtomicTypes.JAVACODE_DOUBLE_OBJ: return "Double";

                // BigInteger maps to "Integer", so the Integer wrapper has to use "Int" above.
                case AtomicTypes.JAVACODE_BIG_INTEGER: return "Integer";
                case AtomicTypes.JAVACODE_BIG_DECIMAL: return "Decimal";

                case AtomicTypes.JAVACODE_STRING: return "String";
                case AtomicTypes.JAVACODE_BYTE_ARRAY: return "Binary";

                case AtomicTypes.JAVACODE_DATE:
                case AtomicTypes.JAVACODE_CALENDAR:
                case AtomicTypes.JAVACODE_GREGORIAN_CAL:
                case AtomicTypes.JAVACODE_GDATE: return "Date";

                case AtomicTypes.JAVACODE_GDURATION: return "Duration";
                case AtomicTypes.JAVACODE_XML_NAME: return "QName";
                case AtomicTypes.JAVACODE_URI: return "URI";
            }
        }
        if (_iType.isReferenceType())
        {
            if (this.isObject())
                return "anyType";
            // Other reference types use their simple ID, and java.lang.Object is named "anyType"
            // instead.
            return ((IReferenceType) _iType).getID();
        }
        else
        {
            return "Unknown";
        }
    }

    //CompiletimeJavaType building methods.
    private CompiletimeJavaType(CompiletimePlanHolder ctx)
    {
        // Only the holder is set here; a build method must follow with one category and then
        // either an IType or a signature.
        _ctx = ctx;
    }

    protected final void initIType(IType iType)
    {
        assert _iType == null;
        assert compiletimeCategory() != CATEGORY_PARAMS;
        // Must run after initCompiletimeCategory. A second call trips the assertion, when
        // assertions are enabled.
        _iType = iType;  //only non-params (no signatures) java-source-type CompiletimeJavaTypes
    }

    protected final void initSignature(String methodName, IType[] argTypes, String[] argNames)
    {
        assert _methodName == null;
        assert compiletimeCategory() == CATEGORY_PARAMS;

        _methodName = methodName;
        // Both arrays are copied, so later changes to the caller's arrays do not reach this
        // instance.
        _argTypes = new IType[argTypes.length];
        System.arraycopy(argTypes, 0, _argTypes, 0, argTypes.length);
        _argNames = new String[argNames.length];
        // Names beginning with "<" are rewritten by position, so a bad third argument becomes
        // "error2". Null names are kept as they are.
        System.arraycopy(argNames, 0, _argNames, 0, argNames.length);

        //make sure names are not the <error> tag, if so - the build against schema will prohibit us from making the planFactory, so no names will be needed
        for (int i = 0; i < _argNames.length; i++)
            if (_argNames[i] != null && _argNames[i].startsWith("<"))
                _argNames[i] = "error" + i;
    }

    /**
     * Gives the root XmlObject type for the XmlObject category. Gives the holder's lookup by
     * dotted class name for XBeans, and null for every other category.
     */
    SchemaType getXBeanType()
    {
        if (compiletimeCategory() == CATEGORY_XMLOBJ)
            return XmlObject.type;
        if (compiletimeCategory() == CATEGORY_XBEAN)
            return _ctx.typeForClassname(getFullyDottedName());
        return null;
    }

    public CompiletimeJavaType getBaseType()
    {
        if (_iType == null || !_iType.isReferenceType())
            return null;
        // Interfaces, java.lang.Object and the like may report no superclass, which ends the chain
        // with null.
        IType baseType = ((IReferenceType) _iType).getSuperclass();
        if (baseType == null)
            return null;

        return _ctx.addJavaType(baseType);
    }

    public int hashCode()
    {
        // Java-type instances hash like their IType. Params combine the method name hash, the
        // argument count and the first argument name's hash, or 0 when there are no arguments.
        // Equal params agree on all three, which keeps the result consistent with equals.
        if (_iType != null)
            return _iType.hashCode();
        else
            return _methodName.hashCode() + _argTypes.length +
                    (_argNames.length == 0 ? 0 : _argNames[0].hashCode());
    }

    /**
     * Writes only the class name of the underlying IType.
     */
    public void saveCompiled(PlanSaveContext ctx) throws IOException
    {
      ctx.writeClassname(_iType);
    }

    public boolean equals(Object obj)
    {
        //get the trivial case out of the way
        if (obj == this)
            return true;

        // Exact class comparison, so a subclass instance is never equal to a plain
        // CompiletimeJavaType.
        if (obj == null || !obj.getClass().equals(getClass()))
            return false;
        CompiletimeJavaType cjt = (CompiletimeJavaType) obj;

        //make sure both classes are param-based or java-type-based
        if ((_iType == null) != (cjt._iType == null))
            return false;

        // Equality for java-type instances rests entirely on IType.equals. Params are compared
        // field by field below, covering every argument type and name in order.
        if (_iType != null)
        {
            //for java-type-based types, depend on the compiler to have memoized types
            return _iType.equals(cjt._iType);
        }
        else
        {
            //for params, test the method name, signature, argument names
            if (!_methodName.equals(cjt._methodName))
                return false;
            if (_argTypes.length != cjt._argTypes.length)
                return false;

            for (int i = 0; i < _argTypes.length; i++)
            {
                if (!_argTypes[i].equals(cjt._argTypes[i]))
                    return false;
                if (!_argNames[i].equals(cjt._argNames[i]))
                    return false;
            }

            return true;
        }
    }

    public String toString()
    {
        if (_iType != null)
            return _iType.getDisplayName();
        // An IType-less instance outside the params category has not been fully built.
        if (compiletimeCategory() != CATEGORY_PARAMS)
            return "anonymous java type";

        // Param types print only the method name with empty parentheses; arguments are not listed.
        StringBuffer buf = new StringBuffer();
        buf.append(_methodName);
        buf.append("()");
        return buf.toString();
    }

    /** Container to hold java property.
     *  Java properties can be both a field or pairs of get/set methods.
     *  The {@link #isSettable} and {@link #isGettable} are used to indicate type of property.
     */
    public static class JavaProperty
    {

        /**
         * Package-visible, unlike the other fields. It is the accessor name without its prefix,
         * the field name, or the argument name.
         */
        String name;
        private CompiletimeJavaType jType;
        private boolean gettable;
        private boolean settable;
        private boolean method;
        /**
         * Position assigned by getProperties: the argument position for params, otherwise getter
         * order followed by fields.
         */
        private int index;


        public JavaProperty(String name, CompiletimeJavaType jType, boolean gettable, boolean settable, boolean method, int index)
        {
            // A property must always have a type, and equals, hashCode and toString use it without
            // further checks.
            if (jType == null)
            {
                throw new IllegalArgumentException();
            }
            this.name = name;
            this.jType = jType;
            this.gettable = gettable;
            this.settable = settable;
            this.method = method;
            this.index = index;
        }

        public String getName()
        {
            return name;
        }

        public CompiletimeJavaType getType()
        {
            return jType;
        }

        public boolean isGettable()
        {
            return gettable;
        }

        public boolean isSettable()
        {
            return settable;
        }

        public boolean isMethod()
        {
            return method;
        }

        public int getIndex()
        {
            return index;
        }

        public String toString()
        {
            // Prints the property type's string form, a dot and the name, with "()" added for
            // method-based properties.
            return jType.toString() + "." + name + (method ? "()" : "");
        }

        public boolean equals(Object o)
        {
            if (this == o) return true;
            if (!(o instanceof JavaProperty)) return false;

            final JavaProperty javaProperty = (JavaProperty) o;

            // gettable, settable and index are left out, so two descriptions of the same member
            // with different access flags compare equal.
            if (method != javaProperty.method) return false;
            if (jType != null ? !jType.equals(javaProperty.jType) : javaProperty.jType != null) return false;
            if (name != null ? !name.equals(javaProperty.name) : javaProperty.name != null) return false;

            return true;
        }

        public int hashCode()
        {
            int result;
            result = (name != null ? name.hashCode() : 0);
            // Combines the same three fields as equals with the multiplier 29, so equal properties
            // always hash alike.
            result = 29 * result + (jType != null ? jType.hashCode() : 0);
            result = 29 * result + (method ? 1 : 0);
            return result;
        }

    }

}
