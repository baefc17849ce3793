/*
 * Generates XML Schema definitions for Java types and method signatures, as elements and named
 * types in a default namespace or an encoded sibling namespace. Each public add or make call first
 * builds definitions into trial maps. It then renders those trial definitions as schema text and
 * compiles them with XmlBeans against the types committed so far. On success the trial maps are
 * merged into the committed maps and the committed type loader is widened; on a
 * GenerationException the trial maps are cleared and the error goes to the caller's collection.
 * Lookups check committed maps before trial maps, so recursive generation within one call reuses
 * what it has already registered.
 */
package com.bea.xml.marshal;

import com.bea.compiler.info.IType;
import com.bea.xbean.common.XBeanDebug;
import com.bea.xml.SchemaType;
import com.bea.xml.SchemaTypeLoader;
import com.bea.xml.SchemaTypeSystem;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.w3.x2001.xmlSchema.SchemaDocument;

public class SchemaTypeBuilder {
    /**
     * The encoded namespace is the default namespace plus "encodedTypes", with a slash inserted
     * only when needed: "urn:a" and "urn:a/" both give "urn:a/encodedTypes". defaultNamespace must
     * be non-null because endsWith is called on it. The committed loader starts as the XBeans
     * loader, so the first commit compiles against it. A null extraImports becomes an empty set;
     * otherwise the imports are copied in their iteration order.
     */
    public SchemaTypeBuilder(  SchemaTypeLoader loaderForXBeans, String defaultNamespace, Collection extraImports ) {
         // The plan holder turns ITypes and parameter signatures into the CompiletimeJavaType
         // objects that every generation path works on.
         _planholder = new CompiletimePlanHolder( loaderForXBeans,false,false,null,null );
        _defaultNamespace = defaultNamespace;
        _encodedNamespace =
            defaultNamespace+ ( defaultNamespace.endsWith( "/" ) ? "" : "/" ) + "encodedTypes";
        _loaderForXBeans = loaderForXBeans;
        _committedTypes = loaderForXBeans;
        _extraImports = extraImports == null ? Collections.EMPTY_SET : new LinkedHashSet(  extraImports  );
    }

    /**
     * Passes true as mimeXmlName, so the element prefers the generated type's local name over the
     * Java short name. Returns null on failure after the error has been added to errorListener.
     */
    public GeneratedSchemaElement addElementForMimeXml(
        IType type,
        boolean retval, boolean marshal, Collection errorListener
    ) {
        try {
            CompiletimeJavaType jType = _planholder.addJavaType( type );
            String name = jType.getShortNameForMatching();
                GeneratedSchemaElement gelt = generateElement( name, true, marshal, jType );
            commit( errorListener );
            return gelt;
        } catch ( GenerationException e ) {
            // errorListener must be non-null here. abort discards whatever this call put into the
            // trial maps, so a later call does not commit half-built definitions.
            errorListener.add( e.getError() );
            abort();
            return null;
        }
    }

    /**
     * The parameter names and types are combined into a single signature type, and its element is
     * named after the operation name, or after a numbered variant of it when that name is taken.
     */
    public GeneratedSchemaElement addElementForDocLiteral(
        String name, String[ ] paramNames, IType[ ] paramTypes,
        boolean marshal, Collection errorListener
    ) {
        try {
            CompiletimeJavaType jType = _planholder.addJavaSignature(
                name, paramTypes, paramNames );
            GeneratedSchemaElement gelt = generateElement( name, false, marshal, jType );
            commit( errorListener );
            return gelt;
        } catch ( GenerationException e ) {
            errorListener.add( e.getError() );
            abort();
            return null;
        }
    }

    /**
     * allowAnonymous is false, so even a parameter-list type gets a top-level name. The result is
     * cached separately for the encoded and literal forms.
     */
    public GeneratedSchemaType addType(
        IType javaType, boolean soapencoded, boolean soap12, boolean marshal, Collection errorListener
    ) {
        try {
            CompiletimeJavaType jType = _planholder.addJavaType( javaType );
            GeneratedSchemaType gtype = generateType( jType, marshal, soapencoded, soap12, false );
            commit( errorListener );
            return gtype;
        } catch ( GenerationException e ) {
            errorListener.add( e.getError() );
            abort();
            return null;
        }
    }

    /**
     * A type is simple if it has an atomic code, or if it is an array whose element type has one;
     * for example, an array of an atomic type returns false. Every other type, including arrays of
     * non-atomic elements, returns true.
     */
    public static boolean isComplexParam( IType javaType ) {
        boolean wellKnown = ( AtomicTypes.typeCodeForIType( javaType ) != AtomicTypes.JAVACODE_NONE );
        if ( wellKnown )
            return false;
        if ( CompiletimeJavaType.isArray( javaType ) &&
             AtomicTypes.typeCodeForIType( CompiletimeJavaType.getArrayElementType( javaType ) ) != AtomicTypes.JAVACODE_NONE )
        {
            return false;
        }
        return true;
    }

    /**
     * Elements are cached by the pair of name and Java type, so repeated requests return the same
     * element. XBean documents become references to their existing global element. Any other type
     * gets a generated type, which is anonymous for parameter lists, and a newly defined element.
     */
    private GeneratedSchemaElement generateElement(
        String name, boolean mimeXmlName, boolean marshal,
        CompiletimeJavaType jtype
    )
        throws GenerationException {
        ElementKey key = new ElementKey( name, jtype );
        GeneratedSchemaElement result = lookupElement( key );
        if ( result != null )
            return result;

        if ( jtype.isXBeanDocument() )
            result = generateReferenceElement( jtype.getXBeanType() );

        if ( result == null ) {
            GeneratedSchemaType gtype = generateType( jtype, marshal, false, false, true );
            QName qName = null;
            // An anonymous type has a null name, so it skips this branch and the element takes the
            // passed name instead.
            if ( mimeXmlName && gtype.getName() != null ) {
                result = getElementDefinition( qnameFor( gtype.getName().getLocalPart(), false ) );
                // If an element with the type's local name already exists for this exact type, it
                // is reused. If that name is bound to another type, numbering applies: for type
                // Foo with element Foo taken, the element becomes Foo1.
                if ( result != null && result.getType() == gtype )
                    return registerElement( key, result );
                else
                    qName = pickUniqueElementName( gtype.getName().getLocalPart(), false );
            }

            if ( qName == null )
                qName = pickUniqueElementName( name, false );

            result = GeneratedSchemaElement.forDefinition( qName, gtype, jtype.isNullable() );
        }

        return registerElement( key, result );
    }

