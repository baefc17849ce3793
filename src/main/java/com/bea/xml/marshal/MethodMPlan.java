/*
 * Builds and runs the marshal plan that writes a method's argument array as XML. compile decides
 * how the Java parameter list lines up with one of five XML shapes: an empty SOAP body, empty or
 * single-XmlObject MIME content, a WSDL signature, a wrapped type, or document contents. compile
 * sets three fields that marshal later reads to decide whether to write a nil element, the bare
 * content, nothing, or content wrapped in a root element. Each parameter mapping is recorded as a
 * ParamInfo holding an argument index, which reads its value out of the argument array at marshal
 * time. saveCompiled and loadForRuntime persist these fields after the base plan's data, in the
 * same order.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.marshal.CompiletimeJavaType.JavaProperty;
import com.bea.xml.marshal.CompiletimeXmlType.XmlProperty;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

public class MethodMPlan extends BaseMPlan {
    /**
     * Set when the XML content is written without a surrounding root element; marshal then only
     * initializes namespaces and writes the parts.
     */
    private boolean _mimeXml;
    /**
     * Set only for empty MIME content with no parameters; marshal then writes a single nil element
     * named by _rootElmName.
     */
    private boolean _voidMimeXml;
    /**
     * Element that wraps the parameters; it stays null for a SOAP void, and marshal then writes
     * nothing unless _mimeXml is set.
     */
    private QName _rootElmName;

    public boolean compile(CompiletimeJavaType jType,
                           CompiletimeXmlType xType,
                           CompiletimePlanHolder ctx) {
        JavaProperty[] jProps;
        boolean result;
        // Only parameter lists are accepted, and only against one of the five XML shapes handled
        // below; anything else is reported through ctx.error.
        if (!(jType.isParams() && (xType.isWsdlSignature() ||
                    xType.isDocContents() ||
                    xType.isMimeVoid() || xType.isSoapVoid() ||
                    xType.isWrappedType()))) {
            return ctx.error("Can not match java '" + jType + "' " +
                    "with xml '" + xType + "'.");
        }
        // An empty SOAP body maps the Java parameters against no XML properties at all and leaves
        // no root element.
        if (xType.isSoapVoid()) {
            _rootElmName = null;
            return super.compileFromProperties(jType, xType,
                    jType.getProperties(), new XmlProperty[0], ctx);
        } else if (xType.isMimeVoid()) {
            XmlProperty xProp;
            // A single XmlObject parameter takes the whole MIME content as a wildcard with no
            // element name, so it is written unwrapped.
            if (jType.isParams() && jType.getParamCount() == 1 &&
                    jType.getProperties()[0].getType().isXmlObject()) {

                CompiletimeXmlType anyType = ctx.addWildcardType();
                xProp = new XmlProperty(0, null, false, false, false, anyType);
                _mimeXml = true;
                XmlProperty[] xProps = {xProp};
                return super.compileFromProperties(jType, xType,
                        jType.getProperties(), xProps, ctx);
            } else if (jType.isParams() && jType.getParamCount() == 0) {
                _voidMimeXml = true;
                _rootElmName = xType.getSignatureName();
                // With no signature name, the nil element falls back to the local name Void.
                if (_rootElmName == null) {
                    _rootElmName = QNameHelper.forLN("Void");
                }
                return super.compileFromProperties(jType, xType, jType.getProperties(), new XmlProperty[0], ctx);
            } else {
                return ctx.error("Empty xml content can only match a java " +
                        "void or an empty parameter list.");
            }
        } else if (xType.isWsdlSignature()) {
            XmlProperty[] xProps = xType.getProperties();
            XmlProperty xProp;
            jProps = jType.getProperties();
            // First attempt: map the parameters to the signature's parts inside a planning
            // transaction. Only a failure with exactly one parameter is rolled back for the
            // wrapped try below; any other outcome is committed and returned, so a mismatch with
            // several parameters is final.
            if (xProps != null) {
                ctx.beginPlanning();
                result = super.compileFromProperties(jType, xType,
                        jProps, xProps, ctx);
                if (!result && jProps.length == 1) {
                    ctx.abortPlans();
                    clear();
                } else {
                    ctx.commitPlans();
                    _rootElmName = xType.getSignatureName();
                    return result;
                }
            }
            // Try mapping the whole signature onto the single parameter
            ctx.beginPlanning();
            xProp = new XmlProperty(0, null, false, false, false, xType);
            XmlProperty[] wrappedXProps = {xProp};
            result = super.compileFromProperties(jType, xType, jProps, wrappedXProps, ctx);
            // If the wrapped single-parameter mapping fails and parts exist, the part mapping is
            // run again outside a transaction, under the signature's root name. When there are no
            // parts, the wrapped result is committed and returned whether it succeeded or not.
            if (!result && xProps != null) {
                ctx.abortPlans();
                clear();
                _rootElmName = xType.getSignatureName();
                return super.compileFromProperties(jType, xType,
                        jProps, xProps, ctx);
            } else {
                ctx.commitPlans();
                _mimeXml = true;
                return result;
            }
        } else if (xType.isWrappedType()) {
            CompiletimeXmlType unwrappedType = xType.getUnwrappedType();
            // The unwrapped type becomes the only property, named by the containing element, so no
            // separate root is written.
            XmlProperty xProp = new XmlProperty(0, xType.getContainingElement(), false, false, false, unwrappedType);
            _mimeXml = true;
            XmlProperty[] xProps = {xProp};
            return super.compileFromProperties(jType, xType, jType.getProperties(),  xProps, ctx);
        } else if (xType.isDocContents()) {
            XmlProperty[] xProps = xType.getProperties();
            XmlProperty xProp;
            jProps = jType.getProperties();
            SchemaType docType = xType.getContainingDocumentType();
            if (xProps != null) {
                ctx.beginPlanning();
                result = super.compileFromProperties(jType, xType,
                        jProps, xProps, ctx);
                // Same rule as for signatures: only a failure with exactly one parameter moves on
                // to the next attempt.
                if (result || jProps.length != 1) {
                    ctx.commitPlans();
                    _rootElmName = docType.getDocumentElementName();
                    return result;
                } else {
                    ctx.abortPlans();
                    clear();
                }
            }
            // When the document type has exactly one element, that element is tried against the
            // parameters; a failure is kept only when there are no content properties to fall back
            // on.
            if (docType.getElementProperties().length == 1) {
                ctx.beginPlanning();
                SchemaProperty eltProp = docType.getElementProperties()[0];
                xProp = new XmlProperty(0, eltProp, ctx);
                XmlProperty[] wrappedXProps = {xProp};
                result = super.compileFromProperties(jType, xType, jProps, wrappedXProps, ctx);
                if (result || xProps == null) {
                    ctx.commitPlans();
                    _mimeXml = true;
                    return result;
                } else {
                    ctx.abortPlans();
                    clear();
                }
            }
            // Last resort: the content properties again, wrapped in the document's element name.
            _rootElmName = docType.getDocumentElementName();
            return super.compileFromProperties(jType, xType,
                    jProps, xProps, ctx);
        } else {
            assert false;
            return ctx.error("Can not match java '" + jType + "' " +
                    "with xml '" + xType + "'.");
        }
    }


    protected void recordPropertyMapping(JavaProperty jProp,
                                         XmlProperty xProp,
                                         int style,
                                         MarshalPlan childPlan) {
        // The Java property's index lets ParamInfo pull this argument out of the argument array.
        // Attributes and elements go to separate tables keyed by XML name, and elements also carry
        // their nillable and optional flags.
        ParamInfo fieldInfo = new ParamInfo(jProp.getIndex(), style, childPlan);
        if (xProp.isAttribute()) {
            addAttributeInfo(xProp.getName(), fieldInfo);
        } else {
            addElementInfo(xProp.getName(), fieldInfo, xProp.isNillable(),
                    xProp.isOptional());
        }
    }

    protected void savePartInfo(PartInfo info, PlanSaveContext saveContext)
            throws IOException {
        info.saveCompiled(saveContext);
    }

    protected PartInfo loadPartInfo(PlanLoadContext loadContext)
            throws IOException {
        ParamInfo result = new ParamInfo();
        result.loadForRuntime(loadContext);
        return result;
    }

    /**
     * The order of checks matters: _voidMimeXml wins over _mimeXml, and a null root name without
     * _mimeXml means nothing is written for the arguments.
     */
    public void marshal(Object obj, MarshalContext context) {
        if (_voidMimeXml) {
            context.writeElementNil(_rootElmName);
        } else if (_mimeXml) {
            context.writerInitNamespaces();
            super.marshal(obj, context);
        } else if (_rootElmName == null) {
            return;
        } else {
            context.writerInitNamespaces();
            context.writeBeginElement(_rootElmName);
            super.marshal(obj, context);
            context.writeEndElement();
        }
    }

    public String marshal(Object value,
                          boolean forAttribute,
                          MarshalContext context) {
        // Method plans marshal only whole argument arrays as element content, so the single-value
        // form always throws.
        throw new MarshalException("Improper use of MethodMPlan.");
    }

    public void saveCompiled(PlanSaveContext saveContext) throws IOException {
        super.saveCompiled(saveContext);
        // These follow the base plan data; loadForRuntime must read the same three values in this
        // order.
        saveContext.writeBoolean(_mimeXml);
        saveContext.writeBoolean(_voidMimeXml);
        saveContext.writeQName(_rootElmName);
    }

    public void loadForRuntime(PlanLoadContext loadContext)
            throws IOException {
        super.loadForRuntime(loadContext);
        _mimeXml = loadContext.readBoolean();
        _voidMimeXml = loadContext.readBoolean();
        _rootElmName = loadContext.readQName();
    }

    private static class ParamInfo extends PartInfo {
        private int _index;

        ParamInfo() {}
        /**
         * _index is the argument position, for example 1 for the int in m(String, int).
         */
        ParamInfo(int index, int style, MarshalPlan childPlan) {
            super(style, childPlan);
            _index = index;
        }

        // The marshalled object is the array of method arguments
        protected Object dereferenceValue(Object obj) {
            // Array.get boxes primitive elements and throws ArrayIndexOutOfBoundsException when
            // the array has no slot at _index.
            return Array.get(obj, _index);
        }

        public void saveCompiled(PlanSaveContext saveContext) throws IOException {
            super.saveCompiled(saveContext);
            // The index follows the base part data, which matches the read order in
            // loadForRuntime.
            saveContext.writeInt(_index);
        }

        public void loadForRuntime(PlanLoadContext loadContext) throws IOException {
            super.loadForRuntime(loadContext);
            _index = loadContext.readInt();
        }
    }
}
