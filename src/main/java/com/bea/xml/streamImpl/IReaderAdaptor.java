package com.bea.xml.streamImpl;

/**
 * Optionally added to a Reader. If supported, it allows us to create an xml_invalid
 * token to identify the set of characters that wasn't able to be analyzed by the
 * parser, assuming the Reader is reading from a file.
 */
public interface IReaderAdaptor
{
    /**
     * Returns the size of the source file being dealt with via the underlying reader.
     * @return file size
     */
    public long getReaderSize();
}
