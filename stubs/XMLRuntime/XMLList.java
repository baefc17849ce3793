// Stand-in for the script runtime's XML list value (loaded by name by XQueryExternalFunctions):
// a list of XML values.
package XMLRuntime;

public class XMLList
{
    private XML[] _items;

    public XMLList(XML[] items)
    {
        _items = items;
    }

    public int length()
    {
        return _items.length;
    }

    public XML getXMLFromAnnotation(int i)
    {
        return _items[i];
    }
}
