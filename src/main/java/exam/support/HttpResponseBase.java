/*
 * Presents a transport's HTTP response through one set of methods: status code, reason phrase and
 * status line, content type, encoding and body stream, and headers read by index. Subclasses
 * supply every getter. Cancel does nothing unless it is overridden, and every method may throw
 * IOException.
 */
package exam.support;

import java.io.IOException;
import java.io.InputStream;

/**
 * A received HTTP response as the transport gives it.
 */
public abstract class HttpResponseBase {
    /** Stops reading the response. */
    public void cancel() throws IOException {
    }

    public abstract String getContentEncoding() throws IOException;

    public abstract InputStream getContentStream() throws IOException;

    public abstract String getContentType() throws IOException;

    public abstract String getHeaderName(int index) throws IOException;

    public abstract String getHeaderValue(int index) throws IOException;

    public abstract int getHeaderCount() throws IOException;

    public abstract int getStatusCode() throws IOException;

    public abstract String getReasonPhrase() throws IOException;

    public abstract String getStatusLine() throws IOException;
}
