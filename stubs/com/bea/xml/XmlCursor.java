// Stand-in for the schema-typed XML object runtime: the cursor over an XML store.
package com.bea.xml;

public interface XmlCursor
{
    /**
     * A mark that an application attaches to a place in the store; found again by its key,
     * which is its class unless a subclass says otherwise.
     */
    public static abstract class XmlBookmark
    {
        public XmlBookmark ( )
        {
        }

        public Object getKey ( )
        {
            return this.getClass();
        }
    }
}
