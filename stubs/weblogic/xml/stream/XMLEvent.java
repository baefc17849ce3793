// Stand-in for the web-service runtime's XML stream API: one event of an XML stream.
package weblogic.xml.stream;

public interface XMLEvent
{
    // The type codes are bits, so a mask of several can be tested with &.
    int XML_EVENT = 1;
    int START_ELEMENT = 2;
    int END_ELEMENT = 4;
    int PROCESSING_INSTRUCTION = 8;
    int CHARACTER_DATA = 16;
    int COMMENT = 32;
    int SPACE = 64;
    int NULL_ELEMENT = 128;
    int START_DOCUMENT = 256;
    int END_DOCUMENT = 512;
    int START_PREFIX_MAPPING = 1024;
    int CHANGE_PREFIX_MAPPING = 2048;
    int END_PREFIX_MAPPING = 4096;
    int ENTITY_REFERENCE = 8192;

    int getType();

    /** The name of the type code, e.g. START_ELEMENT. */
    String getTypeAsString();

    /** The element name of a start or end element, the target of a processing instruction, else null. */
    XMLName getName();
}
