/*
 * Abstract plan that builds a Java value from the context's current element or from a text string;
 * by default it leaves xsi:nil and href handling to the caller.
 */
package com.bea.xml.marshal;

public abstract class UnmarshalPlan extends ConversionPlan {

    protected UnmarshalPlan() {
    }

    protected boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx) {
        return super.compile(jType, xType, ctx);
    }

    public abstract Object unmarshal(UnmarshalContext ctx);
    public abstract Object unmarshal(String text, boolean forAttribute, UnmarshalContext ctx);
    boolean handlesNil() { return false; }
    boolean handlesHref() { return false; }
}
