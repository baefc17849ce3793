/*
 * Keeps the attributes and the namespace declarations of a start element as parallel lists.
 * addAttribute appends to all four attribute lists together and addNamespace to all three
 * namespace lists, so index i means the same item in each list of its group. XMLEventImpl creates
 * one lazily on the first add while it builds a start element; readers then walk indices 0 to
 * getAttsCount() or getNsCount() minus one.
 */
package com.bea.xml.streamImpl;

import com.bea.xml.XmlCursor;

import java.util.ArrayList;

import weblogic.xml.stream.XMLName;

/**
 * The attributes and namespace declarations of one start element, in document order, each with
 * the annotation of its text.
 */
public class ExtraInfo
{
    private ArrayList _attNames;
    private ArrayList _attVals;
    private ArrayList _attTypes;
    private ArrayList _attAnns;
    private ArrayList _nsPrefixes;
    private ArrayList _nsUris;
    private ArrayList _nsAnns;

    /**
     * The counts only set initial list capacities: more items may still be added, and getAttsCount
     * and getNsCount report how many were actually added.
     */
    ExtraInfo(int attsCount, int nsCount)
    {
        _attNames = new ArrayList(attsCount);
        _attVals = new ArrayList(attsCount);
        _attTypes = new ArrayList(attsCount);
        _attAnns = new ArrayList(attsCount);
        _nsPrefixes = new ArrayList(nsCount);
        _nsUris = new ArrayList(nsCount);
        _nsAnns = new ArrayList(nsCount);
    }

    /**
     * Adding all four values in one call keeps the attribute lists aligned; nulls are stored as
     * given.
     */
    void addAttribute(XMLName name, String value, String type, XmlCursor.XmlBookmark ann)
    {
        _attNames.add(name);
        _attVals.add(value);
        _attTypes.add(type);
        _attAnns.add(ann);
    }

    /**
     * The three namespace lists grow together here, so getNsCount can be read off the prefix list
     * alone.
     */
    void addNamespace(String prefix, String uri, XmlCursor.XmlBookmark ann)
    {
        _nsPrefixes.add(prefix);
        _nsUris.add(uri);
        _nsAnns.add(ann);
    }

    public int getAttsCount()
    {
        return _attNames.size();
    }

    /**
     * Each indexed getter throws IndexOutOfBoundsException outside 0 to its count minus one.
     */
    public XMLName getAttname(int i)
    {
        return (XMLName)_attNames.get(i);
    }

    public String getAttval(int i)
    {
        return (String)_attVals.get(i);
    }

    public String getAtttype(int i)
    {
        return (String)_attTypes.get(i);
    }

    public XmlCursor.XmlBookmark getAttJavelinAnnotation(int i)
    {
        return (XmlCursor.XmlBookmark)_attAnns.get(i);
    }

    public int getNsCount()
    {
        return _nsPrefixes.size();
    }

    /**
     * Null or "" for the default namespace.
     */
    public String getNsPrefix(int i)
    {
        return (String)_nsPrefixes.get(i);
    }

    public String getNsUri(int i)
    {
        return (String)_nsUris.get(i);
    }

    public XmlCursor.XmlBookmark getNsJavelinAnnotation(int i)
    {
        return (XmlCursor.XmlBookmark)_nsAnns.get(i);
    }
}
