/*
 * Models one schema type and writes it as XML Schema markup through SimpleXmlWriter. A factory
 * method fixes the kind. A complex definition then gets its content from initModelDefinition, or
 * from initSoapArray, which turns it into a SOAP array. writeDefinition emits the markup for the
 * kind, and writeTypeOf either points an element or attribute at a named type or nests an
 * anonymous type's definition inside it. collectImports walks base, item, particle and attribute
 * types to gather the namespaces the output refers to, using a set of visited types against
 * cycles.
 */
package com.bea.xml.marshal;

import com.bea.xml.SchemaType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * A schema type written by SchemaTypeBuilder: a complex type definition (a sequence of particles,
 * optionally extending a base, or a SOAP-encoded array), a one-character string definition for
 * char, or a reference to an existing schema type. Only definitions produce output; a type with no
 * name is written inline by the element or particle that holds it.
 */
public class GeneratedSchemaType implements GeneratedSchemaComponent
{
    private static final String XS_NS = "http://www.w3.org/2001/XMLSchema";
    private static final String SOAPENC_NS = "http://schemas.miberel.org/soap/encoding/";
    private static final String WSDL_NS = "http://schemas.miberel.org/wsdl/";

    private static final QName XS_COMPLEX_TYPE = new QName(XS_NS, "complexType");
    private static final QName XS_SIMPLE_TYPE = new QName(XS_NS, "simpleType");
    private static final QName XS_COMPLEX_CONTENT = new QName(XS_NS, "complexContent");
    private static final QName XS_EXTENSION = new QName(XS_NS, "extension");
    private static final QName XS_RESTRICTION = new QName(XS_NS, "restriction");
    private static final QName XS_SEQUENCE = new QName(XS_NS, "sequence");
    private static final QName XS_ELEMENT = new QName(XS_NS, "element");
    private static final QName XS_ANY = new QName(XS_NS, "any");
    private static final QName XS_ATTRIBUTE = new QName(XS_NS, "attribute");
    private static final QName XS_LENGTH = new QName(XS_NS, "length");
    private static final QName XS_STRING = new QName(XS_NS, "string");
    private static final QName SOAPENC_ARRAY = new QName(SOAPENC_NS, "Array");
    private static final QName SOAPENC_ARRAY_TYPE = new QName(SOAPENC_NS, "arrayType");
    private static final QName WSDL_ARRAY_TYPE = new QName(WSDL_NS, "arrayType");

    /**
     * KIND_COMPLEX can turn into KIND_SOAP_ARRAY through initSoapArray; KIND_REFERENCE is the one
     * kind for which writeDefinition writes nothing.
     */
    private static final int KIND_REFERENCE = 0;
    private static final int KIND_COMPLEX = 1;
    private static final int KIND_CHAR = 2;
    private static final int KIND_SOAP_ARRAY = 3;

    private int _kind;
    private QName _name;
    private GeneratedSchemaType _base;
    /**
     * Empty rather than null, so getUsedNames, collectImports and writeDefinition can loop without
     * checks even when initModelDefinition is never called.
     */
    private Particle[] _particles = new Particle[0];
    private Attribute[] _attributes = new Attribute[0];
    /**
     * These three are set only by initSoapArray. _nesting is the count of "[]" pairs put after the
     * item type in the arrayType value.
     */
    private GeneratedSchemaType _itemType;
    private QName _itemName;
    private int _nesting;

    private GeneratedSchemaType()
    {
    }

    /**
     * A complex type definition, named or anonymous (null); its content comes from
     * initModelDefinition or initSoapArray.
     */
    public static GeneratedSchemaType forDefinition(QName name)
    {
        GeneratedSchemaType result = new GeneratedSchemaType();
        result._kind = KIND_COMPLEX;
        result._name = name;
        return result;
    }

    /**
     * An existing named schema type; never written out.
     */
    public static GeneratedSchemaType forReference(SchemaType sType)
    {
        GeneratedSchemaType result = new GeneratedSchemaType();
        result._kind = KIND_REFERENCE;
        result._name = sType.getName();
        return result;
    }

