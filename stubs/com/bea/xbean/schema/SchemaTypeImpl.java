// Stand-in for the schema-typed XML object runtime: a schema type over a Xerces type definition (global,
// anonymous or built-in), or the document type of a global element, or the attribute type of a global attribute.
package com.bea.xbean.schema;

import com.bea.xbean.store.Root;
import com.bea.xml.SchemaAttributeModel;
import com.bea.xml.SchemaField;
import com.bea.xml.SchemaLocalAttribute;
import com.bea.xml.SchemaParticle;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaStringEnumEntry;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.StringEnumAbstractBase;
import com.bea.xml.XmlAnySimpleType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xerces.impl.xpath.regex.RegularExpression;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTypeDefinition;
import org.apache.xerces.xs.XSWildcard;

public class SchemaTypeImpl implements SchemaType
{
    private static final int GLOBAL = 0;
    private static final int ANONYMOUS = 1;
    private static final int BUILTIN = 2;
    private static final int DOCUMENT = 3;
    private static final int ATTRIBUTE_DOC = 4;

    /** Built-in names in type code order, from 1 (anyType). */
    private static final String[] BUILTIN_NAMES = {
        "anyType", "anySimpleType", "boolean", "base64Binary", "hexBinary", "anyURI", "QName", "NOTATION",
        "float", "double", "decimal", "string", "duration", "dateTime", "time", "date", "gYearMonth", "gYear",
        "gMonthDay", "gDay", "gMonth", "integer", "long", "int", "short", "byte", "nonPositiveInteger",
        "negativeInteger", "nonNegativeInteger", "positiveInteger", "unsignedLong", "unsignedInt",
        "unsignedShort", "unsignedByte", "normalizedString", "token", "Name", "NCName", "language", "ID",
        "IDREF", "IDREFS", "ENTITY", "ENTITIES", "NMTOKEN", "NMTOKENS",
    };

    private SchemaTypeSystemImpl _system;
    private int _kind;
    private XSTypeDefinition _xs;
    private SchemaField _decl;
    private SchemaType _outer;
    private SchemaField _container;
    private int _builtinCode;
    private String _javaName;

    private boolean _computed;
    private SchemaParticle _contentModel;
    private SchemaAttributeModel _attributeModel;
    private SchemaProperty[] _elementProperties;
    private SchemaProperty[] _attributeProperties;
    private Map _propertyByName;
    private SchemaStringEnumEntry[] _enumEntries;
    private Class _javaClass;
    private Map _values = new HashMap();   // facet code or "enumeration" -> value(s), null while being made
    private boolean _javaClassLoaded;

    SchemaTypeImpl(SchemaTypeSystemImpl system, XSTypeDefinition xs, int builtinCode)
    {
        _system = system;
        _xs = xs;
        _builtinCode = builtinCode;
        _kind = builtinCode == 0 ? GLOBAL : BUILTIN;
    }

    SchemaTypeImpl(SchemaTypeSystemImpl system, XSTypeDefinition xs, SchemaType outer, SchemaField container)
    {
        _system = system;
        _xs = xs;
        _outer = outer;
        _container = container;
        _kind = ANONYMOUS;
    }

    SchemaTypeImpl(SchemaTypeSystemImpl system, SchemaGlobalElementImpl element)
    {
        _system = system;
        _decl = element;
        _kind = DOCUMENT;
    }

    SchemaTypeImpl(SchemaTypeSystemImpl system, SchemaGlobalAttributeImpl attribute)
    {
        _system = system;
        _decl = attribute;
        _kind = ATTRIBUTE_DOC;
    }

    static int builtinCode(String name)
    {
        for (int i = 0; i < BUILTIN_NAMES.length; i++)
        {
            if (BUILTIN_NAMES[i].equals(name))
                return i + 1;
        }
        return 0;
    }

    void setFullJavaName(String javaName)
    {
        _javaName = javaName;
    }

    // SchemaComponent

    public int getComponentType()
    {
        return TYPE;
    }

    public SchemaTypeSystem getTypeSystem()
    {
        return _system;
    }

    // naming and nesting

    public QName getName()
    {
        if (_kind == GLOBAL || _kind == BUILTIN)
            return SchemaTypeSystemImpl.qname(_xs);
        return null;
    }

    public boolean isAnonymousType()
    {
        return _kind == ANONYMOUS;
    }

    public SchemaType getOuterType()
    {
        if (_kind == DOCUMENT || _kind == ATTRIBUTE_DOC)
            return null;
        return _outer;
    }

    public SchemaField getContainerField()
    {
        return _container;
    }

