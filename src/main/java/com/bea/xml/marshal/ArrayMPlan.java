/*
 * Marshals a Java array or collection as a run of repeated XML item elements, for both
 * SOAP-encoded and literal array types. compile checks that the Java and XML types are both
 * array-like, picks one of three traversal styles and an item plan, and stores them through init.
 * saveCompiled and loadForRuntime persist those same fields in the same order. At marshal time,
 * getArrayLength measures the object, and an arrayType is written when a default array type
 * exists. getArrayIterator then walks the items outer level first, and the item plan writes each
 * one.
 */
package com.bea.xml.marshal;

import com.bea.xbean.common.QNameHelper;
import com.bea.xml.soap.SOAPArrayType;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.namespace.QName;

public class ArrayMPlan extends MarshalPlan {
    /**
     * The QName that substituteXsiType returns when the plan has a SOAP array type, built from a
     * local name and a namespace.
     */
    private static final QName SOAPENC_ARRAY =
        QNameHelper.forLNS("Array", "http://schemas.miberel.org/soap/encoding/");

    /**
     * saveCompiled writes these style codes as ints and loadForRuntime reads them back, so their
     * values must stay stable.
     */
    private static final int STYLE_NESTED_ARRAYS = 0;
    private static final int STYLE_NESTED_COLLECTIONS = 1;
    private static final int STYLE_BIG_ARRAY = 2;

