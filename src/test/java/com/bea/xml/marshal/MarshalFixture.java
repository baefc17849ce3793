/*
 * Shared steps for the marshalling tests, run in order: install a thread language context, resolve
 * Java classes to ITypes, compile schema strings into a loader, and turn a compile-time holder
 * into a runtime one through bytes. marshal and unmarshal then drive the runtime holder's top
 * plans.
 */
package com.bea.xml.marshal;

import com.bea.compiler.info.IType;
import com.bea.language.Context;
import com.bea.language.ILangContext;
import com.bea.language.info.LangInfoFactory;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlObject;
import com.bea.xml.pure.TextXMLWriter;
import com.bea.xml.streamImpl.XmlStreamFactory;
import com.bea.xml.streamImpl.XppXmlStreamImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPMessage;

import org.w3.x2001.xmlSchema.SchemaDocument;

/**
 * Shared steps of the marshalling tests: Java types through the IDE model, schemas compiled into a
 * loader, and the save, load, marshal and unmarshal round trip.
 */
class MarshalFixture
{
    static final String NS = "urn:t";

    /** The IDE sets a language context on the thread; this one only answers getType. */
    static void setIdeContext()
    {
        Context.set((ILangContext) Proxy.newProxyInstance(ILangContext.class.getClassLoader(),
            new Class[] { ILangContext.class }, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method m, Object[] args)
                {
                    // Only getType is answered, by passing its first argument as a type signature
                    // to LangInfoFactory; every other method returns null.
                    return m.getName().equals("getType") ? LangInfoFactory.get().getType((String) args[0]) : null;
                }
            }));
    }

    static IType type(Class c)
    {
        // Builds a JVM descriptor: Beans.Address becomes "Lcom/bea/xml/marshal/Beans$Address;",
        // while an array name such as "[Ljavax.activation.DataHandler;" is already in descriptor
        // form and only has its dots changed to slashes.
        String sig = c.isArray() ? c.getName().replace('.', '/') : "L" + c.getName().replace('.', '/') + ";";
        return LangInfoFactory.get().getType(sig);
    }

    static SchemaTypeLoader compile(String[] xsds) throws Exception
    {
        XmlObject[] docs = new XmlObject[xsds.length];
        for (int i = 0; i < xsds.length; i++)
            docs[i] = SchemaDocument.Factory.parse(xsds[i]);
        // All documents compile together against the built-ins, and the union with the built-ins
        // lets the loader find XMLSchema types as well.
        return XmlBeans.typeLoaderUnion(new SchemaTypeLoader[] {
            XmlBeans.compileXsd(docs, XmlBeans.getBuiltinTypeSystem(), null), XmlBeans.getBuiltinTypeSystem() });
    }

    /** Saves the holder under key "op" and loads it back. */
    static RuntimePlanHolder saveAndLoad(CompiletimePlanHolder holder, SchemaTypeLoader loader) throws Exception
    {
        Map plans = new HashMap();
        plans.put("op", holder);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The holder is written as a one-entry map under op and read back through the test class
        // loader, so the result comes from the serialized form.
        CompiletimePlanHolder.saveMapOfPlans(plans, new PlanSaveContext(out));
        PlanLoadContext lc = new PlanLoadContext(new ByteArrayInputStream(out.toByteArray()), loader,
            MarshalFixture.class.getClassLoader(), null);
        return (RuntimePlanHolder) RuntimePlanHolder.loadMapOfPlans(lc).get("op");
    }

    /** Marshals the arguments with the top plan, with a second pass when the first was aborted. */
    static String marshal(RuntimePlanHolder h, Object[] args, SOAPMessage msg, boolean soap12)
    {
        MarshalContext mc = new MarshalContext();
        StringWriter text = new StringWriter();
        mc.init(h, new TextXMLWriter(text), msg, soap12);
        h.getTopMPlan().marshal(args, mc);
        // On an aborted pass the first pass's text is dropped for a fresh writer and the plan runs
        // again, so the returned text comes from the last pass only.
        if (mc.wasThisPassAborted())
        {
            text = new StringWriter();
            mc.startSecondPass(new TextXMLWriter(text));
            h.getTopMPlan().marshal(args, mc);
        }
        mc.complete();
        return text.toString();
    }

    static Object[] unmarshal(RuntimePlanHolder h, SchemaTypeLoader loader, String xml, SOAPMessage msg,
                              boolean soap12) throws Exception
    {
        UnmarshalContext uc = new UnmarshalContext();
        uc.init(XmlStreamFactory.createXmlInputStream(new XppXmlStreamImpl(new StringReader(xml))),
            msg, h, loader, false, soap12);
        // The top unmarshal plan yields one entry per operation parameter, in signature order.
        Object[] result = (Object[]) h.getTopUPlan().unmarshal(uc);
        uc.complete();
        for (int i = 0; i < result.length; i++)
            result[i] = UnmarshalContext.unwrap(result[i]);
        return result;
    }

    static List errors()
    {
        return new ArrayList();
    }
}