    public boolean isDocumentType()
    {
        return _kind == DOCUMENT;
    }

    public QName getDocumentElementName()
    {
        return _kind == DOCUMENT ? _decl.getName() : null;
    }

    public boolean isAttributeType()
    {
        return _kind == ATTRIBUTE_DOC;
    }

    public QName getAttributeTypeAttributeName()
    {
        return _kind == ATTRIBUTE_DOC ? _decl.getName() : null;
    }

    public boolean isBuiltinType()
    {
        return _kind == BUILTIN;
    }

    public int getBuiltinTypeCode()
    {
        return _builtinCode;
    }

    public boolean isURType()
    {
        return _builtinCode == BTC_ANY_TYPE || _builtinCode == BTC_ANY_SIMPLE;
    }

    public boolean isNoType()
    {
        // Always false in this stub, unlike the library, whose special no-type reports true here.
        return false;
    }

    public boolean isAbstract()
    {
        return _xs instanceof XSComplexTypeDefinition && ((XSComplexTypeDefinition)_xs).getAbstract();
    }

    /**
     * Anonymous types declared directly inside this one: of its properties, of its list item and
     * union members.
     */
    public SchemaType[] getAnonymousTypes()
    {
        List result = new ArrayList();
        SchemaProperty[] props = getProperties();
        for (int i = 0; i < props.length; i++)
            addIfInner(result, props[i].getType());
        if (getSimpleVariety() == LIST)
            addIfInner(result, getListItemType());
        if (getSimpleVariety() == UNION)
        {
            SchemaType[] members = getUnionMemberTypes();
            for (int i = 0; i < members.length; i++)
                addIfInner(result, members[i]);
        }
        return (SchemaType[])result.toArray(new SchemaType[0]);
    }

    private void addIfInner(List result, SchemaType t)
    {
        if (t != null && t.isAnonymousType() && t.getOuterType() == this && !result.contains(t))
            result.add(t);
    }

    /**
     * The XSD file (as named in the system's index) that declares this type.
     */
    public String getSourceName()
    {
        switch (_kind)
        {
            case GLOBAL:
                return _system.sourceOf("type", getName().getNamespaceURI(), getName().getLocalPart());
            case DOCUMENT:
                return _system.sourceOf("element", _decl.getName().getNamespaceURI(), _decl.getName().getLocalPart());
            case ATTRIBUTE_DOC:
                return _system.sourceOf("attribute", _decl.getName().getNamespaceURI(), _decl.getName().getLocalPart());
            case ANONYMOUS:
                return _outer == null ? null : _outer.getSourceName();
            default:
                return null;
        }
    }

    public String getTargetNamespace()
    {
        switch (_kind)
        {
            case GLOBAL:
            case BUILTIN:
                return getName().getNamespaceURI();
            case DOCUMENT:
            case ATTRIBUTE_DOC:
                return _decl.getName().getNamespaceURI();
            default:
                return _outer instanceof SchemaTypeImpl ? ((SchemaTypeImpl)_outer).getTargetNamespace() : null;
        }
    }

    /**
     * True when the source has no targetNamespace and was included into one.
     */
    public boolean isChameleon()
    {
        String ns = getTargetNamespace();
        return ns != null && ns.length() > 0 && _system.isChameleonSource(getSourceName());
    }

    // Java binding

    public String getFullJavaName()
    {
        if (_javaName != null)
            return _javaName;
        if (_kind == BUILTIN)
        {
            String name = _xs.getName();
            return _builtinCode == BTC_ANY_TYPE ? "com.bea.xml.XmlObject" : "com.bea.xml.Xml" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
        if (_kind == ANONYMOUS && _outer != null && _container != null && _outer.getFullJavaName() != null)
        {
            String local = _container.getName().getLocalPart();
            StringBuffer sb = new StringBuffer();
            boolean upper = true;
            for (int i = 0; i < local.length(); i++)
            {
                char c = local.charAt(i);
                if (!Character.isJavaIdentifierPart(c))
                    upper = true;
                else
                {
                    sb.append(upper ? Character.toUpperCase(c) : c);
                    upper = false;
                }
            }
            return _outer.getFullJavaName() + "$" + sb;
        }
        return null;
    }

    /**
     * a.b.C gives a.b.impl.CImpl, a.b.C$D gives a.b.impl.CImpl$DImpl; null for built-ins.
     */
    public String getFullJavaImplName()
    {
        String name = getFullJavaName();
        if (name == null || _kind == BUILTIN)
            return null;
        int dot = name.lastIndexOf('.');
        String[] parts = name.substring(dot + 1).split("\\$");
        StringBuffer sb = new StringBuffer(name.substring(0, dot + 1)).append("impl.");
        for (int i = 0; i < parts.length; i++)
            sb.append(i == 0 ? "" : "$").append(parts[i]).append("Impl");
        return sb.toString();
    }

    public Class getJavaClass()
    {
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            if (!_javaClassLoaded)
            {
                _javaClassLoaded = true;
                String name = getFullJavaName();
                if (name != null)
                {
                    try
                    {
                        ClassLoader cl = _system.getClassLoader();
                        _javaClass = Class.forName(name, false, cl == null ? SchemaTypeImpl.class.getClassLoader() : cl);
                    }
                    catch (ClassNotFoundException e)
                    {
                        _javaClass = null;
                    }
                }
            }
            return _javaClass;
        }
    }