    /**
     * Returns false through ctx.error when the types cannot be paired. On success it ends by
     * calling init, so compile must run before marshal or saveCompiled.
     */
    protected boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx) {
        if (!super.compile(jType, xType, ctx)) {
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");
        }
        if (!jType.isArray() && !jType.isByteArray() && !jType.isCollection()) {
            return ctx.error("Cannot marshal non-array Java " + jType + " to XML " + xType);
        }
        if (!xType.isSoapArray() && !xType.isLiteralArray() && !xType.isLiteralArrayOfWildcardElements()) {
            return ctx.error("Cannot marshal array or collection Java " +
                    jType + " to non-array XML " + xType);
        }
        CompiletimeXmlType itemType = xType.getArrayItemType();
        if (itemType == null) {
            return ctx.error("Cannot determine array item type for XML " + xType);
        }
        
        // Find the inner plan, and determine traversal style
        int style;
        MarshalPlan innerPlan;
        // Two cases are allowed. If the Java array's flat rank is no more than the XML nesting
        // count, it is written as one flat run of items. Otherwise it must have at least as many
        // levels as the XML array's outermost dimensions, and the items come from that depth. A
        // rank between the two is an error.
        if (jType.isArray()) {
            int rank = jType.getFlatArrayRank();
            int usedRank;
            if (rank <= xType.getArrayNestingCount()) {
                style = STYLE_BIG_ARRAY;
                usedRank = 1;
            } else if (rank < xType.getArrayOutermostDimensions()) {
                return ctx.error("Nesting of Java " + jType + " does not match rank of XML array " + xType);
            } else {
                style = STYLE_NESTED_ARRAYS;
                usedRank = xType.getArrayOutermostDimensions();
            }
            // The item plan is compiled for the Java type reached after usedRank levels: one level
            // for the flat style, or the full outer rank for the nested style.
            innerPlan = ctx.ensureMarshalPlan(jType.getItemType(usedRank), itemType);
        } else {
            // Collection items carry no static type here, so their plan is built for the Java
            // object type.
            innerPlan = ctx.ensureMarshalPlan(ctx.getJavaObjectType(), itemType);
            style = STYLE_NESTED_COLLECTIONS;
        }
        
        // Items whose element name is not declared are written as unqualified Item elements.
        QName elmName = xType.getArrayItemElementName();
        if (elmName == null) {
            elmName = QNameHelper.forLN("Item");
        }
        
        // SOAP-encoded array items are positional, so a null item is always written as nil there.
        init(xType.getShapedArrayType(), elmName, innerPlan, style, xType.isSoapArray() || xType.isArrayItemNillable());
        return true;
    }
    
    /**
     * Sets every field that marshal, getArrayLength and saveCompiled read. compile calls it as its
     * last step.
     */
    public void init(SOAPArrayType defaultType, QName elmName, MarshalPlan itemPlan, int style, boolean itemNillable) {
        _defaultArrayType = defaultType;
        _elmName = elmName;
        _itemPlan = itemPlan;
        _arrayStyle = style;
        _itemNillable = itemNillable;
    }

    public void marshal(Object obj, MarshalContext context) {
        // Marshal an array
        assert obj != null : "Obj must not be null here. Check it above!";
        
        // Sizes are measured first because writeSOAPArrayType needs them before any item element
        // is written.
        int[] arraySizes = getArrayLength(obj);

        // Do we have to output the SOAP-Array:arrayType element?
        if (_defaultArrayType != null) {
            context.writeSOAPArrayType(_defaultArrayType, arraySizes);
        }

        Iterator i = getArrayIterator(obj, arraySizes);
        while (i.hasNext()) {
            // The item is always optional for arrays: a null item is nil where the item is
            // nillable, else left out
            context.writeElementObjectOrHref(_elmName, i.next(), _itemPlan, _itemNillable, true);
        }
    }
    
    /**
     * An array has no single text value, so this attribute/text variant always throws.
     */
    public String marshal(Object obj, boolean isAttribute, MarshalContext context) {
        throw new MarshalException("StructureMPlan does not suport this method.");
    }
    
    /**
     * Plans with a default array type report the encoding Array QName. Plans without one return
     * null.
     */
    public QName substituteXsiType() {
        return _defaultArrayType == null ? null : SOAPENC_ARRAY;
    }
    
    /**
     * When null, no arrayType is written and getArrayLength works with a single dimension.
     */
    private SOAPArrayType _defaultArrayType;
    private QName _elmName;
    private int _arrayStyle;
    private MarshalPlan _itemPlan;
    private boolean _itemNillable;
    
    /**
     * Fills dims with the lengths found by following element 0 at each level, so the first row
     * sets the shape. A null or empty level sets its entry and every deeper entry to 0, then
     * stops. For example, {{1,2,3},{4,5,6}} with two slots gives [2, 3], and an empty outer array
     * gives [0, 0].
     */
    private static void findFirstArrayDimensions(int[] dims, Object checkArray) {
        int i = 0;
        int len;
        while (true) {
            len = checkArray == null ? 0 : Array.getLength(checkArray);
            dims[i] = len;
            if (len == 0) {
                while (++i < dims.length) {
                    dims[i] = 0;
                }
            }
            if (++i >= dims.length) {
                return ;
            }
            checkArray = Array.get(checkArray, 0);
        }
    }
        
    /**
     * Performs the same walk for nested collections, following the first element of each level. A
     * null or empty collection sets the rest of dims to 0.
     */
    private static void findFirstCollectionDimensions(int[] dims, Collection checkColl) {
        int i = 0;
        int len;
        while (true) {
            len = checkColl == null ? 0 : checkColl.size();
            dims[i] = len;
            if (len == 0) {
                while (++i < dims.length) {
                    dims[i] = 0;
                }
            }
            if (++i >= dims.length) {
                return ;
            }
            checkColl = (Collection) checkColl.iterator().next();
        }
    }
    
    /**
     * Determines the array lengths for the obj, given its style.
     */
    private int[] getArrayLength(Object obj) {
        assert obj != null : "obj must not be null.";
        // The number of dimensions comes from the SOAP array type when there is one; otherwise
        // there is a single dimension.
        int[] dims = _defaultArrayType == null ? new int[1] : _defaultArrayType.getDimensions();
        switch (_arrayStyle) {
        case STYLE_NESTED_ARRAYS:
            findFirstArrayDimensions(dims, obj);
            break;
        case STYLE_NESTED_COLLECTIONS:
            findFirstCollectionDimensions(dims, (Collection) obj);
            break;
        // A flat Java array can stand for a multi-dimensional SOAP array. The leading declared
        // sizes are kept, with non-positive ones raised to 1. The last size is the length divided
        // by their product, rounded up. For example, declared [2, 0] with 7 items gives product 2
        // and last size (7 + 1) / 2 = 4, so [2, 4].
        case STYLE_BIG_ARRAY:
            int product = 1;
            int objLen = Array.getLength(obj);
            for (int i = 0; i < dims.length - 1; i++) {
                if (dims[i] <= 0)
                    dims[i] = 1;
                product *= dims[i];
            }
            dims[dims.length - 1] = (objLen + (product - 1)) / product;
            break;
        default:
            throw new IllegalStateException("Style not recognized.");
        }
        return dims;
    }
    
    /**
     * Returns an iterator for the items in an array.
     */
    private Iterator getArrayIterator(Object obj, int[] dimensions) {
        assert obj != null : "obj must not be null.";
        switch (_arrayStyle) {
        case STYLE_NESTED_ARRAYS:
            return new NestedArrayIterator(obj, dimensions);

        case STYLE_NESTED_COLLECTIONS:
            return new NestedCollectionIterator((Collection) obj, dimensions);

        case STYLE_BIG_ARRAY:
            // The flat style iterates over the real length only, so slots counted by a rounded-up
            // last size but holding no data are not written.
            return new NestedArrayIterator(obj, new int[] { Array.getLength(obj) });

        default:
            throw new IllegalStateException("Style not recognized.");
        }
    }
    
    /**
     * Walks a nested Java array like an odometer over the measured dimensions. _index holds the
     * position at each level, _arrayToDereference caches the sub-array reached at each level, and
     * _dim is the level the next call starts from. Every row is read using the sizes measured from
     * the first one.
     */
    private static class NestedArrayIterator implements Iterator {
        private int[] _index;
        private int[] _dimensions;
        private Object[] _arrayToDereference;
        private int _dim;

        NestedArrayIterator(Object array, int[] dimensions) {
            // An empty inner dimension makes every enclosing dimension empty
            _index = new int[dimensions.length];
            _dimensions = new int[dimensions.length];
            _arrayToDereference = new Object[dimensions.length];
            // Copying the dimensions means the zeroing below leaves the caller's array unchanged.
            // For example, [2, 0] becomes [0, 0], so hasNext is false at once.
            System.arraycopy(dimensions, 0, _dimensions, 0, dimensions.length);
            for (int i = _dimensions.length - 2; i >= 0; i--) {
                if (_dimensions[i + 1] == 0)
                    _dimensions[i] = 0;
            }
            _arrayToDereference[0] = array;
            _dim = 0;
        }

        public boolean hasNext() {
            return _index[0] < _dimensions[0];
        }

        /**
         * Descends from _dim to the last level, fetching each sub-array, then returns the leaf and
         * advances with carry into the outer levels. With dimensions [2, 3], after [0][2] the
         * inner index reaches 3, resets to 0, and the row index becomes 1, so the next call
         * fetches row 1 afresh.
         */
        public Object next() {
            // Go down to the lowest level iterator that still has something
            while (_dim < _dimensions.length - 1) {
                _arrayToDereference[_dim + 1] =
                    Array.get(_arrayToDereference[_dim], _index[_dim]);
                _dim++;
            }
            Object result = Array.get(_arrayToDereference[_dim], _index[_dim]);
            _index[_dim]++;
            // If we got to the end of this level,
            // propagate the increment up until we get
            // to a level that has something left to give
            // or until we got to the end of the top level iterator.
            while (_dim > 0 && _index[_dim] >= _dimensions[_dim]) {
                _index[_dim] = 0;
                _dim--;
                _index[_dim]++;
            }
            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
    
    /**
     * Runs the same odometer over nested collections, keeping one live Iterator per level instead
     * of sub-arrays. A level that is null or runs out early yields null items, so short inner
     * collections are padded with nulls up to the sizes measured from the first element.
     */
    private static class NestedCollectionIterator implements Iterator {
        private int[] _index;
        private int[] _dimensions;
        private Iterator[] _iteratorToDereference;
        private int _dim;

        NestedCollectionIterator(Collection coll, int[] dimensions) {
            // An empty inner dimension makes every enclosing dimension empty
            _index = new int[dimensions.length];
            _dimensions = new int[dimensions.length];
            _iteratorToDereference = new Iterator[dimensions.length];
            System.arraycopy(dimensions, 0, _dimensions, 0, dimensions.length);
            for (int i = _dimensions.length - 2; i >= 0; i--) {
                if (_dimensions[i + 1] == 0)
                    _dimensions[i] = 0;
            }
            _iteratorToDereference[0] = coll.iterator();
            _dim = 0;
        }

        public boolean hasNext() {
            return _index[0] < _dimensions[0];
        }

        public Object next() {
            // Go down to the lowest level iterator that still has something
            while (_dim < _dimensions.length - 1) {                                
                Iterator it = _iteratorToDereference[_dim];
                // Each descent takes the next element of the outer iterator. This stays in step
                // with the index carry because a level is only re-entered after its inner level
                // has wrapped.
                Collection c = (it == null || !it.hasNext()) ? 
                    null : (Collection) _iteratorToDereference[_dim].next();
                _iteratorToDereference[_dim + 1] = 
                    c == null ? null : c.iterator();                
                _dim++;
            }
            Iterator it = _iteratorToDereference[_dim];
            Object result = ( it == null || !it.hasNext()) 
                ? null : it.next();            
            _index[_dim]++;
            // If we got to the end of this level,
            // propagate the increment up until we get
            // to a level that has something left to give
            // or until we got to the end of the top level iterator.
            while (_dim > 0 && _index[_dim] >= _dimensions[_dim]) {
                _index[_dim] = 0;
                _dim--;
                _index[_dim]++;
            }
            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
        
    /**
     * Field order here must match loadForRuntime exactly, after the superclass's own data.
     */
    public void saveCompiled(PlanSaveContext saveContext)
        throws IOException
    {
        super.saveCompiled(saveContext);
        saveContext.writeSOAPArrayType(_defaultArrayType);
        saveContext.writeQName(_elmName);
        saveContext.writeInt(_arrayStyle);
        saveContext.writeMPlanRef(_itemPlan);
        saveContext.writeBoolean(_itemNillable);
    }
    
    public void loadForRuntime(PlanLoadContext loadContext)
        throws IOException
    {
        super.loadForRuntime(loadContext);
        _defaultArrayType = loadContext.readSOAPArrayType();
        _elmName = loadContext.readQName();
        _arrayStyle = loadContext.readInt();
        _itemPlan = loadContext.readMPlanRef();
        _itemNillable = loadContext.readBoolean();
    }
}