    /**
     * A string restricted to length 1, which AtomicTypes maps back to char.
     */
    public static GeneratedSchemaType forCharDefinition(QName name)
    {
        GeneratedSchemaType result = new GeneratedSchemaType();
        result._kind = KIND_CHAR;
        result._name = name;
        return result;
    }

    public QName getName()
    {
        return _name;
    }

    public boolean isDefinition()
    {
        // Char and SOAP array types count as definitions as well as complex ones.
        return _kind != KIND_REFERENCE;
    }

    public void initModelDefinition(GeneratedSchemaType base, Particle[] particles, Attribute[] attrs)
    {
        assert _kind == KIND_COMPLEX;
        _base = base;
        // A null array is stored as an empty one.
        _particles = particles == null ? new Particle[0] : particles;
        _attributes = attrs == null ? new Attribute[0] : attrs;
    }

    public void initSoapArray(GeneratedSchemaType itemType, QName itemName, int nesting)
    {
        assert _kind == KIND_COMPLEX;
        // From here on writeDefinition takes the array branch. Anything set earlier by
        // initModelDefinition stays in place.
        _kind = KIND_SOAP_ARRAY;
        _itemType = itemType;
        _itemName = itemName;
        _nesting = nesting;
    }

    /**
     * Names of the elements this type's content uses, those of its base types included.
     */
    public Collection getUsedNames()
    {
        // A set, so a name used both here and in a base is reported once.
        Set result = new HashSet();
        if (_base != null)
            result.addAll(_base.getUsedNames());
        for (int i = 0; i < _particles.length; i++)
            if (_particles[i]._name != null)
                result.add(_particles[i]._name);
        // For a SOAP array, this adds the item element's name.
        if (_itemName != null)
            result.add(_itemName);
        return result;
    }

    public void writeDefinition(SimpleXmlWriter writer)
    {
        // Each branch closes, in reverse order, every element it opened, so the writer ends at the
        // level it was called at.
        switch (_kind)
        {
            case KIND_REFERENCE:
                return;
            case KIND_CHAR:
                // Writes simpleType, a restriction on xs:string and a length facet of 1. The three
                // endElement calls close length, restriction and simpleType in turn.
                writer.writeBegin(XS_SIMPLE_TYPE);
                // Leaving out the name is what makes the definition anonymous when it is nested in
                // an element.
                if (_name != null)
                    writer.setAttributeString("name", _name.getLocalPart());
                writer.writeBegin(XS_RESTRICTION);
                writer.setAttributeQName("base", XS_STRING);
                writer.writeBegin(XS_LENGTH);
                writer.setAttributeString("value", "1");
                writer.endElement();
                writer.endElement();
                writer.endElement();
                return;
            case KIND_SOAP_ARRAY:
            {
                // Writes complexType, complexContent and a restriction of the SOAP encoding Array,
                // holding a one-item sequence and an attribute that refers to arrayType. The last
                // four endElement calls close that attribute, the restriction, complexContent and
                // complexType.
                writer.writeBegin(XS_COMPLEX_TYPE);
                if (_name != null)
                    writer.setAttributeString("name", _name.getLocalPart());
                writer.writeBegin(XS_COMPLEX_CONTENT);
                writer.writeBegin(XS_RESTRICTION);
                writer.setAttributeQName("base", SOAPENC_ARRAY);
                writer.writeBegin(XS_SEQUENCE);
                // The item element is nillable, optional and unbounded, so arrays of any length,
                // empty included, and null items are allowed.
                Particle.forNameAndType(_itemName, _itemType, true, true, true).write(writer);
                writer.endElement();
                writer.writeBegin(XS_ATTRIBUTE);
                writer.setAttributeQName("ref", SOAPENC_ARRAY_TYPE);
                // The arrayType value needs a prefixed name, so it is written only for a named
                // item type. For example, a type whose namespace has the prefix tns, with local
                // name Item and _nesting 2, gives "tns:Item[][]".
                if (_itemType.getName() != null)
                {
                    StringBuffer dims = new StringBuffer();
                    for (int i = 0; i < _nesting; i++)
                        dims.append("[]");
                    writer.setAttributeString(WSDL_ARRAY_TYPE,
                        writer.prefixForNamespace(_itemType.getName().getNamespaceURI()) + ":"
                        + _itemType.getName().getLocalPart() + dims);
                }
                writer.endElement();
                writer.endElement();
                writer.endElement();
                writer.endElement();
                return;
            }
            default:
                // Reached for KIND_COMPLEX, the only kind left.
                writer.writeBegin(XS_COMPLEX_TYPE);
                if (_name != null)
                    writer.setAttributeString("name", _name.getLocalPart());
                // With a base, the sequence and attributes sit inside complexContent and
                // extension, and the two closes further down end those before the complexType
                // itself.
                if (_base != null)
                {
                    writer.writeBegin(XS_COMPLEX_CONTENT);
                    writer.writeBegin(XS_EXTENSION);
                    writer.setAttributeQName("base", _base.getName());
                }
                // No sequence element is written when there are no particles.
                if (_particles.length > 0)
                {
                    writer.writeBegin(XS_SEQUENCE);
                    for (int i = 0; i < _particles.length; i++)
                        _particles[i].write(writer);
                    writer.endElement();
                }
                // Attribute declarations come after the sequence, the order XML Schema requires.
                for (int i = 0; i < _attributes.length; i++)
                    _attributes[i].write(writer);
                if (_base != null)
                {
                    writer.endElement();
                    writer.endElement();
                }
                writer.endElement();
        }
    }

