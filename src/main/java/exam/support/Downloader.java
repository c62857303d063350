/*
 * Defines how a download from a URL to a destination is started, with listener callbacks for
 * success, progress and failure.
 */
package exam.support;

public interface Downloader {
    void download(final String url, final String dest);

    interface DownloadListener {
        void onSuccess(final String url, final String dest);
        void onProgressUpdate(final int bytesRead,final int contentLength);
        void onFailure(final Exception error);
    }
}
