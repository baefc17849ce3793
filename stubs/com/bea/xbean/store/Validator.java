// Stand-in for the schema-typed XML object runtime: checks a typed part of the store against its schema types.
package com.bea.xbean.store;

import com.bea.xbean.schema.SchemaTypeImpl;
import com.bea.xbean.values.ValueRules;
import com.bea.xml.SchemaLocalAttribute;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Checks, under a node: values against their simple types (lexical form, built-in ranges,
 * enumerations, patterns), required and undeclared attributes, undeclared elements, element
 * counts, and text where the content allows none. Messages go to errors.
 */
public final class Validator
{
    private Validator()
    {
    }

    public static boolean validate(Splay s, Collection errors)
    {
        int before = errors.size();
        check(s, errors);
        return errors.size() == before;
    }

    private static void check(Splay s, Collection errors)
    {
        SchemaType t = s.getObject().schemaType();
        String where = s.isDoc() ? "document" : "element " + s._name;
        if (t.isNoType())
        {
            errors.add("Invalid type for " + where);
            return;
        }
        if (t.isAbstract())
            errors.add("Type " + t.getName() + " of " + where + " is abstract");
        boolean any = t.isURType() || t == XmlObject.type;
        SchemaType vt = ValueRules.valueType(t);
        // A nil element has no content to check.
        Splay nil = s.findAttr(new QName(Root.XSI, "nil"));
        boolean isNil = nil != null && ("true".equals(nil._text.trim()) || "1".equals(nil._text.trim()));
        if (vt != null && !isNil)
        {
            String msg = ValueRules.check(vt, ValueRules.applyWhitespace(s.getTextValue(), ValueRules.wsRule(vt)), s);
            if (msg != null)
                errors.add(msg + " in " + where);
        }
        // This stub checks child elements only by counting them per name against minOccurs and
        // maxOccurs. The XMLBeans validator also checks children against the content model, so
        // elements out of sequence order, or from two branches of one choice, pass here but fail
        // there.
        Map counts = new HashMap();
        for (Splay c = s._first; c != null; c = c._next)
        {
            if (c.isNormalAttr())
            {
                QName n = c._name;
                if (Root.XSI.equals(n.getNamespaceURI()))
                    continue;
                SchemaProperty p = t.getAttributeProperty(n);
                if (p == null && !any && !((SchemaTypeImpl)t).allowsWildcardAttribute(n))
                {
                    errors.add("Attribute " + n + " is not allowed in " + where);
                    continue;
                }
                SchemaType at = c.getObject().schemaType();
                String msg = ValueRules.check(at, ValueRules.applyWhitespace(c._text, ValueRules.wsRule(at)), c);
                if (msg != null)
                    errors.add(msg + " in attribute " + n + " of " + where);
            }
            else if (c.isElem())
            {
                SchemaProperty p = t.getElementProperty(c._name);
                if (p == null && !any && !t.hasElementWildcards())
                    errors.add("Element " + c._name + " is not allowed in " + where);
                else if (vt != null || t.getContentType() == SchemaType.EMPTY_CONTENT)
                    errors.add("Element " + c._name + " is not allowed in the simple or empty content of " + where);
                Integer n = (Integer)counts.get(c._name);
                counts.put(c._name, new Integer(n == null ? 1 : n.intValue() + 1));
                check(c, errors);
            }
            else if (c.isText() && c._text.trim().length() > 0 && !any && vt == null
                && (t.getContentType() == SchemaType.ELEMENT_CONTENT || t.getContentType() == SchemaType.EMPTY_CONTENT))
                errors.add("Text is not allowed in " + where);
        }
        SchemaLocalAttribute[] atts = t.getAttributeModel() == null ? null : t.getAttributeModel().getAttributes();
        for (int i = 0; atts != null && i < atts.length; i++)
        {
            if (atts[i].getUse() == SchemaLocalAttribute.REQUIRED && s.findAttr(atts[i].getName()) == null)
                errors.add("Required attribute " + atts[i].getName() + " is missing in " + where);
        }
        SchemaProperty[] props = isNil ? null : t.getElementProperties();
        for (int i = 0; props != null && i < props.length; i++)
        {
            Integer n = (Integer)counts.get(props[i].getName());
            BigInteger count = BigInteger.valueOf(n == null ? 0 : n.intValue());
            if (props[i].getMinOccurs() != null && count.compareTo(props[i].getMinOccurs()) < 0)
                errors.add("Expected element " + props[i].getName() + " in " + where);
            if (props[i].getMaxOccurs() != null && count.compareTo(props[i].getMaxOccurs()) > 0)
                errors.add("Too many elements " + props[i].getName() + " in " + where);
        }
    }
}
