package com.bea.xml.marshal;

import com.bea.compiler.info.IType;
import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaGlobalAttribute;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Collects MarshalPlans and UnmarshalPlans keyed by Java/XML type pair, plus canonical type
 * metadata. Planning runs in nestable transactions: proposals and errors stay provisional until
 * the outermost commitPlans, and abortPlans rolls them back to the markers recorded by
 * beginPlanning.
 */
public class CompiletimePlanHolder {
    
    // Intermediate state for a planning attempt.
    List _savedErrors = new ArrayList();  // tentative list of planning issues
    List _trials = new ArrayList();  // tracks which planning attempts are in progress

    private Map _uniqueXmlTypes = new HashMap();  // reuseable xml metadata
    private Map _uniqueJavaTypes = new HashMap();  // reusable java metadata

    protected Map _unmarshalPlans = new HashMap();  // committed UnmarshalPlans
    protected Map _marshalPlans = new HashMap();  // committed MarshalPlans

    private Map _uncommittedUnmarshalPlans = new HashMap();  // UnmarshalPlans not yet committed
    private List _uncommittedUnmarshalPlanList = new ArrayList();  // TypePairs for UnmarshalPlans not yet committed
    private List _uncommittedUnmarshalPlanStack = new ArrayList();  // markers into _uncommittedUnmarshalPlanList where uncommitted planning attempts begin.

    private Map _uncommittedMarshalPlans = new HashMap();  // MarshalPlans not yet committed
    private List _uncommittedMarshalPlanList = new ArrayList();  // TypePairs for MarshalPlans not yet committed
    private List _uncommittedMarshalPlanStack = new ArrayList();  // markers into _uncommittedMarshalPlanList where uncommitted planning attempts begin.
    private Map _uncommittedArbitraryXTypeForJType = new HashMap();  // JavaTypes mapped to non-Polymorphic XmlTypes by pairs being added transactionally.

    private Map _defaultXTypeForJType = new HashMap();  // XmlType is ideal for unmarshalling associated JavaType
    private Map _defaultJTypeForXType = new HashMap();  // JavaType is ideal for marshalling associated XmlType
    private Map _arbitraryXTypeForJType = new HashMap();  // non-Polymorphic XmlTypes with which an associated JavaType may be marshalled.

    private SchemaTypeLoader _schemaTypeLoader;  // SchemaTypes added will be looked up with this loader.
    private boolean _soapEncoded;  // will be true if soapencoded WSDL is being used.
    private boolean _soap12;  // will be true if SOAP1.2 is being used.
    private String[] _searchedNamespaces;  // Namespaces into which to search for unannotated Java types.
    private Collection _errorListener;  // list of planning issues for the use of callers

    private MarshalPlan _topMPlan;  // MarshalPlan for the value that will be passed into a request Body Block.
    private UnmarshalPlan _topUPlan;  // UnmarshalPlan for the value that will be obtained from a response Body Block.


    /**
     * Saves a map of CompiletimePlanHolders. The map must have Strings for keys.
     * A null map is saved as empty.
     */
    public static void saveMapOfPlans(Map mapOfPlans, PlanSaveContext ctx) throws IOException {
        // A null map and an empty map produce the same output, a count of 0. Keys are cast to
        // String, so any other key type throws ClassCastException.
        if (mapOfPlans == null) {
	        ctx.writeInt(0);
	    } else {
		    int count = mapOfPlans.size();
		    ctx.writeInt(count);
		    Iterator i = mapOfPlans.keySet().iterator();
		    while (i.hasNext()) {
		        String key = (String) i.next();
			    ctx.writeString(key);
			    CompiletimePlanHolder holder = (CompiletimePlanHolder) mapOfPlans.get(key);
			    holder.saveCompiled(ctx);
			}
		}
    }


