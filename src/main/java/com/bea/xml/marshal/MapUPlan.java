/*
 * Reads a map's items with nested readNextElement loops. compile checks the Java and XML types,
 * resolves Object unmarshal plans for the item type's first two properties as key and value, and
 * keeps only their local names. saveCompiled and loadForRuntime carry those four fields in the
 * same order. unmarshal puts complete entries at once and passes entries still waiting on hrefs to
 * an UnmarshalledMap, which the context completes later.
 */
package com.bea.xml.marshal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Unmarshal plan for a java.util.Map from a map-shaped XML type (CompiletimeXmlType.looksLikeMap):
 * each item element gives one entry from its key and value elements, read through the
 * java.lang.Object plan so that xsi:type picks their plans. The result is a HashMap. Entries whose
 * key or value is an href are put when the document is complete.
 */
public class MapUPlan extends UnmarshalPlan
{
    private String _keyName;
    private String _valueName;
    private UnmarshalPlan _keyPlan;
    private UnmarshalPlan _valuePlan;

    public MapUPlan()
    {
    }

    protected boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType,
                              CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");
        // The result is always a HashMap, so the Java type must accept one.
        if (!jType.isImplementedByHashMap())
            return ctx.error("Cannot unmarshal map Java " + jType + " that a HashMap does not implement");
        if (!xType.looksLikeMap())
            return ctx.error(CompiletimeError.TYPES_UNMATCHED,
                "Cannot unmarshal map Java " + jType + " from non-map XML " + xType);

        // The item type's first property is taken as the key and its second as the value.
        CompiletimeXmlType.XmlProperty[] props = xType.getArrayItemType().getProperties();
        _keyPlan = ctx.ensureUnmarshalPlan(ctx.getJavaObjectType(), props[0].getType());
        _valuePlan = ctx.ensureUnmarshalPlan(ctx.getJavaObjectType(), props[1].getType());
        if (_keyPlan == null || _valuePlan == null)
            return false;

        // items are matched by local name, as SOAP encoding writes them unqualified
        _keyName = props[0].getName().getLocalPart();
        _valueName = props[1].getName().getLocalPart();
        return true;
    }

    public Object unmarshal(UnmarshalContext context)
    {
        Map result = new HashMap();
        List deferred = null;
        // Each child of the map element is taken as an item, whatever its name. The inner loop
        // reads the item's children until readNextElement returns null at its end.
        while (context.readNextElement() != null)
        {
            // A missing key or value element leaves null, which is put into the HashMap as is.
            Object key = null;
            Object value = null;
            QName name;
            while ((name = context.readNextElement()) != null)
            {
                if (name.getLocalPart().equals(_keyName))
                    key = context.readObjectOrHolder(_keyPlan);
                else if (name.getLocalPart().equals(_valueName))
                    value = context.readObjectOrHolder(_valuePlan);
                else
                    context.skipThisElement();
            }
            // A holder stands for an href not yet resolved, so the pair is kept until completion.
            if (key instanceof UnmarshalContext.ObjectHolder
                || value instanceof UnmarshalContext.ObjectHolder)
            {
                if (deferred == null)
                    deferred = new ArrayList();
                deferred.add(new Object[] { key, value });
            }
            else
                result.put(key, value);
        }
        // The completion object is recorded only when some entry waited. Its entries are put after
        // the direct ones, so on a duplicate key the deferred entry wins.
        if (deferred != null)
            context.recordUnmarshalledObject(new UnmarshalledMap(result, deferred));
        return result;
    }

    public Object unmarshal(String text, boolean forAttribute, UnmarshalContext context)
    {
        throw context.error("A map cannot be read from text");
    }

    /**
     * Puts the entries that waited on hrefs.
     */
    private static class UnmarshalledMap extends UnmarshalledObject
    {
        private Map _map;
        private List _entries;

        UnmarshalledMap(Map map, List entries)
        {
            _map = map;
            _entries = entries;
        }

        public void complete()
        {
            for (int i = 0; i < _entries.size(); i++)
            {
                Object[] entry = (Object[]) _entries.get(i);
                // Both sides go through unwrap, since either one, or only one, may be a holder.
                _map.put(UnmarshalContext.unwrap(entry[0]), UnmarshalContext.unwrap(entry[1]));
            }
        }
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled(saveContext);
        // Same order as loadForRuntime reads them.
        saveContext.writeString(_keyName);
        saveContext.writeString(_valueName);
        saveContext.writeUPlanRef(_keyPlan);
        saveContext.writeUPlanRef(_valuePlan);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime(loadContext);
        _keyName = loadContext.readString();
        _valueName = loadContext.readString();
        _keyPlan = loadContext.readUPlanRef();
        _valuePlan = loadContext.readUPlanRef();
    }
}