    /**
     * Records the schema source of the document type so it can later be copied out, unless its
     * element name is excluded. The reference element is registered with no ElementKey, so it is
     * not cached by key.
     */
    private GeneratedSchemaElement generateReferenceElement( SchemaType docType ) {
        if ( !CompiletimeXmlType.excludedQName( docType.getDocumentElementName() ) )
        {
            String sourceName = docType.getSourceName();

            // "xsd.map" holds "from=to" source name pairs separated by '&'
            String maps = System.getProperty("xsd.map");
            String[] mapper = null;
            if (maps != null)
                mapper = maps.split("&");
            if (sourceName != null)
            {
                if (mapper != null && mapper.length != 0)
                {
                    for (int i = 0; i < mapper.length; i++)
                    {
                        String str = mapper[i];
                        String[] cur = str.split("=");
                        if (sourceName.equals(cur[0]))
                        {
                            sourceName = cur[1];
                            break;
                        }
                    }
                    // When no pair matches, the unmapped source name is recorded.
                    _copiedSchemas.add( sourceName );
                }
                else
                    _copiedSchemas.add( sourceName );
            }
        }
        return registerElement( null, GeneratedSchemaElement.forReference( docType.getDocumentElementName() )  );
        
    }


    private GeneratedSchemaType generateType(
        CompiletimeJavaType jType, boolean marshal,
        boolean soapEncoding, boolean soap12, boolean allowAnonymous
    )
        throws GenerationException {
        return generateTypeImpl( jType, marshal, soapEncoding, soap12, allowAnonymous, false );
    }

