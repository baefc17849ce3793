/*
 * Holds one set of loaded marshal and unmarshal plans and answers which plan handles a given Java
 * class or xsi:type. loadMapOfPlans reads a count, then string keys each followed by a holder.
 * Each holder's loadForRuntime reads, in a fixed order, the plans, the default Java-to-XML
 * pairings and the top-level plans, and builds lookup maps from them. Lookups try an exact key
 * first, then the single most specific registered supertype, with built-in atomic plans as the
 * fallback; when two unrelated supertypes qualify, they return null.
 */
package com.bea.xml.marshal;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class RuntimePlanHolder
{
    private boolean _soapEncoded;
    /**
     * Plans are keyed by their Java and XML type pair; the default maps send a Class, a Class with
     * a QName, or a QName to the plan chosen for it.
     */
    private Map _uPlans, _mPlans, _defaultMPlanForClass, _defaultMPlanForComposite, _defaultUPlanForQName;
    private MarshalPlan _topMPlan;
    private UnmarshalPlan _topUPlan;

    public static Map loadMapOfPlans(PlanLoadContext ctx)
            throws IOException {
        Map result = new HashMap();
        int count = ctx.readInt();
        for (int i = 0; i < count; i++) {
            String key = ctx.readString();
            RuntimePlanHolder holder = new RuntimePlanHolder();
            holder.loadForRuntime(ctx);
            // A repeated key replaces the earlier holder.
            result.put(key, holder);
        }
        return result;
    }

    private RuntimePlanHolder() {
    }

    /**
     * Key for the plan maps. Equality uses the equals of both types, so a plan is found by any
     * equal type pair, not only by the same objects.
     */
    private static class TypePair {
        private RuntimeJavaType _jType;
        private RuntimeXmlType _xType;

        TypePair(RuntimeJavaType jType, RuntimeXmlType xType) {
            _jType = jType;
            _xType = xType;
        }

        RuntimeJavaType getJavaType() {
            return _jType;
        }

        RuntimeXmlType getXmlType() {
            return _xType;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            TypePair pair = (TypePair) obj;
            return pair._jType.equals(_jType) && pair._xType.equals(_xType);
        }

        public int hashCode() {
            return _jType.hashCode() + _xType.hashCode();
        }
    }

    private static class CompositeKey {
        private Class _clazz;
        private QName _qName;

        public CompositeKey(Class clazz, QName qName) {
            // Nulls are rejected so that equals and hashCode can use both fields without checks.
            if (clazz == null) throw new NullPointerException();
            if (qName == null) throw new NullPointerException();
            _clazz = clazz;
            _qName = qName;
        }

        public static CompositeKey getInstance(Class clazz, QName qName) {
            return new CompositeKey(clazz, qName);
        }

        public Class getClazz() {
            return _clazz;
        }

        public QName getQName() {
            return _qName;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            CompositeKey o = (CompositeKey) obj;
            return _clazz.equals(o._clazz) && _qName.equals(o._qName);
        }

        public int hashCode() {
            return _clazz.hashCode() +
                    _qName.hashCode() * 13;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(_clazz.toString());
            sb.append(" ");
            sb.append(_qName);
            return sb.toString();
        }
    }

    public void loadForRuntime(PlanLoadContext loadContext)
            throws IOException {
        // A holder loads only once; a second call finds the maps already set and throws.
        if (_uPlans != null) throw new IllegalStateException();

        _soapEncoded = loadContext.readBoolean();
        _uPlans = new HashMap();
        _mPlans = new HashMap();
        _defaultMPlanForClass = new HashMap();
        _defaultMPlanForComposite = new HashMap();
        _defaultUPlanForQName = new HashMap();

        // Each section is a count followed by that many entries, read in this exact order: marshal
        // plans, unmarshal plans, default marshal pairs, then default unmarshal pairs.
        int count = loadContext.readInt();
        for (int i = 0; i < count; i++) {
            MarshalPlan mPlan = loadContext.readMPlanRef();
            _mPlans.put(new TypePair(mPlan.getRuntimeJavaType(), mPlan.getRuntimeXmlType()),
                    mPlan);
        }
        count = loadContext.readInt();
        for (int i = 0; i < count; i++) {
            UnmarshalPlan uPlan = loadContext.readUPlanRef();
            _uPlans.put(new TypePair(uPlan.getRuntimeJavaType(), uPlan.getRuntimeXmlType())
                    , uPlan);
        }
        count = loadContext.readInt();
        for (int i = 0; i < count; i++) {
            RuntimeJavaType jType = loadContext.readJavaTypeRef();
            RuntimeXmlType xType = loadContext.readXmlTypeRef();
            Class clazz = jType.getJavaClass();
            // A default pair takes effect only if a plan for exactly that pair was loaded above
            // and the Java class resolved; otherwise it is ignored. A later pair with the same
            // class replaces an earlier one.
            MarshalPlan mPlan = (MarshalPlan)
                    _mPlans.get(new TypePair(jType, xType));
            if (clazz != null && mPlan != null) {
                _defaultMPlanForClass.put(clazz, mPlan);
                QName qName = xType.getTypeName();
                if (qName != null)
                    _defaultMPlanForComposite.put(new CompositeKey(clazz, qName), mPlan);
            }
        }
        count = loadContext.readInt();
        for (int i = 0; i < count; i++) {
            RuntimeJavaType jType = loadContext.readJavaTypeRef();
            RuntimeXmlType xType = loadContext.readXmlTypeRef();
            QName name = xType.getTypeName();
            UnmarshalPlan uPlan =
                    (UnmarshalPlan) _uPlans.get(new TypePair(jType, xType));
            // Pairs whose XML type has no name are skipped, and a later pair with the same QName
            // replaces the earlier one.
            if (name != null && uPlan != null) {
                _defaultUPlanForQName.put(name, uPlan);
            }
        }

        // The top-level plans come last, so their handles can refer to plans already read above.
        _topMPlan = loadContext.readMPlanRef();
        _topUPlan = loadContext.readUPlanRef();
        optimize();
    }

    public boolean soapEncoded() {
        return _soapEncoded;
    }

    public void optimize() {
    }

    public UnmarshalPlan planForXsiType(QName xsiType) {
        if (xsiType == null)
            return null;
        // A built-in type reads as its own Java class: several Java types (char, String) may share
        // its QName, and the registered default is whichever of them was saved last.
        UnmarshalPlan uPlan = AtomicValueUPlan.simplePlanForQName(xsiType);
        if (uPlan != null)
            return uPlan;
        // Otherwise the QName default loaded from the stream is used, or null if none was
        // registered.
        return (UnmarshalPlan) _defaultUPlanForQName.get(xsiType);
    }


    public MarshalPlan planForClass(Class clazz, QName qName) {
        return newPlanForClass(clazz, qName);
    }

    public MarshalPlan newPlanForClass(Class clazz, QName qName) {
        if (clazz == null)
            return null;
        // qName must not be null here, because CompositeKey throws NullPointerException for it.
        MarshalPlan result = (MarshalPlan) _defaultMPlanForComposite.get(new CompositeKey(clazz, qName));
        if (result != null)
            return result;

        // keep only the most specific registered supertypes of clazz with the same QName
        Set candidates = new HashSet();
        Iterator i = _defaultMPlanForComposite.keySet().iterator();
        while (i.hasNext()) {
            CompositeKey key = (CompositeKey) i.next();
            Class check = key.getClazz();
            // Only keys with the requested QName take part. A key whose class is a supertype of a
            // current candidate is skipped. Candidates that are strict supertypes of the new key's
            // class are removed. For example, with List and Collection registered, ArrayList ends
            // with only List.
            if (check.isAssignableFrom(clazz) && key.getQName().equals(qName)) {
                boolean skip = false;
                Iterator j = candidates.iterator();
                while (j.hasNext()) {
                    CompositeKey innerKey = (CompositeKey) j.next();
                    Class candidate = innerKey.getClazz();
                    if (check.isAssignableFrom(candidate)) {
                        skip = true;
                        break;
                    } else if (candidate.isAssignableFrom(check) && candidate != check) {
                        j.remove();
                    }
                }
                if (!skip)
                    candidates.add(key);
            }
        }
        // With no supertype under this QName, a built-in atomic plan wins, then an exact class
        // default that ignores the QName. Two or more candidates are ambiguous and give null, for
        // example Comparable and Serializable both registered under the same QName when looking up
        // String.
        if (candidates.size() == 0) {
            result = AtomicValueMPlan.simplePlanForClass(clazz);
            if (result == null)
                result = (MarshalPlan) _defaultMPlanForClass.get(clazz);
            return result;
        } else if (candidates.size() > 1)
            return null;
        else
            return (MarshalPlan) _defaultMPlanForComposite.get(candidates.iterator().next());
    }

    public MarshalPlan originalPlanForClass(Class clazz) {
        if (clazz == null)
            return null;
        // Same search as newPlanForClass, but keyed by class alone; with no match, the only
        // fallback is the built-in atomic plan.
        MarshalPlan result = (MarshalPlan) _defaultMPlanForClass.get(clazz);
        if (result != null)
            return result;

        // keep only the most specific registered supertypes of clazz
        Set candidates = new HashSet();
        Iterator i = _defaultMPlanForClass.keySet().iterator();
        while (i.hasNext()) {
            Class check = (Class) i.next();
            if (check.isAssignableFrom(clazz)) {
                boolean skip = false;
                Iterator j = candidates.iterator();
                while (j.hasNext()) {
                    Class candidate = (Class) j.next();
                    // A registered class equal to a candidate is caught by the first test and
                    // skipped, so the removal below drops only strict supertypes.
                    if (check.isAssignableFrom(candidate)) {
                        skip = true;
                        break;
                    } else if (candidate.isAssignableFrom(check))
                        j.remove();
                }
                if (!skip)
                    candidates.add(check);
            }
        }
        if (candidates.size() == 0)
            return AtomicValueMPlan.simplePlanForClass(clazz);
        else if (candidates.size() > 1)
            return null;
        else
            return (MarshalPlan) _defaultMPlanForClass.get(candidates.iterator().next());
    }

    public UnmarshalPlan getTopUPlan() {
        return _topUPlan;
    }

    public MarshalPlan getTopMPlan() {
        return _topMPlan;
    }
}
