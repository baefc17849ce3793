/*
 * Marshals an XmlObject by copying its XML as a stream into the marshal context. compile picks
 * whether the value goes out as a whole document or as a fragment, and how many child levels to
 * descend first; marshal then uses those two choices. Either compile or loadForRuntime must set
 * the fields before marshal runs, and saveCompiled writes them in the order loadForRuntime reads
 * them back.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.IOException;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * A Match plan for when the xml type is an XBean and the java type is an XBean
 */

public class XBeanMPlan extends MarshalPlan
{
    protected XBeanMPlan()
    {
    }

    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType +
                "' with xml '" + xType + "'.");

        boolean isDocument;
        int unwrapCount = 0;

        // For a plain XmlObject, only a wildcard xml type that is not a single-wildcard structure
        // is written as a document; every other case is written as a fragment.
        if (jType.isXmlObject())
        {
            if (xType.isSingleWildcardStructure())
                isDocument = false;
            else if (xType.isWildcard())
                isDocument = true;
            else
                isDocument = false;
        }
        else if (xType.canMarshalFromXBeanAsDocument(jType))
        {
            isDocument = true;
        }
        else if (xType.canMarshalFromXBean(jType))
        {
            isDocument = false;
        }
        else if (xType.canMarshalFromXBeanUnwrapped(jType))
        {
            isDocument = false;
            // A count of 1 makes marshal step into the first child before writing; a count of 2
            // goes two levels down.
            unwrapCount = 1;
        }
        else if (xType.canMarshalFromXBeanTwiceUnwrapped(jType))
        {
            isDocument = false;
            unwrapCount = 2;
        }
        else
        {
            ctx.error("XML type " + xType + " is not compatible with Java XML Bean " + jType);
            return false;
        }

        _isDocument = isDocument;
        // These fields are set only when compile succeeds, so a failed compile leaves them
        // untouched.
        _unwrapCount = unwrapCount;
        return true;
    }

    public boolean isDocument()
    {
        return _isDocument;
    }

    public void marshal(Object obj, MarshalContext context)
    {
        XmlObject xobj = (XmlObject)obj;

        // Descend to the wrapped content before writing it out.
        if (_unwrapCount > 0)
        {
            // Each toFirstChild moves one level down, so a count of 2 writes the first child of
            // the first child; the cursor is disposed once the target object is taken.
            XmlCursor xcur = xobj.newCursor();
            for (int i = 0; i < _unwrapCount; i++)
                xcur.toFirstChild();
            xobj = xcur.getObject();
            xcur.dispose();
        }


        XMLInputStream xis = null;
        try
        {
        
            // A fragment is streamed wrapped in a synthetic document element with the local name
            // "xbean" so that its content has an enclosing element; a document needs no options,
            // so null is passed.
            xis = xobj.newXMLInputStream(_isDocument ? null : new XmlOptions().setSaveSyntheticDocumentElement(QNameHelper.forLN("xbean")));
            context.writeCopyOfXMLInputStream(xis, _isDocument);
        }
        finally
        {
            // A failure to close is ignored, so it does not replace the result or exception of the
            // write.
            if (xis != null) { try { xis.close(); } catch (XMLStreamException e) { } }
        }
    }

    public String marshal(Object obj, boolean isAttribute, MarshalContext context)
    {
        // Only the element form is supported; with assertions off, this returns null.
        assert false : "Incorrect usage of XBeanMPlan";
        return null;
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled(saveContext);

        // This order must match loadForRuntime exactly.
        saveContext.writeBoolean(_isDocument);
        saveContext.writeInt(_unwrapCount);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime(loadContext);

        _isDocument = loadContext.readBoolean();
        _unwrapCount = loadContext.readInt();
    }

    private boolean _isDocument;
    private int _unwrapCount;
}