    // derivation

    public SchemaType getBaseType()
    {
        if (_builtinCode == BTC_ANY_TYPE)
            return null;
        if (_kind == DOCUMENT || _kind == ATTRIBUTE_DOC || _builtinCode == BTC_ANY_SIMPLE)
            return builtinType("anyType");
        // Xerces derives the built-in list types from anonymous lists: their base is anySimpleType
        if (_kind == BUILTIN && (_xs.getBaseType() == null || _xs.getBaseType().getAnonymous()))
            return builtinType("anySimpleType");
        return _system.typeFor(_xs.getBaseType(), this, null);
    }

    public int getDerivationType()
    {
        if (_builtinCode == BTC_ANY_TYPE)
            return DT_NOT_DERIVED;
        if (_xs instanceof XSComplexTypeDefinition && ((XSComplexTypeDefinition)_xs).getDerivationMethod() == XSConstants.DERIVATION_EXTENSION)
            return DT_EXTENSION;
        return DT_RESTRICTION;
    }

    /**
     * True if type is this type, derives from it, or (for a union) from one of its members.
     */
    public boolean isAssignableFrom(SchemaType type)
    {
        if (type == null)
            return false;
        if (_builtinCode == BTC_ANY_TYPE)
            return true;
        for (SchemaType t = type; t != null; t = t.getBaseType())
        {
            if (t == this)
                return true;
        }
        if (getSimpleVariety() == UNION)
        {
            SchemaType[] members = getUnionMemberTypes();
            for (int i = 0; i < members.length; i++)
            {
                if (members[i].isAssignableFrom(type))
                    return true;
            }
        }
        return false;
    }

    public SchemaType getCommonBaseType(SchemaType type)
    {
        SchemaType t = this;
        for (; t.getBaseType() != null; t = t.getBaseType())
        {
            if (t.isAssignableFrom(type))
                return t;
        }
        return t;
    }

    // simple types

    public boolean isSimpleType()
    {
        return _xs != null && _xs.getTypeCategory() == XSTypeDefinition.SIMPLE_TYPE;
    }

    /**
     * The simple type of this type's value: itself, or the content type of a complex type with
     * simple content.
     */
    private XSSimpleTypeDefinition valueType()
    {
        if (_xs instanceof XSSimpleTypeDefinition)
            return (XSSimpleTypeDefinition)_xs;
        if (_xs instanceof XSComplexTypeDefinition && ((XSComplexTypeDefinition)_xs).getContentType() == XSComplexTypeDefinition.CONTENTTYPE_SIMPLE)
            return ((XSComplexTypeDefinition)_xs).getSimpleType();
        return null;
    }

    private SchemaType valueSchemaType()
    {
        if (isSimpleType())
            return this;
        XSSimpleTypeDefinition st = valueType();
        return st == null ? null : _system.typeFor(st, this, null);
    }

    public int getSimpleVariety()
    {
        XSSimpleTypeDefinition st = valueType();
        if (st == null)
            return NOT_SIMPLE;
        switch (st.getVariety())
        {
            case XSSimpleTypeDefinition.VARIETY_LIST:
                return LIST;
            case XSSimpleTypeDefinition.VARIETY_UNION:
                return UNION;
            default:
                return ATOMIC;
        }
    }

    /**
     * The built-in primitive of an atomic type; anySimpleType is its own primitive.
     */
    public SchemaType getPrimitiveType()
    {
        if (_builtinCode == BTC_ANY_SIMPLE)
            return this;
        XSSimpleTypeDefinition st = valueType();
        if (st == null || st.getVariety() != XSSimpleTypeDefinition.VARIETY_ATOMIC)
            return null;
        return _system.typeFor(st.getPrimitiveType(), this, null);
    }

