// Stand-in for the WebLogic XML stream API: placeholder until the stream branch lands.
package weblogic.xml.stream;

public interface XMLInputStream
{
}
