/*
 * Request content with no body: zero length, no content type, and repeatable, because writing it
 * sends nothing.
 */
package exam.support;

import java.io.IOException;
import java.io.OutputStream;

public class EmptyRequestBody implements RequestContent {

    @Override
    public long getContentLength() throws IOException {
        return 0;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        // Writes no bytes and only flushes the stream, pushing out anything already buffered
        // there.
        os.flush();
    }
}
