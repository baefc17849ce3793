// Stand-in for the application server's XML event stream API: the event a finished stream returns.
package weblogic.xml.stream.events;

import weblogic.xml.stream.XMLEvent;
import weblogic.xml.stream.XMLName;

public class NullEvent implements XMLEvent
{
    public NullEvent()
    {
    }

    public int getType()
    {
        return NULL_ELEMENT;
    }

    public String getTypeAsString()
    {
        return "NULL_ELEMENT";
    }

    public XMLName getName()
    {
        return null;
    }

    public String toString()
    {
        return "[NULL_ELEMENT]";
    }
}