    private GeneratedSchemaType generateTypeImpl(
        CompiletimeJavaType jType, boolean marshal,
        boolean soapEncoding, boolean soap12, boolean allowAnonymous,
        boolean forBaseType
    )
        throws GenerationException {
        // Only parameter lists can be anonymous, and only when the caller allows it. Anonymous
        // types bypass the TypeKey cache and carry no name, so each call builds a fresh one.
        boolean anonymous = allowAnonymous && jType.isParams();

        GeneratedSchemaType result = null;
        TypeKey key = null;
        if ( !anonymous ) {
            key = new TypeKey( jType, soapEncoding );
            result = lookupType( key );
            if ( result != null )
                return result;
        }

        if ( jType.isObject() ) {
            // Object and DOM-typed values both map to a reference to XmlObject's schema type.
            return registerType( key, generateReferenceType( XmlObject.type ) );
        }
        else if ( jType.isXBean() ) {
            // An XBean class without its compiled schema metadata cannot be referenced, so it
            // fails with a hint to recompile the schema.
            if ( jType.getObviousXmlType() == null )
                throw new GenerationException( "Problem encountered finding XML Schema metadata for XML Bean " + jType,
                    "Although the java class for " + jType + " was found on the classpath, " +
                    "the corresponding XML Schema metadata was not found. Try recompiling the schema for " + jType + ", " +
                    "and make sure that the compiled Schema JAR is on your classpath.");
            return registerType( key, generateReferenceType( jType.getObviousXmlType().getSchemaType() ) );
        }
        else if ( jType.isXmlDom() ) {
            return registerType( key, generateReferenceType( XmlObject.type ) );
        }
        else if ( jType.isAtomic() ) {
            int jcode = jType.getAtomicCode();
            // char and Character get a generated definition instead of a built-in reference. The
            // name is chosen by checking element definitions and appending a number on a clash.
            if ( jcode == AtomicTypes.JAVACODE_CHAR ||  jcode == AtomicTypes.JAVACODE_CHARACTER_OBJ )
                return registerType( key, generateCharType( pickUniqueElementName( jType.getShortNameForMatching(), soapEncoding ) ) );
            return registerType( key, generateReferenceType( AtomicTypes.defaultSType( jcode ) ) );
        }
        else if ( jType.isStructure() || jType.isParams() ) {
            // Only unmarshalling needs a no-argument constructor. Base types are exempt because
            // the concrete subclass is the one that gets instantiated.
            if (!marshal && !forBaseType && jType.isStructure() && !jType.hasDefaultConstructor() )
            {

                if ( jType.isInterface() )
                    throw new GenerationException( "Interfaces such as " + jType + " cannot be instantiated and unmarshalled from XML.",
                        "Use a concrete class that implements " + jType + " or use a type that is supported.");
                else if ( jType.isAbstract() )
                    throw new GenerationException( "The abstract class " + jType + " cannot be instantiated and unmarshalled from XML.",
                        "Use a concrete subclass of " + jType +" that has a default constructor, or use a type that is supported.");
                else
                    throw new GenerationException( "Type " + jType + " has no default constructor and cannot be unmarshalled from XML.",
                                                   "Add a constructor with no arguments to " + jType + ", or use a type that is supported." );
            }

            QName name = anonymous ? null : pickUniqueTypeName( jType.getShortNameForMatching(), soapEncoding );

            // The type is registered before its properties are generated. A property whose type
            // leads back to this one then finds it through lookupType, which stops the recursion.
            result = registerType( key, GeneratedSchemaType.forDefinition( name ) );

            CompiletimeJavaType baseType = jType.getBaseType();
            // A base that is Object, an XBean, DOM or atomic is dropped. Its properties are then
            // counted as the type's own, and the schema type gets no base.
            if ( baseType != null && (
                                         baseType.isObject() || baseType.isXBean() || baseType.isXmlDom() || baseType.isAtomic() ) )
                baseType = null;

            CompiletimeJavaType.JavaProperty[ ] jprops = jType.getPropertiesNotIn( baseType );

            GeneratedSchemaType gbaseType = null;
            if ( baseType != null ) {
                // forBaseType is true so the constructor check is skipped for the base. The base
                // is generated before the particles so its used names are known.
                gbaseType = generateTypeImpl( baseType, marshal, soapEncoding, false, false, true );
            }

            GeneratedSchemaType.Particle[ ] parts = new GeneratedSchemaType.Particle[ jprops.length ];
            Set usedNames = new HashSet();
            // Seeding with the base's names makes a subclass property that repeats an inherited
            // element name fail the duplicate check below.
            if ( gbaseType != null )
                usedNames.addAll( gbaseType.getUsedNames() );
            for ( int i = 0; i < jprops.length; i++ ) {
                if ( !marshal && !jprops[ i ].isSettable()) {
                    throw new GenerationException( "Property " + jprops[ i ].getName() + " of type " +jType.getFullyDottedName() + " is not settable " + "and so cannot be unmarshalled from XML.",
                                                   "In order for an object to be unmarshalled from XML, its properties must have setters, " +
                                                   "and its public fields must not be final. Either remove " +
                                                   "unwanted properties by making their getters or fields private, or " +
                                                   "add setter methods.");
                }
                CompiletimeJavaType jPropType = jprops[ i ].getType();
                // A property typed as XmlObject becomes a wildcard, and an XBean document property
                // becomes a reference to its global element; neither takes a name in usedNames.
                if ( jPropType.isXmlObject() )
                    parts[ i ] = GeneratedSchemaType.Particle.forWildcard( false, false );
                else if ( jPropType.isXBeanDocument() )
                    parts[ i ] =
                    GeneratedSchemaType.Particle.forRef( generateReferenceElement( jPropType.getXBeanType() ), false, false );
                else {
                    QName eltName = qnameFor( jprops[ i ].getName(), soapEncoding );
                    if ( usedNames.contains( eltName ) )
                        throw new GenerationException( "Type " + jType.getFullyDottedName() + " has more than one property or public field named " + jprops[ i ].getName() + ".",
                                                       "To serialize correctly to XML, each property should have a unique name. " +
                                                       "You should not use public fields that have the same name " +
                                                       "as a public getter or setter. " +
                                                       "When using getters and setters, the corresponding fields should be private.");
                    usedNames.add( eltName );
                    GeneratedSchemaType  partType = generateType( jPropType, marshal, soapEncoding, soap12, false );
                    parts[ i ] =
                    GeneratedSchemaType.Particle.forNameAndType( eltName, partType, false,
                        jPropType.isNullable(), false );
                }
            }

            GeneratedSchemaType.Particle.mungeUniqueParticles( parts );
            result.initModelDefinition( gbaseType, parts, null );
            // An empty non-parameter type is still generated, but it adds a warning. The warning
            // reaches errorListener only if the commit succeeds.
            if ( gbaseType == null && parts.length == 0 && !jType.isParams() ) {
                addWarning( jType.toString() + " is translated into an empty XML Type.", "Make sure that any Java data intended to be serialized as XML is declared as " +
                            "either public fields or as public getter and setter methods." );
            }
            return result;
        }
        else if ( jType.isArray() ) {
            QName name;
            if ( anonymous )
                name = null;
            else {
                //device to ensure singleton-ness
                String shortName = jType.getShortNameForMatching();
                // If a type with this short name already exists and the flattened item type is
                // atomic, that type is returned as is. Otherwise pickUniqueTypeName throws on the
                // clash.
                QName qname = qnameFor( shortName, soapEncoding );
                GeneratedSchemaType gtype = getTypeDefinition( qname );
                if ( gtype != null ) {
                    CompiletimeJavaType itemType = jType.getItemType( jType.getFlatArrayRank() );
                    if ( itemType != null && itemType.isAtomic() )
                        return gtype;
                }
                name = pickUniqueTypeName( shortName, soapEncoding );
            }
            result = registerType( key, GeneratedSchemaType.forDefinition( name ) );
            // SOAP-encoded arrays become SOAP array types over one dimension at a time (nesting
            // 1); the item element takes the item type's short name. Arrays of XBean documents
            // cannot take this form.
            if ( soapEncoding ) {
                int nesting = 1;
                CompiletimeJavaType jItemType = jType.getItemType( nesting );
                if ( jItemType.isXBeanDocument() )
                    throw new GenerationException( "Arrays of XMLBeans documents " + jItemType.getShortNameForMatching() + " cannot be soap-encoded.",
                                                   "To transmit arrays of XMLBeans documents, use document-literal or mime-xml encoding." );
                GeneratedSchemaType  itemType = generateType( jItemType, marshal, soapEncoding, soap12, false );
                QName itemName = qnameFor( jItemType.getShortNameForMatching(), soapEncoding );
                result.initSoapArray( itemType, itemName, nesting );
            }
            else {
                // Literal arrays get a content model with a single particle: either a reference to
                // the item's document element, or an element named after the item type.
                CompiletimeJavaType jItemType = jType.getItemType( 1 );
                if ( jItemType.isXBeanDocument() ) {
                    SchemaType sType = jItemType.getXBeanType();
                    GeneratedSchemaElement itemElt = generateReferenceElement( sType );
                    GeneratedSchemaType.Particle part = GeneratedSchemaType.Particle.forRef( itemElt,
                        true, true );
                    result.initModelDefinition( null, new GeneratedSchemaType.Particle[ ] { part }, null );
                }
                else {
                    GeneratedSchemaType  itemType = generateType( jItemType, marshal, soapEncoding, soap12, false );
                    QName itemName = qnameFor( jItemType.getShortNameForMatching(), soapEncoding );
                    GeneratedSchemaType.Particle part = GeneratedSchemaType.Particle.forNameAndType(
                        itemName, itemType,
                        jItemType.isNullable(),
                        true, true );
                    result.initModelDefinition( null, new GeneratedSchemaType.Particle[ ] { part }, null );
                }
            }
            return result;
        }
        else if (
            jType.isCollection() ) {
            String sname = null;
            // The name depends on the implementation: ArrayList-backed types give "List" and
            // HashSet-backed ones give "Set". Anything else, or any type whose dotted name
            // contains "Collection", gives "Collection"; for example java.util.Collection becomes
            // "Collection" even if ArrayList implements it.
            if ( jType.isImplementedByArrayList() )
                sname = "List";
            else if ( jType.isImplementedByHashSet() )
                sname = "Set";
            if ( sname == null || jType.getFullyDottedName().indexOf( "Collection" ) >= 0 )
                sname = "Collection";

            QName name = qnameFor( sname, soapEncoding );
            // All collections of one kind share a single type, kept across calls in
            // _specialTypesByQName. Items are XmlObject references, so element types are not
            // reflected in the schema.
            result = (GeneratedSchemaType)_specialTypesByQName.get( name );
            if ( result != null )
                return registerType( key, result );
            else {
                result = registerType( key, GeneratedSchemaType.forDefinition( name ) );
                _specialTypesByQName.put( name, result );
                GeneratedSchemaType itemType = generateReferenceType( XmlObject.type );
                if ( soapEncoding ) {
                    QName itemName = qnameFor( "item", soapEncoding );
                    result.initSoapArray( itemType, itemName, 1 );
                }
                else {
                    QName itemName = qnameFor( "item", soapEncoding );
                    GeneratedSchemaType.Particle part =
                    GeneratedSchemaType.Particle.forNameAndType( itemName, itemType, true, true, true );
                    result.initModelDefinition( null, new GeneratedSchemaType.Particle[ ] { part }, null );
                }
                return result;
            }
        }
        else if ( jType.isMap() ) {
            // Maps share one "Map" type whose items are anonymous types holding a key particle and
            // a value particle, both XmlObject references.
            QName name = qnameFor( "Map", soapEncoding );
            result = (GeneratedSchemaType)_specialTypesByQName.get( name );
            if ( result != null )
                return registerType( key, result );
            result = registerType( key, GeneratedSchemaType.forDefinition( name ) );
            _specialTypesByQName.put( name, result );
            QName itemName = qnameFor( "item", soapEncoding );
            GeneratedSchemaType anyType = generateReferenceType( XmlObject.type );
            GeneratedSchemaType itemType = GeneratedSchemaType.forDefinition( null );
            GeneratedSchemaType.Particle keyPart =
            GeneratedSchemaType.Particle.forNameAndType( qnameFor( "key", soapEncoding ),
                anyType, true, false, false );
            GeneratedSchemaType.Particle valuePart =
            GeneratedSchemaType.Particle.forNameAndType( qnameFor( "value", soapEncoding ),
                anyType, true, false, false );
            itemType.initModelDefinition( null,
                new GeneratedSchemaType.Particle[ ]
                { keyPart, valuePart }, null );
            GeneratedSchemaType.Particle part =
            GeneratedSchemaType.Particle.forNameAndType( itemName, itemType, true, true, true );
            result.initModelDefinition( null, new GeneratedSchemaType.Particle[ ] { part }, null );
            return result;
        }
        else if ( jType.isDataHandler() || jType.isDataHandlerArray() ) {
            // DataHandler types are generated as their schema replacement type. Going through
            // generateType resets forBaseType to false.
            return generateType( jType.getReplacementForSchema(), marshal, soapEncoding, soap12,
                allowAnonymous );
        }
        else if ( jType.isUnsupportedInnerXBean() ) {
            throw new GenerationException( "Inner XML Bean type " + jType.getShortNameForMatching() + " cannot be transmitted over a web service.",
                                           "Use a top-level XMLBeans type instead of a nested XMLBeans type. If you change your schema to " +
                                           "give a name to this schema type, it will become a top-level XMLBeans type." );
        }
        else if ( jType.isUnsupported() ) {
            throw new GenerationException( "Java type " + jType.getShortNameForMatching() + " is unsupported over a web service, because it is an unrecognized class in a java.* or javax* package, or a class with no public field or getter.",
                                           "Use a supported type such as a class with public fields, " +
                                           "a JavaBean, a primitive type, String, " +
                                           "BigInteger/BigDecimal, Calendar, GDate/GDuration, QName, URI, byte[], or an XMLBeans type." );
        }
        else
            {
            assert false;
            throw new GenerationException( "Java type " + jType.getShortNameForMatching() + " is unsupported over a web service.",
                                           "Use a supported type such as a class with public fields, " +
                                           "a JavaBean, a primitive type, String, " +
                                           "BigInteger/BigDecimal, Calendar, GDate/GDuration, QName, URI, byte[], or an XMLBeans type." );
        }
    }

