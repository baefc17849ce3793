/*
 * Turns XML complex content, meaning attributes and child elements, into a freshly made Java
 * object by way of per-property PartInfo records. At compile time the Java and XML properties are
 * aligned and given a collection style, and each matched pair goes to a subclass through
 * recordPropertyMapping. saveCompiled and loadForRuntime write and read the SOAP flag, the
 * attribute map, the ordered element list and the skip set, in that order. At runtime unmarshal
 * gathers attribute and element values in an UnmarshalledBase. That object sets them on the target
 * at the end, or is handed to the context when some value came back as an unresolved ObjectHolder.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xbean.common.XMLNameHelper;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import weblogic.xml.stream.Attribute;
import weblogic.xml.stream.AttributeIterator;

/**
 * Unmarshal plan for XML complex types with element children and/or attributes.
 */
public abstract class BaseUPlan extends UnmarshalPlan
{
    /**
     * Collection styles kept in PartInfo._collectionType. PartInfo.saveCompiled writes them as
     * ints and invokeSetter switches on them, so saved plans depend on these numbers staying
     * fixed.
     */
    public static final int SINGLETON = 0;
    public static final int ARRAY = 1;
    public static final int LIST = 2;
    public static final int SET = 3;

    /** true if this is a SOAP/ENC object. */
    protected boolean _soapEncoded = false;

    /** Skip these elements. */
    protected Set _skipElements;

    /** Tracks attributes by name. */
    protected Map _attributes = new HashMap();

    /** Tracks elements - order is important here so we use a list instead. */
    protected List _elements = new ArrayList();

    /** Tracks SOAP/ENC attribute part infos by local name. */
    protected Map _uqattributes;

    protected BaseUPlan() {}

    /**
     * Fails with TYPES_UNMATCHED when either type has no property array, for instance when a type
     * has no structure. Otherwise it hands both arrays to the shared alignment step.
     */
    public boolean compile(CompiletimeJavaType jType,
        CompiletimeXmlType xType,
        CompiletimePlanHolder ctx)
    {
        // The result is whatever ctx.error returns, so the holder decides whether a failure here
        // stops compilation.
        if (!super.compile(jType, xType, ctx))
        {
            return ctx.error("Can not match java '" + jType
                + "' with xml '" + xType + "'.");
        }

        CompiletimeJavaType.JavaProperty[] jProps = jType.getProperties();
        CompiletimeXmlType.XmlProperty[] xProps = xType.getProperties();
        if (jProps == null || xProps == null)
        {
            return ctx.error(CompiletimeError.TYPES_UNMATCHED,
                "Cannot unmarshal java " + jType +
                    " from XML " + xType);
        }

        return compileFromPropertiesImpl(
            jType, xType,
            jProps, xProps,
            ctx);
    }

    /**
     * For subclasses that supply the property arrays themselves. Unlike compile, a failure in the
     * superclass returns false without reporting a message, and both arrays must be non-null.
     */
    protected boolean compileFromProperties(
        CompiletimeJavaType jTypeForSuper, CompiletimeXmlType xTypeForSuper,
        CompiletimeJavaType.JavaProperty[] jProps, CompiletimeXmlType.XmlProperty[] xProps,
        CompiletimePlanHolder ctx)
    {
        if (!super.compile(jTypeForSuper, xTypeForSuper, ctx))
            return false;

        assert xProps != null;
        assert jProps != null;

        return compileFromPropertiesImpl(
            jTypeForSuper, xTypeForSuper,
            jProps, xProps,
            ctx);
    }