    public void collectImports(Collection referencedNamespaces)
    {
        // A fresh visited set for each top-level call.
        collectImports(referencedNamespaces, new HashSet());
    }

    private void collectImports(Collection referencedNamespaces, Set visited)
    {
        // Set.add returns false for a type already walked, which stops loops through bases or
        // anonymous types. With no equals override, the set compares types by identity.
        if (!visited.add(this))
            return;
        // A type's own namespace counts even when it is only a reference.
        if (_name != null)
            referencedNamespaces.add(_name.getNamespaceURI());
        // References and char types have no base or content to walk.
        if (_kind == KIND_REFERENCE || _kind == KIND_CHAR)
            return;
        if (_base != null)
            _base.collectImports(referencedNamespaces, visited);
        if (_kind == KIND_SOAP_ARRAY)
        {
            // SOAP arrays point at the encoding namespace's Array and arrayType.
            referencedNamespaces.add(SOAPENC_NS);
            addTypeImports(_itemType, referencedNamespaces, visited);
        }
        for (int i = 0; i < _particles.length; i++)
        {
            Particle p = _particles[i];
            // A reference needs only the global element's namespace. A wildcard has neither a ref
            // nor a type and adds nothing.
            if (p._ref != null)
                referencedNamespaces.add(p._ref.getName().getNamespaceURI());
            else if (p._type != null)
                addTypeImports(p._type, referencedNamespaces, visited);
        }
        for (int i = 0; i < _attributes.length; i++)
            if (_attributes[i]._type != null)
                addTypeImports(_attributes[i]._type, referencedNamespaces, visited);
    }

    /**
     * A named type only needs its namespace; an anonymous one is written inline, so its own
     * references count.
     */
    private static void addTypeImports(GeneratedSchemaType t, Collection referencedNamespaces, Set visited)
    {
        // A named type's own content is not walked from here.
        if (t.getName() != null)
            referencedNamespaces.add(t.getName().getNamespaceURI());
        else
            t.collectImports(referencedNamespaces, visited);
    }

    private static void writeTypeOf(SimpleXmlWriter writer, GeneratedSchemaType type)
    {
        // A named type is referred to by the type attribute; an anonymous one is written in full
        // as a child of the element currently open.
        if (type.getName() != null)
            writer.setAttributeQName("type", type.getName());
        else
            type.writeDefinition(writer);
    }

