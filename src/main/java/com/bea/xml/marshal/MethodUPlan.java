/*
 * Builds and runs the unmarshal plan that reads XML into a method's argument array, making the
 * same shape choices as the marshal side. compile sets the mode flags, the expected root element,
 * an optional element at which reading may start directly inside the root, the argument count and
 * the primitive-type codes. At run time newInstance allocates an Object[] with _argCount slots,
 * pre-filling primitive ones, and each ParameterInfo stores one decoded value at its index.
 * unmarshal positions the reader at the root, or jumps straight to the single part, before handing
 * over to the base plan. saveCompiled and loadForRuntime persist all this state in a fixed order.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.marshal.CompiletimeJavaType.JavaProperty;
import com.bea.xml.marshal.CompiletimeXmlType.XmlProperty;

import java.io.IOException;

import javax.xml.namespace.QName;

import weblogic.xml.stream.StartElement;

public class MethodUPlan extends BaseUPlan {
    /**
     * Set when the content maps to the parameters without a surrounding root element; unmarshal
     * then delegates straight to the base plan.
     */
    private boolean _mimeXml;
    /**
     * Set for empty MIME content with no parameters; unmarshal then skips one element if present
     * and returns null.
     */
    private boolean _voidMimeXml;
    /**
     * Element expected to wrap the parameters; when null, the first element or the end of input is
     * accepted.
     */
    private QName _rootElement;
    /**
     * For a one-parameter signature, the part's element name; meeting it first means the root
     * wrapper is absent and reading begins at the part.
     */
    private QName _skipToInsideElement;
    private int _argCount;
    /**
     * One code per Java parameter, nonzero only for primitive atomic types; null when no parameter
     * is primitive.
     */
    private int[] _primitiveJCodes;

    public boolean compile(CompiletimeJavaType jType,
                           CompiletimeXmlType xType,
                           CompiletimePlanHolder ctx) {
        boolean result;
        if (!(jType.isParams() && (xType.isWsdlSignature() ||
                    xType.isDocContents() ||
                    xType.isWrappedType() ||
                    xType.isMimeVoid() || xType.isSoapVoid()))) {
            return ctx.error("Can not match java '" + jType + "' " +
                    "with xml '" + xType + "'.");
        }
        JavaProperty[] jProps = jType.getProperties();
        // These cases match the marshal side, except that an unmatched parameter list returns
        // false without reporting through ctx.error.
        if (xType.isMimeVoid()) {
            XmlProperty[] xProps;
            if (jType.isParams() && jType.getParamCount() == 1 &&
                    jType.getProperties()[0].getType().isXmlObject()) {

                CompiletimeXmlType anyType = ctx.addWildcardType();
                XmlProperty xProp = new XmlProperty(0, null, false, false, false, anyType);
                _mimeXml = true;
                _argCount = 1;
                xProps = new XmlProperty[]{xProp};
                return super.compileFromProperties(jType, xType,
                        jType.getProperties(), xProps, ctx);
            } else if (jType.isParams() && jType.getParamCount() == 0) {
                _voidMimeXml = true;
                // With no parameters this always leaves _primitiveJCodes null.
                recordPrimitiveJCodes(jProps);
                return super.compileFromProperties(jType, xType, jProps, new XmlProperty[0], ctx);
            } else {
                return false;
            }
        } else if (xType.isWsdlSignature()) {
            XmlProperty[] xProps = xType.getProperties();
            XmlProperty xProp;
            if (xProps != null) {
                ctx.beginPlanning();
                result = super.compileFromProperties(jType, xType,
                        jProps, xProps, ctx);
                // Only a failed part mapping with exactly one parameter is rolled back for the
                // wrapped attempt; any other outcome is committed.
                if (!result && jProps.length == 1) {
                    ctx.abortPlans();
                    clear();
                } else {
                    // Ends the transaction begun above, as MethodMPlan does here.
                    ctx.commitPlans();
                    _rootElement = xType.getSignatureName();
                    _argCount = jType.getParamCount();
                    recordPrimitiveJCodes(jProps);
                    // With one parameter the part may arrive without its root wrapper, so its
                    // element name is kept; for example, root {ns}op with part {ns}arg gives
                    // {ns}arg. A part named like the root is dropped, since otherwise the root
                    // itself would be replayed as the part.
                    if (_argCount == 1) {
                        _skipToInsideElement = xProps[0].getName();
                        if (_skipToInsideElement != null && _skipToInsideElement.equals(_rootElement)) {
                            _skipToInsideElement = null;
                        }
                    }
                    return result;
                }
            }
            // Try mapping the whole signature onto the single parameter
            ctx.beginPlanning();
            xProp = new XmlProperty(0, null, false, false, false, xType);
            XmlProperty[] wrappedXProps = {xProp};
            result = super.compileFromProperties(jType, xType, jProps, wrappedXProps, ctx);
            // The wrapped attempt is committed only on success; on failure the part mapping is run
            // again outside a transaction, even when xProps is null.
            if (result) {
                ctx.commitPlans();
                _mimeXml = true;
                _argCount = 1;
                recordPrimitiveJCodes(jProps);
                return result;
            } else {
                ctx.abortPlans();
                clear();
                _rootElement = xType.getSignatureName();
                _argCount = jType.getParamCount();
                recordPrimitiveJCodes(jProps);
                return super.compileFromProperties(jType, xType,
                        jProps, xProps, ctx);
            }
        } else if (xType.isWrappedType()) {
            CompiletimeXmlType unwrappedType = xType.getUnwrappedType();
            // The unwrapped type, named by the containing element, becomes the one parameter and
            // is read without a separate root.
            XmlProperty xProp = new XmlProperty(0, xType.getContainingElement(), false, false, false, unwrappedType);
            _mimeXml = true;
            _argCount = 1;
            recordPrimitiveJCodes(jProps);
            XmlProperty[] xProps = {xProp};
            return super.compileFromProperties(jType, xType,
                    jType.getProperties(), xProps, ctx);
        } else if (xType.isDocContents()) {
            XmlProperty[] xProps = xType.getProperties();
            XmlProperty xProp;
            SchemaType docType = xType.getContainingDocumentType();
            if (xProps != null) {
                ctx.beginPlanning();
                result = super.compileFromProperties(jType, xType,
                        jProps, xProps, ctx);
                // Same rule as for signatures: only a failure with exactly one parameter moves on.
                if (result || jProps.length != 1) {
                    ctx.commitPlans();
                    _rootElement = docType.getDocumentElementName();
                    _argCount = jType.getParamCount();
                    recordPrimitiveJCodes(jProps);
                    return result;
                } else {
                    ctx.abortPlans();
                    clear();
                }
            }
            // A document type with exactly one element may map that element onto the parameters;
            // the result is kept on success or when there are no content properties to retry with.
            if (docType.getElementProperties().length == 1) {
                ctx.beginPlanning();
                SchemaProperty eltProp = docType.getElementProperties()[0];
                xProp = new XmlProperty(0, eltProp, ctx);
                XmlProperty[] wrappedXProps = {xProp};
                result = super.compileFromProperties(jType, xType, jProps,
                        wrappedXProps, ctx);
                if (result || xProps == null) {
                    _mimeXml = true;
                    _argCount = 1;
                    recordPrimitiveJCodes(jProps);
                    ctx.commitPlans();
                    return result;
                } else {
                    ctx.abortPlans();
                    clear();
                }
            }
            // Final attempt: the content properties under the document's element name.
            _rootElement = docType.getDocumentElementName();
            _argCount = jType.getParamCount();
            recordPrimitiveJCodes(jProps);
            return super.compileFromProperties(jType, xType,
                    jProps, xProps, ctx);
        } else if (xType.isSoapVoid()) {
            // A SOAP void expects no root and no arguments.
            _rootElement = null;
            _argCount = 0;
            return super.compileFromProperties(jType, xType, jType.getProperties(), new XmlProperty[0], ctx);
        } else {
            assert false;
            return ctx.error("Can not match java '" + jType + "' " +
                    "with xml '" + xType + "'.");
        }
    }

    /**
     * Example: parameters (int, String) give codes {int code, 0} and keep the array, while
     * (String, Object) contain no primitive, so the field becomes null and newInstance leaves
     * every slot null.
     */
    protected void recordPrimitiveJCodes(JavaProperty[] props) {
        int[] result = new int[props.length];
        boolean hasPrimitive = false;
        for (int i = 0; i < result.length; i++) {
            if (props[i].getType().isAtomic()) {
                int jCode = props[i].getType().getAtomicCode();
                if (AtomicTypes.isPrimitiveJCode(jCode)) {
                    result[i] = jCode;
                    hasPrimitive = true;
                }
            }
        }
        if (hasPrimitive)
            _primitiveJCodes = result;
        else
            _primitiveJCodes = null;
    }

    protected void recordPropertyMapping(JavaProperty jProp,
                                         XmlProperty xProp,
                                         int style,
                                         UnmarshalPlan childPlan) {
        // Attributes and elements are filed under their XML names; unlike the marshal side, no
        // nillable or optional flags are kept.
        PartInfo info = new ParameterInfo(jProp.getIndex(), style, childPlan);
        if (xProp.isAttribute()) {
            addAttributeInfo(xProp.getName(), info);
        } else {
            addElementInfo(xProp.getName(), info);
        }
    }

    protected void savePartInfo(PartInfo info, PlanSaveContext saveContext)
            throws IOException {
        info.saveCompiled(saveContext);
    }

    protected PartInfo loadPartInfo(PlanLoadContext loadContext)
            throws IOException {
        ParameterInfo result = new ParameterInfo();
        result.loadForRuntime(loadContext);
        return result;
    }

    public class ParameterInfo extends PartInfo
    {
        private int _index;

        protected void saveCompiled(PlanSaveContext saveContext)
                throws IOException
        {
            // The index is written before the base data here, the reverse of
            // MethodMPlan.ParamInfo; loadForRuntime reads in the same order, so the two methods
            // must change together.
            saveContext.writeInt(_index);
            super.saveCompiled(saveContext);
        }

        protected void loadForRuntime(PlanLoadContext loadContext)
                throws IOException
        {
            _index = loadContext.readInt();
            super.loadForRuntime(loadContext);
        }

        public ParameterInfo() { }

        public ParameterInfo(int index, int collectionType, UnmarshalPlan fieldPlan)
        {
            super(collectionType, fieldPlan);
            _index = index;
        }

        /**
         * Stores the decoded value in the array built by newInstance; an index at or past
         * _argCount throws ArrayIndexOutOfBoundsException.
         */
        protected void fillValue(Object parent, Object value)
        {
            ((Object[])parent)[_index] = value;
        }
    }

    // Primitive parameters start out as their zero value rather than null
    protected Object newInstance() {
        Object[] result = new Object[_argCount];
        // Each slot up to the codes' length is set from AtomicTypes.zeroForJCode, so non-primitive
        // slots, whose code is 0, also receive zeroForJCode(0).
        if (_primitiveJCodes != null) {
            for (int i = 0; i < _primitiveJCodes.length; i++) {
                result[i] = AtomicTypes.zeroForJCode(_primitiveJCodes[i]);
            }
        }
        return result;
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException {
        super.saveCompiled(saveContext);
        saveContext.writeBoolean(_mimeXml);
        saveContext.writeBoolean(_voidMimeXml);
        saveContext.writeQName(_rootElement);
        saveContext.writeQName(_skipToInsideElement);
        saveContext.writeInt(_argCount);
        // A null code array is stored as a count of 0, and loadForRuntime turns that back into
        // null; recordPrimitiveJCodes never produces an empty array.
        if (_primitiveJCodes == null) {
            saveContext.writeInt(0);
            return;
        }
        saveContext.writeInt(_primitiveJCodes.length);
        for (int i = 0; i < _primitiveJCodes.length; i++) {
            saveContext.writeInt(_primitiveJCodes[i]);
        }
    }

    public void loadForRuntime(PlanLoadContext loadContext)
            throws IOException {
        super.loadForRuntime(loadContext);
        // Fields are read in exactly the order saveCompiled wrote them, after the base plan's
        // data.
        _mimeXml = loadContext.readBoolean();
        _voidMimeXml = loadContext.readBoolean();
        _rootElement = loadContext.readQName();
        _skipToInsideElement = loadContext.readQName();
        _argCount = loadContext.readInt();
        int pjcCount = loadContext.readInt();
        if (pjcCount == 0) {
            _primitiveJCodes = null;
        } else {
            _primitiveJCodes = new int[pjcCount];
            for (int i = 0; i < pjcCount; i++) {
                _primitiveJCodes[i] = loadContext.readInt();
            }
        }
    }

    public Object unmarshal(String attrText,
                            StartElement se,
                            UnmarshalContext context) {
        // Method plans read whole argument arrays, never a simple value; with assertions disabled
        // this returns null.
        assert !true:"Shouldn't use this plan for unmarshalling a simple type.";
        return null;
    }

    public Object unmarshal(UnmarshalContext context) {
        Object[] result = null;
        QName eltName;
        // Empty MIME content: one element is consumed if present, and no arguments are produced.
        if (_voidMimeXml) {
            eltName = context.readNextElement();
            if (eltName != null) {
                context.skipThisElement();
            }
            return null;
        } else if (_mimeXml) {
            return super.unmarshal(context);
        } else {
            QName seenElement = null;
            boolean skippedRoot = false;
            // Advances to the element that opens the parameters. Each pass stops at the part,
            // which is replayed so the base plan reads it as a parameter, or stops at the root, or
            // skips a foreign element and remembers the first one for the error message.
            while (true) {
                eltName = context.readNextElement();
                // End of input is acceptable only when no root is expected; setting skippedRoot
                // then also suppresses the trailing skip loop.
                if (eltName == null) {
                    if (_rootElement == null) {
                        skippedRoot = true;
                        break;
                    } else if (seenElement != null) {
                        throw context.error("Did not find expected root element " + QNameHelper.pretty(_rootElement) + ": actual document contained " + seenElement);
                    } else {
                        throw context.error("Did not find expected root element " + QNameHelper.pretty(_rootElement));
                    }
                }
                if (_skipToInsideElement != null) {
                    // SOAP-encoded messages match the part by local name only.
                    if ((eltName.equals(_skipToInsideElement)) ||
                            (_soapEncoded && eltName.getLocalPart().equals(_skipToInsideElement.getLocalPart()))) {
                        skippedRoot = true;
                        context.replayThisElement();
                        break;
                    }
                }
                // When no root is expected or the message is SOAP encoded, whatever element comes
                // first is taken as the root.
                if ((_rootElement == null) ||
                        _soapEncoded ||
                        (_rootElement.equals(eltName))) {
                    break;
                }
                if (seenElement == null)
                    seenElement = eltName;
                context.skipThisElement();
            }
            // The base plan's result is cast to Object[], the type newInstance creates.
            result = (Object[]) super.unmarshal(context);
            // Skip whatever follows the parameters inside the root element
            if (!skippedRoot) {
                // skippedRoot is true when the part was replayed or the input ended, and in those
                // cases no root is open to drain.
                while (true) {
                    eltName = context.readNextElement();
                    if (eltName == null)
                        break;
                    context.skipThisElement();
                }
            }
            return result;
        }
    }
}
