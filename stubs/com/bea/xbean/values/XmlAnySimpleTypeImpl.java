// Stand-in for the schema-typed XML object runtime: the one plain value class of the built-in simple types.
package com.bea.xbean.values;

import com.bea.xml.SchemaType;

/**
 * The object of any built-in simple type (and of simple types without a generated class); it
 * can be used as each built-in Xml* interface, and keeps the rules of its own type.
 */
public class XmlAnySimpleTypeImpl extends XmlObjectBase implements
    com.bea.xml.XmlAnySimpleType,
    com.bea.xml.XmlAnyURI,
    com.bea.xml.XmlBase64Binary,
    com.bea.xml.XmlBoolean,
    com.bea.xml.XmlByte,
    com.bea.xml.XmlDate,
    com.bea.xml.XmlDateTime,
    com.bea.xml.XmlDecimal,
    com.bea.xml.XmlDouble,
    com.bea.xml.XmlDuration,
    com.bea.xml.XmlENTITIES,
    com.bea.xml.XmlENTITY,
    com.bea.xml.XmlFloat,
    com.bea.xml.XmlGDay,
    com.bea.xml.XmlGMonth,
    com.bea.xml.XmlGMonthDay,
    com.bea.xml.XmlGYear,
    com.bea.xml.XmlGYearMonth,
    com.bea.xml.XmlHexBinary,
    com.bea.xml.XmlID,
    com.bea.xml.XmlIDREF,
    com.bea.xml.XmlIDREFS,
    com.bea.xml.XmlInt,
    com.bea.xml.XmlInteger,
    com.bea.xml.XmlLanguage,
    com.bea.xml.XmlLong,
    com.bea.xml.XmlNCName,
    com.bea.xml.XmlNMTOKEN,
    com.bea.xml.XmlNMTOKENS,
    com.bea.xml.XmlNOTATION,
    com.bea.xml.XmlName,
    com.bea.xml.XmlNegativeInteger,
    com.bea.xml.XmlNonNegativeInteger,
    com.bea.xml.XmlNonPositiveInteger,
    com.bea.xml.XmlNormalizedString,
    com.bea.xml.XmlPositiveInteger,
    com.bea.xml.XmlQName,
    com.bea.xml.XmlShort,
    com.bea.xml.XmlString,
    com.bea.xml.XmlTime,
    com.bea.xml.XmlToken,
    com.bea.xml.XmlUnsignedByte,
    com.bea.xml.XmlUnsignedInt,
    com.bea.xml.XmlUnsignedLong,
    com.bea.xml.XmlUnsignedShort
{
    public XmlAnySimpleTypeImpl(SchemaType type)
    {
        super(type);
    }
}
