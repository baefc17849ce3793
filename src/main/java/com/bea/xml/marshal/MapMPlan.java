package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Marshal plan for a java.util.Map against a map-shaped XML type (CompiletimeXmlType.looksLikeMap):
 * one item element per entry, holding a key element and a value element. Keys and values are
 * written through the java.lang.Object plan for their anyType, so each gets its own plan and
 * xsi:type at run time, and SOAP encoding may write them as hrefs.
 */
public class MapMPlan extends MarshalPlan
{
    private QName _itemName;
    private QName _keyName;
    private QName _valueName;
    private MarshalPlan _keyPlan;
    private MarshalPlan _valuePlan;

    public MapMPlan()
    {
    }

    protected boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType,
                              CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");
        if (!jType.isMap())
            return ctx.error("Cannot marshal non-map Java " + jType + " to XML " + xType);
        if (!xType.looksLikeMap())
            return ctx.error(CompiletimeError.TYPES_UNMATCHED,
                "Cannot marshal map Java " + jType + " to non-map XML " + xType);

        CompiletimeXmlType.XmlProperty[] props = xType.getArrayItemType().getProperties();
        _keyPlan = ctx.ensureMarshalPlan(ctx.getJavaObjectType(), props[0].getType());
        _valuePlan = ctx.ensureMarshalPlan(ctx.getJavaObjectType(), props[1].getType());
        if (_keyPlan == null || _valuePlan == null)
            return false;

        _itemName = xType.getArrayItemElementName();
        _keyName = props[0].getName();
        _valueName = props[1].getName();
        // soap encoded elements are always unqualified; writeElementObjectOrHref does this for the
        // key and value, the item element is written here
        if (ctx.isSoapEncoded())
            _itemName = QNameHelper.forLN(_itemName.getLocalPart());
        return true;
    }

    public void marshal(Object obj, MarshalContext context)
    {
        Map map = (Map) obj;
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            context.writeBeginElement(_itemName);
            // the schema makes key and value required and nillable
            context.writeElementObjectOrHref(_keyName, entry.getKey(), _keyPlan, true, false);
            context.writeElementObjectOrHref(_valueName, entry.getValue(), _valuePlan, true, false);
            context.writeEndElement();
        }
    }

    public String marshal(Object obj, boolean forAttribute, MarshalContext context)
    {
        throw new MarshalException("MapMPlan does not support this method.");
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled(saveContext);
        saveContext.writeQName(_itemName);
        saveContext.writeQName(_keyName);
        saveContext.writeQName(_valueName);
        saveContext.writeMPlanRef(_keyPlan);
        saveContext.writeMPlanRef(_valuePlan);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime(loadContext);
        _itemName = loadContext.readQName();
        _keyName = loadContext.readQName();
        _valueName = loadContext.readQName();
        _keyPlan = loadContext.readMPlanRef();
        _valuePlan = loadContext.readMPlanRef();
    }
}