    /**
     * Stops at the first property for which no child plan can be built. Mappings recorded before
     * that point stay recorded.
     */
    private boolean compileFromPropertiesImpl(
        CompiletimeJavaType jTypeForError,
        CompiletimeXmlType xTypeForError,
        CompiletimeJavaType.JavaProperty[] jProps,
        CompiletimeXmlType.XmlProperty[] xProps,
        CompiletimePlanHolder ctx)
    {
        // A new set is created for each compile and passed into the alignment. saveCompiled later
        // writes whatever it holds, and unmarshal silently skips those element names.
        _skipElements = new HashSet();
        Map jPropsToXProps = StructureTypes.alignPropertiesHeuristic(
            false, jTypeForError, xTypeForError,
            jProps, xProps, ctx, _skipElements);
        // A null map means the alignment failed and has already had its chance to report through
        // ctx.
        if (jPropsToXProps == null)
            return false;

        _soapEncoded = ctx.isSoapEncoded();

        CompiletimeJavaType.JavaProperty jProp;
        CompiletimeXmlType.XmlProperty xProp;
        UnmarshalPlan childPlan = null;
        int style = SINGLETON;
        for (Iterator propIterator = jPropsToXProps.keySet().iterator();
             propIterator.hasNext();)
        {
            jProp = (CompiletimeJavaType.JavaProperty)propIterator.next();
            xProp = (CompiletimeXmlType.XmlProperty)jPropsToXProps.get(jProp);
            childPlan = null;
            style = SINGLETON;

            // A non-repeating XML property maps to the property's own Java type with no collection
            // wrapping.
            if (!xProp.isMultiple())
            {
                // just a scalar
                childPlan = ctx.ensureUnmarshalPlan(jProp.getType(), xProp.getType());
                if (childPlan == null)
                {
                    return false;
                }
                style = SINGLETON;
            }
            else if (jProp.getType().isArray())
            {
                // Some flavor of vector - need to know what type
                CompiletimeJavaType itemType = jProp.getType().getItemType(1);
                // For an array the child plan targets the item type one level down, for example
                // String for a String[] property.
                childPlan = ctx.ensureUnmarshalPlan(itemType, xProp.getType());
                if (childPlan == null)
                {
                    return false;
                }
                style = ARRAY;
            }
            else if (jProp.getType().isImplementedByArrayList())
            {
                // Some flavor of vector - need to know what type
                childPlan = ctx.ensureUnmarshalPlan(ctx.getJavaObjectType(), xProp.getType());
                if (childPlan == null)
                {
                    return false;
                }
                // A List or Collection property gets an ArrayList, not an array.
                style = LIST;
            }
            else if (jProp.getType().isImplementedByHashSet())
            {
                // Some flavor of vector - need to know what type
                childPlan = ctx.ensureUnmarshalPlan(ctx.getJavaObjectType(), xProp.getType());
                // Same as the list case, but invokeSetter will build a HashSet, so items that are
                // equal collapse into one.
                if (childPlan == null)
                {
                    return false;
                }
                style = SET;
            }
            else
            {
                // Need some way to handle this...
                return false;
            }

            // Runs only after a child plan exists, so the subclass never receives a null plan.
            recordPropertyMapping(jProp, xProp, style, childPlan);

        }

        return true;
    }

    /**
     * Subclasses decide how a matched pair is stored. The style is one of SINGLETON, ARRAY, LIST
     * or SET.
     */
    protected abstract void recordPropertyMapping(
        CompiletimeJavaType.JavaProperty jProp,
        CompiletimeXmlType.XmlProperty xProp,
        int style,
        UnmarshalPlan childPlan);

    //
    // Serialization methods (compiletime)
    //

    protected void clear()
    {
        super.clear();

        _soapEncoded = false;
        _attributes = new HashMap();
        _elements = new ArrayList();
        _uqattributes = null;
    }

    /**
     * Write order is boolean, attribute count then name and part pairs, element count then pairs
     * in list order, and skip count then names. loadForRuntime reads in exactly this order.
     * _skipElements must already be set by compile or loadForRuntime.
     */
    public void saveCompiled(PlanSaveContext saveContext)
        throws IOException
    {
        super.saveCompiled(saveContext);

        saveContext.writeBoolean(_soapEncoded);

        saveContext.writeInt(_attributes.size());
        for (Iterator attrIterator = _attributes.keySet().iterator();
             attrIterator.hasNext();)
        {
            QName name = (QName)attrIterator.next();
            saveContext.writeQName(name);
            savePartInfo((PartInfo)_attributes.get(name), saveContext);
        }

        saveContext.writeInt(_elements.size());
        for (Iterator eltIterator = _elements.iterator();
             eltIterator.hasNext();)
        {
            QNamePartInfoPair pair = (QNamePartInfoPair)eltIterator.next();
            saveContext.writeQName(pair.qName);
            savePartInfo(pair.partInfo, saveContext);
        }

        saveContext.writeInt(_skipElements.size());
        for (Iterator skipIterator = _skipElements.iterator();
             skipIterator.hasNext();)
        {
            saveContext.writeQName((QName)skipIterator.next());
        }
    }

