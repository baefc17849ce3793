/*
 * Unmarshals XML into an XmlObject, using the same compatibility checks in the same order as the
 * marshal plan. Instead of a descent count, it records the element names needed to rebuild the
 * wrapping that marshalling stripped. unmarshal passes these names to the context's XBean reader
 * and then retypes a wrapped result to the runtime Java class. saveCompiled and loadForRuntime
 * store and restore the three fields in the same order.
 */
package com.bea.xml.marshal;

import com.bea.xml.XmlBeans;
import com.bea.xml.XmlObject;

import java.io.IOException;

import javax.xml.namespace.QName;

/**
 * Unmarshal plan for an XBean.
 */

public class XBeanUPlan extends UnmarshalPlan
{
    protected XBeanUPlan()
    {
    }

    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
            return ctx.error("Can not match java '" + jType +
                "' with xml '" + xType + "'.");

        boolean isDocument;
        QName wrapWithElement = null;
        QName wrapWithSecondElement = null;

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
            // A once-unwrapped value is re-wrapped in the document element of the Java XBean type.
            wrapWithElement = jType.getXBeanType().getDocumentElementName();
        }
        else if (xType.canMarshalFromXBeanTwiceUnwrapped(jType))
        {
            isDocument = false;
            wrapWithElement = jType.getXBeanType().getDocumentElementName();
            // The inner name is the first element property of the type of the first element
            // property; any missing piece throws, and that is reported as incompatible.
            try {
                wrapWithSecondElement =
                    jType.getXBeanType().getElementProperties()[0].getType().getElementProperties()[0].getName();
            }
            catch(Exception e)
            {
                ctx.error("XML type " + xType + " is not compatible with Java XML Bean " + jType);
                return false;
            }
        }
        else
        {
            ctx.error("XML type " + xType + " is not compatible with Java XML Bean " + jType);
            return false;
        }

        // These fields are assigned only on success.
        _isDocument       = isDocument;
        _wrapWithElement  = wrapWithElement;
        _wrapWithSecondElement = wrapWithSecondElement;
        return true;
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException 
    {
        super.saveCompiled(saveContext);
        
        saveContext.writeBoolean(_isDocument);
        // Both QNames are null unless a wrapped case was chosen; the read order below mirrors
        // this.
        saveContext.writeQName(_wrapWithElement);
        saveContext.writeQName(_wrapWithSecondElement);
    }
        
    public void loadForRuntime(PlanLoadContext loadContext) throws IOException 
    {
        super.loadForRuntime(loadContext);
        
        _isDocument        = loadContext.readBoolean();
        _wrapWithElement   = loadContext.readQName();
        _wrapWithSecondElement = loadContext.readQName();
    }
    
    public Object unmarshal(UnmarshalContext context)
    {
        XmlObject result;
        
        if (_isDocument)
        {
            // A document is read against the document type with no wrapping names.
            result = context.readXBeanInstance(getRuntimeXmlType().getDocType(), false, null, null);
        }
        else
        {
            // A fragment is read against the schema type, passing the wrap names, which are null
            // when nothing was unwrapped.
            result = context.readXBeanInstance(getRuntimeXmlType().getSchemaType(), true, _wrapWithElement, _wrapWithSecondElement);
            if (_wrapWithElement != null)
            {
                // For a wrapped read, change the result to the runtime java type.
                result = result.changeType(XmlBeans.typeForClass(getRuntimeJavaType().getJavaClass()));
            }
        }

        return result;
    }

    public Object unmarshal(String attrText, boolean isForAttr, UnmarshalContext context)
    {
        // The text form builds a simple value of the schema type from the text, whatever isForAttr
        // is.
        return getRuntimeXmlType().getSchemaType().newValue(attrText);
    }
    
    private boolean _isDocument;
    private QName _wrapWithElement;
    private QName _wrapWithSecondElement;
}
