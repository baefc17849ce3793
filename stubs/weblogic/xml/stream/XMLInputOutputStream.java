// Stand-in for the application server's XML event stream API: a buffer that events are added to
// and then read back from, in order.
package weblogic.xml.stream;

public interface XMLInputOutputStream extends XMLInputStream, XMLOutputStream
{
}