    protected abstract void savePartInfo(PartInfo partInfo, PlanSaveContext saveContext)
        throws IOException;

    //
    // Load methods (runtime)
    //

    public void loadForRuntime(PlanLoadContext loadContext)
        throws IOException
    {
        super.loadForRuntime(loadContext);

        _soapEncoded = loadContext.readBoolean();
        // The local-name map exists only for SOAP-encoded plans, and infoForAttribute reads it
        // only then.
        if (_soapEncoded)
            _uqattributes = new HashMap();

        int attrCount = loadContext.readInt();
        for (int i = 0; i < attrCount; i++)
        {
            QName name = loadContext.readQName();
            PartInfo info = loadPartInfo(loadContext);
            _attributes.put(name, info);
            if (_soapEncoded)
            {
                // If two attributes share a local name in different namespaces, the one loaded
                // later replaces the earlier in this map.
                _uqattributes.put(name.getLocalPart(), info);
            }
        }

        int eltCount = loadContext.readInt();
        for (int i = 0; i < eltCount; i++)
        {
            QName name = loadContext.readQName();
            PartInfo info = loadPartInfo(loadContext);
            _elements.add(new QNamePartInfoPair(name, info));
        }

        int seCount = loadContext.readInt();
        _skipElements = new HashSet();
        for (int i = 0; i < seCount; i++)
        {
            _skipElements.add(loadContext.readQName());
        }
    }

    protected abstract PartInfo loadPartInfo(PlanLoadContext loadContext)
        throws IOException;

    protected abstract Object newInstance();

    /**
     * Looks for an exact QName match first. For SOAP-encoded plans it then falls back to the local
     * name, so an attribute {anyns}id still finds a part saved under {ns}id.
     */
    protected PartInfo infoForAttribute(QName attrName)
    {
        // look for exact fit, and soap/soapenc fit
        PartInfo result = (PartInfo)_attributes.get(attrName);
        if (result == null && _soapEncoded)
        {
            result = (PartInfo)_uqattributes.get(attrName.getLocalPart());
        }

        return result;
    }


    //
    // Runtime methods
    //

    //
    // Add in support for the PlanLoadContext
    //

    protected void addAttributeInfo(QName attrName, PartInfo info)
    {
        _attributes.put(attrName, info);
    }

    protected void addElementInfo(QName eltName, PartInfo info)
    {
        _elements.add(new QNamePartInfoPair(eltName, info));
    }

    public Object unmarshal(String value, boolean forAttribute, UnmarshalContext context)
    {
        // complex types are never unmarshalled from attribute text
        assert false: "Complex type unmarshaller used for attribute - compiler shouldn't have done this to us!";
        throw new IllegalStateException();
    }

