// Stand-in for the schema-typed XML object runtime: a schema type (simple, complex, document or attribute type).
package com.bea.xml;

import javax.xml.namespace.QName;

public interface SchemaType extends SchemaComponent
{
    // content types
    public static final int NOT_COMPLEX_TYPE = 0;
    public static final int EMPTY_CONTENT = 1;
    public static final int SIMPLE_CONTENT = 2;
    public static final int ELEMENT_CONTENT = 3;
    public static final int MIXED_CONTENT = 4;

    // simple varieties
    public static final int NOT_SIMPLE = 0;
    public static final int ATOMIC = 1;
    public static final int UNION = 2;
    public static final int LIST = 3;

    // derivation
    public static final int DT_NOT_DERIVED = 0;
    public static final int DT_RESTRICTION = 1;
    public static final int DT_EXTENSION = 2;

    // facets
    public static final int FACET_LENGTH = 0;
    public static final int FACET_MIN_LENGTH = 1;
    public static final int FACET_MAX_LENGTH = 2;
    public static final int FACET_MIN_EXCLUSIVE = 3;
    public static final int FACET_MIN_INCLUSIVE = 4;
    public static final int FACET_MAX_INCLUSIVE = 5;
    public static final int FACET_MAX_EXCLUSIVE = 6;
    public static final int FACET_TOTAL_DIGITS = 7;
    /**
     * XMLBeans goes on with FACET_WHITE_SPACE, FACET_ENUMERATION and FACET_PATTERN; this stub
     * defines only the nine facet codes here.
     */
    public static final int FACET_FRACTION_DIGITS = 8;

    // whitespace rules
    public static final int WS_UNSPECIFIED = 0;
    public static final int WS_PRESERVE = 1;
    public static final int WS_REPLACE = 2;
    public static final int WS_COLLAPSE = 3;

    // decimal sizes
    public static final int SIZE_BYTE = 8;
    public static final int SIZE_SHORT = 16;
    public static final int SIZE_INT = 32;
    public static final int SIZE_LONG = 64;
    public static final int SIZE_BIG_INTEGER = 1000000;
    public static final int SIZE_BIG_DECIMAL = 1000001;

    // built-in type codes
    public static final int BTC_NOT_BUILTIN = 0;
    public static final int BTC_ANY_TYPE = 1;
    public static final int BTC_ANY_SIMPLE = 2;
    public static final int BTC_BOOLEAN = 3;
    public static final int BTC_BASE_64_BINARY = 4;
    public static final int BTC_HEX_BINARY = 5;
    public static final int BTC_ANY_URI = 6;
    public static final int BTC_QNAME = 7;
    public static final int BTC_NOTATION = 8;
    public static final int BTC_FLOAT = 9;
    public static final int BTC_DOUBLE = 10;
    public static final int BTC_DECIMAL = 11;
    public static final int BTC_STRING = 12;
    public static final int BTC_DURATION = 13;
    public static final int BTC_DATE_TIME = 14;
    public static final int BTC_TIME = 15;
    public static final int BTC_DATE = 16;
    public static final int BTC_G_YEAR_MONTH = 17;
    public static final int BTC_G_YEAR = 18;
    public static final int BTC_G_MONTH_DAY = 19;
    public static final int BTC_G_DAY = 20;
    public static final int BTC_G_MONTH = 21;
    public static final int BTC_INTEGER = 22;
    public static final int BTC_LONG = 23;
    public static final int BTC_INT = 24;
    public static final int BTC_SHORT = 25;
    public static final int BTC_BYTE = 26;
    public static final int BTC_NON_POSITIVE_INTEGER = 27;
    public static final int BTC_NEGATIVE_INTEGER = 28;
    public static final int BTC_NON_NEGATIVE_INTEGER = 29;
    public static final int BTC_POSITIVE_INTEGER = 30;
    public static final int BTC_UNSIGNED_LONG = 31;
    public static final int BTC_UNSIGNED_INT = 32;
    public static final int BTC_UNSIGNED_SHORT = 33;
    public static final int BTC_UNSIGNED_BYTE = 34;
    public static final int BTC_NORMALIZED_STRING = 35;
    public static final int BTC_TOKEN = 36;
    public static final int BTC_NAME = 37;
    public static final int BTC_NCNAME = 38;
    public static final int BTC_LANGUAGE = 39;
    public static final int BTC_ID = 40;
    public static final int BTC_IDREF = 41;
    public static final int BTC_IDREFS = 42;
    public static final int BTC_ENTITY = 43;
    public static final int BTC_ENTITIES = 44;
    public static final int BTC_NMTOKEN = 45;
    public static final int BTC_NMTOKENS = 46;

    // naming and nesting
    QName getName();
    boolean isAnonymousType();
    SchemaType getOuterType();
    SchemaField getContainerField();
    boolean isDocumentType();
    QName getDocumentElementName();
    boolean isAttributeType();
    QName getAttributeTypeAttributeName();
    boolean isBuiltinType();
    int getBuiltinTypeCode();
    boolean isURType();
    boolean isNoType();
    boolean isAbstract();
    SchemaType[] getAnonymousTypes();
    String getSourceName();

    // Java binding
    String getFullJavaName();
    String getFullJavaImplName();
    Class getJavaClass();

    // derivation
    SchemaType getBaseType();
    int getDerivationType();
    boolean isAssignableFrom(SchemaType type);
    SchemaType getCommonBaseType(SchemaType type);

    // simple types
    boolean isSimpleType();
    int getSimpleVariety();
    SchemaType getPrimitiveType();
    SchemaType getListItemType();
    SchemaType[] getUnionMemberTypes();
    SchemaType getUnionCommonBaseType();
    int getDecimalSize();
    int getWhiteSpaceRule();
    XmlAnySimpleType getFacet(int facetCode);
    boolean hasPatternFacet();
    boolean matchPatternFacet(String s);
    XmlAnySimpleType[] getEnumerationValues();
    SchemaStringEnumEntry[] getStringEnumEntries();
    StringEnumAbstractBase enumForString(String s);
    XmlAnySimpleType newValue(Object v);

    // complex types
    int getContentType();
    SchemaParticle getContentModel();
    SchemaAttributeModel getAttributeModel();
    SchemaProperty[] getProperties();
    SchemaProperty[] getElementProperties();
    SchemaProperty[] getAttributeProperties();
    SchemaProperty getElementProperty(QName eltName);
    SchemaProperty getAttributeProperty(QName attrName);
    boolean hasElementWildcards();
    boolean hasAttributeWildcards();

    /**
     * A handle on a schema type.
     */
    public static final class Ref extends SchemaComponent.Ref
    {
        /**
         * XMLBeans' SchemaType.Ref can also be built from a type system and a handle and resolved
         * on its first get; this stub only wraps a type given up front.
         */
        public Ref(SchemaType type)
        {
            super(type);
        }

        public final SchemaType get()
        {
            return (SchemaType)getComponent();
        }
    }
}
