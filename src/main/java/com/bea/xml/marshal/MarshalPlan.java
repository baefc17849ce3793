package com.bea.xml.marshal;

import javax.xml.namespace.QName;

/**
 * A marshalling plan. When compiled, converts a value to an XML
 * representation.
 */
public abstract class MarshalPlan extends ConversionPlan {
    protected MarshalPlan() {
    }

    protected boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType,
                              CompiletimePlanHolder ctx) {
        return super.compile(jType, xType, ctx);
    }

    // override these for simple-value or document plans

    public boolean isSimple() {
        return false;
    }

    /**
     * Document plans marshal without a wrapper element or cycle tracking.
     */
    public boolean isDocument() {
        return false;
    }

    // override to supply the xsi:type written for this plan
    public QName substituteXsiType() {
        return null;
    }

    /**
     * Generate an XML representation of an object.
     * @param obj   object to convert
     * @param ctxt  context object that holds namespace/performance information
     */
    public abstract void marshal(Object obj, MarshalContext ctxt);

    // marshal a simple value to a String
    public abstract String marshal(Object obj, boolean forAttribute, MarshalContext ctxt);
}