    /**
     * Attributes are handled first, then child elements in document order. Setters run only after
     * every child has been read.
     */
    public Object unmarshal(UnmarshalContext context)
    {
        Object target = newInstance();
        UnmarshalledBase contents = new UnmarshalledBase(target);

        // Attributes with no matching part are ignored, never reported.
        AttributeIterator ai = context.readAllAttributes();
        while (ai != null && ai.hasNext())
        {
            Attribute attr = ai.next();
            PartInfo info = infoForAttribute(XMLNameHelper.getQName(attr.getName()));
            if (info == null)
            {
                // skip it!
                continue;
            }
            Object obj = info.getPlan().unmarshal(attr.getValue(), true, context);
            contents.addData(info, obj, context);
        }

        boolean seenHref = false;
        // Index of the part that matched last. Each new element is searched for circularly from
        // there, so runs of one repeating part match at once and parts are tried in their declared
        // order.
        int curIndex = 0;
        while (true)
        {
            QName eName = context.readNextElement();
            if (eName == null)
                break;  // outta here!

            int scanIndex = curIndex;
            PartInfo info = null;
            // With no element parts at all, every child falls through to the skip or error branch
            // below.
            if (_elements.size() > 0)
            {
                do
                {
                    QNamePartInfoPair pair = (QNamePartInfoPair)_elements.get(scanIndex);
                    // A part with a null name accepts any element name. willAccept turns away a
                    // singleton that is already filled, so a second element with the same name
                    // moves on to a later part of that name.
                    if ((pair.qName == null || pair.qName.equals(eName)) &&
                        contents.willAccept(pair.partInfo))
                    {
                        info = pair.partInfo;
                        break;
                    }

                    scanIndex++;
                    if (scanIndex >= _elements.size())
                        scanIndex = 0;
                } while (scanIndex != curIndex);

                // When the first loop finishes without a match, scanIndex is back at curIndex.
                // This SOAP/ENC pass then retries from the same spot, matching local names only.
                // If there is just one part, any element name matches it. A wildcard part (null
                // name) was already tried above.
                if (info == null && _soapEncoded)
                {
                    // Example: parts [a, b, c] with curIndex 1. An element named b in another
                    // namespace fails the exact pass and comes back to index 1, then matches b
                    // here on its local name.
                    do
                    {
                        QNamePartInfoPair pair = (QNamePartInfoPair)_elements.get(scanIndex);
                        if (_elements.size() == 1 || (pair.qName != null &&
                            pair.qName.getLocalPart().equals(eName.getLocalPart())))
                        {
                            if (contents.willAccept(pair.partInfo))
                            {
                                info = pair.partInfo;
                                break;
                            }
                        }

                        scanIndex++;
                        if (scanIndex >= _elements.size())
                            scanIndex = 0;
                    } while (scanIndex != curIndex);
                }
            }

            if (info != null)
            {
                // Remembering the match makes the next search start at this part.
                curIndex = scanIndex;
                Object result = context.readObjectOrHolder(info.getPlan());
                contents.addData(info, result, context);
                // An ObjectHolder stands for a value the context has not resolved yet, so the
                // setters must wait.
                if (result instanceof UnmarshalContext.ObjectHolder)
                    seenHref = true;
            }
            else
            {
                // This xml element is not expected - either skip over it or
                // generate an error
                if (_skipElements.contains(eName))
                {
                    context.skipThisElement();
                }
                else if (_elements.size() > 0)
                {
                    // Scans from the part after curIndex, circularly back to curIndex, for a part
                    // still missing. alreadyHas is true for repeating parts, so only unfilled
                    // singletons raise the error. Example: parts [a, b], curIndex 0, a filled, b
                    // empty: an unknown x is reported as "expected b".
                    do
                    {
                        scanIndex++;
                        if (scanIndex >= _elements.size())
                            scanIndex = 0;

                        QNamePartInfoPair pair =
                            (QNamePartInfoPair)_elements.get(scanIndex);
                        if (!contents.alreadyHas(pair.partInfo))
                        {
                            throw context.error(
                                "Unrecognized element " +
                                    QNameHelper.pretty(eName) + " - expected " +
                                    QNameHelper.pretty(pair.qName));
                        }
                    } while (scanIndex != curIndex);
                    // every expected part is already present, so ignore this one
                    context.skipThisElement();
                }
                else
                {
                    // The type has no element parts, so any element not on the skip list is an
                    // error.
                    throw context.error(
                        "Extra element " + QNameHelper.pretty(eName) + " when processing " +
                            getRuntimeXmlType().toString());
                }
            }
        }

        // Without pending holders the values are set now. Otherwise the context gets the collected
        // data to finish once references resolve.
        if (!seenHref)
            contents.complete();
        else
        {
            context.recordUnmarshalledObject(contents);
        }

        return target;
    }

    /**
     * Holds the values read for one target object, keyed by PartInfo. A singleton stores its value
     * directly, and a repeating part stores a list in arrival order.
     */
    public static class UnmarshalledBase extends UnmarshalledObject
    {
        private Object _parent;
        public UnmarshalledBase(Object target)
        {
            _parent = target;
        }

        private Map _data = new HashMap();

        /**
         * Repeating parts always accept more. A singleton accepts only until it has an entry.
         */
        public boolean willAccept(PartInfo info)
        {
            return
                (!info.isSingleton() ||
                    !_data.containsKey(info));
        }
        /**
         * Repeating parts always count as present, so they never cause an "expected" error in
         * unmarshal.
         */
        public boolean alreadyHas(PartInfo info)
        {
            return
                (!info.isSingleton() ||
                    _data.containsKey(info));
        }

