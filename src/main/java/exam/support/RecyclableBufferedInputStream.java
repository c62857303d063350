package exam.support;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream that reads into a buffer it is given (borrowed from a pool) instead of its own.
 */
public class RecyclableBufferedInputStream extends BufferedInputStream {
    public RecyclableBufferedInputStream(InputStream in, byte[] buffer) {
        // Size 1 avoids allocating a large buffer that is replaced at once. The given buffer's
        // length sets the capacity.
        super(in, 1);
        buf = buffer;
    }
}