    /**
     * Keys are null for anonymous types, and only named definitions are indexed by QName.
     * References and anonymous types are therefore never written as top-level definitions. The
     * no-namespace flag is set here, even for work later aborted.
     */
    private GeneratedSchemaType registerType( TypeKey key, GeneratedSchemaType gtype ) {
        if ( gtype.getName() != null && gtype.getName().getNamespaceURI().equals( "" ) /* no-namespace */
             )
            _usesNoNamespace = true;
        if ( key != null )
            _trialTypes.put( key, gtype );
        if ( gtype.getName() != null && gtype.isDefinition() )
            _trialTypesByQName.put( gtype.getName(), gtype );
        return gtype;
    }

    /**
     * Elements registered with a null key are indexed only by QName, and only when they are
     * definitions.
     */
    private GeneratedSchemaElement registerElement( ElementKey key, GeneratedSchemaElement gelt ) {
        if ( gelt.getName() != null && gelt.getName().getNamespaceURI().equals( "" ) /* no-namespace */
             )
            _usesNoNamespace = true;
        if ( key != null )
            _trialElements.put( key, gelt );
        if ( gelt.isDefinition() )
            _trialElementsByQName.put( gelt.getName(), gelt );
        return gelt;
    }

    private String[ ] generateTrialSchemas() {
        return generateSchemasImpl( _trialElementsByQName, _trialTypesByQName, _extraImports, null );
    }


