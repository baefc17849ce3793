// Stand-in for the web-service runtime's XML stream API: resolves references a stream hands out; a type only here.
package weblogic.xml.stream;

public interface ReferenceResolver
{
}
