package exam.support;

import java.io.Closeable;
import java.io.IOException;

/**
 * Output that can be written at any position; {@link FileSink} writes a file.
 */
public interface RandomAccessSink extends Closeable {
    /**
     * Later writes go to this byte position.
     */
    void seek(long position) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    /** Flushes buffered bytes and syncs them to the device. */
    void flushAndSync() throws IOException;
}
