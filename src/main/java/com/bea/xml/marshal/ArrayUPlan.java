/*
 * Builds a Java array, ArrayList-backed list or HashSet from a sequence of XML array item
 * elements, either SOAP-encoded or literal. compile pairs the Java and XML types, chooses a
 * traversal style and an item plan, and stores them through init; saveCompiled and loadForRuntime
 * persist those fields in the same order. unmarshal reads any arrayType and offset found on the
 * element and may switch the item plan or style to fit that type. It then feeds each item, with
 * its optional position, into an UnmarshalledArray. That builder places items into nested lists,
 * creates the result object, and copies the unwrapped values into it when complete runs.
 */
package com.bea.xml.marshal;

import com.bea.xml.soap.SOAPArrayType;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

public class ArrayUPlan
    extends UnmarshalPlan
{
    protected ArrayUPlan()
    {

    }

    /**
     * Returns false through ctx.error when the types cannot be paired. Besides arrays, only
     * collection types implemented by ArrayList or HashSet are accepted.
     */
    public boolean compile(CompiletimeJavaType jType, CompiletimeXmlType xType, CompiletimePlanHolder ctx)
    {
        if (!super.compile(jType, xType, ctx))
        {
            return ctx.error("Can not match java '" + jType + "' with xml '" + xType + "'.");
        }
        if (!(jType.isArray() || jType.isByteArray() || jType.isImplementedByArrayList() || jType.isImplementedByHashSet()))
        {
            return ctx.error("Cannot unmarshal non-collection or array " +
                    jType + " from XML " + xType);
        }
        if (!xType.isSoapArray() && !xType.isLiteralArray() && !xType.isLiteralArrayOfWildcardElements())
        {
            return ctx.error("Cannot unmarshal " +
                    jType + " from non-array XML " + xType);
        }
        CompiletimeXmlType itemType = xType.getArrayItemType();
        if (itemType == null)
        {
            return ctx.error("Cannot determine array item type for XML " + xType);
        }

        // Find the inner plan, and determine traversal style
        int style;
        UnmarshalPlan innerPlan;
        if (jType.isArray())
        {
            int rank = jType.getFlatArrayRank();
            int usedRank;
            // Uses the same rank rule as the marshalling side. A Java rank within the XML nesting
            // count gives one flat run. A rank that covers the outermost dimensions gives nested
            // arrays. Anything in between is an error.
            if (rank <= xType.getArrayNestingCount())
            {
                style = STYLE_BIG_ARRAY;
                usedRank = 1;
            }
            else if (rank < xType.getArrayOutermostDimensions())
            {
                return ctx.error("Nesting of Java " + jType + " does not match rank of XML array " + xType);
            }
            else
            {
                style = STYLE_NESTED_ARRAYS;
                usedRank = xType.getArrayOutermostDimensions();
            }
            innerPlan = ctx.ensureUnmarshalPlan(jType.getItemType(usedRank), itemType);
        }
        else
        {
            innerPlan = ctx.ensureUnmarshalPlan(ctx.getJavaObjectType(), itemType);
            // Collection items are built as plain objects, and the collection's implementation
            // decides between list style and set style.
            style = jType.isImplementedByArrayList() ? STYLE_NESTED_LISTS : STYLE_NESTED_SETS;
        }

        init(xType.getShapedArrayType(), innerPlan, style);
        return true;
    }

    /**
     * Writes the fields in the exact order that loadForRuntime reads them.
     */
    public void saveCompiled(PlanSaveContext saveContext) throws IOException
    {
        super.saveCompiled(saveContext);
        saveContext.writeSOAPArrayType(_defaultArrayType);
        saveContext.writeInt(_arrayStyle);
        saveContext.writeUPlanRef(_itemPlan);
    }

    public void loadForRuntime(PlanLoadContext loadContext) throws IOException
    {
        super.loadForRuntime(loadContext);
        _defaultArrayType = loadContext.readSOAPArrayType();
        _arrayStyle = loadContext.readInt();
        _itemPlan = loadContext.readUPlanRef();
    }

    private void init(SOAPArrayType defaultType, UnmarshalPlan itemPlan, int style)
    {
        _defaultArrayType = defaultType;
        _itemPlan = itemPlan;
        _arrayStyle = style;
    }

    public Object unmarshal(UnmarshalContext context)
    {
        SOAPArrayType satype = null;
        int[] offset = null;
        // Local copies let this one element swap in another item plan or style without changing
        // the compiled plan.
        UnmarshalPlan itemPlan = _itemPlan;
        int arrayStyle = _arrayStyle;
        // Only plans with a default array type look for an arrayType and an offset. The SOAP 1.2
        // array type is tried when no 1.1 type is present, and the offset is only read in its 1.1
        // form.
        if (_defaultArrayType != null)
        {
            // Read the actual array type and offset given on the element, if any
            satype = context.readSoap11ArrayType();
            offset = context.readSoap11ArrayOffset();
            if (satype == null)
                satype = context.readSoap12ArrayType();
            // The else below belongs to this test. It runs only when the element names its own
            // array type, and it checks that type's item type and rank against the compiled
            // default.
            if(satype == null)
                satype = _defaultArrayType;


            // Troll down to the correct uplan for the subtype
            else
            {
                QName subclassName = satype.getQName();
                // When the element names a different item type with no nested arrays, a matching
                // plan is looked up from the current item plan.
                if (!subclassName.equals(_defaultArrayType.getQName())
                    && !satype.containsNestedArrays())
                {
                    itemPlan = context.getPlan(itemPlan, subclassName);
                }

                // Check for compatibility between the found shaped type and the expected shaped type
                if (!_defaultArrayType.isSameRankAs(satype))
                {
                    // Shape isn't compatible, so crawl down toward the declared item type
                    itemPlan = attemptCompatibleUnmarshal(context, satype);
                    arrayStyle = STYLE_NESTED_ARRAYS;
                }

            }


        }

        int[] dimensions;
        if (satype != null)
        {
            dimensions = satype.getDimensions();
        }
        else
        {
            // Without a SOAP type there is one open-ended dimension, marked -1, which grows as
            // items arrive.
            dimensions = new int[] { -1 };
        }

        UnmarshalledArray builder = new UnmarshalledArray(dimensions,
                                                          offset,
                                                          arrayStyle,
                                                          getRuntimeJavaType());

        // If any item comes back as an ObjectHolder, the result is still created, but filling it
        // is passed to the context through recordUnmarshalledObject instead of calling complete
        // right away.
        boolean seenHref = false;
        while (null != context.readNextElement())
        {
            // A null position puts the item in the slot after the previous one.
            int[] position = context.readSoap11ArrayPosition();
            Object obj = context.readObjectOrHolder(itemPlan);
            if (obj instanceof UnmarshalContext.ObjectHolder)
                seenHref = true;
            builder.add(position, obj);
        }
        Object result = builder.createInstance();
        if (seenHref)
            context.recordUnmarshalledObject(builder);
        else
            builder.complete();
        return result;
    }

    /**
     * Subtracts each nested plan's declared rank from the found rank, moving down through item
     * plans that are ArrayUPlans with a SOAP type, until nothing is left. The item plan at that
     * depth then builds the leaves, provided its item type name matches. For example, a found rank
     * of 2 against a rank-1 plan whose item plan is another rank-1 array gives 2 - 1 = 1, then 1 -
     * 1 = 0 at the inner plan, which returns its own item plan. Every level passed must be
     * nested-array style or rank-1 flat style.
     */
    private UnmarshalPlan attemptCompatibleUnmarshal(UnmarshalContext context, SOAPArrayType satype)
    {
        // Walk down nested array plans until their ranks add up to the rank found in the document
        int extraRank = satype.getDimensions().length;
        ArrayUPlan nestedPlan = this;
        while (true)
        {
            int nestedRank = nestedPlan._defaultArrayType.getDimensions().length;
            extraRank -= nestedRank;
            if (extraRank < 0
                || (nestedPlan._arrayStyle != STYLE_NESTED_ARRAYS
                    && !(nestedRank == 1 && nestedPlan._arrayStyle == STYLE_BIG_ARRAY)))
            {
                throw context.error("Soap array type dimensions incompatible with expected shape");
            }
            if (extraRank == 0)
            {
                if (!nestedPlan._defaultArrayType.getQName().equals(satype.getQName()))
                {
                    throw context.error("Soap array type item type incompatible with expected type");
                }
                return nestedPlan._itemPlan;
            }
            if (!(nestedPlan._itemPlan instanceof ArrayUPlan)
                || ((ArrayUPlan) nestedPlan._itemPlan)._defaultArrayType == null)
            {
                break;
            }
            nestedPlan = (ArrayUPlan) nestedPlan._itemPlan;
        }
        throw context.error("Soap array type dimensions incompatible with expected shape");
    }

    /**
     * An array has no text form; when assertions are disabled this returns null.
     */
    public Object unmarshal(String text, boolean forAttribute, UnmarshalContext context)    {
        assert false : "Cannot have a SOAP array in an attribute";
        return null;
    }

    /**
     * When null, unmarshal reads no arrayType or offset and works with one open-ended dimension.
     */
    SOAPArrayType _defaultArrayType;
    int _arrayStyle;
    UnmarshalPlan _itemPlan;

    /**
     * saveCompiled persists these values as ints, so they must stay stable.
     */
    public static final int STYLE_NESTED_ARRAYS = 0;
    public static final int STYLE_NESTED_LISTS = 1;
    public static final int STYLE_BIG_ARRAY = 2;
    public static final int STYLE_NESTED_SETS= 3;

    /**
     * Collects items into nested ArrayLists in _data, one list level per dimension, with leaves
     * holding items or holders. _dimensions gives each declared size, where a negative value means
     * open-ended; _sizes tracks the final size of each dimension; _nextToAdd is the cursor for
     * items that arrive without a position. createInstance must run before complete, which fills
     * _result.
     */
    public class UnmarshalledArray extends UnmarshalledObject
    {
        public UnmarshalledArray( int[] dimensions,
                                  int[] offset,
                                  int arrayStyle,
                                  RuntimeJavaType javaType)
        {
            // The array is stored as given, and the end of this constructor sets its first entry
            // to -1.
            _dimensions = dimensions;
            _offset = offset;
            _arrayStyle = arrayStyle;
            _targetType = javaType;

            _nextToAdd = new int[_dimensions.length];
            // An offset starts the cursor at the given position; offset entries beyond the rank
            // are ignored.
            if (_offset != null)
            {
                for (int i = 0; i < _offset.length && i < _dimensions.length; i++)
                {
                    _nextToAdd[i] = _offset[i];
                }
            }

            // Open-ended (negative) sizes start at 0 and grow in set.
            _sizes = new int[_dimensions.length];
            for (int i = 0; i < _sizes.length; i++)
            {
                _sizes[i] = _dimensions[i];
                if (_sizes[i] < 0)
                    _sizes[i] = 0;
            }
            // The skeleton is built while the first dimension still has its declared size, so the
            // declared slots exist from the start. For dimensions [2, 3] it is two lists of three
            // nulls each.
            _data = emptySquare(0);

            // The outermost dimension then becomes open-ended. From here, set accepts indexes past
            // the declared count, appends empty rows and raises _sizes[0].
            if (dimensions.length > 0)
                _dimensions[0] = -1;        
        }

        /**
         * Creates the result before the items are unwrapped. Nested-array style sizes only the
         * outer array, by _sizes[0], and complete builds the rows. Big-array style allocates the
         * product of all sizes. List style returns _data itself, and set style returns an empty
         * HashSet. For sizes [2, 3], big-array style allocates 6 elements.
         */
        public Object createInstance()
        {
            switch (_arrayStyle)
            {
                case STYLE_NESTED_ARRAYS:
                    _result = Array.newInstance(_targetType.getJavaClass().getComponentType(), _sizes[0]);
                    break;
                case STYLE_NESTED_LISTS:
                    _result = _data;
                    break;
                case STYLE_BIG_ARRAY:
                    int resultsize = 1;
                    for (int d = 0; d < _sizes.length; d++) {
                        resultsize *= _sizes[d];
                    }
                    _result = Array.newInstance(_targetType.getJavaClass().getComponentType(), resultsize);
                    break;
                case STYLE_NESTED_SETS:
                    _result = new HashSet();
            }
            return _result;
        }

        /**
         * Fills _result from _data with every holder unwrapped, so it depends on createInstance
         * having set _result.
         */
        public void complete()
        {
            switch(_arrayStyle)
            {                
                case STYLE_NESTED_ARRAYS:
                    internalCompleteNestedArray(0, _data, _result);
                    break;
                case STYLE_NESTED_LISTS:
                    internalCompleteNestedList(0, _data);
                    break;
                case STYLE_BIG_ARRAY:
                    internalCompleteBigArray(_result, 0,  0, _data);
                    break;
                case STYLE_NESTED_SETS:
                    internalCompleteNestedSet((Set) _result, 0, _data);
                    break;
                default:
                    break;
            }
        }



        /**
         * Unwraps the leaves in place, so the lists already handed out by createInstance end up
         * holding plain values.
         */
        private void internalCompleteNestedList(int dimension, List data)
        {
            if (dimension >= (_dimensions.length - 1))
            {
                for (int i = 0; i < data.size(); i++)
                {
                    data.set(i, UnmarshalContext.unwrap(data.get(i)));
                }
                return;
            }
            for (Iterator i = data.iterator(); i.hasNext(); )
            {
                List next = (List) i.next();
                internalCompleteNestedList(dimension + 1, next);
            }
        }

        /**
         * Each nested level becomes its own HashSet, which is added to its parent. A null sublist
         * adds null, and equal values collapse into one as in any Set.
         */
        private void internalCompleteNestedSet(Set result, int dimension, List data)
        {
            if (dimension >= (_dimensions.length - 1))
            {
                if (data != null)
                {
                    for (Iterator i = data.iterator(); i.hasNext(); )
                    {
                        result.add(UnmarshalContext.unwrap(i.next()));
                    }                   
                }
                return;
            }
            for (Iterator i = data.iterator(); i.hasNext(); )
            {
                List nestedData = (List) i.next();
                Set nestedResult = null;
                if (nestedData != null)
                {
                    nestedResult = new HashSet();
                    internalCompleteNestedSet(nestedResult, dimension + 1, nestedData);

                }
                result.add(nestedResult);
            }            
        }


        /**
         * Builds each row as an array of the component type's own component type, sized by its
         * sublist, so rows keep their real lengths; a null sublist leaves a null row. The outer
         * loop runs over the result's length, which createInstance set to _sizes[0].
         */
        private void internalCompleteNestedArray(int dimension, List data, Object result)
        {
            if (dimension >= (_dimensions.length - 1))
            {
                if (data != null)
                {
                    int j = 0;
                    for (Iterator i = data.iterator(); i.hasNext(); )
                    {
                        Array.set(result, j++, UnmarshalContext.unwrap(i.next()));
                    }
                }
                return;
            }
            for (int i = 0; i < Array.getLength(result); i++)
            {
                List nestedData = (List) data.get(i);
                Object nestedResult = null;
                if (nestedData != null)
                {
                    nestedResult = Array.newInstance(result.getClass().getComponentType().getComponentType(), nestedData.size());
                    internalCompleteNestedArray(dimension + 1, (List) data.get(i), nestedResult);

                }
                Array.set(result, i, nestedResult);
            }
        }

        /**
         * Flattens in row-major order. Each leaf run starts at offset, and the next run starts
         * _sizes of that level later, even when the row held fewer items, which leaves gaps at the
         * array's default value. For sizes [2, 3], row 0 fills slots 0 to 2 and row 1 fills slots
         * 3 to 5. A missing row is passed as null and only skips its slots.
         */
        private int internalCompleteBigArray(Object target, int offset, int dimension, List data)
        {
            if (dimension >= (_dimensions.length - 1))
            {
                if (data != null)
                {
                    for (int i = 0; i < data.size(); i++)
                    {
                        Array.set(target, offset + i, UnmarshalContext.unwrap(data.get(i)));
                    }
                }
                return offset + _sizes[dimension];
            }
            for (int i = 0; i < _sizes[dimension]; i++)
            {
                List subdata = null;
                if (data != null && i < data.size())
                {
                    subdata = (List) data.get(i);
                }
                offset = internalCompleteBigArray(target, offset, dimension + 1, subdata);
            }
            return offset;
        }

        /**
         * Builds the nested list skeleton from the given level down. A declared size gets that
         * many sub-skeletons, an open level gets an empty list, and past the last level the slot
         * is null.
         */
        private List emptySquare(int dimension)
        {
            if (dimension >= _dimensions.length)
            {
                return null;
            }
            int size = _dimensions[dimension];
            if (size >= 0)
            {
                List result = new ArrayList(size);
                for (int j = 0; j < size; j++)
                {
                    result.add(emptySquare(dimension + 1));
                }
                return result;
            }
            else
            {
                return new ArrayList();
            }
        }

        /**
         * Walks the index one level at a time. A bounded level rejects an index at or above its
         * size. An open level grows to fit by appending skeleton rows and raising _sizes to index
         * + 1. For dimensions [-1, 3] and index [4, 1] with two rows present, rows 2 to 4 are
         * added, _sizes[0] rises to at least 5, and the item lands in row 4, slot 1.
         */
        public void set(int[] index, Object obj)    {
            List data = _data;
            for (int d = 0; ; d++)
            {
                int i = index[d];
                int size = _dimensions[d];
                if (size >= 0)
                {
                    if (i >= size)
                    {
                        throw new IndexOutOfBoundsException();
                    }
                }
                else
                {
                    if (i >= _sizes[d])
                        _sizes[d] = i + 1; // New size is largest index + 1. 
                    while (i >= data.size())
                    {
                        data.add(emptySquare(d + 1));
                    }
                }
                if (d >= _dimensions.length - 1)
                {
                    data.set(i, obj);
                    return;
                }
                data = (List) data.get(i);
            }
        }

        /**
         * Advances the cursor like an odometer, with the last index moving fastest. A bounded
         * level wraps to 0 and carries into the level above, while an open level simply grows.
         * From [0, 2] with dimensions [-1, 3] the cursor moves to [1, 0]. _arrayFull is set only
         * when every level wraps.
         */
        public void increment()
        {
            for (int d = _nextToAdd.length - 1; d >= 0; d--)
            {
                int i = _nextToAdd[d] + 1;
                int size = _dimensions[d];
                if (size < 0 || i < size)
                {
                    _nextToAdd[d] = i;
                    return;
                }
                _nextToAdd[d] = 0;
            }
            _arrayFull = true;
        }

        /**
         * An explicit position must have the full rank and moves the cursor there, so later items
         * without a position follow on from it. Either way the item goes to the cursor, which then
         * advances.
         */
        public void add(int[] index, Object obj)
        {
            if (index == null)
            {
                if (_arrayFull)
                    throw new IndexOutOfBoundsException();
            }
            else
            {
                if (_nextToAdd.length != index.length)
                    throw new IllegalArgumentException();
                System.arraycopy(index, 0, _nextToAdd, 0, index.length);
            }
            set(_nextToAdd, obj);
            increment();
        }


        List _data;
        int[] _dimensions;
        int[] _nextToAdd;
        int[] _offset;
        int[] _sizes;
        boolean _arrayFull;
        int _arrayStyle;
        RuntimeJavaType _targetType;
        /**
         * Set by createInstance and filled by complete.
         */
        Object _result;

    }
}
