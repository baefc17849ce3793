// Stand-in for the XML object runtime's character classes: the served Xerces XMLChar.
package com.bea.xbean.common;

public class XMLChar extends org.apache.xerces.util.XMLChar
{
}