    /**
     * Elements are grouped first, then types, by namespace in insertion order, and one xs:schema
     * is written per namespace. Example: elements in "urn:a" and types in "urn:a" and
     * "urn:a/encodedTypes" give two schema strings, with "urn:a" first. When a writer is passed
     * in, every schema is written into it and null is returned.
     */
    private static String[ ] generateSchemasImpl(
        Map elementsByQName, Map typesByQName, Collection extraImports,
        SimpleXmlWriter passedWriter
    ) {
        Map defsByNamespace = new LinkedHashMap();
        for ( int j = 0; j < 2; j++ )
            for ( Iterator i = ( j == 0 ? elementsByQName : typesByQName ).entrySet().iterator();
                  i.hasNext(); ) {
                Map.Entry entry = (Map.Entry)i.next();
                String uri = ( (QName)entry.getKey() ).getNamespaceURI();
                List defs = (List)defsByNamespace.get( uri );
                if ( defs == null ) {
                    defs = new ArrayList();
                    defsByNamespace.put( uri, defs );
                }
                defs.add( entry.getValue() );
            }
        List resultList = new ArrayList();
        for ( Iterator i = defsByNamespace.entrySet().iterator(); i.hasNext(); ) {
            try {
                Map.Entry entry = (Map.Entry)i.next();
                String uri = (String)entry.getKey();
                List defs = (List)entry.getValue();
                SimpleXmlWriter writer = passedWriter == null ?
                                         new SimpleXmlWriter( null, "UTF-8", 2, 4 ) : passedWriter;
                writer.writeBegin( XS_SCHEMA );
                writer.setAttributeString( "elementFormDefault", "qualified" );
                // A no-namespace schema gets no targetNamespace attribute.
                if ( uri.length() > 0 )
                    writer.setAttributeString( "targetNamespace", uri );
                //gather imports
                Set imports = new LinkedHashSet( extraImports );
                for ( Iterator j = defs.iterator(); j.hasNext(); ) {
                    GeneratedSchemaComponent comp = (GeneratedSchemaComponent)j.next();
                    comp.collectImports( imports );
                }
                for ( Iterator importIter = imports.iterator(); importIter.hasNext(); ) {
                    String ns = (String)importIter.next();
                    if ( !uri.equals( ns ) && !"http://www.w3.org/2001/XMLSchema".equals( ns ) ) {
                        writer.writeBegin( XS_IMPORT );
                        if ( ns.length() > 0 )
                            writer.setAttributeString( "namespace", ns );
                        writer.endElement();
                    }
                }
                //write defs
                for ( Iterator defIter = defs.iterator(); defIter.hasNext(); ) {
                    GeneratedSchemaComponent comp = (GeneratedSchemaComponent)defIter.next();
                    comp.writeDefinition( writer );
                }
                writer.endElement();
                if ( passedWriter == null )
                    resultList.add( writer.getString() );
            } catch ( UnsupportedEncodingException e ) { //Unlikely
                //ok.
            }
        }
        if ( passedWriter != null )
            return null;
        return (String[ ])resultList.toArray( new String[ resultList.size() ] );
    }

    /**
     * Renders only committed definitions; trial definitions from a call in progress are left out.
     */
    public String[ ] generateDefinedSchemas() {
        return generateSchemasImpl( _elementsByQName, _typesByQName, _extraImports, null );
    }

    /**
     * Wraps every committed schema in one xml-fragment element typed by xsi:type as XmlObject's
     * type. It returns an empty string if the writer cannot be created.
     */
    public String generateMultiSchemaFragment() {
        try {
            SimpleXmlWriter writer = new SimpleXmlWriter( null, "UTF-8", 2, 0 );
            writer.writeBegin( new QName( "xml-fragment" ) );

            writer.setAttributeQName( XSI_TYPE, XmlObject.type.getName() );
            generateSchemasImpl( _elementsByQName, _typesByQName,
                                 _extraImports, writer );
            writer.endElement();
            return writer.getString();
        } catch ( UnsupportedEncodingException e ) { //Unlikely
            return "";
        }
    }

    public SchemaTypeLoader getTypeLoader() {
        return _committedTypes;
    }

    /**
     * Recompiles all committed schemas against the XBeans loader alone and adds the result to the
     * committed loader, so each call stacks another union layer. Parse or compile errors surface
     * as IllegalStateException carrying the original cause.
     */
    public SchemaTypeSystem rebuildDefinedTypes() {
        String[ ] schemaStrings = generateDefinedSchemas();

        SchemaDocument[ ] schemaDocs = new SchemaDocument[ schemaStrings.length ];

        try {
            for ( int i = 0; i < schemaStrings.length; i++ )
                schemaDocs[ i ] = SchemaDocument.Factory.parse( schemaStrings[ i ] );

            SchemaTypeSystem newTypes = XmlBeans.compileXsd( schemaDocs, _loaderForXBeans, null );
            _committedTypes = XmlBeans.typeLoaderUnion( new SchemaTypeLoader[ ] {
                                                            _committedTypes, newTypes
                                                        } );
            return newTypes;
        } catch ( XmlException e ) {
            throw (IllegalStateException)new IllegalStateException( e.getMessage() ).initCause( e );
        }
    }