    /**
     * The namespace array is copied, so later changes to the caller's array do not affect
     * searching. A null array becomes empty, so matching by short name then searches no
     * namespaces.
     */
    public CompiletimePlanHolder(SchemaTypeLoader typeLoader, boolean soapEncoded, boolean soap12, String[] namespaces, Collection errors) {  
        _soapEncoded = soapEncoded;
        _soap12 = soap12;
        _schemaTypeLoader = typeLoader;
        if (namespaces == null) {
            _searchedNamespaces = new String[0];
        } else {
            _searchedNamespaces = new String[namespaces.length];
            System.arraycopy(namespaces, 0, _searchedNamespaces, 0, _searchedNamespaces.length);
        }
        _errorListener = errors;
    }

    
    public void saveCompiled(PlanSaveContext saveContext) throws IOException {
        // Readers must consume fields in exactly this order: the soapEncoded flag, marshal plans,
        // unmarshal plans, the default JavaType-for-XmlType pairs, the default
        // XmlType-for-JavaType pairs, then the two top plans. Only committed plans are written.
        saveContext.writeBoolean(_soapEncoded);
        saveContext.writeInt(_marshalPlans.size());
        Iterator mPlanIter = _marshalPlans.values().iterator();
        while (mPlanIter.hasNext()) {
            MarshalPlan mPlan = (MarshalPlan) mPlanIter.next();
            // Registering defaults here must come before the default maps are written below, so
            // every committed non-polymorphic plan has a default entry. A default that already
            // exists for the type is kept, not overwritten.
            if (!(mPlan instanceof PolymorphicMPlan)) {
                addDefaultMPair(mPlan.getCompiletimeJavaType(), mPlan.getCompiletimeXmlType());
            }
            saveContext.writeMPlanRef(mPlan);
        }
        saveContext.writeInt(_unmarshalPlans.size());
        Iterator uPlanIter = _unmarshalPlans.values().iterator();
        while (uPlanIter.hasNext()) {
            UnmarshalPlan uPlan = (UnmarshalPlan) uPlanIter.next();
            if (!(uPlan instanceof PolymorphicUPlan)) {
                addDefaultUPair(uPlan.getCompiletimeJavaType(), uPlan.getCompiletimeXmlType());
            }
            saveContext.writeUPlanRef(uPlan);
        }
        saveContext.writeInt(_defaultJTypeForXType.size());
        Iterator xTypeIter = _defaultJTypeForXType.keySet().iterator();
        while (xTypeIter.hasNext()) {
            CompiletimeXmlType xType = (CompiletimeXmlType) xTypeIter.next();
            CompiletimeJavaType jType = (CompiletimeJavaType) _defaultJTypeForXType.get(xType);
            saveContext.writeJavaTypeRef(jType);
            saveContext.writeXmlTypeRef(xType);
        }
        saveContext.writeInt(_defaultXTypeForJType.size());
        Iterator jTypeIter = _defaultXTypeForJType.keySet().iterator();
        while (jTypeIter.hasNext()) {
            CompiletimeJavaType jType = (CompiletimeJavaType) jTypeIter.next();
            CompiletimeXmlType xType = (CompiletimeXmlType) _defaultXTypeForJType.get(jType);
            saveContext.writeJavaTypeRef(jType);
            saveContext.writeXmlTypeRef(xType);
        }
        saveContext.writeMPlanRef(_topMPlan);
        saveContext.writeUPlanRef(_topUPlan);
    }

    
    /**
     * Partially normalizes type metadata -- always returns same object corresponding to given value.
     * For use when the types have enough identity that the type is definitely the same if the object reference is the same.
     */
    CompiletimeXmlType unique(CompiletimeXmlType xType) {
        // Lookup relies on the type's equals and hashCode. The first instance seen becomes the
        // canonical one and is returned for every equal instance after it.
        CompiletimeXmlType u = (CompiletimeXmlType) _uniqueXmlTypes.get(xType);
        if (u == null) {
            u = xType;
            _uniqueXmlTypes.put(u, u);
        }
        return u;
    }


    /**
     * Partially normalizes type metadata -- always returns same object corresponding to given value.
     * For use when the types have enough identity that the type is definitely the same if the object reference is the same.
     */
    CompiletimeJavaType unique(CompiletimeJavaType jType) {
        CompiletimeJavaType u = (CompiletimeJavaType) _uniqueJavaTypes.get(jType);
        if (u == null) {
            u = jType;
            _uniqueJavaTypes.put(u, u);
        }
        return u;
    }


