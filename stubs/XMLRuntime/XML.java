// Stand-in for the script runtime's XML value (loaded by name by XQueryExternalFunctions): one XML
// node, made from a cursor and giving a new cursor on it.
package XMLRuntime;

import com.bea.xml.XmlCursor;
import com.bea.xml.XmlObject;

public class XML
{
    private XmlObject _xml;

    private XML(XmlObject xml)
    {
        _xml = xml;
    }

    public static XML createXML(XmlCursor cursor)
    {
        return new XML(cursor.getObject());
    }

    public XmlCursor cursor()
    {
        return _xml.newCursor();
    }
}
