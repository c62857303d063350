/*
 * Extends ExoPlayer's DataSource, redeclaring its listener, open, close, URI and header methods,
 * with a nested Factory that creates instances.
 */
package exam.support;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;
import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataReader extends DataSource {
    public interface Factory {
        DataReader createDataSource();
    }

    void addTransferListener(TransferListener transferListener);

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    /**
     * Under the DataSource contract this returns the number of bytes readable for the spec, or
     * C.LENGTH_UNSET when unknown.
     */
    long open(DataSpec dataSpec) throws IOException;
}
