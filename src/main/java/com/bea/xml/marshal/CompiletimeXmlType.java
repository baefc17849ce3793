/*
 * Describes an XML shape that a marshalling plan is compiled against: a schema type, a global
 * element's contents, a wrapped type, a SOAP array, a wildcard, a WSDL part signature, a void, or
 * a MIME attachment part. Static builders create an instance, fix its variety once and then fill
 * only the fields that variety uses, with the shared CompiletimePlanHolder registering or looking
 * up any related types. Callers then ask it for flattened properties, array item types and
 * nesting, XBean compatibility and collection shapes, all recomputed from the schema on each call.
 * equals, hashCode and toString branch on the variety and use only that variety's fields.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.SchemaGlobalElement;
import com.bea.xml.SchemaLocalElement;
import com.bea.xml.SchemaParticle;
import com.bea.xml.SchemaProperty;
import com.bea.xml.SchemaType;
import com.bea.xml.XmlObject;
import com.bea.xml.soap.SOAPArrayType;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class CompiletimeXmlType extends XmlType
{
  /**
   * Holds one of the XMLTYPE_ constants; zero means not yet set, and initTypeVariety asserts it is
   * still zero, so each instance gets its variety once, before any init method that asserts on it.
   */
  private int _typeVariety; // set once
  private final int getTypeVariety() { return _typeVariety; }
  private final void initTypeVariety(int val) {
    assert(_typeVariety == 0);
    _typeVariety = val; }

  public static final int XMLTYPE_SCHEMATYPE = 1;
  public static final int XMLTYPE_GLOBALELEMENTCONTENTS = 2;
  public static final int XMLTYPE_WILDCARD = 4;
  public static final int XMLTYPE_SOAPARRAY = 5;
  public static final int XMLTYPE_WSDLSIG = 6;
  public static final int XMLTYPE_MIMEVOID = 7;
  public static final int XMLTYPE_WRAPPEDTYPE = 8;
  public static final int XMLTYPE_SOAPVOID = 9;
  public static final int XMLTYPE_ATTACHMENTWSDLPART = 10;

  /**
   * Shared plan holder through which related types are registered or looked up, such as item
   * types, base types, wildcard types and document types.
   */
  private CompiletimePlanHolder _ctx;
  /**
   * Maps a part's or element's local name to its attachment content type; getProperties swaps the
   * type of any property whose local name is a key here. Null unless set by buildFromSignature or
   * buildFromWsdlSignature.
   */
  private Map _attachmentNames;

  /**
   * Namespace URIs whose names are left out of flattened property lists and base-type chains;
   * excludedNamespace also rejects any w3.org URI ending in soap-encoding.
   */
  private static final Set EXCLUDED_NAMES = new HashSet (Arrays.asList( new String[] {
    "http://www.w3.org/XML/1998/namespace",
    "http://www.w3.org/2001/XMLSchema",
    "http://www.w3.org/2001/XMLSchema-instance",
    "http://schemas.miberel.org/soap/envelope/",
    "http://schemas.miberel.org/soap/encoding/",
    "http://schemas.miberel.org/wsdl/",
    "http://schemas.miberel.org/wsdl/http/",
    "http://schemas.miberel.org/wsdl/mime/",
    "http://schemas.miberel.org/wsdl/soap/",
    "http://schemas.miberel.org/wsdl/soap12/",
    "http://www.priravio.org/2002/04/wsdl/conversation/",
    "http://www.priravio.org/2002/04/wsdl/jms/" }));

  /**
   * Schema type behind this shape: for doc contents it is the element's content type, for a SOAP
   * array it is taken from the array info, and it stays null for wildcard, void, signature and
   * attachment varieties.
   */
  private SchemaType _sType;
  /**
   * Document type of the global element; set only for the GLOBALELEMENTCONTENTS variety.
   */
  private SchemaType _docType;
  /**
   * Element name for a wrapped type, or the operation element name for a signature;
   * getContainingElement prefers the document type's element when there is one.
   */
  private QName      _topEltName;
  /**
   * Parallel arrays with the same length and order, holding each signature part's type and element
   * name; a part name may be null.
   */
  private CompiletimeXmlType[] _partTypes;
  private QName[] _partNames;

  /**
   * A non-null content type is what marks an instance as an attachment. _xTypeInSchema is the
   * schema-side type of that part and decides whether the attachment is an array.
   */
  private String _partName, _partContentType;
  private CompiletimeXmlType _xTypeInSchema;
  
  /**
   * Caches the compatibility system property on first use by isJustSequenceOfJavaizedParams; null
   * means not yet read.
   */
  private Boolean _compat811 = null;

  /**
   * SOAP array description for the SOAPARRAY variety; its item type, nesting and dimensions answer
   * the array queries.
   */
  private SOAPArrayInfo _saInfo;

  /**
   * Local names of schema types that looksLikeList, looksLikeSet and looksLikeMap accept before
   * they check the content shape.
   */
  private static final Set LIST_NAMES = new HashSet(Arrays.asList(new String[] {
      "Vector", "List", "ArrayList", "LinkedList", "Collection"
  }));
  
  private static final Set SET_NAMES = new HashSet(Arrays.asList(new String[] {
      "Set", "HashSet", "SortedSet", "TreeSet"
  }));

  private static final Set MAP_NAMES = new HashSet(Arrays.asList(new String[] {
      "Map", "HashMap", "SortedMap", "TreeMap"
  }));


  /**
   * The static build methods call this and then set the variety first, because the init methods
   * assert on it.
   */
  CompiletimeXmlType(CompiletimePlanHolder ctx)
  {
    _ctx = ctx;
  }

  /**
   * Pairs a schema type with an element name without looking up any document type;
   * getUnwrappedType asks the holder for the same schema type without the name.
   */
  static CompiletimeXmlType buildWrappedType(SchemaType sType, QName eltName, CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_WRAPPEDTYPE);
    result.initSchemaType(sType);
    result.initContainingElement(eltName);
    return result;
  }

  /**
   * Picks the variety from the schema: a SOAP array type goes through buildFromSOAPArrayInfo, a
   * type that is the content of eltName's global element becomes GLOBALELEMENTCONTENTS, and
   * anything else, including a null eltName, is a plain SCHEMATYPE.
   */
  static CompiletimeXmlType buildFromSchemaType(SchemaType sType, QName eltName, CompiletimePlanHolder ctx)
  {

    int variety = 0;

    if (SOAPArrayInfo.isSoapArray(sType))
    {
      return buildFromSOAPArrayInfo(new SOAPArrayInfo(sType, ctx), ctx);
    }
    else if (isTypeForDocument(sType, eltName, ctx))
      variety = XMLTYPE_GLOBALELEMENTCONTENTS;
    else
      variety = XMLTYPE_SCHEMATYPE;

    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(variety);
    result.initSchemaType(sType);

    switch (variety)
    {
      // initSchemaType has already stored the content type, so reusing sType here only fetches the
      // document; _sType keeps the content type and _docType gets the document.
      case XMLTYPE_GLOBALELEMENTCONTENTS:
      { sType = ctx.findDocumentType(eltName);
        result.initDocumentType(sType); } break;
      default: break;
    }

    return result;
  }

  static CompiletimeXmlType buildFromSOAPArrayInfo(SOAPArrayInfo saInfo, CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_SOAPARRAY);
    result.initSoapArrayInfo(saInfo);
    return result;
  }

  static CompiletimeXmlType buildFromWildcard(CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_WILDCARD);
    return result;
  }

  static CompiletimeXmlType buildFromMimeVoidType(CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_MIMEVOID);
    return result;
  }

  static CompiletimeXmlType buildFromSoapVoidType(CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_SOAPVOID);
    return result;
  }

  /**
   * initFromSignature copies both arrays and the attachment map, so later changes to the caller's
   * arrays or map do not reach this instance.
   */
  static CompiletimeXmlType buildFromSignature(QName topEltName, CompiletimeXmlType[] partTypes, 
    QName[] partNames, Map attcNames, CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_WSDLSIG);
    
    result.initFromSignature(topEltName, partTypes, partNames, attcNames);
    return result;
  }
  
  /**
   * Builds from the top element exactly as buildFromSchemaType does, then attaches a private copy
   * of the attachment names so getProperties can replace matching properties with attachment
   * types.
   */
  static CompiletimeXmlType buildFromWsdlSignature(SchemaGlobalElement topElement, Map attachmentNames, CompiletimePlanHolder ctx)
  {    
    CompiletimeXmlType xType = CompiletimeXmlType.buildFromSchemaType(topElement.getType(), 
        topElement.getName(), ctx);
   
    xType._attachmentNames = new HashMap();
    xType._attachmentNames.putAll(attachmentNames);
    
    return xType;
  }
  
  /**
   * xTypeInSchema may be null; isAttachementArray is then false.
   */
  static CompiletimeXmlType buildFromAttachment(String partName, String contentType,
      CompiletimeXmlType xTypeInSchema, CompiletimePlanHolder ctx)
  {
    CompiletimeXmlType result = new CompiletimeXmlType(ctx);
    result.initTypeVariety(XMLTYPE_ATTACHMENTWSDLPART);
    result.initFromAttachmentPart(partName, contentType, xTypeInSchema);
    return result;
  }

  /**
   * Collects the properties of a content model in two passes over the same particle tree. The
   * prepass only records names of elements that repeat or sit under a choice or quantified group;
   * the main pass emits one XmlProperty per remaining element, wildcard and attribute, and routes
   * recorded names through the parent's SchemaProperty so each such name appears once. Each
   * property's index is its position in the list.
   */
  private static class FlattenedModel {
    private List _xmlProperties = new ArrayList();
    /**
     * Element names found in the prepass to be repeated or quantified; these are taken from the
     * parent's merged SchemaProperty rather than from the particle.
     */
    private Set _coalecedElements = new HashSet();
    /**
     * Names of element properties already emitted, so an element name reached from several
     * particles yields one property; attribute names are not tracked.
     */
    private Set _enteredProperties = new HashSet();

    private void addProperty(SchemaProperty prop, CompiletimePlanHolder ctx, boolean prepass) {
      if (prepass) return;

      // Example: under choice(a, b) both names are coalesced; when a is reached its element
      // property is added and its name recorded, so a later particle named a adds nothing.
      if (!prop.isAttribute()) {
        if (_enteredProperties.contains(prop.getName())) return;
        _enteredProperties.add(prop.getName());
      }

      XmlProperty xProp = new XmlProperty(_xmlProperties.size(), prop, ctx);

      _xmlProperties.add(xProp);
    }

    /**
     * A null minOccurs is not counted as zero.
     */
    private static boolean isZero(BigInteger bi) {
      return (bi != null && bi.signum() == 0); }

    /**
     * A null maxOccurs means unbounded and counts as more than one; a maxOccurs of 2 gives true, 1
     * gives false.
     */
    private static boolean isMoreThanOne(BigInteger bi) {
      return (bi == null || bi.compareTo(BigInteger.ONE) > 0); }

    private void addElement(SchemaType parent, SchemaLocalElement elt,
        CompiletimePlanHolder ctx, boolean quantified, boolean prepass) {
      // In the prepass nothing is emitted; an element is marked when an enclosing choice or group
      // made it quantified or its own maxOccurs exceeds one.
      if (prepass) {
        if (quantified || isMoreThanOne(elt.getMaxOccurs())) {
          _coalecedElements.add(elt.getName()); }
        return; }

      if (_coalecedElements.contains(elt.getName())) {
        // If this element is present because of a SchemaProperty, then we'll get
        // it from the SchemaProperty -- otherwise, we'll add it

        if (parent.getElementProperty(elt.getName()) != null)
          addProperty(parent.getElementProperty(elt.getName()), ctx, false);
        return; }

      // A plain single element becomes a property built from the particle itself: optional when
      // minOccurs is zero, multiple when maxOccurs exceeds one, with its type registered under the
      // element name.
      XmlProperty xProp = new XmlProperty(_xmlProperties.size(), elt.getName(),
          isZero(elt.getMinOccurs()), isMoreThanOne(elt.getMaxOccurs()),
          elt.isNillable(), ctx.addSchemaType(elt.getType(), elt.getName()));

      _xmlProperties.add(xProp);
    }

    private void addWildcard(CompiletimePlanHolder ctx, boolean optional,
        boolean multiple, boolean prepass) {
      if (prepass) return;

      // A wildcard property has no name, is never nillable and takes the holder's wildcard type.
      XmlProperty xProp = new XmlProperty(_xmlProperties.size(), null, optional,
          multiple, false, ctx.addWildcardType());

      _xmlProperties.add(xProp);
    }

    private XmlProperty[] getProperties() {
      return (XmlProperty[])_xmlProperties.toArray(new XmlProperty[0]); }
  }

  /**
   * Tests whether an excluded or base type already declares a property of this name, in which case
   * the name is dropped; a null type excludes nothing.
   */
  private static boolean propertyPresentIn(SchemaType type, QName name, boolean attr) {
    if (type == null) return false;
    SchemaProperty find = attr ? type.getAttributeProperty(name)
                               : type.getElementProperty(name);
    return (find != null);
  }

  /**
   * Flattens parent's content model and attributes into properties, dropping any name the exclude
   * type also declares. The prepass must run before the main pass so coalesced names are known
   * when the first such element is reached. Attributes come after all element and wildcard
   * properties.
   */
  private static FlattenedModel flatListOfTypesFromContentModel(SchemaType parent,
    SchemaType exclude, CompiletimePlanHolder ctx)
  {
    FlattenedModel result = new FlattenedModel();
    SchemaParticle part = parent.getContentModel();

    if (part != null) {
      recursivelyComputeFlattenedModel(parent, part, result, ctx, exclude, false, true);
      recursivelyComputeFlattenedModel(parent, part, result, ctx, exclude, false, false); }

    SchemaProperty[] attrs = parent.getAttributeProperties();
    for (int i = 0; i < attrs.length; i++) {
      if (propertyPresentIn(exclude, attrs[i].getName(), true)) {
        continue;
      }

      result.addProperty(attrs[i], ctx, false); }

    return result;
  }

  /**
   * Walks the base-type chain starting from type itself and returns the first type in an excluded
   * namespace, or null; getProperties uses it so properties that type declares are not listed.
   */
  private static SchemaType excludedBaseType(SchemaType type) {
    for ( ; type != null; type = type.getBaseType())
      if (CompiletimeXmlType.excludedType(type))
        return type;
    return null; }

  /**
   * Climbs outward from an anonymous type until it reaches a document type, attribute type or
   * named type and judges exclusion by that name, so a nested anonymous type follows the namespace
   * of the type that encloses it.
   */
  private static boolean excludedType(SchemaType type) {
    for ( ; ; type = type.getOuterType()) {
      if (type.isDocumentType())
        return CompiletimeXmlType.excludedQName(type.getDocumentElementName());
      if (type.isAttributeType())
        return CompiletimeXmlType.excludedQName(type.getAttributeTypeAttributeName());
      QName name = type.getName();
      if (name != null)
        return CompiletimeXmlType.excludedQName(name); } }

  /**
   * Null names and null namespace URIs are never excluded.
   */
  static boolean excludedQName(QName name) {
    if (name == null) return false;
    return excludedNamespace(name.getNamespaceURI()); }

  private static boolean excludedNamespace(String uri) {
    if (uri == null) return false;
    if (EXCLUDED_NAMES.contains(uri)) return true;
    if (uri.startsWith("http://www.w3.org/") &&
      uri.endsWith("soap-encoding")) return true;
    return false; }

  /**
   * True for null, meaning unbounded, or for any value other than exactly one, so minOccurs 0 and
   * maxOccurs 3 both count.
   */
  private static boolean isNotOne(BigInteger bi) {
    return bi == null || bi.compareTo(BigInteger.ONE) != 0; }

  /**
   * Walks the particle tree depth first. Elements in an excluded namespace, or already declared by
   * exclude, are dropped; others go to addElement with the current quantified flag. Wildcards are
   * optional when minOccurs is zero and multiple when maxOccurs exceeds one. The flag only turns
   * on as the walk descends, so every descendant of a choice, or of a group not occurring exactly
   * once, is treated as quantified.
   */
  private static void recursivelyComputeFlattenedModel(SchemaType parent,
      SchemaParticle part, FlattenedModel result, CompiletimePlanHolder ctx,
      SchemaType exclude, boolean quantified, boolean prePass) {
    int ptype = part.getParticleType();

    switch (ptype) {
      case SchemaParticle.ELEMENT:
        if (excludedQName(part.getName()) ||
            propertyPresentIn(exclude, part.getName(), false))
          return;
        result.addElement(parent, (SchemaLocalElement)part, ctx, quantified, prePass); break;

      case SchemaParticle.WILDCARD:
        result.addWildcard(ctx,
          part.getIntMinOccurs() == 0,
          part.getIntMaxOccurs() > 1, prePass); break;

      // There is no break here, so a choice marks its subtree quantified and then recurses into
      // its children like a sequence or all group.
      case SchemaParticle.CHOICE:
        quantified = true;
      case SchemaParticle.SEQUENCE:
      case SchemaParticle.ALL:
        if (isNotOne(part.getMinOccurs()) || isNotOne(part.getMaxOccurs()))
          quantified = true;

        SchemaParticle[] children = part.getParticleChildren();
        for (int i = 0; i < children.length; i++) {
          recursivelyComputeFlattenedModel(parent, children[i], result, ctx,
            exclude, quantified, prePass); } } }

  /**
   * True when eltName names a global element whose document's content type is sType itself or a
   * type with the same QName; an anonymous type can match only by identity.
   */
  private static boolean isTypeForDocument(SchemaType sType, QName eltName,
      CompiletimePlanHolder ctx) {
    if (eltName == null) return false;

    SchemaType docType = ctx.findDocumentType(eltName);
    if (docType == null) return false;

    // Takes the type of the document's content-model particle, which is the element's content
    // type.
    SchemaType docContents = docType.getContentModel().getType();

    if (docContents == sType) return true;

    QName dcName = docContents.getName();
    QName stName = sType.getName();

    if (dcName != null && stName != null && dcName.equals(stName)) return true;

    return false; }

  /**
   * Asserts rule out the signature and wildcard varieties, which have no schema type.
   */
  protected final void initSchemaType(SchemaType sType) {
    assert(getTypeVariety() != XMLTYPE_WSDLSIG &&
        getTypeVariety() != XMLTYPE_WILDCARD);
    _sType = sType; }

  public SchemaType getSchemaType() {
    return _sType; }

  /**
   * True only for a named schema type that has a generated Java class.
   */
  public boolean isJavaizedType() {
    if (_sType == null) return false;
    return _sType.getFullJavaName() != null && _sType.getName() != null; }

  protected final void initDocumentType(SchemaType docType) {
    assert(getTypeVariety() == XMLTYPE_GLOBALELEMENTCONTENTS);
    _docType = docType; }

  public SchemaType getContainingDocumentType() {
    return _docType; }

  public boolean isJavaizedDocument() {
    if (_docType == null) return false;
    return _docType.getFullJavaName() != null; }

  protected final void initContainingElement(QName topEltName) {
    _topEltName = topEltName; }

  /**
   * Example: a doc-contents instance reports its document's element name even though _topEltName
   * was never set.
   */
  public QName getContainingElement() {
    if (_docType != null)
      return _docType.getDocumentElementName();
    else
      return _topEltName; }

  /**
   * Passing no element name to the holder means the content type is requested on its own, without
   * the wrapping element; all other varieties are already unwrapped and return themselves.
   */
  public CompiletimeXmlType getUnwrappedType() {
    if (getTypeVariety() == XMLTYPE_GLOBALELEMENTCONTENTS ||
        getTypeVariety() == XMLTYPE_WRAPPEDTYPE)
      return _ctx.addSchemaType(_sType, null);
    else
      return this; }

  /**
   * partTypes and partNames must have the same length, because getProperties, equals and toString
   * index both at the same position.
   */
  protected final void initFromSignature( QName topEltName,
                                    CompiletimeXmlType[] partTypes,
                                    QName[] partNames,
                                    Map attcNames)
  {
    assert(getTypeVariety() == XMLTYPE_WSDLSIG);

    _topEltName = topEltName;
    _partTypes = new CompiletimeXmlType[partTypes.length];
    System.arraycopy(partTypes, 0, _partTypes, 0, partTypes.length);
    _partNames = new QName[partNames.length];
    System.arraycopy(partNames, 0, _partNames, 0, partNames.length);
    _attachmentNames = new HashMap();
    _attachmentNames.putAll(attcNames); 
  }

  public QName getSignatureName() {
    return _topEltName; }

  protected final void initFromAttachmentPart(String partName, String contentType,
      CompiletimeXmlType xTypeInSchema) {
    assert getTypeVariety() == XMLTYPE_ATTACHMENTWSDLPART;
    assert (partName != null && contentType != null);

    _partName = partName;
    _partContentType = contentType;
    _xTypeInSchema = xTypeInSchema;
  }
  
  /**
   * Only the attachment variety sets a content type, so this is false for every other variety.
   */
  public boolean isAttachement() {
    return _partContentType != null;
  }
  
  /**
   * An attachment counts as an array when its schema-side type is a literal or SOAP array;
   * getAttachementArrayItemName then reports that array's item element name.
   */
  public boolean isAttachementArray() {
    return isAttachement() && _xTypeInSchema != null && 
      (_xTypeInSchema.isLiteralArray() || _xTypeInSchema.isSoapArray());
  }

  public QName getAttachementArrayItemName() {
    if (isAttachementArray())
      return _xTypeInSchema.getArrayItemElementName();
    return null;
  }
  
  public String getAttachementContentType() {
    return _partContentType;
  }

  boolean isSignature() {
    return getTypeVariety() == XMLTYPE_WSDLSIG; }

  /**
   * A structure is a schema type whose content is neither simple nor simple content; instances
   * without a schema type are not structures.
   */
  boolean isStructure() {
    SchemaType sType = getSchemaType();
    if (sType == null) return false;
    if ((sType.isSimpleType() ||
      sType.getContentType() == SchemaType.SIMPLE_CONTENT)) return false;
    return true; }

  /**
   * A structure is empty when its schema type has no content model, even if it has attributes; a
   * signature is empty when it has no parts; other varieties are never empty.
   */
  public boolean
    isEmptyStructure()
  {
    if (!isSignature() && !isStructure()) return false;
    if (_sType != null)
      return _sType.getContentModel() == null;
    assert(isSignature());

    if (isSignature())
      return _partTypes.length == 0;

    return false;
  }

  /**
   * True only when the whole content model is one wildcard occurring exactly once; a wildcard with
   * minOccurs 0 or maxOccurs above one does not count.
   */
  public boolean isSingleWildcardStructure() {
    if (!isStructure() || _sType == null)
    {
      return false;
    }
    SchemaParticle model = _sType.getContentModel();
    return (model != null && 
            model.getParticleType() == SchemaParticle.WILDCARD &&
            BigInteger.ONE.equals(model.getMinOccurs()) &&
            BigInteger.ONE.equals(model.getMaxOccurs()));
  }

  /**
   * Falls back from the type's own name to the name of the element or attribute declaring an
   * anonymous type; without a schema type it answers _topEltName, which holds the signature name.
   */
  public QName getStructureName() {
    if (_sType == null) return _topEltName;
    if (_sType.getName() != null) return _sType.getName();
    if (_sType.getContainerField() != null)
      return _sType.getContainerField().getName();
    return null; }

  public boolean isAnonymousType() {
    return _sType == null || _sType.getName() == null; }

  /**
   * True when the content is nothing but one optional unbounded wildcard or element with no
   * attributes, and that element has a named Java-mapped type or a global document with a Java
   * class. When notInThisNamespace is given the checked namespace must differ from it: the type's
   * namespace on the first route, the element's namespace on the document route.
   */
  public boolean isJustArrayOfJavaizedXBean(String notInThisNamespace) {
    if (_sType == null) return false;
    if (_sType.isSimpleType() ||
      (_sType.getContentType() != SchemaType.ELEMENT_CONTENT))
      return false;

    if (_sType.getAttributeModel().getAttributes().length > 0) return false;

    SchemaParticle sPart = _sType.getContentModel();
    if (sPart == null) return false;

    switch (sPart.getParticleType()) {
      case SchemaParticle.WILDCARD:
        // A null maxOccurs means unbounded; minOccurs 0 with maxOccurs unbounded passes, while
        // minOccurs 1 or maxOccurs 5 fails.
        if ((sPart.getMaxOccurs() == null) && (sPart.getIntMinOccurs() == 0))
          return true;
        else
          return false;
      case SchemaParticle.ELEMENT:
        if (!((sPart.getMaxOccurs() == null) && (sPart.getIntMinOccurs() == 0)))
          return false;

        // First, we look for javaization on the element

        if (sPart.getType().getFullJavaName() != null && sPart.getType().getName() != null) {
          return notInThisNamespace == null ||
            !sPart.getType().getName().getNamespaceURI().equals(notInThisNamespace); }

        // If not found, we look for javaization on its document

        SchemaType sdoc = _ctx.findDocumentType(sPart.getName());
        if (sdoc != null && sdoc.getFullJavaName() != null) {
          return notInThisNamespace == null ||
            !sPart.getName().getNamespaceURI().equals(notInThisNamespace); }

        // otherwise not javaized
        return false;

      default:
        return false; } }

  /**
   * Decides whether a doc-contents type is a flat list of Java-mapped parameters: it needs both
   * schema and document types, element-only or empty content, no attributes, and either no content
   * model, a sequence occurring exactly once, or a single element or wildcard. Each item may occur
   * at most once and must be Java-mapped, with the compatibility-mode wrapper case handled
   * separately.
   */
  public boolean isJustSequenceOfJavaizedParams(String opName) {
    if (_sType == null) return false;
    if (_docType == null) return false;

    // Read once per instance and cached; the default is false when the property is unset.
    if (_compat811 == null) {
      _compat811 = Boolean.valueOf(System.getProperty("workshop.generateServiceControlDocTypes", "false")); }

    String wrapperNamespace = null;

    if (!_compat811) {
      // Validate the name of the top element against the operation name
      QName eltName = _docType.getDocumentElementName();
      // Example: opName "getQuote" accepts an element named getQuoteRequest but rejects
      // quoteRequest; a null opName fails outside compatibility mode.
      if (opName == null || !(eltName.getLocalPart().startsWith(opName)))
        return false; }
    else {
      // In compatibility mode, remember the namespace of the wrapper element
      wrapperNamespace = _docType.getDocumentElementName().getNamespaceURI(); }

    if (_sType.isSimpleType() ||
      (_sType.getContentType() == SchemaType.SIMPLE_CONTENT) ||
      (_sType.getContentType() == SchemaType.MIXED_CONTENT))
      return false;

    if (_sType.getAttributeModel().getAttributes().length > 0)
      return false;

    SchemaParticle sPart = _sType.getContentModel();
    if (sPart == null) return true;

    SchemaParticle[] particleChildren;

    switch (sPart.getParticleType())
    {
      // A sequence occurring exactly once contributes its children.

      case SchemaParticle.SEQUENCE:
        if (!((sPart.getIntMinOccurs() == 1) && (sPart.getIntMaxOccurs() == 1)))
          return false;
        particleChildren = sPart.getParticleChildren();
        break;

      // A single element or an any is treated as a one-item sequence.

      case SchemaParticle.ELEMENT:
      case SchemaParticle.WILDCARD:
        particleChildren = new SchemaParticle[] { sPart };
        break;
      default:
        return false;
    }

   for (int i = 0; i < particleChildren.length; i++)
   {
      switch (particleChildren[i].getParticleType())
      {
        case SchemaParticle.ELEMENT:
          if (particleChildren[i].getIntMaxOccurs() > 1)
            return false;

          // In compatibility mode an element in the wrapper's namespace must have a named
          // Java-mapped type; if that type is also in the wrapper namespace it must itself be an
          // unbounded array of Java-mapped items from another namespace, while a type from another
          // namespace is accepted as it is.
          if (_compat811 && 
              particleChildren[i].getName().getNamespaceURI().equals(wrapperNamespace)) {
            if (particleChildren[i].getType().getFullJavaName() != null &&
                particleChildren[i].getType().getName() != null) {
              if (particleChildren[i].getType().getName().getNamespaceURI().equals(wrapperNamespace)) {
                // The operation's parameters have been wrapped by the
                // Workshop wrapper, one extra level of wrapping.
                CompiletimeXmlType xType = _ctx.addSchemaType(particleChildren[i].getType(), particleChildren[i].getName());
                if (!xType.isJustArrayOfJavaizedXBean(wrapperNamespace))
                  return false; }
              break; }
            return false; }

          if (!isJavaizedParam(particleChildren[i]))
            return false;
          break;

        case SchemaParticle.WILDCARD:
          if (particleChildren[i].getIntMaxOccurs() > 1)
            return false;
          break;

        default:
          return false; } }

    return true; }

  /**
   * Accepts when the element's global document has a Java class, and otherwise when the element's
   * own type is named and has one.
   */
  private boolean isJavaizedParam(SchemaParticle part)
  {
    // First, we look for javaization on the element's document

    SchemaType sdoc = _ctx.findDocumentType(part.getName());

    if (sdoc != null && sdoc.getFullJavaName() != null)
      return true;

    if (part.getType().getFullJavaName() != null &&
      part.getType().getName() != null)
      return true;

    // otherwise not javaized
    return false;
  }

  /**
   * Returns the registered base type only when it is complex, declares at least one property and
   * lies outside the excluded namespaces; otherwise no inheritance is reported.
   */
  CompiletimeXmlType getStructureBaseType() {
    if (_sType == null) return null;
    SchemaType base = _sType.getBaseType();
    if (base == null) return null;
    if (base.isSimpleType() ||
        base.getContentType() == SchemaType.SIMPLE_CONTENT) return null;

    // Filter out base types with no properties
    if (base.getProperties().length == 0) return null;

    // Filter out base types within certain name spaces
    if (excludedType(base)) return null;

    return _ctx.addSchemaType(base, null); }

  /**
   * Recomputes the flattened list on every call, so each call returns new XmlProperty objects.
   * Schema-backed types list their properties minus those of any excluded base; signatures list
   * one property per part. Returns null for varieties that are neither structures nor signatures.
   */
  public XmlProperty[] getProperties() {
    if (!isSignature() && !isStructure()) return null;

    if (_sType != null) {
      FlattenedModel fm = flatListOfTypesFromContentModel(_sType,
        CompiletimeXmlType.excludedBaseType(_sType), _ctx);

      XmlProperty[] props = fm.getProperties();

      // Properties named as attachments get an attachment type
      if (_attachmentNames != null)
        for (int i = 0; i < props.length; i++) 
          if (props[i] != null)
            if (props[i].getName() != null)
              if (_attachmentNames.get(props[i].getName().getLocalPart()) != null) {
                String localName = props[i].getName().getLocalPart();
                // Only this returned property's type is replaced; the original type is kept inside
                // the attachment type as its schema-side type, and the map value is the content
                // type.
                props[i]._xType = CompiletimeXmlType.buildFromAttachment(localName, 
                    (String)_attachmentNames.get(localName), 
                    props[i].getType(), _ctx); }
      return props; }

    assert(isSignature());

    if (isSignature()) {
      XmlProperty[] result = new XmlProperty[_partTypes.length];

      for (int i = 0; i < _partTypes.length; i++) {
        CompiletimeXmlType partType = _partTypes[i];
        if (_partNames[i] != null) 
        {
          // The map is never null here, because initFromSignature always creates it. The
          // attachment type replaces the part type in the returned property only.
          if (_attachmentNames.get(_partNames[i].getLocalPart()) != null) {
            String localName = _partNames[i].getLocalPart();
            partType = 
              CompiletimeXmlType.buildFromAttachment(localName, 
                (String)_attachmentNames.get(localName), _partTypes[i], _ctx); } }
        // Signature parts are never optional or multiple, and they are nillable exactly when the
        // holder reports SOAP encoding.
        result[i] = new XmlProperty(i, _partNames[i], false, false,
          _ctx.isSoapEncoded(), partType); }

      return result;
    }

    return null;
  }

  /**
   * Unlike getProperties, this excludes everything the immediate base type declares, so only
   * properties this type adds are listed; signature parts keep their plain types and are never
   * nillable here.
   */
  public XmlProperty[] getNoninheritedProperties() {
    if (!isSignature() && !isStructure()) return null;

    if (_sType != null) {
      FlattenedModel result = flatListOfTypesFromContentModel(_sType,
        _sType.getBaseType(), _ctx);
      return result.getProperties(); }

    assert(isSignature());

    if (isSignature()) {
      XmlProperty[] result = new XmlProperty[_partTypes.length];

      for (int i = 0; i < _partTypes.length; i++) {
        result[i] = new XmlProperty(i, _partNames[i], false, false,
          false, _partTypes[i]); }

      return result; }

    return null; }

  /**
   * Example: a complex type with one element property of maxOccurs unbounded or 3 is a literal
   * array; maxOccurs 1, an extra property or a lone attribute is not.
   */
  boolean isLiteralArray() {
    SchemaType sType = getSchemaType();
    if (sType == null) return false;
    if ((sType.isSimpleType() ||
      sType.getContentType() == SchemaType.SIMPLE_CONTENT))
      return false;

    SchemaProperty[] prop = sType.getProperties();
    if (!(prop.length == 1 && !prop[0].isAttribute())) return false;

    BigInteger max = prop[0].getMaxOccurs();
    if (max != null && max.compareTo(BigInteger.ONE) <= 0) return false;

    return true; }

  /**
   * True when the whole content model is one wildcard whose maxOccurs exceeds one.
   */
  boolean isLiteralArrayOfWildcardElements() {
    SchemaType sType = getSchemaType();
    if (sType == null) return false;
    if ((sType.isSimpleType() ||
      sType.getContentType() == SchemaType.SIMPLE_CONTENT))
      return false;

    SchemaParticle sPart = sType.getContentModel();
    if (sPart == null) return false;

    if (sPart.getParticleType() != SchemaParticle.WILDCARD) return false;

    if (sPart.getIntMaxOccurs() <= 1) return false;

    return true; }

  /**
   * With no schema type the item is taken as nillable; otherwise the single element property
   * decides, and any other shape answers false.
   */
  boolean isArrayItemNillable() {
    SchemaType sType = getSchemaType();
    if (sType == null) return true;
    if ((sType.isSimpleType() ||
      sType.getContentType() == SchemaType.SIMPLE_CONTENT))
      return false;

    SchemaProperty[] prop = sType.getProperties();
    if (!(prop.length == 1 && !prop[0].isAttribute())) return false;

    return prop[0].hasNillable() != SchemaProperty.NEVER; }

  /**
   * Takes the schema type from the array info, so schema-based queries such as isStructure also
   * work on SOAP arrays.
   */
  protected final void initSoapArrayInfo(SOAPArrayInfo info) {
    assert(getTypeVariety() == XMLTYPE_SOAPARRAY);
    assert(getSchemaType() == null);
    assert(_saInfo == null);
    _saInfo = info;
    _sType = _saInfo.getArrayType();
  }

  /**
   * For a SOAP array the item is its item type under the item element name, or a nested SOAP array
   * when there is no item type, or null. Wildcard arrays are checked before literal arrays: they
   * yield the wildcard type, and a literal array yields its single property's type.
   */
  public CompiletimeXmlType getArrayItemType() {
    if (getTypeVariety() == XMLTYPE_SOAPARRAY) {
      SchemaType sType = _saInfo.getItemType();
      if (sType != null)
      {
        return _ctx.addSchemaType(sType, _saInfo.getElementName());
      } else {
        SOAPArrayInfo nestedInfo = _saInfo.nestedSOAPArrayInfo();
        if (nestedInfo != null)
          return _ctx.addSOAPArrayInfo(nestedInfo); }

      return null; }

    if (isLiteralArrayOfWildcardElements())
      return  _ctx.addWildcardType();

    if (isLiteralArray()) {
      SchemaProperty[] sProps = _sType.getProperties();
      assert(sProps.length == 1 && !sProps[0].isAttribute());
      return _ctx.addSchemaType(sProps[0].getType(), sProps[0].getName()); }

    return null; }

  /**
   * Counts array levels recursively: a literal array of a literal array of ints gives 1 + (1 + 0)
   * = 2. SOAP arrays report their own nesting count.
   */
  public int getArrayNestingCount() {
    if (getTypeVariety() == XMLTYPE_SOAPARRAY)
      return _saInfo.getNestingCount();

    if (isLiteralArray() || isLiteralArrayOfWildcardElements())
      return 1 + getArrayItemType().getArrayNestingCount();

    return 0;
  }

  /**
   * A literal array has one outermost dimension, a SOAP array reports the dimension count of its
   * outer level, and anything else gives 0.
   */
  public int getArrayOutermostDimensions() {
    if (getTypeVariety() == XMLTYPE_SOAPARRAY)
      return _saInfo.getOutermostDimensions();

    if (isLiteralArray())
      return 1;

    return 0; }

  /**
   * Wildcard arrays have no item element name, so they answer null before the literal-array
   * branch.
   */
  public QName getArrayItemElementName() {
    if (getTypeVariety() == XMLTYPE_SOAPARRAY)
      return _saInfo.getElementName();

    if (isLiteralArrayOfWildcardElements())
        return null;

    if (isLiteralArray()) {
      SchemaProperty[] sProps = _sType.getProperties();
      assert(sProps.length == 1 && !sProps[0].isAttribute());
      return sProps[0].getName(); }

    return null; }

  /**
   * The flag passed is true unless the holder targets SOAP 1.2.
   */
  public SOAPArrayType getShapedArrayType() {
    if (getTypeVariety() == XMLTYPE_SOAPARRAY)
      return _saInfo.getShapedArrayType(!_ctx.isSoap12());

    return null; }

  /**
   * Only doc contents qualify, and only when the document's Java class name equals the Java type's
   * dotted name; marshalling uses the same test through canMarshalFromXBeanAsDocument.
   */
  public boolean canUnmarshalToXBeanAsDocument(
    CompiletimeJavaType jType)
  {
    if (getTypeVariety() != XMLTYPE_GLOBALELEMENTCONTENTS) return false;
    String xbeanName = _docType.getFullJavaName();
    if (xbeanName == null) return false;
    return xbeanName.equals(jType.getFullyDottedName());
  }

  public boolean canMarshalFromXBeanAsDocument(
      CompiletimeJavaType jType)
  {
    return canUnmarshalToXBeanAsDocument(jType);
  }

  /**
   * Looks up the schema type generated for the Java class and accepts when it is assignable from
   * this schema type.
   */
  public boolean canUnmarshalToXBean(CompiletimeJavaType jType)
  {
    if (getSchemaType() == null) return false;
    String xbeanJavaTypeName = jType.getFullyDottedName();
    SchemaType jsType = _ctx.typeForClassname(xbeanJavaTypeName);
    if (jsType == null) return false;
    return jsType.isAssignableFrom(getSchemaType());
  }

  public boolean canMarshalFromXBean(CompiletimeJavaType jType)
  {
    return canUnmarshalToXBean(jType);
  }

  /**
   * The Java class must be a document type with exactly one element property; that element's type,
   * one level in, must be assignable from this schema type.
   */
  public boolean canUnmarshalToXBeanUnwrapped(CompiletimeJavaType jType)
  {
    if (getSchemaType() == null) return false;
    String xbeanJavaTypeName = jType.getFullyDottedName();
    SchemaType jsType = _ctx.typeForClassname(xbeanJavaTypeName);
    if (jsType == null) return false;

    if (!jsType.isDocumentType()) return false;
    if (jsType.getElementProperties().length != 1) return false;
    SchemaType unwrappedType = jsType.getElementProperties()[0].getType();
    return unwrappedType.isAssignableFrom(getSchemaType());
  }

  public boolean canMarshalFromXBeanUnwrapped(CompiletimeJavaType jType)
  {
    return canUnmarshalToXBeanUnwrapped(jType);
  }

  /**
   * Goes one level deeper than the unwrapped test: the document's single element type must itself
   * have exactly one element property, whose type must accept this schema type.
   */
  public boolean canUnmarshalToXBeanTwiceUnwrapped(CompiletimeJavaType jType)
  {
    if (getSchemaType() == null) return false;
    String xbeanJavaTypeName = jType.getFullyDottedName();
    SchemaType jsType = _ctx.typeForClassname(xbeanJavaTypeName);
    if (jsType == null) return false;

    if (!jsType.isDocumentType()) return false;
    if (jsType.getElementProperties().length != 1) return false;
    SchemaType unwrappedOnceType = jsType.getElementProperties()[0].getType();

    if (unwrappedOnceType.getElementProperties().length != 1) return false;
    SchemaType unwrappedTwiceType = unwrappedOnceType.getElementProperties()[0].getType();

    return unwrappedTwiceType.isAssignableFrom(getSchemaType());
  }

  public boolean canMarshalFromXBeanTwiceUnwrapped(CompiletimeJavaType jType)
  {
    return canUnmarshalToXBeanTwiceUnwrapped(jType);
  }

  public boolean isSoapArray() {
    return getTypeVariety() == XMLTYPE_SOAPARRAY; }

  public boolean isWsdlSignature() {
    return getTypeVariety() == XMLTYPE_WSDLSIG; }

  public boolean isDocContents() {
    return getTypeVariety() == XMLTYPE_GLOBALELEMENTCONTENTS; }

  /**
   * Without a schema type the code is BTC_NOT_BUILTIN, so no atomic conversion applies.
   */
  public int getAtomicCode() {
    if (_sType == null) return SchemaType.BTC_NOT_BUILTIN;
    return AtomicTypes.BTCCodeFromSchemaType(_sType); }

  public boolean isAtomicTypeCompatibleWith(int jCode) {
    if (_sType == null) return false;
    return AtomicTypes.isCompatible(_sType, jCode); }

  /**
   * Defaults to collapse when there is no schema type.
   */
  public int getWhiteSpaceRule() {
    if (_sType == null) return SchemaType.WS_COLLAPSE;
    return _sType.getWhiteSpaceRule(); }

  public boolean isWildcard() {
    return getTypeVariety() == XMLTYPE_WILDCARD; }

  public boolean isMimeVoid() {
    return getTypeVariety() == XMLTYPE_MIMEVOID; }

  public boolean isSoapVoid() {
    return getTypeVariety() == XMLTYPE_SOAPVOID; }

  public boolean isWrappedType() {
    return getTypeVariety() == XMLTYPE_WRAPPEDTYPE; }

  /**
   * Requires a literal array whose item type is the anyType of XmlObject and whose item element
   * has the local name item.
   */
  private boolean looksLikeCollection() {
    if (!isLiteralArray())
      return false;
    
    CompiletimeXmlType item = this.getArrayItemType();
    if (!XmlObject.type.equals(item.getSchemaType()))
      return false;
    
    if (getArrayItemElementName()==null)
      return false;
    
    // a safety step to make sure the element's name is "item"
    if (getArrayItemElementName().getLocalPart().equals("item"))
      return true;
    else
      return false;
  }

  /**
   * Returns true if this type looks like a List:
   * collection(1:many) with element "item" and array item type "anyType"
   */
  public boolean looksLikeList() {
    // The type name must be a known list name such as ArrayList before the content shape is
    // tested; anonymous types never qualify.
    if (_sType==null || _sType.getName()==null)
      return false;
    // the collection's name is a known list name
    if (!LIST_NAMES.contains(_sType.getName().getLocalPart()))
      return false;
    return looksLikeCollection();
  }

  /**
   * Returns true if this type looks like a Set:
   * collection(1:many) with element "item" and array item type "anyType"
   */
  public boolean looksLikeSet() {
    if (_sType==null || _sType.getName()==null)
      return false;
    // the collection's name is a known set name
    if (!SET_NAMES.contains(_sType.getName().getLocalPart()))
      return false;
    return looksLikeCollection();
  }

  /**
   * Returns true if this type looks like a Map.
   * collection(1:many) with elements "key", "value" and both array item types "anyType"
   */
  public boolean looksLikeMap() {
    // Beyond the name, the item element must be named item and be a structure with exactly two
    // properties, key first and value second, each required, single and of anyType.
    if (_sType==null || _sType.getName()==null)
      return false;
    // the collection's name is a known map name
    if (!MAP_NAMES.contains(_sType.getName().getLocalPart()))
      return false;

    if (!isLiteralArray())
      return false;

    CompiletimeXmlType item = this.getArrayItemType();
    if (getArrayItemElementName()==null ||
        !getArrayItemElementName().getLocalPart().equals("item"))
      return false;

    if (!item.isStructure())
      return false;

    XmlProperty [] props = item.getProperties();
    if (props.length != 2)
      return false;

    if (props[0].getName()==null ||
        !props[0].getName().getLocalPart().equals("key"))
      return false;
    if (props[1].getName()==null ||
        !props[1].getName().getLocalPart().equals("value"))
      return false;

    if (props[0].isMultiple() || props[0].isOptional())
      return false;
    if (props[1].isMultiple() || props[1].isOptional())
      return false;

    if (!XmlObject.type.equals(props[0].getType().getSchemaType()))
      return false;
    if (!XmlObject.type.equals(props[1].getType().getSchemaType()))
      return false;

    return true;
  }

  /**
   * Hashes only fields that equals also compares for the same variety, so equal instances hash
   * alike. Void and wildcard varieties return fixed constants; a signature hashes to its part
   * count plus its first part's hash, so two parts whose first hashes to 7 give 9; an attachment
   * adds its name and content-type hashes.
   */
  public int hashCode() {
    switch (getTypeVariety()) {
      case XMLTYPE_SCHEMATYPE:
      case XMLTYPE_WRAPPEDTYPE:
        return _sType.hashCode();

      case XMLTYPE_SOAPARRAY:
        return _saInfo.hashCode();

      case XMLTYPE_WSDLSIG:
        return (_partTypes.length + (_partTypes.length == 0 ? 0 : _partTypes[0].hashCode()));

      case XMLTYPE_GLOBALELEMENTCONTENTS:
        return _docType.hashCode();

      case XMLTYPE_WILDCARD:
        return -629491010;

      case XMLTYPE_MIMEVOID:
        return 14318097;

      case XMLTYPE_SOAPVOID:
        return 1934067001;

      case XMLTYPE_ATTACHMENTWSDLPART: 
        return _partName.hashCode() + _partContentType.hashCode();

      default:
        assert(false);
        return 0; }}

  /**
   * Writes the schema type's string and then the document type's, each as null when absent; this
   * fixed order is the layout of the record in the saved plan.
   */
  public void saveCompiled(PlanSaveContext ctx)
    throws IOException
  {
    ctx.writeString(_sType == null ? null : _sType.toString());
    ctx.writeString(_docType == null ? null : _docType.toString());
  }

  /**
   * Instances of other classes, subclasses included, are never equal, and neither are instances of
   * different varieties; all void or wildcard instances of one variety equal each other.
   */
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!obj.getClass().equals(getClass())) return false;
    CompiletimeXmlType cxt = (CompiletimeXmlType)obj;

    if (cxt.getTypeVariety() != getTypeVariety()) return false;

    switch (getTypeVariety()) {
      case XMLTYPE_MIMEVOID:
      case XMLTYPE_SOAPVOID:
      case XMLTYPE_WILDCARD: return true;
      case XMLTYPE_SCHEMATYPE:     return _sType.equals(cxt._sType);
      case XMLTYPE_SOAPARRAY:      return _saInfo.equals(cxt._saInfo);
      case XMLTYPE_WSDLSIG:
      {
        // Signatures compare top element name, part count, then each part's name, with null
        // matching only null, and type in order; attachment names are not compared.
        if ((_topEltName == null) != (cxt._topEltName == null)) return false;
        if (_topEltName != null && !_topEltName.equals(cxt._topEltName)) return false;
        assert(_sType == null);
        if (_partTypes.length != cxt._partTypes.length) return false;

        for (int i = 0; i < _partTypes.length; i++) {
          if (_partNames[i] == null ? cxt._partNames[i] != null : !_partNames[i].equals(cxt._partNames[i])) return false;
          if (!_partTypes[i].equals(cxt._partTypes[i])) return false;
        }
        return true;
      }
      case XMLTYPE_GLOBALELEMENTCONTENTS:
      {
        // Doc contents match only when both the document and its content type match.
        return _docType.equals(cxt._docType) &&
          _sType.equals(cxt._sType);
      }
      case XMLTYPE_WRAPPEDTYPE:
      {
        // Wrapped types match only when the element name, with null matching only null, and the
        // schema type both match.
        if ((_topEltName == null) != (cxt._topEltName == null)) return false;
        if (_topEltName != null && !_topEltName.equals(cxt._topEltName)) return false;
        return _sType.equals(cxt._sType);
      }
      case XMLTYPE_ATTACHMENTWSDLPART:
      {
        // Attachments compare only part name and content type, not their schema-side type.
        if ((_partContentType.equals(cxt._partContentType) && _partName.equals(cxt._partName)))
          return true;
        else
          return false;
      }
      default: assert(false); return false;
    }
  }

  /**
   * Named schema types print as a pretty QName, and an anonymous wrapped type gets a " (W)"
   * suffix; the variety switch below is reached only without a schema type.
   */
  public String toString() {
    if (_sType != null) {
      QName name = _sType.getName();

      if (name != null) return QNameHelper.pretty(name);

      if (getTypeVariety() == XMLTYPE_WRAPPEDTYPE)
        return _sType.toString() + " (W)";

      return _sType.toString(); }

    switch (getTypeVariety()) {
      case XMLTYPE_WILDCARD:
        return "wildcard";

      case XMLTYPE_MIMEVOID:
        return "void";

      case XMLTYPE_SOAPVOID:
        return "soapvoid";

      case XMLTYPE_SOAPARRAY:
        // Reached only when the array info supplied no schema type; prints the array QName
        // followed by its SOAP 1.1 dimension string.
        SOAPArrayType sat = _saInfo.getShapedArrayType(!_ctx.isSoap12());
        return QNameHelper.pretty(sat.getQName()) + sat.soap11DimensionString();

      case XMLTYPE_WSDLSIG: {
        StringBuffer buf = new StringBuffer();

        buf.append(QNameHelper.pretty(_topEltName));
        buf.append('(');

        // Prints each part as its type then its name, separated by ", ", inside parentheses after
        // the top element name.
        for (int i = 0; i < _partTypes.length; i++) {
          buf.append(_partTypes[i].toString());
          buf.append(' ');
          buf.append(QNameHelper.pretty(_partNames[i]));
          if (i < _partTypes.length - 1) buf.append(", "); }

        buf.append(')');
        return buf.toString();
      }
      case XMLTYPE_ATTACHMENTWSDLPART:
      {
        return "attachment: " + _partName + " " + _partContentType;
      }
      default: return "unknown Xml type"; }}

  /**
   * One property of a structure or signature: its position, name and type, and whether it is
   * optional, repeated or nillable. When built from a SchemaProperty, occurrence and nillability
   * are read from that property on each call; otherwise the explicit flags answer.
   */
  public static class XmlProperty {
    private SchemaProperty _underlyingProp;
    private int _index;
    /**
     * Not final: getProperties overwrites it with an attachment type for properties named in the
     * attachment map.
     */
    private CompiletimeXmlType _xType;
    private QName _qname;
    private boolean _optional;
    private boolean _multiple;
    private boolean _nillable;

    /**
     * Registers the property's type with the holder under the property's name; the explicit flags
     * stay false and are never read because _underlyingProp is set.
     */
    public XmlProperty(int index, SchemaProperty prop, CompiletimePlanHolder ctx) {
      _index = index;
      _underlyingProp = prop;
      _qname = prop.getName();
      _xType = ctx.addSchemaType(prop.getType(), _qname); }

    public XmlProperty(int index, QName xName, boolean optional, boolean multiple,
        boolean nillable, CompiletimeXmlType xType) {
      _index = index;
      _qname = xName;
      _xType = xType;
      _optional = optional;
      _multiple = multiple;
      _nillable = nillable; }

    public QName getName() { return _qname; }

    public CompiletimeXmlType getType() { return _xType; }

    /**
     * A backed property is optional exactly when its minOccurs is zero.
     */
    boolean isOptional() {
      if (_underlyingProp == null) return _optional;
      return _underlyingProp.getMinOccurs().equals(BigInteger.ZERO); }

    /**
     * A null maxOccurs means unbounded, so null or 2 give true and 1 gives false.
     */
    public boolean isMultiple() {
      if (_underlyingProp == null) return _multiple;
      BigInteger max = _underlyingProp.getMaxOccurs();
      return max == null || max.compareTo(BigInteger.ONE) > 0; }

    boolean isNillable() {
      if (_underlyingProp == null) return _nillable;
      return _underlyingProp.hasNillable() != SchemaProperty.NEVER; }

    /**
     * Unbacked properties, such as wildcards and signature parts, are never attributes.
     */
    boolean isAttribute() {
      if (_underlyingProp == null) return false;
      return _underlyingProp.isAttribute(); }

    int getIndex() { return _index; }

    /**
     * Prints as "[type].name" followed by " Att" for attributes or " Elm" otherwise, including
     * wildcard and signature properties.
     */
    public String toString() {
      return "[" + _xType.toString() + "]." + _qname +
        ((isAttribute()) ? " Att" : " Elm"); }
  }
}