    /**
     * Only trial definitions are compiled, against the committed loader, so references to earlier
     * committed definitions resolve without recompiling them. commit does not clear the trial maps
     * on failure, so every caller catches GenerationException and calls abort.
     */
    private void commit( Collection errorListener )
        throws GenerationException {
        String[ ] schemaStrings = generateTrialSchemas();
        SchemaDocument[ ] schemaDocs = new SchemaDocument[ schemaStrings.length ];

        try {
            for ( int i = 0; i < schemaStrings.length; i++ )
                schemaDocs[ i ] = SchemaDocument.Factory.parse( schemaStrings[ i ] );

            SchemaTypeSystem newTypes = XmlBeans.compileXsd( schemaDocs, _committedTypes, null );
            // A null compile result is treated as invalid schema, the same as a thrown
            // XmlException.
            if ( newTypes == null )
                throw new GenerationException(
                    "Cannot generate schema for type.",
                    "The generated schema for this type is invalid. You may have nondeterministic content models or aliased names."
                );

            _committedTypes = XmlBeans.typeLoaderUnion( new SchemaTypeLoader[ ] {
                                                            _committedTypes, newTypes
                                                        } );
        } catch ( XmlException e ) {
            // The failing schema texts are logged so the invalid content model can be inspected.
            XBeanDebug.logStackTrace( e.getMessage() );

            for ( int i = 0; i < schemaStrings.length; i++ )
                XBeanDebug.log( schemaStrings[ i ] );

            throw new GenerationException(
                "Cannot generate schema for type - " + e.getMessage(),
                "The generated schema for this type is invalid. You may have nondeterministic content models or aliased names. The specific problem schema has been logged."
            );
        }
        // The merge happens only after compilation succeeds, so the committed maps always match
        // what the committed loader has compiled.
        _generatedTypes.putAll( _trialTypes );
        _generatedElements.putAll( _trialElements );

        _typesByQName.putAll( _trialTypesByQName );
        _elementsByQName.putAll( _trialElementsByQName );

        // Only namespaces of named definitions from this commit are added to the namespaces of
        // interest.
        addAllNamespaces( _namespacesOfInterest, _trialTypesByQName.keySet() );
        addAllNamespaces( _namespacesOfInterest, _trialElementsByQName.keySet() );
        errorListener.addAll( _trialWarnings );

        // Clearing the trial state leaves the next call starting empty, the same as abort.
        _trialTypes.clear();
        _trialElements.clear();
        _trialTypesByQName.clear();
        _trialElementsByQName.clear();
        _trialWarnings.clear();
    }

    private static void addAllNamespaces( Set set, Collection qnames ) {
        for ( Iterator i = qnames.iterator(); i.hasNext(); ) {
            set.add( ( (QName)i.next() ).getNamespaceURI() );
        }
    }

    private void abort() {
        _trialTypes.clear();
        _trialElements.clear();
        _trialTypesByQName.clear();
        _trialElementsByQName.clear();
        _trialWarnings.clear();
    }

    /**
     * Committed types are checked before trial types, so a type committed earlier is never
     * regenerated.
     */
    private GeneratedSchemaType lookupType( TypeKey key ) {
        GeneratedSchemaType result = (GeneratedSchemaType)_generatedTypes.get( key );
        if ( result != null )
            return result;
        return (GeneratedSchemaType)_trialTypes.get( key );
    }

    private GeneratedSchemaElement lookupElement( ElementKey key ) {
        GeneratedSchemaElement result = (GeneratedSchemaElement)_generatedElements.get( key );
        if ( result != null )
            return result;
        return (GeneratedSchemaElement)_trialElements.get( key );
    }

    /**
     * Reference types are cached by SchemaType for the builder's lifetime. The source of a
     * non-built-in type is recorded for later copying. Types without a name, such as documents or
     * anonymous inner types, cannot be referenced by name and fail.
     */
    private GeneratedSchemaType generateReferenceType( SchemaType sType )
        throws GenerationException {
        GeneratedSchemaType result = (GeneratedSchemaType)_referenceTypes.get( sType );
        if ( result != null )
            return result;

        if ( !sType.isBuiltinType() ) {
            String sourceName = sType.getSourceName();
            if ( sourceName != null )
                _copiedSchemas.add( sourceName );
        }

        if ( sType.getName() == null ) {
            if ( sType.isDocumentType() )
                throw new GenerationException( "Cannot treat a document element " + sType.getFullJavaName() + " like a type." ,
                                               "When using RPC, pass the type of the element, not the element." );
            else
                throw new GenerationException( "Cannot pass anonymous type " + sType.getFullJavaName() + ".",
                                               "Nested inner XBean types correspond to anonymous " +
                                               "XML types and cannot be passed directly over a web service." );
        }
        result = GeneratedSchemaType.forReference( sType );
        _referenceTypes.put( sType, result );
        return result;
    }

    private GeneratedSchemaType generateCharType( QName name ) {
        return GeneratedSchemaType.forCharDefinition( name );
    }

    private QName qnameFor( String name, boolean encoded ) {
        // The encoded flag picks the encodedTypes namespace; otherwise the default namespace is
        // used.
        return new QName( encoded ? _encodedNamespace : _defaultNamespace, name );
    }

    private QName pickUniqueElementName( String name, boolean encoded )
        throws GenerationException {
        // Tries name, name1, name2 and so on, for example Foo, Foo1, Foo2, returning the first
        // QName that has no committed or trial element definition.
        for ( int i = 0; i < Integer.MAX_VALUE; i++ ) {
            //then bumps name to remove conflicts...
            String newName = name + ( i == 0 ? "" : i + "" );
            QName result = qnameFor( newName, encoded );
            GeneratedSchemaElement gelt = getElementDefinition( result );
            if ( gelt == null )
                return result;
        }
        throw new GenerationException( "You have multiple message definitions with the same element name " + name + ".",
                                       "WSDL and XML schema allow each element to have only one definition, so unique names must be chosen." );
    }

