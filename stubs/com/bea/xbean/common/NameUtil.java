// Stand-in for the XML object runtime's name helpers: XML names to Java-style camel case.
package com.bea.xbean.common;

public class NameUtil
{
    private NameUtil()
    {
    }

    /** "first-name" and "first_name" give "FirstName"; "name" gives "Name". */
    public static String upperCamelCase(String xmlName)
    {
        StringBuffer sb = new StringBuffer();
        boolean upper = true;
        for (int i = 0; i < xmlName.length(); i++)
        {
            char c = xmlName.charAt(i);
            if (!Character.isLetterOrDigit(c))
            {
                upper = true;
                continue;
            }
            sb.append(upper ? Character.toUpperCase(c) : c);
            upper = false;
        }
        return sb.toString();
    }

    /** "first-name" gives "firstName"; "Name" gives "name". */
    public static String lowerCamelCase(String xmlName)
    {
        String upper = upperCamelCase(xmlName);
        if (upper.length() == 0)
            return upper;
        return Character.toLowerCase(upper.charAt(0)) + upper.substring(1);
    }
}
