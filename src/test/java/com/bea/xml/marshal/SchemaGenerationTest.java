/*
 * Tests SchemaTypeBuilder, which generates XML Schema for Java bean types, together with the plan
 * holder that binds those types to what was generated. The first two tests start a builder over an
 * empty type loader with target namespace urn:gen. They add types and elements, then take
 * b.getTypeLoader() into a CompiletimePlanHolder that shares the same errors list, so any failure
 * from either side shows in one place. The first test also compiles the generated schema text, and
 * the last checks the Java source that GeneratedJavaType writes for a subclass of a type known
 * only by name.
 */
package com.bea.xml.marshal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.compiler.info.IType;
import com.bea.xml.SchemaTypeLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

/** Schemas generated for Java types compile, and plans bind the types to them. */
public class SchemaGenerationTest
{
    @Test
    public void generatedSchemasCompileAndBind() throws Exception
    {
        MarshalFixture.setIdeContext();
        List errors = new ArrayList();
        // MarshalFixture.compile with no schemas gives the empty base loader the builder extends.
        SchemaTypeBuilder b = new SchemaTypeBuilder(MarshalFixture.compile(new String[0]), "urn:gen", null);
        IType person = MarshalFixture.type(Beans.Person.class);
        assertNotNull(errors.toString(), b.addType(MarshalFixture.type(Beans.Employee.class), false, false, false, errors));
        // An element update for doc-literal use whose children person and note match the signature
        // built later.
        assertNotNull(errors.toString(), b.addElementForDocLiteral("update", new String[] { "person", "note" },
            new IType[] { person, MarshalFixture.type(String.class) }, false, errors));
        assertNotNull(errors.toString(), b.addElementForMimeXml(MarshalFixture.type(Beans.Address.class), true, false, errors));
        assertTrue(errors.toString(), errors.isEmpty());

        // a type that cannot be generated leaves its error and no trial definitions behind
        assertNull(b.addType(MarshalFixture.type(java.io.File.class), false, false, false, errors));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof SchemaTypeBuilder.Error);
        // Cleared so that the plan holder below starts with an empty list.
        errors.clear();

        String[] schemas = b.generateDefinedSchemas();
        // Everything defined shares urn:gen, so one schema results, and it holds nothing left over
        // from File.
        assertEquals(1, schemas.length);
        assertTrue(schemas[0].indexOf("File") < 0);
        MarshalFixture.compile(schemas);
        assertTrue(b.generateConcatenated(false).indexOf("name=\"Employee\"") > 0);

        SchemaTypeLoader loader = b.getTypeLoader();
        // The same urn:gen namespace is passed so the holder binds against the builder's generated
        // types.
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, new String[] { "urn:gen" }, errors);
        CompiletimeJavaType sig = h.addJavaSignature("update",
            new IType[] { person, MarshalFixture.type(String.class) }, new String[] { "person", "note" });
        CompiletimeXmlType body = h.addWsdlSignature(loader.findElement(new QName("urn:gen", "update")), new HashMap());
        assertNotNull(errors.toString(), h.addMarshalPlan(sig, body));
        assertNotNull(errors.toString(), h.addUnmarshalPlan(sig, body));
        // Employee is not in the signature, so it gets a marshal plan only through
        // addMarshalPlanForIncludedJavaType.
        assertNotNull(errors.toString(), h.addMarshalPlanForIncludedJavaType(h.addJavaType(MarshalFixture.type(Beans.Employee.class))));
        assertTrue(errors.toString(), errors.isEmpty());
    }

    /** A subclass in an array whose items are named like the base type keeps its own plan (the lookup by element
     *  name found the base type's plan whenever the holder's map happened to list the subclass first). */
    @Test
    public void subclassItemNamedLikeItsBaseTypeKeepsItsPlan() throws Exception
    {
        MarshalFixture.setIdeContext();
        List errors = new ArrayList();
        SchemaTypeBuilder b = new SchemaTypeBuilder(MarshalFixture.compile(new String[0]), "urn:gen", null);
        IType people = MarshalFixture.type(Beans.Person[].class);
        // Person gets an element and Employee a type before the hire element, whose single child
        // staff is an array of Person.
        b.addElementForMimeXml(MarshalFixture.type(Beans.Person.class), true, false, errors);
        b.addType(MarshalFixture.type(Beans.Employee.class), false, false, false, errors);
        b.addElementForDocLiteral("hire", new String[] { "staff" }, new IType[] { people }, false, errors);
        SchemaTypeLoader loader = b.getTypeLoader();
        CompiletimePlanHolder h = new CompiletimePlanHolder(loader, false, false, new String[] { "urn:gen" }, errors);
        CompiletimeJavaType sig = h.addJavaSignature("hire", new IType[] { people }, new String[] { "staff" });
        CompiletimeXmlType body = h.addWsdlSignature(loader.findElement(new QName("urn:gen", "hire")), new HashMap());
        h.setTopMPlan(h.addMarshalPlan(sig, body));
        h.setTopUPlan(h.addUnmarshalPlan(sig, body));
        // Employee is included in both directions so that an Employee item found inside a Person
        // array can be written and read.
        CompiletimeJavaType employee = h.addJavaType(MarshalFixture.type(Beans.Employee.class));
        h.addMarshalPlanForIncludedJavaType(employee);
        h.addUnmarshalPlanForIncludedJavaType(employee);
        assertTrue(errors.toString(), errors.isEmpty());
        RuntimePlanHolder r = MarshalFixture.saveAndLoad(h, loader);
        Beans.Person e = DocLiteralMarshalTest.person();
        e.extra = com.bea.xml.XmlObject.Factory.parse("<x xmlns='urn:o'/>");
        String xml = MarshalFixture.marshal(r, new Object[] { new Beans.Person[] { e } }, null, false);
        // Relies on Person.equals to compare the item that was read back with the one written.
        assertEquals(xml, e, ((Beans.Person[]) MarshalFixture.unmarshal(r, loader, xml, null, false)[0])[0]);
    }

    /** A data class can extend a type that is only referenced by name. */
    @Test
    public void generatedClassExtendsAReferencedType()
    {
        // The base type is only a reference by name, not a generated definition.
        GeneratedJavaType t = GeneratedJavaType.named("Sub", GeneratedJavaType.forReference("Base"), false, false);
        t.addField("x", GeneratedJavaType.forReference("int"));
        t.close();
        // The generated source must declare the base in its extends clause.
        assertTrue(t.getImplementation(), t.getImplementation().indexOf("extends Base") > 0);
    }
}