    private QName pickUniqueTypeName( String name, boolean encoded )
        throws GenerationException {
        // Unlike element names, type names are never numbered; any clash with a committed or trial
        // type throws.
        QName result = qnameFor( name, encoded );
        GeneratedSchemaType gtype = getTypeDefinition( result );
        if ( gtype != null )
            throw new GenerationException( "You have multiple types with the same name " + name + ".",
                                           "When representing types in WSDL, the same namespace is used for all " +
                                           "types, so unique names must be chosen." );
        return result;
    }

    public GeneratedSchemaElement getElementDefinition( QName name ) {
        // Committed definitions take precedence over trial ones with the same QName.
        GeneratedSchemaElement result = (GeneratedSchemaElement)_elementsByQName.get( name );
        if ( result != null )
            return result;
        return (GeneratedSchemaElement)_trialElementsByQName.get( name );
    }

    public GeneratedSchemaType getTypeDefinition( QName name ) {
        GeneratedSchemaType result = (GeneratedSchemaType)_typesByQName.get( name );
        if ( result != null )
            return result;
        return (GeneratedSchemaType)_trialTypesByQName.get( name );
    }

    /**
     * Commits the reference on its own. On failure it discards trial state and returns null; the
     * error is not added to errorListener.
     */
    public GeneratedSchemaType getReferenceType( SchemaType sType, Collection errorListener ) {
        try {
            GeneratedSchemaType result = generateReferenceType( sType );
            commit( errorListener );
            return result;
        } catch ( GenerationException e ) {
            abort();
            return null;
        }
    }

    public GeneratedSchemaElement getReferenceElement( QName eltName ) {
        // The document type is found through the committed loader. No commit is run, so the
        // registration stays in the trial maps until the next call commits or aborts.
        SchemaType docType = _committedTypes.findDocumentType( eltName );
        if ( docType == null )
            return null;
        return generateReferenceElement( docType );
    }

    /**
     * The anonymous type is built but not registered, so it appears in a schema only through a
     * particle or element that uses it.
     */
    public GeneratedSchemaType makeAnonType(
        GeneratedSchemaType.Particle[ ] particles,
        GeneratedSchemaType.Attribute[ ] attrs
    ) {
        GeneratedSchemaType result = GeneratedSchemaType.forDefinition( null );
        result.initModelDefinition( null, particles, attrs );
        return result;
    }

    /**
     * Registers the element with no ElementKey and commits it at once. On failure it aborts and
     * returns null without adding to errorListener.
     */
    public GeneratedSchemaElement makeGlobalElement(
        QName elt, GeneratedSchemaType type,
        boolean isNillable, Collection errorListener
    ) {
        try {
            GeneratedSchemaElement result =
            GeneratedSchemaElement.forDefinition( elt, type, isNillable );
            registerElement( null, result );
            commit( errorListener );
            return result;
        } catch ( GenerationException e ) {
            abort();
            return null;
        }
    }


    /**
     * Carries a message, detail text and severity. Severity 0 marks errors from failed generation
     * and 1 marks warnings from addWarning.
     */
    public static class Error {
        public Error( String message, String detail ) {
            this( message, detail, SEVERITY_ERROR );
        }

        public Error( String message, String detail, int severity ) {
            this.message = message;
            this.detail = detail;
            this.severity = severity;
        }

        public String getMessage() {
            return message;
        }

        public String getDetail() {
            return detail;
        }

        public int getSeverity() {
            return severity;
        }

        private String message;
        private String detail;
        private int severity;

        public static int SEVERITY_ERROR = 0;
        public static int SEVERITY_WARNING = 1;
    }

    /**
     * Wraps an error-severity Error. The public add methods catch it and pass that Error to
     * errorListener.
     */
    private static class GenerationException extends Exception {
        GenerationException( String message, String detail ) {
            super( message );
            _error = new Error( message, detail );
        }

        public Error getError() {
            return _error;
        }

        private Error _error;
    }

    /**
     * Equality and hash use both the element name and the Java type, so the same type under two
     * names gives two elements. Both fields must be non-null.
     */
    private static class ElementKey {
        private String name;
        private CompiletimeJavaType javaType;

        public ElementKey( String name, CompiletimeJavaType javaType ) {
            this.name = name;
            this.javaType = javaType;
        }

        public String getName() {
            return name;
        }

        public CompiletimeJavaType getJavaType() {
            return javaType;
        }

        public boolean equals( Object o ) {
            if ( this == o )
                return true;
            if ( !( o instanceof ElementKey ) )
                return false;

            final ElementKey elementKey = (ElementKey)o;

            if ( !javaType.equals( elementKey.javaType ) )
                return false;
            if ( !name.equals( elementKey.name ) )
                return false;

            return true;
        }

        public int hashCode() {
            int result;
            result = name.hashCode();
            result = 29 * result + javaType.hashCode();
            return result;
        }
    }

    /**
     * The soapenc flag is part of the key, so one Java type gets separate encoded and literal
     * types.
     */
    private static class TypeKey {
        private CompiletimeJavaType javaType;
        private boolean soapenc;

        public TypeKey( CompiletimeJavaType javaType, boolean soapenc ) {
            this.javaType = javaType;
            this.soapenc = soapenc;
        }

        public CompiletimeJavaType getJavaType() {
            return javaType;
        }

        public boolean isSoapenc() {
            return soapenc;
        }

        public boolean equals( Object o ) {
            if ( this == o )
                return true;
            if ( !( o instanceof TypeKey ) )
                return false;

            final TypeKey typeKey = (TypeKey)o;

            if ( soapenc != typeKey.soapenc )
                return false;
            if ( !javaType.equals( typeKey.javaType ) )
                return false;

            return true;
        }

        public int hashCode() {
            int result;
            result = javaType.hashCode();
            result = 29 * result + (soapenc ? 1 : 0);
            return result;
        }
    }

    /**
     * Holds a schema source name together with an element QName.
     */
    public class NamespaceFlaggedSchema
    {
        public NamespaceFlaggedSchema(String sourceName, QName eltName)
        {
            _sourceName = sourceName;
            _eltName = eltName;
        }

