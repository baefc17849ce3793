// Stand-in for the web-service runtime's XML stream API: the checked error of its streams.
package weblogic.xml.stream;

public class XMLStreamException extends Exception
{
    public XMLStreamException()
    {
        super();
    }

    public XMLStreamException(String msg)
    {
        super(msg);
    }

    public XMLStreamException(Throwable cause)
    {
        super(cause == null ? null : cause.toString(), cause);
    }

    public XMLStreamException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