    public SchemaType getListItemType()
    {
        XSSimpleTypeDefinition st = valueType();
        if (st == null || st.getVariety() != XSSimpleTypeDefinition.VARIETY_LIST)
            return null;
        return _system.typeFor(st.getItemType(), valueSchemaType(), null);
    }

    public SchemaType[] getUnionMemberTypes()
    {
        XSSimpleTypeDefinition st = valueType();
        if (st == null || st.getVariety() != XSSimpleTypeDefinition.VARIETY_UNION)
            return new SchemaType[0];
        XSObjectList members = st.getMemberTypes();
        SchemaType[] result = new SchemaType[members.getLength()];
        for (int i = 0; i < result.length; i++)
            result[i] = _system.typeFor((XSTypeDefinition)members.item(i), valueSchemaType(), null);
        return result;
    }

    public SchemaType getUnionCommonBaseType()
    {
        SchemaType[] members = getUnionMemberTypes();
        if (members.length == 0)
            return null;
        SchemaType common = members[0];
        for (int i = 1; i < members.length; i++)
            common = common.getCommonBaseType(members[i]);
        return common;
    }

    /**
     * The bits a Java value of this decimal type needs, from its nearest built-in ancestor:
     * SIZE_BYTE .. SIZE_LONG, SIZE_BIG_INTEGER or SIZE_BIG_DECIMAL; 0 if not a decimal.
     */
    public int getDecimalSize()
    {
        // Only the nearest built-in ancestor decides the size here, unlike the library, which also
        // narrows it by the type's own bound facets; so an integer restricted to 0..100 stays
        // SIZE_BIG_INTEGER here.
        SchemaType t = this;
        while (t != null && !t.isBuiltinType())
            t = t.getBaseType();
        if (t == null)
            return 0;
        switch (t.getBuiltinTypeCode())
        {
            case BTC_BYTE:
                return SIZE_BYTE;
            case BTC_SHORT:
            case BTC_UNSIGNED_BYTE:
                return SIZE_SHORT;
            case BTC_INT:
            case BTC_UNSIGNED_SHORT:
                return SIZE_INT;
            case BTC_LONG:
            case BTC_UNSIGNED_INT:
                return SIZE_LONG;
            case BTC_INTEGER:
            case BTC_NON_POSITIVE_INTEGER:
            case BTC_NEGATIVE_INTEGER:
            case BTC_NON_NEGATIVE_INTEGER:
            case BTC_POSITIVE_INTEGER:
            case BTC_UNSIGNED_LONG:
                return SIZE_BIG_INTEGER;
            case BTC_DECIMAL:
                return SIZE_BIG_DECIMAL;
            default:
                return 0;
        }
    }

    public int getWhiteSpaceRule()
    {
        XSSimpleTypeDefinition st = valueType();
        if (st == null)
            return WS_UNSPECIFIED;
        if (st.getVariety() == XSSimpleTypeDefinition.VARIETY_LIST)
            return WS_COLLAPSE;
        String ws = st.getLexicalFacetValue(XSSimpleTypeDefinition.FACET_WHITESPACE);
        if ("preserve".equals(ws))
            return WS_PRESERVE;
        if ("replace".equals(ws))
            return WS_REPLACE;
        if ("collapse".equals(ws))
            return WS_COLLAPSE;
        return _builtinCode == BTC_ANY_SIMPLE ? WS_PRESERVE : WS_COLLAPSE;
    }

    private static short xsFacet(int facetCode)
    {
        switch (facetCode)
        {
            case FACET_LENGTH: return XSSimpleTypeDefinition.FACET_LENGTH;
            case FACET_MIN_LENGTH: return XSSimpleTypeDefinition.FACET_MINLENGTH;
            case FACET_MAX_LENGTH: return XSSimpleTypeDefinition.FACET_MAXLENGTH;
            case FACET_MIN_EXCLUSIVE: return XSSimpleTypeDefinition.FACET_MINEXCLUSIVE;
            case FACET_MIN_INCLUSIVE: return XSSimpleTypeDefinition.FACET_MININCLUSIVE;
            case FACET_MAX_INCLUSIVE: return XSSimpleTypeDefinition.FACET_MAXINCLUSIVE;
            case FACET_MAX_EXCLUSIVE: return XSSimpleTypeDefinition.FACET_MAXEXCLUSIVE;
            case FACET_TOTAL_DIGITS: return XSSimpleTypeDefinition.FACET_TOTALDIGITS;
            case FACET_FRACTION_DIGITS: return XSSimpleTypeDefinition.FACET_FRACTIONDIGITS;
            default: return XSSimpleTypeDefinition.FACET_NONE;
        }
    }

