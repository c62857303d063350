/*
 * Declares tag-keyed operations for writing doubles, ints, longs, long pairs, strings and nested
 * input, plus checking whether a tag is set and reading an int by tag.
 */
package exam.support;

import java.io.IOException;

public interface MetadataWriter {
    void writeDouble(int tag, double value) throws StorageException;

    void writeInt(int tag) throws StorageException;

    void writeLong(int tag, long value) throws StorageException;

    boolean isSet(int tag);

    void writeNested(int tag, int nestingDepth, ExtractorInput writable) throws IOException;

    void writeLongPair(int tag, long value1, long value2) throws StorageException;

    void writeString(int tag, String value) throws StorageException;

    int readInt(int tag);
}
