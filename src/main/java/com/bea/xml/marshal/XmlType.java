/*
 * Empty abstract base type that declares no members of its own.
 */
package com.bea.xml.marshal;

public abstract class XmlType
{
}
