/*
 * Exposes a URI and accepts the download request that goes with it.
 */
package exam.support;

import android.net.Uri;

public interface UriSource {
    Uri getUri();
    void setRequest(final DownloadRequest request);
}
