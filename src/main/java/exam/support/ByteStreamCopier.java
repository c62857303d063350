/*
 * Copies everything from an input stream to an output stream through one buffer borrowed from a
 * pool, and returns the number of bytes moved. The buffer is handed back to the pool in a finally
 * block, so it is returned even when a read or write throws.
 */
package exam.support;

import com.facebook.common.memory.ByteArrayPool;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteStreamCopier {
    public final ByteArrayPool bufferPool;
    public final int bufferSize;

    public ByteStreamCopier(ByteArrayPool bufferPool) {
        // The default buffer is 16*1024 = 16384 bytes.
        this(bufferPool, 16*1024);
    }

    public ByteStreamCopier(ByteArrayPool bufferPool, int bufferSize){
        Preconditions.checkArgument(bufferSize > 0);
        this.bufferSize = bufferSize;
        this.bufferPool = bufferPool;
    }

    public long copy(InputStream input, OutputStream output) throws IOException {
        long totalRead = 0;
        // Each read asks for at most bufferSize bytes, so only that much of the pooled array is
        // used.
        byte[] buffer = this.bufferPool.get(this.bufferSize);

        try {
            while(true) {
                int read = input.read(buffer, 0, this.bufferSize);
                // -1 marks end of stream. For example, reads of 16384, 16384 and 100 bytes return
                // 32868. A read of 0 just loops again.
                if (read == -1) {
                    return totalRead;
                }

                output.write(buffer, 0, read);
                // A long total avoids overflow on streams larger than Integer.MAX_VALUE bytes.
                totalRead += (long)read;
            }
        } finally {
            this.bufferPool.release(buffer);
        }
    }
}
