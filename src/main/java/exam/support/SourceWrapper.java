/*
 * Adapts a ByteSource2 to InputSource: opening streams, paths and name all delegate to the wrapped
 * source, while getLength returns -1 whatever the source holds.
 */
package exam.support;

import java.io.InputStream;

public class SourceWrapper implements InputSource {
    public final ByteSource2 source;

    public SourceWrapper(ByteSource2 source) {
        this.source = source;
    }

    @Override
    public InputStream openStream() {
        return source.openStream();
    }

    // Length is not known up front.
    @Override
    public long getLength() {
        return -1L;
    }

    @Override
    public String[] getPaths() {
        return source.getPaths();
    }

    @Override
    public String getName() {
        return source.getName();
    }
}
