/*
 * Holds a generated method's parameter names and types as parallel arrays and renders them as a
 * Java parameter list. The constructor keeps the given arrays themselves, not copies.
 */
package com.bea.xml.marshal;

public class GeneratedJavaParamList
{
    private String[] names;
    private GeneratedJavaType[] types;

    GeneratedJavaParamList(String[] names, GeneratedJavaType[] types)
    {
        assert(names.length == types.length);

        this.names = names;
        this.types = types;
    }

    public String toString()
    {
        // With no parameters the list renders as an empty string. Names {"a","b"} with types int
        // and String give "int a, String b".
        if (names.length == 0)
            return "";

        StringBuffer sb = new StringBuffer();

        sb.append(types[0].getTypeName());
        sb.append(" ");
        sb.append(names[0]);

        for (int i = 1; i < names.length; i++)
        {
            sb.append(", ");
            sb.append(types[i].getTypeName());
            sb.append(" ");
            sb.append(names[i]);
        }

        return sb.toString();
    }

    public int getParamCount()
    {
        return names.length;
    }

    public String getParamName(int i)
    {
        return names[i];
    }

    public String getParamType(int i)
    {
        return types[i].getTypeName();
    }
}
