/*
 * Writes a DataHandler, or an array of them, as attachments on the marshal context. compile
 * accepts only DataHandler or DataHandler[] Java types paired with attachment XML types, and
 * records whether the value is an array and, for arrays, the name of the item element. Those two
 * values are saved and loaded in that order. For an array, marshal writes one item element per
 * entry; attachments have no text form.
 */
package com.bea.xml.marshal;

import java.io.IOException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

public class AttachmentMPlan extends MarshalPlan
{
    private boolean _isArray;
    private QName _itemName;

    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");
        if (!jType.isDataHandler() && !jType.isDataHandlerArray())
            return ctx.error("Cannot marshal non compatible atachment Java type " +
                    jType + " to XML " + xType);
        if (!xType.isAttachement() && !xType.isAttachementArray())
            return ctx.error("Cannot marshal attachment compatible Java " + jType + " to non-attachment XML " +
                    xType +
                    ". DataHandler java types and attachments are supported only with SOAP protocols.");
        _isArray = jType.isDataHandlerArray();
        if (_isArray)
        {
            _itemName = xType.getAttachementArrayItemName();
            // If the XML type gives no item name, the default is "item" in no namespace, so an
            // array plan never has a null item name.
            if (_itemName == null)
                _itemName = new QName("", "item");
        }
        return true;
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled( saveContext );
        saveContext.writeBoolean( _isArray);
        // For a single value _itemName stays null, so a null QName is written here.
        saveContext.writeQName(_itemName);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime( loadContext );
        _isArray = loadContext.readBoolean();
        _itemName = loadContext.readQName();
    }

    public void marshal(Object obj, MarshalContext context)
    {
        // Null values must be handled before this plan is called.
        assert obj != null : "Obj must not be null here. Check it above!";
        if (!_isArray)
        {
            DataHandler dh = (DataHandler) obj;
            context.addAttachment(dh);
        }
        else
        {
            DataHandler[] dhs = (DataHandler[]) obj;
            for (int i = 0; i < dhs.length; i++)
            {
                if (dhs[i] == null)
                {
                    // A null entry becomes a nil item element, so the entry still takes its place
                    // in the sequence.
                    context.writeElementNil(_itemName);
                }
                else
                {
                    // Each attachment is added between its own begin and end item element.
                    context.writeBeginElement(_itemName);
                    context.addAttachment(dhs[i]);
                    context.writeEndElement();
                }
            }
        }
    }

    public String marshal(Object obj, boolean forAttribute, MarshalContext context)
    {
        // Attachments cannot be written as attribute or text values.
        throw new IllegalStateException( "AttachmentMPlan does not suport this method." );
    }
}