    /**
     * The facet's value (inherited ones included), or null: lengths and digits as built-in
     * integers, bounds as values of the nearest built-in ancestor.
     */
    public XmlAnySimpleType getFacet(int facetCode)
    {
        XSSimpleTypeDefinition st = valueType();
        short xsCode = xsFacet(facetCode);
        if (st == null || xsCode == XSSimpleTypeDefinition.FACET_NONE || !st.isDefinedFacet(xsCode))
            return null;
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            // The store checks a new value against the facets of its type: while a facet value
            // is being made, that facet is not there yet.
            Object key = new Integer(facetCode);
            if (_values.containsKey(key))
                return (XmlAnySimpleType)_values.get(key);
            _values.put(key, null);
            String text = st.getLexicalFacetValue(xsCode);
            SchemaType valueType;
            if (facetCode == FACET_TOTAL_DIGITS)
                valueType = builtinType("positiveInteger");
            else if (facetCode <= FACET_MAX_LENGTH || facetCode == FACET_FRACTION_DIGITS)
                valueType = builtinType("nonNegativeInteger");
            else
            {
                valueType = this;
                while (valueType != null && !valueType.isBuiltinType())
                    valueType = valueType.getBaseType();
            }
            XmlAnySimpleType value = text == null ? null : Root.newValue(valueType, text);
            _values.put(key, value);
            return value;
        }
    }

    private static SchemaType builtinType(String local)
    {
        return SchemaTypeSystemImpl.builtin().findType(new QName(SchemaTypeSystemImpl.XSD_NS, local));
    }

    public boolean hasPatternFacet()
    {
        return getPatterns().length > 0;
    }

    /**
     * The patterns of every derivation step; a value must match each of them.
     */
    private String[] getPatterns()
    {
        XSSimpleTypeDefinition st = valueType();
        if (st == null)
            return new String[0];
        StringList l = st.getLexicalPattern();
        String[] result = new String[l.getLength()];
        for (int i = 0; i < result.length; i++)
            result[i] = l.item(i);
        return result;
    }

    public boolean matchPatternFacet(String s)
    {
        String[] patterns = getPatterns();
        for (int i = 0; i < patterns.length; i++)
        {
            if (!new RegularExpression(patterns[i], "X").matches(s))
                return false;
        }
        return true;
    }

    private String[] enumerationTexts()
    {
        XSSimpleTypeDefinition st = valueType();
        if (st == null || !st.isDefinedFacet(XSSimpleTypeDefinition.FACET_ENUMERATION))
            return null;
        StringList l = st.getLexicalEnumeration();
        String[] result = new String[l.getLength()];
        for (int i = 0; i < result.length; i++)
            result[i] = l.item(i);
        return result;
    }

    public XmlAnySimpleType[] getEnumerationValues()
    {
        String[] texts = enumerationTexts();
        if (texts == null)
            return null;
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            // as for facets: while the values are being made, the type has no enumeration
            if (_values.containsKey("enumeration"))
            {
                XmlAnySimpleType[] made = (XmlAnySimpleType[])_values.get("enumeration");
                return made == null ? null : (XmlAnySimpleType[])made.clone();
            }
            _values.put("enumeration", null);
            XmlAnySimpleType[] result = new XmlAnySimpleType[texts.length];
            for (int i = 0; i < texts.length; i++)
                result[i] = newValue(texts[i]);
            _values.put("enumeration", result);
            return (XmlAnySimpleType[])result.clone();
        }
    }

    /**
     * True for enumerated atomic types derived from string: these get generated Enum classes.
     */
    private boolean hasStringEnumValues()
    {
        if (enumerationTexts() == null || getSimpleVariety() != ATOMIC)
            return false;
        for (SchemaType t = this; t != null; t = t.getBaseType())
        {
            if (t.getBuiltinTypeCode() == BTC_STRING)
                return true;
        }
        return false;
    }

    /**
     * One entry per enumerated string, in schema order, with int values 1..n; the enum name is
     * the string upper-cased with other than letters and digits turned into '_'.
     */
    public SchemaStringEnumEntry[] getStringEnumEntries()
    {
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            if (_enumEntries == null && hasStringEnumValues())
            {
                String[] texts = enumerationTexts();
                _enumEntries = new SchemaStringEnumEntry[texts.length];
                for (int i = 0; i < texts.length; i++)
                {
                    StringBuffer name = new StringBuffer();
                    for (int j = 0; j < texts[i].length(); j++)
                    {
                        char c = texts[i].charAt(j);
                        name.append(Character.isLetterOrDigit(c) ? Character.toUpperCase(c) : '_');
                    }
                    if (name.length() == 0 || Character.isDigit(name.charAt(0)))
                        name.insert(0, '_');
                    _enumEntries[i] = new StringEnumEntryImpl(texts[i], i + 1, name.toString());
                }
            }
            return _enumEntries;
        }
    }

    public StringEnumAbstractBase enumForString(String s)
    {
        return (StringEnumAbstractBase)callEnum("forString", s);
    }

    /**
     * Calls a static method of the generated Enum class of this type or of the nearest base type
     * that has a generated interface.
     */
    private Object callEnum(String method, String arg)
    {
        for (SchemaType t = this; t != null && !t.isBuiltinType(); t = t.getBaseType())
        {
            Class c = t.getJavaClass();
            if (c == null)
                continue;
            try
            {
                Class e = Class.forName(c.getName() + "$Enum", true, c.getClassLoader());
                return e.getMethod(method, new Class[] { String.class }).invoke(null, new Object[] { arg });
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        return null;
    }

    /**
     * A new value of this type from a String or a Java value, made by the store.
     */
    public XmlAnySimpleType newValue(Object v)
    {
        return Root.newValue(this, v);
    }

    // complex types

    public int getContentType()
    {
        if (_kind == DOCUMENT)
            return ELEMENT_CONTENT;
        if (_kind == ATTRIBUTE_DOC)
            return EMPTY_CONTENT;
        if (!(_xs instanceof XSComplexTypeDefinition))
            return NOT_COMPLEX_TYPE;
        switch (((XSComplexTypeDefinition)_xs).getContentType())
        {
            case XSComplexTypeDefinition.CONTENTTYPE_EMPTY:
                return EMPTY_CONTENT;
            case XSComplexTypeDefinition.CONTENTTYPE_SIMPLE:
                return SIMPLE_CONTENT;
            case XSComplexTypeDefinition.CONTENTTYPE_ELEMENT:
                return ELEMENT_CONTENT;
            default:
                return MIXED_CONTENT;
        }
    }

    /**
     * Works out the content model, the attribute model and the properties once.
     */
    private void compute()
    {
        synchronized (SchemaTypeSystemImpl.LOCK)
        {
            if (_computed)
                return;
            _computed = true;
            List attrs = new ArrayList();
            if (_kind == DOCUMENT)
            {
                _contentModel = new SchemaParticleImpl(_system, this, (SchemaGlobalElementImpl)_decl);
                _attributeModel = new SchemaAttributeModelImpl(new SchemaLocalAttribute[0]);
            }
            else if (_xs instanceof XSComplexTypeDefinition)
            {
                XSComplexTypeDefinition ct = (XSComplexTypeDefinition)_xs;
                if (ct.getParticle() != null)
                    _contentModel = new SchemaParticleImpl(_system, this, ct.getParticle());
                XSObjectList uses = ct.getAttributeUses();
                for (int i = 0; i < uses.getLength(); i++)
                    attrs.add(new SchemaLocalAttributeImpl(_system, this, (XSAttributeUse)uses.item(i)));
                _attributeModel = new SchemaAttributeModelImpl((SchemaLocalAttribute[])attrs.toArray(new SchemaLocalAttribute[0]));
            }
            else if (_kind == ATTRIBUTE_DOC)
            {
                attrs.add(_decl);
                _attributeModel = new SchemaAttributeModelImpl(new SchemaLocalAttribute[] { (SchemaLocalAttribute)_decl });
            }

            Map elements = new LinkedHashMap();
            if (_contentModel != null)
                collect(_contentModel, elements);
            _elementProperties = new SchemaProperty[elements.size()];
            _propertyByName = new LinkedHashMap();
            int n = 0;
            for (Iterator i = elements.keySet().iterator(); i.hasNext(); )
            {
                QName name = (QName)i.next();
                Occurs o = (Occurs)elements.get(name);
                _elementProperties[n++] = o.toProperty(name);
                _propertyByName.put("e" + name, _elementProperties[n - 1]);
            }
            _attributeProperties = new SchemaProperty[attrs.size()];
            for (int i = 0; i < attrs.size(); i++)
            {
                SchemaLocalAttribute a = (SchemaLocalAttribute)attrs.get(i);
                _attributeProperties[i] = new SchemaPropertyImpl(a.getName(), a.getType(), true,
                    a.getUse() == SchemaLocalAttribute.REQUIRED ? BigInteger.ONE : BigInteger.ZERO, BigInteger.ONE,
                    SchemaProperty.NEVER, a.getDefaultText());
                _propertyByName.put("a" + a.getName(), _attributeProperties[i]);
            }
        }
    }

    /**
     * Occurrences of the element particles of one name within a particle.
     */
    private static class Occurs
    {
        BigInteger min = BigInteger.ZERO;
        BigInteger max = BigInteger.ZERO;   // null for unbounded
        List particles = new ArrayList();

        SchemaProperty toProperty(QName name)
        {
            SchemaParticle first = (SchemaParticle)particles.get(0);
            SchemaType type = first.getType();
            int nillable = first.isNillable() ? SchemaProperty.CONSISTENTLY : SchemaProperty.NEVER;
            String dflt = first.getDefaultText();
            for (int i = 1; i < particles.size(); i++)
            {
                SchemaParticle p = (SchemaParticle)particles.get(i);
                if (p.getType() != type)
                    type = type.getCommonBaseType(p.getType());
                if (p.isNillable() != first.isNillable())
                    nillable = SchemaProperty.VARIABLE;
                if (dflt != null && !dflt.equals(p.getDefaultText()))
                    dflt = null;
            }
            return new SchemaPropertyImpl(name, type, false, min, max, nillable, dflt);
        }
    }

    private static BigInteger times(BigInteger a, BigInteger b)
    {
        if (a != null && a.signum() == 0 || b != null && b.signum() == 0)
            return BigInteger.ZERO;
        return a == null || b == null ? null : a.multiply(b);
    }

    private static BigInteger plus(BigInteger a, BigInteger b)
    {
        return a == null || b == null ? null : a.add(b);
    }

    /**
     * Adds the occurrences of every element name in p to into: a sequence or all adds up its
     * children, a choice takes the least minimum and the greatest maximum; then p's own occurs
     * multiply them.
     */
    private static void collect(SchemaParticle p, Map into)
    {
        Map local = new LinkedHashMap();
        switch (p.getParticleType())
        {
            case SchemaParticle.ELEMENT:
            {
                Occurs o = new Occurs();
                o.min = BigInteger.ONE;
                o.max = BigInteger.ONE;
                o.particles.add(p);
                local.put(p.getName(), o);
                break;
            }
            case SchemaParticle.SEQUENCE:
            case SchemaParticle.ALL:
            case SchemaParticle.CHOICE:
            {
                SchemaParticle[] children = p.getParticleChildren();
                boolean choice = p.getParticleType() == SchemaParticle.CHOICE;
                for (int i = 0; i < children.length; i++)
                {
                    Map c = new LinkedHashMap();
                    collect(children[i], c);
                    for (Iterator j = c.keySet().iterator(); j.hasNext(); )
                    {
                        Object name = j.next();
                        Occurs co = (Occurs)c.get(name);
                        Occurs o = (Occurs)local.get(name);
                        if (o == null)
                        {
                            local.put(name, o = new Occurs());
                            o.min = choice && i > 0 ? BigInteger.ZERO : null;
                        }
                        if (choice)
                        {
                            o.min = o.min == null ? co.min : o.min.min(co.min);
                            o.max = o.max == null || co.max == null ? null : o.max.max(co.max);
                        }
                        else
                        {
                            o.min = o.min == null ? co.min : o.min.add(co.min);
                            o.max = plus(o.max, co.max);
                        }
                        o.particles.addAll(co.particles);
                    }
                    if (choice)
                    {
                        for (Iterator j = local.keySet().iterator(); j.hasNext(); )
                        {
                            Object name = j.next();
                            if (!c.containsKey(name))
                                ((Occurs)local.get(name)).min = BigInteger.ZERO;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        for (Iterator i = local.keySet().iterator(); i.hasNext(); )
        {
            Object name = i.next();
            Occurs o = (Occurs)local.get(name);
            o.min = times(o.min, p.getMinOccurs());
            o.max = times(o.max, p.getMaxOccurs());
            Occurs old = (Occurs)into.get(name);
            if (old == null)
                into.put(name, o);
            else
            {
                old.min = old.min.add(o.min);
                old.max = plus(old.max, o.max);
                old.particles.addAll(o.particles);
            }
        }
    }

    public SchemaParticle getContentModel()
    {
        compute();
        return _contentModel;
    }

    public SchemaAttributeModel getAttributeModel()
    {
        compute();
        return _attributeModel;
    }

    public SchemaProperty[] getProperties()
    {
        compute();
        SchemaProperty[] result = new SchemaProperty[_elementProperties.length + _attributeProperties.length];
        System.arraycopy(_elementProperties, 0, result, 0, _elementProperties.length);
        System.arraycopy(_attributeProperties, 0, result, _elementProperties.length, _attributeProperties.length);
        return result;
    }

    public SchemaProperty[] getElementProperties()
    {
        compute();
        return (SchemaProperty[])_elementProperties.clone();
    }

    public SchemaProperty[] getAttributeProperties()
    {
        compute();
        return (SchemaProperty[])_attributeProperties.clone();
    }

    public SchemaProperty getElementProperty(QName eltName)
    {
        compute();
        return (SchemaProperty)_propertyByName.get("e" + eltName);
    }

    public SchemaProperty getAttributeProperty(QName attrName)
    {
        compute();
        return (SchemaProperty)_propertyByName.get("a" + attrName);
    }

    public boolean hasElementWildcards()
    {
        return hasWildcard(getContentModel());
    }

    private static boolean hasWildcard(SchemaParticle p)
    {
        if (p == null)
            return false;
        if (p.getParticleType() == SchemaParticle.WILDCARD)
            return true;
        SchemaParticle[] children = p.getParticleChildren();
        for (int i = 0; children != null && i < children.length; i++)
        {
            if (hasWildcard(children[i]))
                return true;
        }
        return false;
    }

    public boolean hasAttributeWildcards()
    {
        return _xs instanceof XSComplexTypeDefinition && ((XSComplexTypeDefinition)_xs).getAttributeWildcard() != null;
    }

    /** Whether the attribute wildcard admits an attribute of this name's namespace (##any, ##other, a list). */
    public boolean allowsWildcardAttribute(QName name)
    {
        XSWildcard w = _xs instanceof XSComplexTypeDefinition ? ((XSComplexTypeDefinition)_xs).getAttributeWildcard() : null;
        String ns = name.getNamespaceURI().length() == 0 ? null : name.getNamespaceURI();
        return w != null && (w.getConstraintType() == XSWildcard.NSCONSTRAINT_ANY
            || w.getNsConstraintList().contains(ns) == (w.getConstraintType() == XSWildcard.NSCONSTRAINT_LIST));
    }

    /**
     * The signature that typeForSignature reads back: T=local@ns (global type), D=local@ns
     * (document type), R=local@ns (attribute type), E=local|outer or A=local|outer (anonymous
     * type of an element or attribute property of the outer type, in the property's namespace).
     */
    public String toString()
    {
        switch (_kind)
        {
            case GLOBAL:
            case BUILTIN:
                return "T=" + getName().getLocalPart() + "@" + getName().getNamespaceURI();
            case DOCUMENT:
                return "D=" + _decl.getName().getLocalPart() + "@" + _decl.getName().getNamespaceURI();
            case ATTRIBUTE_DOC:
                return "R=" + _decl.getName().getLocalPart() + "@" + _decl.getName().getNamespaceURI();
            default:
                if (_container == null || _outer == null)
                    return "anonymous type";
                return (_container.isAttribute() ? "A=" : "E=") + _container.getName().getLocalPart() + "@"
                    + _container.getName().getNamespaceURI() + "|" + _outer.toString();
        }
    }

    /**
     * Finds a type by its signature (see toString) through loader; null if there is none.
     */
    static SchemaType typeForSignature(SchemaTypeLoader loader, String signature)
    {
        if (signature == null || signature.length() < 2 || signature.charAt(1) != '=')
            return null;
        char kind = signature.charAt(0);
        int bar = signature.indexOf('|');
        String named = bar < 0 ? signature.substring(2) : signature.substring(2, bar);
        int at = named.indexOf('@');
        if (at < 0)
            return null;
        QName name = new QName(named.substring(at + 1), named.substring(0, at));
        switch (kind)
        {
            case 'T':
                return loader.findType(name);
            case 'D':
                return loader.findDocumentType(name);
            case 'R':
                return loader.findAttributeType(name);
            case 'E':
            case 'A':
            {
                if (bar < 0)
                    return null;
                SchemaType outer = typeForSignature(loader, signature.substring(bar + 1));
                if (outer == null)
                    return null;
                SchemaProperty p = kind == 'E' ? outer.getElementProperty(name) : outer.getAttributeProperty(name);
                return p == null ? null : p.getType();
            }
            default:
                return null;
        }
    }

    /**
     * One enumerated string of a string enum type.
     */
    private static class StringEnumEntryImpl implements SchemaStringEnumEntry
    {
        private String _string;
        private int _int;
        private String _enumName;

        StringEnumEntryImpl(String string, int i, String enumName)
        {
            _string = string;
            _int = i;
            _enumName = enumName;
        }

        public String getString()
        {
            return _string;
        }

        public int getIntValue()
        {
            return _int;
        }

        public String getEnumName()
        {
            return _enumName;
        }
    }
}
