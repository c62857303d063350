package exam.support;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Content of an HTTP request body.
 */
public interface RequestContent {
    /** Length in bytes, or -1 when unknown. */
    long getContentLength() throws IOException;

    String getContentType();

    /** Whether {@link #writeTo} may be called more than once. */
    boolean isRepeatable();

    /**
     * Writes the whole body. Call it again only when isRepeatable() is true.
     */
    void writeTo(OutputStream os) throws IOException;
}
