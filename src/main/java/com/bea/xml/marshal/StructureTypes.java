/*
 * Pairs the Java properties of a type with the XML properties of its schema type in successive
 * passes: by name, then by type, then by position. Each pass considers only XML properties still
 * unpaired and Java properties not yet claimed. Only Java properties usable in the current
 * direction take part: gettable when marshaling, settable when unmarshaling. XML elements left
 * unpaired either abort the alignment with an error or are added to the caller's skip collection.
 * The returned map is keyed by Java property and iterates in XML property order.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.NameUtil;
import com.bea.xbean.common.QNameHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class StructureTypes
{
    /**
     * Returns null after reporting an error. Otherwise it returns a map in which each Java
     * property and each XML property appears at most once.
     */
    public static Map alignPropertiesHeuristic(
        boolean marshal,
        CompiletimeJavaType jTypeForError, // just for errors
        CompiletimeXmlType xTypeForError, // just for errors
        CompiletimeJavaType.JavaProperty[] jProps,
        CompiletimeXmlType.XmlProperty[] xProps,
        CompiletimePlanHolder ctxForErrors,
        Collection skipElements)
    {
        Map result = new HashMap();

        // Methods and fields are indexed separately because the name passes below try different
        // casing for each. A later property with the same name replaces an earlier one.
        Map jMethods = new LinkedHashMap();
        Map jFields = new LinkedHashMap();

        for (int i = 0; i < jProps.length; i++)
        {
            if (marshal ? jProps[i].isGettable() : jProps[i].isSettable())
            {
                if (jProps[i].isMethod())
                    jMethods.put(jProps[i].getName(), jProps[i]);
                else
                    jFields.put(jProps[i].getName(), jProps[i]);
            }
        }

        List remainingXProps = new ArrayList();

        for (int i = 0; i < xProps.length; i++)
        {
            QName xName = xProps[i].getName();

            if (xName == null)
            {
                // An unnamed XML property cannot be matched by name, so it waits for the type or
                // position pass.
                remainingXProps.add(xProps[i]);
            }
            else
            {
                String localName = xName.getLocalPart();

                // Six candidates are tried in fixed order, each skipped if missing or already
                // claimed: a method with the local name, its upperCamelCase form, X plus that
                // form, then a field with the local name, its lowerCamelCase form, and x plus that
                // form. The first unclaimed hit wins.
                CompiletimeJavaType.JavaProperty match =
                    (CompiletimeJavaType.JavaProperty) jMethods.get(localName);

                if (match == null || result.containsKey(match))
                     match = (CompiletimeJavaType.JavaProperty) jMethods.get(NameUtil.upperCamelCase(localName));

                if (match == null || result.containsKey(match))
                     match = (CompiletimeJavaType.JavaProperty) jMethods.get("X" + NameUtil.upperCamelCase(localName));

                if (match == null || result.containsKey(match))
                     match = (CompiletimeJavaType.JavaProperty) jFields.get(localName);

                if (match == null || result.containsKey(match))
                     match = (CompiletimeJavaType.JavaProperty) jFields.get(NameUtil.lowerCamelCase(localName));

                if (match == null || result.containsKey(match))
                     match = (CompiletimeJavaType.JavaProperty) jFields.get("x" + NameUtil.lowerCamelCase(localName));

                if (match == null || result.containsKey(match))
                    remainingXProps.add(xProps[i]);
                else
                    result.put(match, xProps[i]);
            }
        }

        // With only one leftover, this type pass is skipped and that property goes straight to
        // position matching.
        if (remainingXProps.size() > 1)
        {
            // Match remaining ones by types

            Map jPropsByObviousXType = new HashMap();

            // Unclaimed Java properties that are gettable (marshal) or settable (unmarshal) are
            // grouped by their obvious XML type, in jProps order. Each leftover XML property takes
            // the first unclaimed one of equal type.
            for (int i = 0; i < jProps.length; i++)
            {
                if (result.containsKey(jProps[i]) ||
                    !(marshal ? jProps[i].isGettable() : jProps[i].isSettable()))
                    continue;

                CompiletimeXmlType obviousXType = jProps[i].getType().getObviousXmlType();

                // Java properties with no obvious XML type are left for position matching.
                if (obviousXType != null)
                {
                    List jPropList = (List) jPropsByObviousXType.get(obviousXType);

                    if (jPropList == null)
                    {
                        jPropList = new ArrayList();
                        jPropsByObviousXType.put(obviousXType, jPropList);
                    }

                    jPropList.add(jProps[i]);
                }
            }

            if (jPropsByObviousXType.size() != 0)
            {
                for (Iterator remainingIter = remainingXProps.iterator(); remainingIter.hasNext(); )
                {
                    CompiletimeXmlType.XmlProperty xProp =
                        (CompiletimeXmlType.XmlProperty) remainingIter.next();

                    // Uses the XML property's declared type as the key, so pairing needs it to
                    // equal the Java property's obvious type as a map key.
                    List jPropList = (List) jPropsByObviousXType.get(xProp.getType());

                    if (jPropList != null && jPropList.size() != 0)
                    {
                        // remove(0) consumes candidates in jProps order. For example, two leftover
                        // int elements take int properties a and b in turn.
                        result.put(jPropList.remove(0), xProp);
                        remainingIter.remove();
                    }
                }
            }
        }

        for (Iterator remainingIter = remainingXProps.iterator(); remainingIter.hasNext(); )
        {
            CompiletimeXmlType.XmlProperty xProp =
                (CompiletimeXmlType.XmlProperty) remainingIter.next();

            // Pairs by position. An XML property with index 2 takes jProps[2] when that property
            // is unclaimed and usable in this direction; an index at or beyond jProps.length stays
            // unpaired.
            int index = xProp.getIndex();

            if (index < jProps.length &&
                !result.containsKey(jProps[index]) &&
                (marshal ? jProps[index].isGettable() : jProps[index].isSettable()))
            {
                result.put(jProps[index], xProp);
                remainingIter.remove();
            }
        }

        // Leftovers fail only when marshaling a required element: ELEMENTS_UNMAPPED, and null is
        // returned. Attributes and optional elements pass, and named elements are added to
        // skipElements.
        for (Iterator requiredIter = remainingXProps.iterator(); requiredIter.hasNext();)
        {
            // The first required element found returns null at once, so skipElements may already
            // hold names added for earlier leftovers.
            CompiletimeXmlType.XmlProperty xProp =
                (CompiletimeXmlType.XmlProperty) requiredIter.next();

            // Add an error if this property is required and we're marshaling (unmarshals never fail in this case)

            if (marshal && !xProp.isAttribute() && !xProp.isOptional())
            {
                ctxForErrors.error(
                    CompiletimeError.ELEMENTS_UNMAPPED,
                    "No gettable property or field in Java " +
                        jTypeForError +
                        " can be marshaled to the required XML element " +
                        QNameHelper.pretty(xProp.getName()) +
                        " in XML type " + xTypeForError + ".");

                return null;
            }

            // Add to skip if this is a non-attribute xml property with a name

            if (!xProp.isAttribute() && skipElements != null && xProp.getName() != null)
                skipElements.add(xProp.getName());
        }

        {
            // Inverted so each XML property can be looked up while walking xProps. This is
            // one-to-one because every XML property was paired at most once.
            Map invertedResult = new HashMap();

            for (Iterator iterator = result.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                invertedResult.put(entry.getValue(), entry.getKey());
            }

            // Order the result by the XML property order
            result = new LinkedHashMap();

            for (int xIndex = 0; xIndex < xProps.length; xIndex++)
            {
                CompiletimeJavaType.JavaProperty jProp =
                    (CompiletimeJavaType.JavaProperty) invertedResult.get(xProps[xIndex]);

                // XML properties that were never paired have no entry and are simply left out.
                if (jProp != null)
                    result.put(jProp, xProps[xIndex]);
            }
        }

        return result;
    }
}
