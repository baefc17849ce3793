/*
 * Compiles, saves, reloads and runs a marshalling plan that writes a structured Java value as XML
 * attributes and child elements. compile checks the Java and XML types, aligns their properties
 * heuristically, builds a child plan and a collection style for each pair, and passes each mapping
 * to the subclass through recordPropertyMapping. addAttributeInfo and addElementInfo fill the
 * shared attribute map and the ordered element list. saveCompiled and loadForRuntime write and
 * read one fixed sequence, and subclasses encode each PartInfo. At runtime marshal reads each part
 * through its PartInfo, writing attributes first and then elements in list order.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public abstract class BaseMPlan extends MarshalPlan {

    /**
     * Collection styles are kept in PartInfo._collectionType and saved as ints; a PartInfo built
     * with the no-arg constructor starts as SINGLETON because an int field defaults to 0.
     */
    public static final int SINGLETON = 0;
    public static final int ARRAY = 1;
    public static final int COLLECTION = 2;

    protected BaseMPlan() { }

    /**
     * Describes how one property is read from a parent object: its collection style, the plan used
     * for each value or item, and the subclass-supplied dereferenceValue.
     */
    public static abstract class PartInfo {
        int _collectionType;
        MarshalPlan _fieldPlan;

        public PartInfo() { }

        public PartInfo(int collectionType, MarshalPlan fieldPlan) {
            _collectionType = collectionType;
            _fieldPlan = fieldPlan;
        }

        /**
         * The style is written before the plan reference, and loadForRuntime reads them back in
         * that order, so the two methods must change together.
         */
        protected void saveCompiled(PlanSaveContext saveContext) throws IOException {
            saveContext.writeInt(_collectionType);
            saveContext.writeMPlanRef(_fieldPlan);
        }

        protected void loadForRuntime(PlanLoadContext loadContext) throws IOException {
            _collectionType = loadContext.readInt();
            _fieldPlan = loadContext.readMPlanRef();
        }

        public final boolean isSingleton() { return _collectionType == SINGLETON; }

        public final MarshalPlan getPlan() { return _fieldPlan; }


        // Array values are exposed as lists so callers can iterate them like collections.
        public final Object getValueOrCollection(Object parent) {
            Object result = dereferenceValue(parent);
            if (_collectionType == ARRAY) {
                if (result == null) return null;
                // A primitive array cannot be cast to Object[], so each element is boxed by
                // Array.get into a new list; for example int[]{1, 2} becomes a two-element list of
                // Integer. Object arrays are wrapped by Arrays.asList as a fixed-size view over
                // the array.
                if (result.getClass().getComponentType().isPrimitive()) {
                    int size = Array.getLength(result);
                    List list = new ArrayList(size);
                    for (int i = 0; i < size; i++) {
                        list.add(Array.get(result, i));
                    }
                    return list;
                } else {
                    return Arrays.asList((Object[])result);
                }
            } else
                return result;


        }


        protected abstract Object dereferenceValue(Object parent);

    }

    /**
     * One child element entry; its position in _elements sets the order in which elements are both
     * marshalled and saved.
     */
    private static class ElementStrategy {
        QName qName;
        boolean nillable;
        boolean optional;
        PartInfo partInfo;
        ElementStrategy(QName qName, boolean nillable, boolean optional, PartInfo fieldInfo) {
            this.qName = qName;
            this.nillable = nillable;
            this.optional = optional;
            this.partInfo = fieldInfo;
        }
    }

    /**
     * Keyed by attribute name, so adding a second info under the same name replaces the first;
     * being a HashMap, it is iterated in hash order, not insertion order, when saving and
     * marshalling.
     */
    private Map _attributes = new HashMap();
    private List _elements = new ArrayList();

    private boolean _soapEncoded;

    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType,
                           CompiletimePlanHolder ctx) {
        // The base compile match is checked first; if it fails, the failure is reported through
        // ctx.error.
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");

        assert jType.isStructure() || jType.isParams();
        // Properties are mapped only when the XML type is a structure, or a WSDL signature paired
        // with a Java structure or parameter list.
        if (xType.isStructure() || (xType.isWsdlSignature() &&
                                    (jType.isStructure() || jType.isParams()))) {
            CompiletimeJavaType.JavaProperty[] jProps = jType.getProperties();
            CompiletimeXmlType.XmlProperty[] xProps = xType.getProperties();

            return compileFromPropertiesImpl(jType, xType, jProps, xProps, ctx);
        } else
            return ctx.error(CompiletimeError.TYPES_UNMATCHED,
                "Cannot marshal java " + jType + " to XML " + xType);
    }

    /**
     * Variant for callers that pass property arrays directly instead of taking them from the
     * types; the types are still used for the base compile and in error messages.
     */
    protected boolean compileFromProperties(CompiletimeJavaType jTypeForSuper,
                                            CompiletimeXmlType xTypeForSuper,
                                            CompiletimeJavaType.JavaProperty[] jProps,
                                            CompiletimeXmlType.XmlProperty[] xProps,
                                            CompiletimePlanHolder ctx) {
        if (!super.compile(jTypeForSuper, xTypeForSuper, ctx))
            return false;

        return compileFromPropertiesImpl(jTypeForSuper, xTypeForSuper,
            jProps, xProps, ctx);
    }

    private boolean compileFromPropertiesImpl(CompiletimeJavaType jTypeForError,
                                              CompiletimeXmlType xTypeForError,
                                              CompiletimeJavaType.JavaProperty[] jProps,
                                              CompiletimeXmlType.XmlProperty[] xProps,
                                              CompiletimePlanHolder ctx) {
        // A null map means alignment failed, and compilation stops with false.
        Map jPropsToXProps = StructureTypes.alignPropertiesHeuristic(true,
            jTypeForError, xTypeForError, jProps, xProps, ctx, null);
        if (jPropsToXProps == null)
            return false;

        for (Iterator i = jPropsToXProps.keySet().iterator(); i.hasNext();) {
            CompiletimeJavaType.JavaProperty jProp = (CompiletimeJavaType.JavaProperty)i.next();
            CompiletimeXmlType.XmlProperty xProp = (CompiletimeXmlType.XmlProperty)jPropsToXProps.get(jProp);

            MarshalPlan childPlan = null;
            int style = SINGLETON;

            // A single-valued XML property uses the Java property's own type. A multiple-valued
            // one maps an array through its item type at depth 1, so String[] gets a String plan;
            // an ArrayList-backed type uses the generic Java object plan for its items; any other
            // Java type returns false with no error reported here.
            if (!xProp.isMultiple())
            {
                childPlan = ctx.ensureMarshalPlan(jProp.getType(), xProp.getType());
                if (childPlan == null)
                    return false;
                style = SINGLETON;
            }
            else if (jProp.getType().isArray())
            {
                CompiletimeJavaType itemType = jProp.getType().getItemType(1);
                childPlan = ctx.ensureMarshalPlan(itemType, xProp.getType());
                if (childPlan == null)
                    return false;
                style = ARRAY;
            }
            else if (jProp.getType().isImplementedByArrayList())
            {
                childPlan = ctx.ensureMarshalPlan(ctx.getJavaObjectType(), xProp.getType());
                if (childPlan == null)
                    return false;
                style = COLLECTION;
            }
            else
            {
                return false;
            }
            recordPropertyMapping(jProp, xProp, style, childPlan);
        }

        return true;
    }

    protected abstract void recordPropertyMapping(CompiletimeJavaType.JavaProperty jProp, CompiletimeXmlType.XmlProperty xProp,
                                                  int style, MarshalPlan childPlan);

    /**
     * The write order here must match loadForRuntime exactly: base state, flag, attribute count
     * and entries, then element count and entries.
     */
    public void saveCompiled(PlanSaveContext saveContext) throws IOException {
        super.saveCompiled(saveContext);
        saveContext.writeBoolean(_soapEncoded);

        saveContext.writeInt(_attributes.size());
        for (Iterator i = _attributes.keySet().iterator(); i.hasNext(); ) {
            QName name = (QName)i.next();
            saveContext.writeQName(name);
            savePartInfo((PartInfo)_attributes.get(name), saveContext);
        }

        saveContext.writeInt(_elements.size());
        for (Iterator i = _elements.iterator(); i.hasNext(); ) {
            ElementStrategy strategy = (ElementStrategy)i.next();

            saveContext.writeQName(strategy.qName);
            saveContext.writeBoolean(strategy.nillable);
            saveContext.writeBoolean(strategy.optional);

            savePartInfo(strategy.partInfo, saveContext);
        }
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException {
        super.loadForRuntime(loadContext);
        _soapEncoded = loadContext.readBoolean();

        // Entries are added to whatever the map and list already hold, so loading expects a fresh
        // or cleared plan.
        int attrCount = loadContext.readInt();
        for (int i = 0; i < attrCount; i++) {
            QName name = loadContext.readQName();
            PartInfo info = loadPartInfo(loadContext);
            _attributes.put(name, info);
        }

        int eltCount = loadContext.readInt();
        for (int i = 0; i < eltCount; i++) {
            QName name = loadContext.readQName();
            boolean nillable = loadContext.readBoolean(),
                optional = loadContext.readBoolean();

            PartInfo info = loadPartInfo(loadContext);
            _elements.add(new ElementStrategy(name, nillable, optional, info));
        }
    }

    /**
     * Fresh containers are installed rather than emptying the old ones in place.
     */
    protected void clear() {
        super.clear();
        _attributes = new HashMap();
        _elements = new ArrayList();
    }

    protected abstract void savePartInfo(PartInfo info, PlanSaveContext saveContext)
        throws IOException;

    protected abstract PartInfo loadPartInfo(PlanLoadContext loadContext) throws IOException;

    protected void addAttributeInfo(QName attrName, PartInfo info) {
        _attributes.put(attrName, info);
    }

    protected void addElementInfo(QName eltName, PartInfo info, boolean isNillable,
                                  boolean isOptional) {
        _elements.add(new ElementStrategy(eltName, isNillable, isOptional, info));
    }

    /**
     * The nillable and optional flags are passed on so the context decides how a null value is
     * written.
     */
    private void writeValueUsingStrategy(Object value, ElementStrategy strategy, MarshalContext context) {
        context.writeElementObjectOrHref(strategy.qName, value, strategy.partInfo.getPlan(),
                                         strategy.nillable, strategy.optional);
    }

    public void marshal(Object obj, MarshalContext context) {
        // Attributes are written before any child element; a null value is omitted, and a non-null
        // one is turned into a string through the child plan's attribute form.
        for (Iterator i = _attributes.keySet().iterator(); i.hasNext() ;) {
            QName attrName = (QName)i.next();
            PartInfo info = (PartInfo)_attributes.get(attrName);
            Object child = info.getValueOrCollection(obj);
            if (child == null)
                continue;
            String value = info.getPlan().marshal(child, true, context);
            context.writeAttribute(attrName, value);
        }

        for (Iterator i = _elements.iterator(); i.hasNext() ;) {
            ElementStrategy strategy = (ElementStrategy)i.next();
            PartInfo info = strategy.partInfo;
            Object child = info.getValueOrCollection(obj);

            // A singleton passes even a null value straight through so the context handles nil and
            // optional. For arrays and collections, a null container is skipped when optional and
            // is an error otherwise.
            if (info.isSingleton())
                writeValueUsingStrategy(child, strategy, context);
            else {
                if (child == null) {
                    if (!strategy.optional)
                        throw context.error("Null value encountered when an XML value is required: "
                            + QNameHelper.pretty(strategy.qName));
                    continue;
                }
                // Array values already arrive as lists from getValueOrCollection, so the cast
                // holds for both styles; each item becomes a separate element with the same name,
                // and an empty collection writes nothing.
                for (Iterator j = ((Collection)child).iterator(); j.hasNext(); )
                    writeValueUsingStrategy(j.next(), strategy, context);
            }
        }
    }

    /**
     * A complex plan produces element content, not a single string, so reaching the attribute form
     * means plans are inconsistent; the assert fires only with assertions enabled, and the error
     * is thrown either way.
     */
    public String marshal(Object obj, boolean isAttribute, MarshalContext context) {
        assert false : "Compilation error: complex xml type plan used for attribute?";
        throw context.error("Inconsistency in plans");
    }

}