        public String getSourceName()
        {
            return _sourceName;
        }

        public QName getEltName()
        {
            return _eltName;
        }

        private String _sourceName = null;
        private QName _eltName = null;
    }

    private CompiletimePlanHolder _planholder;
    private String _defaultNamespace;
    private String _encodedNamespace;

    /**
     * The trial maps hold what the current call generates until commit merges it or abort clears
     * it. The generated maps, keyed by ElementKey or TypeKey, hold committed results.
     */
    private Map _trialElements = new LinkedHashMap();
    private Map _trialTypes = new LinkedHashMap();
    private Map _generatedElements = new LinkedHashMap();
    private Map _generatedTypes = new LinkedHashMap();
    /**
     * The by-QName maps hold named definitions only, and are what the schema writers iterate over.
     */
    private Map _elementsByQName = new LinkedHashMap();
    private Map _trialElementsByQName = new LinkedHashMap();
    private Map _typesByQName = new LinkedHashMap();
    private Map _trialTypesByQName = new LinkedHashMap();
    private Set _extraImports;
    /**
     * Starts as the XBeans loader and grows by union with each successful compile.
     */
    private SchemaTypeLoader _committedTypes;
    private SchemaTypeLoader _loaderForXBeans;
    /**
     * Source names of XBeans schemas that were referenced, later concatenated by
     * SchemaConcatinator.
     */
    private Set _copiedSchemas = new LinkedHashSet();
    private boolean _usesNoNamespace = false;
    private Collection _trialWarnings = new ArrayList();

    /**
     * Namespaces of committed named types and elements, in the order they were first committed.
     */
    private Set _namespacesOfInterest = new LinkedHashSet();

    // maps QName of special type to its
    // GeneratedSchemaType
    private Map _specialTypesByQName = new HashMap();

    private static final
            QName XS_SCHEMA = new QName( "http://www.w3.org/2001/XMLSchema", "schema" );
    private static final
            QName XS_IMPORT = new QName( "http://www.w3.org/2001/XMLSchema", "import" );
    private static final
            QName XSI_TYPE = new QName( "http://www.w3.org/2001/XMLSchema-instance", "type" );

    // maps schema type to its GeneratedSchemaType
    Map _referenceTypes = new HashMap();

    /**
     * Falls back to "\n" when the line.separator property is absent.
     */
    private static final String LINE_SEPARATOR =
                                System.getProperty( "line.separator" ) == null ? "\n" :
                                System.getProperty( "line.separator" );

    /**
     * Each committed schema is followed by the line separator. When copyXBeans is set, the XBeans
     * schemas whose sources were recorded are appended after them.
     */
    public String generateConcatenated(boolean copyXBeans) {
        StringBuffer sb = new StringBuffer();
        String [] generated =  generateDefinedSchemas();
        for (int i=0; i<generated.length; i++) {
            sb.append( generated[i] );
            sb.append( LINE_SEPARATOR );
        }

        if(copyXBeans)
        {
        	QName qn = new QName("www.cnamts.fr/gfe/entrees", "DAT");
        	Object o = _loaderForXBeans.findType(qn);
        	o = _loaderForXBeans.findDocumentType(qn);
        	o = _loaderForXBeans.findDocumentTypeRef(qn);
        	o = _loaderForXBeans.findElement(qn);
        	o = _loaderForXBeans.findElementRef(qn);
        	
	        // Only sources recorded by generateReferenceType or generateReferenceElement are
	        // copied.
	        SchemaDocument[] result = SchemaConcatinator.concatinate(_copiedSchemas, _loaderForXBeans);
	        for(int i=0; i<result.length; i++)
	            sb.append(copySchemaDoc(result[i]));
        }
        return sb.toString();
    }
    
    /**
     * Same output as generateConcatenated: committed schemas, then the copied XBeans schemas when
     * requested.
     */
    public String generateConcatenatedOriginal(boolean copyXBeans) {
        StringBuffer sb = new StringBuffer();
        String [] generated =  generateDefinedSchemas();
        for (int i=0; i<generated.length; i++) {
            sb.append( generated[i] );
            sb.append( LINE_SEPARATOR );
        }

        if(copyXBeans)
        {
	        SchemaDocument[] result = SchemaConcatinator.concatinate(_copiedSchemas, _loaderForXBeans);
	        for(int i=0; i<result.length; i++)
	            sb.append(copySchemaDoc(result[i]));
        }
        return sb.toString();
    }

    /**
     * Doctype, encoding and version properties are cleared before saving. The schema is serialized
     * pretty-printed with an offset of 4; if clearing the properties throws, the result is null.
     */
    private String copySchemaDoc(SchemaDocument xobj) {
        try {
            xobj.documentProperties().setDoctypeName(null);
            xobj.documentProperties().setDoctypePublicId(null);
            xobj.documentProperties().setDoctypeSystemId(null);
            xobj.documentProperties().setEncoding(null);
            xobj.documentProperties().setVersion(null);
        }
        catch (Exception e) {
            return null;
        }

        XmlOptions options = new XmlOptions();
        options.setSavePrettyPrint();
        options.setSavePrettyPrintOffset(4);

        return xobj.xmlText(options);
    }

    /** True iff any QName namespace is "no-namespace". */
    public boolean usesNoNamespace()
    {
        // Set when a no-namespace QName is registered, including during calls that were later
        // aborted.
        return _usesNoNamespace;
    }

    public String[] getNamespacesOfInterest()
    {
        // Returns a new array, so callers cannot change the set through it.
        return (String[])_namespacesOfInterest.toArray(new String[_namespacesOfInterest.size()]);
    }

    private void addWarning(String message, String detail)
    {
        // Warnings collect in the trial list and reach the caller's collection only on a
        // successful commit; abort drops them.
        _trialWarnings.add(new Error(message, detail, Error.SEVERITY_WARNING));
    }

}
