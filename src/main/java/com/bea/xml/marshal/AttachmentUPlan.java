/*
 * Reads attachment references back into DataHandler values. compile accepts the same pairs as the
 * marshal plan and records the array flag and the item name, which are saved and loaded in that
 * order. unmarshal, for a single value, reads the element's href, fetches the attachment with that
 * id and skips the rest of the element. For an array, it does the same for each child element and
 * collects the results in order.
 */
package com.bea.xml.marshal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

public class AttachmentUPlan extends UnmarshalPlan
{
    private boolean _isArray;
    private QName _itemName;

    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");
        if (!jType.isDataHandler() && !jType.isDataHandlerArray())
            return ctx.error("Cannot unmarshal non compatible atachment Java type " +
                    jType + " from XML " + xType);
        if (!xType.isAttachement() && !xType.isAttachementArray())
            return ctx.error("Cannot marshal compatible attachment Java type " + jType +
                    " from non-attachment XML " + xType);
        _isArray = jType.isDataHandlerArray();
        // No default item name is set here, so _itemName stays null if the XML type gives none.
        if (_isArray)
            _itemName = xType.getAttachementArrayItemName();
        return true;
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled( saveContext );
        saveContext.writeBoolean( _isArray);
        saveContext.writeQName( _itemName);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime( loadContext );
        _isArray = loadContext.readBoolean();
        _itemName = loadContext.readQName();
    }

    public Object unmarshal(UnmarshalContext context)
    {
        Object result;
        if (!_isArray)
        {
            // TODO: currently assume attachment is in an href tag
            String attId = context.readHref();
            result = context.getAttachmentWithId(attId);
            // Skipping the element afterwards moves the reader past it, so the next read starts
            // after this element.
            context.skipThisElement();
        }
        else
        {
            List items = new ArrayList();
            // The loop stops when readNextElement returns null; an element with no children gives
            // an empty array.
            while (context.readNextElement() != null)
            {
                String attId = context.readHref();
                items.add(context.getAttachmentWithId(attId));
                context.skipThisElement();
            }
            // The array holds one entry per child element, in document order.
            result = items.toArray(new DataHandler[items.size()]);
        }
        return result;
    }

    public Object unmarshal(String text, boolean forAttribute, UnmarshalContext context)
    {
        // An attachment needs an element with an href, so attribute text cannot hold one.
        throw new IllegalStateException("Cannot have a SOAP attachment in an attribute");
    }


    /**
     * This plan reads the href itself, through readHref in unmarshal.
     */
    boolean handlesHref()
    {
        return true;
    }
}