        /**
         * A second value for a singleton whose stored value is non-null is reported through
         * context.error, and the first value is kept.
         */
        public void addData(PartInfo info, Object value, UnmarshalContext context)
        {
            Object existingData = _data.get(info);
            if (info.isSingleton())
            {
                if (existingData != null)
                {
                    context.error("Duplicate definition for field");
                }
                else
                {
                    _data.put(info, value);
                }
            }
            else
            {
                List currentList = (List)existingData;
                if (currentList == null)
                {
                    currentList = new ArrayList();
                    _data.put(info, currentList);
                }
                currentList.add(value);
            }
        }

        /**
         * Each collected part's setter is called once, in HashMap order. Parts that received no
         * data are never set.
         */
        public void complete()
        {
            for (Iterator iterator = _data.keySet().iterator();
                 iterator.hasNext();)
            {
                PartInfo info = (PartInfo)iterator.next();
                info.invokeSetter(_parent, _data.get(info));
            }
        }
    }

    /**
     * A non-static inner class, so each part belongs to an enclosing plan. It holds the collection
     * style and the plan for the field's values. fillValue does the actual write onto the parent
     * object.
     */
    public abstract class PartInfo
    {
        int _collectionType;
        UnmarshalPlan _fieldPlan;

        protected abstract void fillValue(Object parent, Object value);

        /**
         * Used when loading. The fields are then filled by loadForRuntime, which reads in the same
         * order that saveCompiled writes.
         */
        public PartInfo()
        {}

        public PartInfo(int collectionType, UnmarshalPlan fieldPlan)
        {
            _collectionType = collectionType;
            _fieldPlan = fieldPlan;
        }

        protected void saveCompiled(PlanSaveContext saveContext)
            throws IOException
        {
            saveContext.writeInt(_collectionType);
            saveContext.writeUPlanRef(_fieldPlan);
        }

        protected void loadForRuntime(PlanLoadContext loadContext)
            throws IOException
        {
            _collectionType = loadContext.readInt();
            _fieldPlan = loadContext.readUPlanRef();
        }

        public final boolean isSingleton()
        {
            return _collectionType == SINGLETON;
        }

        public final UnmarshalPlan getPlan()
        {
            return _fieldPlan;
        }

        /**
         * holder is the raw collected value for SINGLETON and a List for the other styles. Each
         * value is unwrapped through UnmarshalContext.unwrap before use.
         */
        public final void invokeSetter(Object parent, Object holder)
        {
            Object value;
            switch (_collectionType)
            {
            case SINGLETON:
                value = UnmarshalContext.unwrap(holder);
                break;
            case ARRAY:
                // The element class comes from the field plan's runtime Java type, a primitive one
                // included (Array.set unwraps). For example, three collected items give an array of
                // length 3 in arrival order.
                Class clazz =
                    _fieldPlan.getRuntimeJavaType().getJavaClass();
                Object resultArray = Array.newInstance(clazz,
                    ((List)holder).size());
                Iterator source = ((List)holder).iterator();
                for (int i = 0; i < Array.getLength(resultArray); i++)
                {
                    Array.set(resultArray, i, UnmarshalContext.unwrap(source.next()));
                }
                value = resultArray;
                break;
            case LIST:
                // The new list is sized to the holder and keeps arrival order.
                List resultList = new ArrayList(((List)holder).size());
                Iterator items = ((List)holder).iterator();
                while (items.hasNext())
                {
                    resultList.add(UnmarshalContext.unwrap(items.next()));
                }
                value = resultList;
                break;
            case SET:
                // The HashSet loses arrival order and merges equal items.
                Set resultSet = new HashSet(((List)holder).size());
                items = ((List)holder).iterator();
                while (items.hasNext())
                {
                    resultSet.add(UnmarshalContext.unwrap(items.next()));
                }
                value = resultSet;
                break;
            default:
                // Only reached when a loaded int is not one of the four style constants.
                throw new XmlEncodingException("Unexpceted collection type");
            }

            fillValue(parent, value);
        }
    }

    /**
     * A null qName acts as a wildcard that matches any element name in unmarshal.
     */
    private static class QNamePartInfoPair
    {
        QName qName;
        PartInfo partInfo;

        QNamePartInfoPair(QName qName, PartInfo partInfo)
        {
            this.qName = qName;
            this.partInfo = partInfo;
        }
    }
}
