package com.bea.xbean.store;

import java.util.ArrayList;

/**
 * A list of XML objects: the Java form of an element sequence (MappedXQueryTypes.ELEMENT_SEQUENCE).
 */
public class XmlObjectList extends ArrayList
{
}