    /**
     * One item of a sequence: a local element of a type, a reference to a global element, or a
     * wildcard.
     */
    public static class Particle
    {
        /**
         * The factory used decides which is set: _name with _type, _ref, or _wildcard. The others
         * stay null or false.
         */
        private QName _name;
        private GeneratedSchemaType _type;
        private GeneratedSchemaElement _ref;
        private boolean _wildcard;
        private boolean _nillable;
        private boolean _optional;
        private boolean _multiple;

        private Particle()
        {
        }

        public static Particle forWildcard(boolean optional, boolean multiple)
        {
            Particle result = new Particle();
            result._wildcard = true;
            result._optional = optional;
            result._multiple = multiple;
            return result;
        }

        public static Particle forRef(GeneratedSchemaElement elt, boolean optional, boolean multiple)
        {
            Particle result = new Particle();
            result._ref = elt;
            result._optional = optional;
            result._multiple = multiple;
            return result;
        }

        public static Particle forNameAndType(QName name, GeneratedSchemaType type,
                                              boolean nillable, boolean optional, boolean multiple)
        {
            Particle result = new Particle();
            result._name = name;
            result._type = type;
            result._nillable = nillable;
            result._optional = optional;
            result._multiple = multiple;
            return result;
        }

        /**
         * Keeps the content model deterministic: a wildcard that follows other particles could
         * match the same elements as an optional or repeated one before it, so wildcards there
         * only take elements from other namespaces.
         */
        public static void mungeUniqueParticles(Particle[] particles)
        {
            // open is true while the previous non-null particle was optional, repeated or a
            // wildcard. For example, [optional a, wildcard] marks the wildcard but [required a,
            // wildcard] does not, and in [wildcard, wildcard] only the second is marked.
            boolean open = false;
            for (int i = 0; i < particles.length; i++)
            {
                Particle p = particles[i];
                // Null entries are skipped and leave open unchanged.
                if (p == null)
                    continue;
                if (p._wildcard && open)
                    p._otherNamespaces = true;
                if (p._optional || p._multiple || p._wildcard)
                    open = true;
                else
                    open = false;
            }
        }

        /**
         * Set only by mungeUniqueParticles, which must run before write for it to take effect.
         */
        private boolean _otherNamespaces;

        void write(SimpleXmlWriter writer)
        {
            if (_wildcard)
            {
                writer.writeBegin(XS_ANY);
                if (_otherNamespaces)
                    writer.setAttributeString("namespace", "##other");
                // lax validates wildcard content only where a declaration for it is found.
                writer.setAttributeString("processContents", "lax");
            }
            else if (_ref != null)
            {
                writer.writeBegin(XS_ELEMENT);
                writer.setAttributeQName("ref", _ref.getName());
            }
            else
            {
                writer.writeBegin(XS_ELEMENT);
                // A local element is named by its local part only.
                writer.setAttributeString("name", _name.getLocalPart());
            }
            // minOccurs 1, maxOccurs 1 and nillable false are the schema defaults, so they are
            // left out.
            if (_optional)
                writer.setAttributeString("minOccurs", "0");
            if (_multiple)
                writer.setAttributeString("maxOccurs", "unbounded");
            if (_nillable)
                writer.setAttributeString("nillable", "true");
            // The type comes last, because an anonymous type writes a child element, after which
            // no attribute can be set on this one.
            if (_type != null)
                writeTypeOf(writer, _type);
            writer.endElement();
        }
    }

    /**
     * An attribute of a type: a name and a simple type.
     */
    public static class Attribute
    {
        private QName _name;
        private GeneratedSchemaType _type;
        private boolean _required;

        private Attribute()
        {
        }

        public static Attribute forNameAndType(QName name, GeneratedSchemaType type, boolean required)
        {
            Attribute result = new Attribute();
            result._name = name;
            result._type = type;
            result._required = required;
            return result;
        }

        void write(SimpleXmlWriter writer)
        {
            writer.writeBegin(XS_ATTRIBUTE);
            writer.setAttributeString("name", _name.getLocalPart());
            // Without use, an attribute is optional.
            if (_required)
                writer.setAttributeString("use", "required");
            // As for particles, the type is written after the attributes.
            if (_type != null)
                writeTypeOf(writer, _type);
            writer.endElement();
        }
    }
}