    /**
     * Returns cached MarshalPlan or null.
     */
    public MarshalPlan lookupCachedMarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        // TypePair rejects nulls, so a null type here throws IllegalArgumentException instead of
        // returning null.
        TypePair index = new TypePair(jType, xType);
        MarshalPlan result = (MarshalPlan) _marshalPlans.get(index);
        if (result != null) {
            return result;
        }
        // Proposals from an open transaction are visible too, so planning inside the transaction
        // reuses them.
        return (MarshalPlan) _uncommittedMarshalPlans.get(index);
    }


    /**
     * Returns cached UnmarshalPlan or null.
     */
    public UnmarshalPlan lookupCachedUnmarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        TypePair index = new TypePair(jType, xType);
        UnmarshalPlan result = (UnmarshalPlan) _unmarshalPlans.get(index);
        if (result != null) {
            return result;
        }
        return (UnmarshalPlan) _uncommittedUnmarshalPlans.get(index);
    }


    /**
     * Records, uncommitted, that the given MarshalPlan is for converting the JavaType to the XmlType.
     */
    public void proposeMarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType, MarshalPlan plan) {
        TypePair index = new TypePair(jType, xType);
        _uncommittedMarshalPlans.put(index, plan);
        _uncommittedMarshalPlanList.add(index);
        // Polymorphic plans are never offered as the arbitrary XML type for their Java type.
        if (!(plan instanceof PolymorphicMPlan)) {
            _uncommittedArbitraryXTypeForJType.put(jType, xType);
        }
    }


    /**
     * Records, uncommitted, that the given UnmarshalPlan is for converting the XmlType to the JavaType.
     */
    public void proposeUnmarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType, UnmarshalPlan plan) {
        TypePair index = new TypePair(jType, xType);
        _uncommittedUnmarshalPlans.put(index, plan);
        _uncommittedUnmarshalPlanList.add(index);
        if (!(plan instanceof PolymorphicUPlan)) {
            _uncommittedArbitraryXTypeForJType.put(jType, xType);
        }
    }


    /**
     * Used to begin a planning transaction.
     * Planning transactions can be nested.
     * Always call either commitPlans or abortPlans to finalize.
     */
    public void beginPlanning() {
        // Each stack records a size at the start of the transaction. abortPlans truncates back to
        // those sizes, for example an error list of 2 at begin and 5 at abort loses its last 3.
        // All three stacks grow and shrink together.
        _uncommittedUnmarshalPlanStack.add(new Integer(_uncommittedUnmarshalPlanList.size()));
        _uncommittedMarshalPlanStack.add(new Integer(_uncommittedMarshalPlanList.size()));
        _trials.add(new Integer(_savedErrors.size()));
    }


    /**
     * All planning in a transaction is kept for use by other planning unless the transaction was nested within another outer one.
     */
    public void commitPlans() {
        // All three markers are popped, keeping the stacks at equal depth.
        _trials.remove(_trials.size() - 1);
        _uncommittedMarshalPlanStack.remove(_uncommittedMarshalPlanStack.size() - 1);
        _uncommittedUnmarshalPlanStack.remove(_uncommittedUnmarshalPlanStack.size() - 1);
        // An inner commit only pops its markers, so an enclosing abort can still discard its
        // proposals and errors.
        if (_trials.size() > 0) return;  // In nested transaction, so must continue to use uncommitted plans.
        
        // Only at the outermost level do saved errors reach the listener and proposals move into
        // the committed maps.
        _errorListener.addAll(_savedErrors);
        _savedErrors.clear();
        _marshalPlans.putAll(_uncommittedMarshalPlans);
        _uncommittedMarshalPlans.clear();
        _uncommittedMarshalPlanList.clear();
        _unmarshalPlans.putAll(_uncommittedUnmarshalPlans);
        _uncommittedUnmarshalPlans.clear();
        _uncommittedUnmarshalPlanList.clear();
        _arbitraryXTypeForJType.putAll(_uncommittedArbitraryXTypeForJType);
        _uncommittedArbitraryXTypeForJType.clear();
    }
    

    /**
     * Avoids using partially compiled planning data.
     * Error messages included in the transaction are dropped unless this transaction
     * is not nested within another and error messages have been requested.
     */
    public void abortPlans(boolean showErrors) {
        // The trial marker is the error count saved by beginPlanning. It is popped before anything
        // else, so error() below sees no open trial when this was the outermost one.
        int desiredSize = ((Integer) _trials.remove(_trials.size() - 1)).intValue();
        if (showErrors) {
            // Reporting errors is only valid for an outermost transaction, whose marker is 0. If
            // no specific error was saved, a generic one is reported directly.
            assert(desiredSize == 0);
            if (_savedErrors.isEmpty()) {
                error("Cannot match java type with xml type.");
            }
            _errorListener.addAll(_savedErrors);
            _savedErrors.clear();
        }
        else {
            // Drops only the errors added since this transaction began. Errors from enclosing
            // transactions are kept.
            while (_savedErrors.size() != desiredSize) {
                _savedErrors.remove(_savedErrors.size() - 1);
            }
        }
        desiredSize = ((Integer) _uncommittedMarshalPlanStack.remove(_uncommittedMarshalPlanStack.size() - 1)).intValue();
        // Removes proposals newest first until the list is back to its size at begin. Each removed
        // TypePair also removes its plan from the map, for example a size of 4 at begin and 7 now
        // removes 3 plans.
        while (_uncommittedMarshalPlanList.size() != desiredSize) {
            TypePair index = (TypePair) _uncommittedMarshalPlanList.remove(_uncommittedMarshalPlanList.size() - 1);
            _uncommittedMarshalPlans.remove(index);
        }
        desiredSize = ((Integer) _uncommittedUnmarshalPlanStack.remove(_uncommittedUnmarshalPlanStack.size() - 1)).intValue();
        while (_uncommittedUnmarshalPlanList.size() != desiredSize) {
            TypePair index = (TypePair) _uncommittedUnmarshalPlanList.remove(_uncommittedUnmarshalPlanList.size() - 1);
            _uncommittedUnmarshalPlans.remove(index);
        }
        // The arbitrary pairings are rebuilt from the proposals left, so an aborted one is not kept.
        _uncommittedArbitraryXTypeForJType.clear();
        for (int i = 0; i < _uncommittedMarshalPlanList.size(); i++) {
            TypePair index = (TypePair) _uncommittedMarshalPlanList.get(i);
            if (!(_uncommittedMarshalPlans.get(index) instanceof PolymorphicMPlan)) {
                _uncommittedArbitraryXTypeForJType.put(index.getJavaType(), index.getXmlType());
            }
        }
        for (int i = 0; i < _uncommittedUnmarshalPlanList.size(); i++) {
            TypePair index = (TypePair) _uncommittedUnmarshalPlanList.get(i);
            if (!(_uncommittedUnmarshalPlans.get(index) instanceof PolymorphicUPlan)) {
                _uncommittedArbitraryXTypeForJType.put(index.getJavaType(), index.getXmlType());
            }
        }
    }
    
    
    /**
     * Calls {@link #abortPlans(boolean)} with abortPlans(false).
     */
    public void abortPlans() {
        abortPlans(false);
    }    
       
    
    /**
     * Returns true if planning is in progress.
     */
    boolean planningInProgress() {
        // True whenever any proposal is still uncommitted.
        return !_uncommittedMarshalPlans.isEmpty() || !_uncommittedUnmarshalPlans.isEmpty();
    }
    

    /**
     * Records as top plan to be run when the holder plan is run to marshal an outgoing message.
     */
    public void setTopMPlan(MarshalPlan mPlan) {
        _topMPlan = mPlan;
    }


    /**
     * Records as top plan to be run when the holder plan is run to unmarshal an incoming message.
     */
    public void setTopUPlan(UnmarshalPlan uPlan) {
        _topUPlan = uPlan;
    }

    
    /**
     * Creates a reuseable CompiletimeJavaType for a signature constructed from the given name, types, and names.
     */
    public CompiletimeJavaType addJavaSignature(String methodName, IType[] argTypes, String[] argNames) {
        return unique(CompiletimeJavaType.buildFromSignature(methodName, argTypes, argNames, this));
    }
    

    /**
     * Creates a reuseable CompiletimeJavaType for the given type.
     */
    public CompiletimeJavaType addJavaType(IType iType) {
        return unique(CompiletimeJavaType.buildFromIType(iType, this));
    }


    /**
     * Returns reuseable CompiletimeJavaType that represents java.lang.Object.
     */
    CompiletimeJavaType getJavaObjectType() {
        return unique(CompiletimeJavaType.buildJavaObject(this));
    }


    /**
     * Matches by name first, then falls back to an arbitrary XmlType already paired with the JavaType.
     */
    private CompiletimeXmlType findXmlMatch(CompiletimeJavaType jType) {
        // A name-based match takes precedence over an XML type already paired with the Java type
        // by earlier planning.
        CompiletimeXmlType result = findXmlMatchByName(jType);
        if (result != null) {
            return result;
        }
        return getArbitraryXmlTypeFor(jType);  // May return null.
    }


    /**
     * Returns non-Polymorphic XmlType in which the given JavaType can be marshalled, or null.
     */
    private CompiletimeXmlType getArbitraryXmlTypeFor(CompiletimeJavaType jType) {
        // An uncommitted pairing from the open transaction wins over a committed one.
        CompiletimeXmlType result = (CompiletimeXmlType) _uncommittedArbitraryXTypeForJType.get(jType);
        if (result != null) {
            return result;
        }
        return (CompiletimeXmlType) _arbitraryXTypeForJType.get(jType);
    }


    /**
     * Returns null if none found.
     */
    private CompiletimeXmlType findXmlMatchByName(CompiletimeJavaType jType) {
        // Beyond the obvious type, only arrays, structures and collections are looked up by short
        // name. Namespaces are tried in array order and the first hit wins.
        CompiletimeXmlType result = jType.getObviousXmlType();
        if (result != null) {
            return result;
        }
        if (!jType.isArray() && !jType.isStructure() && !jType.isCollection()) return null;
        String shortName = jType.getShortNameForMatching();
        for (int j = 0; j < _searchedNamespaces.length; ++j) {
            SchemaType match = _schemaTypeLoader.findType(QNameHelper.forLNS(shortName, _searchedNamespaces[j]));
            if (match != null) {
                return addSchemaType(match, null);
            }
        }
        return null;
    }


    /**
     * Records the JavaType that is the most natural for marshalling the given XmlType, if one is not specified.
     *
     * If a default has already been suggested, does not override it and returns false.  If you suggest the
     * same default over again, still returns false.
     */
    private boolean addDefaultMPair(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        // Keyed by XML type. The first default recorded for an XML type always stays.
        if (_defaultJTypeForXType.containsKey(xType)) {
            return false;
        }
        _defaultJTypeForXType.put(xType, jType);
        return true;
    }
    

    /**
     * Records the XmlType that is the most natural for unmarshalling as the given JavaType, if one is not specified.
     *
     * If a default has already been suggested, does not override it and returns false.  If you suggest the
     * same default over again, still returns false.
     */
    private boolean addDefaultUPair(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        // Keyed by Java type. The first default recorded for a Java type always stays.
        if (_defaultXTypeForJType.containsKey(jType)) {
            return false;
        }
        _defaultXTypeForJType.put(jType, xType);
        return true;
    }


    /**
     * Creates marshal plan for java type using matching xml metadata if any.
     *
     * Unless a matching plan has previously been added as the default (which shouldn't happen),
     * also does the same for all superclasses of given java type.
     */
    public MarshalPlan addMarshalPlanForIncludedJavaType(CompiletimeJavaType jType) {
        CompiletimeXmlType xType = findXmlMatch(jType);
        if (xType == null) {
            error(CompiletimeError.NO_MATCHING_XMLTYPE, "Could not find an XML type to which to marshal " + jType + ".");
            return null;
        }
        MarshalPlan result = addMarshalPlan(jType, xType);
        if (result == null) return null;
        // The plan added just above stays committed even when this reports a duplicate and returns
        // null.
        if (!addDefaultMPair(jType, xType)) {
            error(CompiletimeError.NO_MATCHING_XMLTYPE, "Found more than one XML type that matches " + jType + ".");
            return null;
        }

        // Walks the base types up to the root. Base types with no XML match are skipped. A failure
        // is ignored and its errors are discarded, because ignoreFailure leads to
        // abortPlans(false).
        while (true) {
            jType = jType.getBaseType();
            if (jType == null) return result;
            xType = findXmlMatch(jType);
            if (xType == null) continue;
            if (null != tryToAddMarshalPlan(jType, xType, true)) {
                addDefaultMPair(jType, xType);
            }
        }
    }


    /**
     * Creates MarshalPlan once a pairing of CompiletimeJavaType and CompiletimeXmlType has been chosen.
     */
    public MarshalPlan addMarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        assert(jType != null);
        assert(xType != null);
        return tryToAddMarshalPlan(jType, xType, false);        
    }


    /**
     * Exceptional entry for plans commonly used when no java class/type is appropriate,
     * which are plans for java type java.lang.Object and some matching xml type.
     */
    public void addSpecialMarshalPlan(MarshalPlan mPlan) {
        // Pairs java.lang.Object with the XmlObject schema type. The plan is only proposed and is
        // committed by the next outermost commitPlans.
        proposeMarshalPlan(getJavaObjectType(), addSchemaType(XmlObject.type, null), mPlan);
    }


    private MarshalPlan tryToAddMarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType, boolean ignoreFailure) {
        // Each attempt is its own transaction, nested inside any planning already in progress. A
        // failed attempt therefore removes only its own proposals.
        beginPlanning();
        MarshalPlan result = ensureMarshalPlan(jType, xType);
        if (result == null) {
            // Errors are reported only when failure is not ignored, and in that case this must be
            // the outermost transaction.
            abortPlans(!ignoreFailure);
        }
        else {
            commitPlans();
        }
        return result;
    }


    /**
     * Creates unmarshal plan for java type using matching xml metadata if any.
     *
     * Unless a matching plan has previously been added as the default (which shouldn't happen),
     * also does the same for all superclasses of given java type.
     */
    public UnmarshalPlan addUnmarshalPlanForIncludedJavaType(CompiletimeJavaType jType) {
        CompiletimeXmlType xType = findXmlMatch(jType);        
        if (xType == null) {
            error(CompiletimeError.NO_MATCHING_XMLTYPE, "Could not find an XML type from which to unmarshal " + jType);
            return null;
        }
        UnmarshalPlan result = addUnmarshalPlan(jType, xType);
        if (result == null) return null;
        if (!addDefaultUPair(jType, xType)) {
            error(CompiletimeError.NO_MATCHING_XMLTYPE, "More than one XML type found that matches " + jType);
            return null;
        }

        // Same base-type walk as for marshalling, with failures silently dropped.
        while (true) {
            jType = jType.getBaseType();
            if (jType == null) return result;
            xType = findXmlMatch(jType);
            if (xType == null) continue;
            if (null != tryToAddUnmarshalPlan(jType, xType, true)) {
                addDefaultUPair(jType, xType);
            }            
        }        
    }


    /**
     * Creates UnmarshalPlan once a pairing of CompiletimeJavaType and CompiletimeXmlType has been chosen.
     */
    public UnmarshalPlan addUnmarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        assert(jType != null);
        assert(xType != null);
        return tryToAddUnmarshalPlan(jType, xType, false);
    }


    /**
     * Exceptional entry for plans commonly used when no java class/type is appropriate,
     * which are plans for java type java.lang.Object and some matching xml type.
     */
    public void addSpecialUnmarshalPlan(UnmarshalPlan uPlan) {
        // As with the special marshal plan, this is a proposal until the next outermost commit.
        proposeUnmarshalPlan(getJavaObjectType(), addSchemaType(XmlObject.type, null), uPlan);
    }
    
    
    private UnmarshalPlan tryToAddUnmarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType, boolean ignoreFailure) { 
        beginPlanning();
        UnmarshalPlan result = ensureUnmarshalPlan(jType, xType);
        if (result == null) {
            abortPlans(!ignoreFailure);
        }
        else {
            commitPlans();
        }
        return result;
    }


    /**
     * Given a SchemaType that is not an alias, if it was defined as an alias,
     * find the object that represents the potential alias.
     * Returns null if sType is not actually an alias but an anonymous type.
     * Returns sType itself if it is actually a complex global type.
     */
    static SchemaType findAliasedType(SchemaType sType, SchemaTypeLoader schemaTypeLoader) {
        // Document and attribute types are resolved through their element or attribute name. Named
        // types are resolved by name. Anonymous types resolve only when their outer type is a
        // document or attribute type.
        if (sType.isDocumentType()) {
            return schemaTypeLoader.findDocumentType(sType.getDocumentElementName());
        }
        if (sType.isAttributeType()) {
            return schemaTypeLoader.findAttributeType(sType.getAttributeTypeAttributeName());
        }
        QName name = sType.getName();
        if (name != null) {
            return schemaTypeLoader.findType(name);
        }
        SchemaType outerType = sType.getOuterType();
        // An anonymous type that is not a document type is expected to have an outer type.
        assert(outerType != null) : "Outer type of anonymous non-doc " + sType + " is null.";
        if (outerType.isDocumentType()) {
            SchemaGlobalElement elt = schemaTypeLoader.findElement(outerType.getDocumentElementName());
            if (elt == null) return null;
            return elt.getType();
        }
        if (outerType.isAttributeType()) {
            SchemaGlobalAttribute attr = schemaTypeLoader.findAttribute(outerType.getAttributeTypeAttributeName());
            if (attr == null) return null;
            return attr.getType();
        }
        return null;
    }


    /**
     * Creates a reuseable CompiletimeXmlType for the given SchemaType.
     * If it is an alias it is not included, but the type it represents for is.
     */
    public CompiletimeXmlType addSchemaType(SchemaType sType, QName containingElementName) {
        if (sType == null) return null;
        // When there is no alias, such as an anonymous type, the given type is used as is. A null
        // sType returns null.
        SchemaType aliased = findAliasedType(sType, _schemaTypeLoader);
        if (aliased != null) sType = aliased;
        return unique(CompiletimeXmlType.buildFromSchemaType(sType, containingElementName, this));
    }
    

    /**
     * Creates a reuseable CompiletimeXmlType for extracting a wrapped parameter/return from a WSDL body.
     */
    public CompiletimeXmlType addWrappedType(SchemaType sType, QName containingElementName) {
        if (sType == null) return null;
        SchemaType aliased = findAliasedType(sType, _schemaTypeLoader);
        if (aliased != null) sType = aliased;
        return unique(CompiletimeXmlType.buildWrappedType(sType, containingElementName, this));
    }
    

    /**
     * Creates a reuseable CompiletimeXmlType for use in defining the xml signature of a mime wrapped message.
     */
    public CompiletimeXmlType addMimeVoidType() {
        return unique(CompiletimeXmlType.buildFromMimeVoidType(this));
    }


    /**
     * Creates a reuseable CompiletimeXmlType for use in defining the xml signature of a SOAP message
     * in which the return value is void.
     */
    public CompiletimeXmlType addSoapVoidType() {
        return unique(CompiletimeXmlType.buildFromSoapVoidType(this));
    }


    /**
     * Creates a reuseable CompiletimeXmlType to represent document, nonvalidated XML data.
     */
    public CompiletimeXmlType addWildcardType() {
        return unique(CompiletimeXmlType.buildFromWildcard(this));
    }



    /**
     * Creates a reuseable CompiletimeXmlType from the given SOAP array info.
     */
    public CompiletimeXmlType addSOAPArrayInfo(SOAPArrayInfo saInfo) {
        return unique(CompiletimeXmlType.buildFromSOAPArrayInfo(saInfo, this));
    }
    

    /**
     * Creates a reuseable CompiletimeXmlType representing an entire SOAP body.
     * Returns null if any part type is null.
     */
    public CompiletimeXmlType addWsdlSignature(QName topEltName, SchemaType[] partTypes, QName[] partNames, Map attcNames) {
        // partNames must be at least as long as partTypes. The first part whose type yields null
        // makes the whole signature null.
        CompiletimeXmlType[] xmlTypes = new CompiletimeXmlType[partTypes.length];
        for (int i = 0; i < partTypes.length; ++i) {
            xmlTypes[i] = addSchemaType(partTypes[i], partNames[i]);
            if (xmlTypes[i] == null) return null;
        }
        return unique(CompiletimeXmlType.buildFromSignature(topEltName, xmlTypes, partNames, attcNames, this));
    }
    

    /**
     * Creates a reuseable CompiletimeXmlType representing the body of a document oriented (not wrapped) operation.
     */
    public CompiletimeXmlType addWsdlSignature(SchemaGlobalElement topElement, Map attachmentNames) {
        return unique(CompiletimeXmlType.buildFromWsdlSignature(topElement, attachmentNames, this));
    }
    

    /**
     * Creates a reuseable CompiletimeXmlType representing a mime attachment part.
     */
    public CompiletimeXmlType addAttachment(String partName, String contentType, CompiletimeXmlType xTypeInSchema) {
        return unique(CompiletimeXmlType.buildFromAttachment(partName, contentType, xTypeInSchema, this));
    }


    /**
     * Saves this holder alone as a one-entry map of plans whose key is null, the only form
     * RuntimePlanHolder.loadMapOfPlans reads back. The caller closes the stream.
     */
    public void saveToStream(OutputStream output) {
        Map single = new HashMap();
        single.put(null, this);
        try {
            saveMapOfPlans(single, new PlanSaveContext(output));
        }
        catch (IOException e) {
            throw (IllegalStateException) new IllegalStateException(e.getMessage()).initCause(e);
        }
    }
        

    /**
     * Finds or creates a reuseable MarshalPlan given the JavaType/XmlType pair.
     */
    MarshalPlan ensureMarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        MarshalPlan result = lookupCachedMarshalPlan(jType, xType);
        if (result != null) {
            return result;
        }
        MarshalPlan plan;
        // Branch order matters because a type can satisfy several checks, and the first match
        // wins. A byte[] Java type paired with an array schema type skips the atomic
        // branch.
        if (jType == null || jType.isObject()) {
            plan = new PolymorphicMPlan();
        }
        else if (jType.isXBean()) {
            plan = new XBeanMPlan();
        }
        else if (jType.isXmlDom()) {
            plan = new DomXmlMPlan();
        }
        else if (jType.isAtomic() && !isExplicitArrayOfBytes(jType, xType)) {
            plan = new AtomicValueMPlan();
        }
        else if (jType.isStructure()) {
            plan = new StructureMPlan();
        }
        else if (jType.isArray() || jType.isCollection() || jType.isByteArray()) {
            plan = new ArrayMPlan();
        }
        else if (jType.isParams()) {
            plan = new MethodMPlan();
        }
        else if (jType.isMap()) {
            plan = new MapMPlan();
        }
        else if (jType.isDataHandler() || jType.isDataHandlerArray()) {
            plan = new AttachmentMPlan();
        }
        else if (jType.isUnsupportedInnerXBean()) {
            error(CompiletimeError.UNSUPPORTED_INNER_XBEAN, "The nested XMLBeans type " + jType + " cannot be unmarshalled in a web service");
            return null;
        }
        else if (jType.isUnsupported()) {
            error(CompiletimeError.UNSUPPORTED_JAVA_TYPE, "The type " + jType + " is unsupported for web services, because it is an unrecognized class in a java.* or javax* package, or a class with no public field or getter.");
            return null;
        }
        else {
            assert(false) : "Java type of unknown variety encountered. This type is not even marked as unsupported.";
            throw new IllegalStateException();
        }            
        // The plan is proposed before it is compiled, so a lookup of the same pair made during
        // compile returns this plan.
        proposeMarshalPlan(jType, xType, plan);
        // When compilation fails, the proposal stays uncommitted until the enclosing transaction
        // is aborted.
        if (!plan.compile(jType, xType, this)) return null;
        return plan;
    }


    /**
     * True when the java type is byte[] (JAVACODE_BYTE_ARRAY) and the schema type is an array.
     * Used to pick an array plan over an atomic value plan.
     */
    private static boolean isExplicitArrayOfBytes(CompiletimeJavaType jType, CompiletimeXmlType xType) {
        // Only byte[] paired with a SOAP or literal array XML type returns true.
        if (jType.getAtomicCode() != AtomicTypes.JAVACODE_BYTE_ARRAY) return false;
        return xType.isSoapArray() || xType.isLiteralArray();
    }

    
    /**
     * Finds or creates a reuseable UnmarshalPlan given the JavaType/XmlType pair.
     */
    UnmarshalPlan ensureUnmarshalPlan(CompiletimeJavaType jType, CompiletimeXmlType xType) { 
        UnmarshalPlan result = lookupCachedUnmarshalPlan(jType, xType);
        if (result != null) {
            return result;
        }
        UnmarshalPlan plan;
        // Same selection as for marshalling, except that attachment types are checked before
        // structures here.
        if (jType == null || jType.isObject()) {
            plan = new PolymorphicUPlan();
        }
        else if (jType.isXBean()) {
            plan = new XBeanUPlan();
        }
        else if (jType.isXmlDom()) {
            plan = new DomXmlUPlan();
        }
        else if (jType.isAtomic() && !isExplicitArrayOfBytes(jType, xType)) {
            plan = new AtomicValueUPlan();
        }
        else if (jType.isDataHandler() || jType.isDataHandlerArray()) {
            plan = new AttachmentUPlan();
        }
        else if (jType.isStructure()) {
            plan = new StructureUPlan();
        }
        else if (jType.isArray() || jType.isCollection() || jType.isByteArray()) {
            plan = new ArrayUPlan();
        }
        else if (jType.isParams()) {
            plan = new MethodUPlan();
        }
        else if (jType.isMap()) {
            plan = new MapUPlan();
        }
        else if (jType.isUnsupportedInnerXBean()) {
            error(CompiletimeError.UNSUPPORTED_INNER_XBEAN, "The nested XMLBeans type " + jType + " cannot be unmarshalled in a web service.");
            return null;
        }
        else if (jType.isUnsupported()) {
            error(CompiletimeError.UNSUPPORTED_JAVA_TYPE, "The type " + jType + " is unsupported for web services, because it is an unrecognized class in a java.* or javax* package, or a class with no public field or getter.");
            return null;
        }
        else {
            assert(false) : "Java type of unknown variety encountered.";
            throw new IllegalStateException();
        }
        // The plan is proposed before it is compiled, so a lookup of the same pair made during
        // compile returns this plan.
        proposeUnmarshalPlan(jType, xType, plan);
        if (!plan.compile(jType, xType, this)) return null;
        return plan;
    }

    
    SchemaType findType(QName name) { return _schemaTypeLoader.findType(name); }
    

    SchemaType findDocumentType(QName name) { return _schemaTypeLoader.findDocumentType(name); }


    SchemaType typeForClassname(String classname) { return _schemaTypeLoader.typeForClassname(classname); }


    boolean error(String message) { return error(CompiletimeError.TYPES_UNMATCHED, message); }


    /**
     * Inside a transaction the error is held back, so an abort can discard it. Otherwise it goes
     * straight to the listener. The method always returns false, so callers can write "return
     * error(...)".
     */
    boolean error(int reason, String message) {
        CompiletimeError error = new CompiletimeError(CompiletimeError.SEVERITY_ERROR, reason, message);
        if (_trials.size() == 0) {  // Not in a possibly aborted planning transaction.
            _errorListener.add(error);
        } else {
            _savedErrors.add(error);
        }
        return false;  // To make self-documenting at call site.
    }
    

    boolean isSoap12() { return _soap12; }

    
    boolean isSoapEncoded() { return _soapEncoded; }


    /**
     * For debugging only.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        Iterator i = _unmarshalPlans.values().iterator();
        while (i.hasNext()) {
            sb.append(i.next().toString());
            sb.append('\n');
        }
        i = _marshalPlans.values().iterator();
        while (i.hasNext()) {
            sb.append(i.next().toString());
            sb.append('\n');
        }
        return sb.toString();
    }


    private static class TypePair {

        private CompiletimeJavaType _jType;
        private CompiletimeXmlType  _xType;
        
        TypePair(CompiletimeJavaType jType, CompiletimeXmlType xType) {
            // Nulls are rejected so that equals and hashCode never have to handle them.
            if (jType == null) throw new IllegalArgumentException();
            if (xType == null) throw new IllegalArgumentException();
            _jType = jType;
            _xType = xType;
        }

        CompiletimeJavaType getJavaType() { return _jType; }

        CompiletimeXmlType getXmlType() { return _xType; }

        /**
         * Equality delegates to both types' equals. The sum in hashCode is consistent with this,
         * since equal pairs have equal component hashes.
         */
        public boolean equals(Object obj) {
            if (obj == this) return true;
            TypePair pair = (TypePair) obj;
            return pair._jType.equals(_jType) && pair._xType.equals(_xType);
        }

        public int hashCode() { return _jType.hashCode() + _xType.hashCode(); }

    }

}
