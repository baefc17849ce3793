// Stand-in for the XQuery engine's sequence types: a named item type, optionally "zero or more".
package com.bea.xquery.types;

public final class XQueryType
{
    public static final XQueryType ITEM = new XQueryType("item()", false);
    public static final XQueryType NODE = new XQueryType("node()", false);
    public static final XQueryType ANYELEMENT = new XQueryType("element()", false);
    public static final XQueryType UNTYPED_ATOMIC = new XQueryType("xdt:untypedAtomic", false);
    public static final XQueryType STRING = new XQueryType("xs:string", false);
    public static final XQueryType BOOLEAN = new XQueryType("xs:boolean", false);
    public static final XQueryType DECIMAL = new XQueryType("xs:decimal", false);
    public static final XQueryType INTEGER = new XQueryType("xs:integer", false);
    public static final XQueryType LONG = new XQueryType("xs:long", false);
    public static final XQueryType INT = new XQueryType("xs:int", false);
    public static final XQueryType SHORT = new XQueryType("xs:short", false);
    public static final XQueryType BYTE = new XQueryType("xs:byte", false);
    public static final XQueryType DOUBLE = new XQueryType("xs:double", false);
    public static final XQueryType FLOAT = new XQueryType("xs:float", false);
    public static final XQueryType NODE_STAR = starOf(NODE);
    public static final XQueryType ITEM_STAR = starOf(ITEM);

    private final String _name;
    private final boolean _star;

    private XQueryType(String name, boolean star)
    {
        _name = name;
        _star = star;
    }

    public static XQueryType starOf(XQueryType t)
    {
        return new XQueryType(t._name, true);
    }

    public boolean isNumeric()
    {
        return !_star && (this.equals(DECIMAL) || this.equals(INTEGER) || this.equals(LONG) || this.equals(INT)
            || this.equals(SHORT) || this.equals(BYTE) || this.equals(DOUBLE) || this.equals(FLOAT));
    }

    public boolean equals(Object o)
    {
        return o instanceof XQueryType && ((XQueryType)o)._name.equals(_name) && ((XQueryType)o)._star == _star;
    }

    public int hashCode()
    {
        return _name.hashCode() + (_star ? 1 : 0);
    }

    public String toString()
    {
        return _star ? _name + "*" : _name;
    }
}
